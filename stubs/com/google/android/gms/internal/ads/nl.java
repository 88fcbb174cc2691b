/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

/** One histogram bucket. */
public final class nl {
    public final String a;
    public final double b;
    public final double c;
    public final double d;
    public final int e;

    nl(String label, double lowerBound, double upperBound, double percentage, int count) {
        this.a = label;
        this.b = lowerBound;
        this.c = upperBound;
        this.d = percentage;
        this.e = count;
    }
}
