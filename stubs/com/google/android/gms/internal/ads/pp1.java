/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

public interface pp1 {
}
