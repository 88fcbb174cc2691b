/*
 * Runnable adapter built by a() that calls P() on the captured rr when run.
 */
package com.google.android.gms.internal.ads;

final class oo0 implements Runnable {
    private final rr b;

    static Runnable a(rr task) {
        return new oo0(task);
    }

    private oo0(rr task) {
        this.b = task;
    }

    @Override
    public final void run() {
        this.b.P();
    }
}
