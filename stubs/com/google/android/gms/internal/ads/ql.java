/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Histogram spec: bucket labels with their upper (b) and lower (c) bounds. */
final class ql {
    final List<String> a = new ArrayList<String>();
    final List<Double> b = new ArrayList<Double>();
    final List<Double> c = new ArrayList<Double>();
}
