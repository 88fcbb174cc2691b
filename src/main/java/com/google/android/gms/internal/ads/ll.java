/*
 * Fixed-bucket histogram. The labels, lower bounds and upper bounds come from the ql spec and are
 * parallel arrays, each index describing one bucket. a() records a value by raising the count of
 * every bucket whose half-open range holds it, and also counts every call in e. c() then reports
 * each bucket as an nl with its label, bounds, share of all recorded values and raw count.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ll {
    /**
     * Lower bounds per bucket. The early exit in a() relies on these being in ascending order.
     */
    private final double[] c;
    private final String[] a;
    private final double[] b;
    private final int[] d;
    /**
     * Total of all values passed to a(), including values that fall in no bucket. It is the
     * divisor for the shares in c().
     */
    private int e;

    ll(ql spec) {
        // All three arrays and the counts are sized from spec.b, so the lists in the spec are
        // expected to have matching lengths.
        final int size = spec.b.size();
        this.a = spec.a.toArray(new String[size]);
        this.b = b(spec.b);
        this.c = b(spec.c);
        this.d = new int[size];
        this.e = 0;
    }

    /**
     * Unboxes a List of Double into a primitive array of the same length and order.
     */
    private static double[] b(List<Double> list) {
        final int size = list.size();

        final double[] output = new double[size];
        int ix = 0;
        for (int index = 0; index < size; ++index)
            output[ix++] = list.get(index);

        return output;
    }

    /**
     * A value counts in bucket i when c[i] <= value < b[i]. Overlapping buckets can each count the
     * same value.
     */
    public final void a(double value) {
        ++this.e;

        for (int index = 0; index < this.c.length; ++index) {
            if (this.c[index] <= value && value < this.b[index])
                ++this.d[index];
            // The scan stops at the first bucket whose lower bound is above the value. With
            // buckets [0,10) and [10,20), the value 5 counts in bucket 0, and the scan then breaks
            // at bucket 1 because 5 < 10.
            if (value < this.c[index])
                break;
        }
    }

    public final List<nl> c() {
        final int size = this.a.length;

        final List<nl> output = new ArrayList<nl>(size);
        for (int index = 0; index < this.a.length; ++index) {
            final String label = this.a[index];
            final double lowerBound = this.c[index];
            final double upperBound = this.b[index];
            // Double division. Before any call to a(), e is 0 and the share is NaN, since 0.0/0
            // gives NaN in Java.
            final double percentage = (double) this.d[index] / this.e;
            final int count = this.d[index];
            output.add(new nl(label, lowerBound, upperBound, percentage, count));
        }

        return output;
    }
}
