/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

final class nz {
    /** Maps a method number (1-7) to its switch case. */
    static final int[] a = {1, 2, 3, 4, 5, 6, 7};
}
