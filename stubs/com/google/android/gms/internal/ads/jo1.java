/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

import java.util.List;

public interface jo1<E> extends List<E> {
    /** Whether the list may be changed in place. */
    boolean a();
}
