/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public abstract class bo1<M extends bo1<M, B>, B extends bo1.b_2<M, B>> {
    protected abstract Object x(int method, Object arg0, Object arg1);

    protected final Object C() {
        return x(2, null, null);
    }

    static <E> jo1<E> E() {
        return new c_2<E>();
    }

    static <E> jo1<E> w(jo1<E> list) {
        c_2<E> copy = new c_2<E>();
        copy.addAll(list);
        return copy;
    }

    static void A(Class<?> type, bo1<?, ?> defaultInstance) {
    }

    static Object y(bo1<?, ?> defaultInstance, String info, Object[] objects) {
        return defaultInstance;
    }

    /** A list that reports itself modifiable. */
    private static final class c_2<E> extends ArrayList<E> implements jo1<E> {
        @Override
        public boolean a() {
            return true;
        }
    }

    /** Parser placeholder that keeps the default instance. */
    public static class a_2<T extends bo1<T, ?>> implements wp1<T> {
        private final T defaultInstance;

        public a_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** Builder: c is the message being built; d_3 says it must be copied before a change. */
    public abstract static class b_2<M extends bo1<M, B>, B extends b_2<M, B>> {
        protected M c;
        protected boolean d_3;

        protected b_2(M defaultInstance) {
            this.c = defaultInstance;
        }

        protected void q() {
        }

        public final M a() {
            return c;
        }
    }
}
