/*
 * Message-style record with four long fields, seven strings and a repeated list of b_2 items,
 * registered with bo1 through one shared default instance. Fields are filled through the nested
 * builder a_2, whose methods forward to private setters that store the value and raise a bit in
 * zzdl. b_2 repeats the pattern for two strings. bo1 reaches creation, builders, the field table
 * and the parser through the x dispatch method, and each type's parser is created once and then
 * reused.
 */
package com.google.android.gms.internal.ads;

public final class o00 extends bo1<o00, o00.a_2> implements pp1 {
    /**
     * Lazily created parser. It is volatile so the double-checked creation in x case 5 publishes a
     * fully built object to other threads.
     */
    private static volatile wp1<o00> zzdz;
    /**
     * Default instance, handed to bo1.A at class load and used by V() and x cases 3 to 5.
     */
    private static final o00 zzdy = new o00();
    /**
     * Presence bits for the setters shown: 1 zzdm, 2 zzdn, 4 zzdo, 8 zzdp, 16 zzdq and 1024 zzdw.
     * Calling Q and then N leaves the value 3.
     */
    private int zzdl;
    private long zzdn;
    private long zzdr;
    private long zzds;
    private long zzdu;
    private String zzdm = "";
    private String zzdo = "";
    private String zzdp = "";
    private String zzdq = "";
    private String zzdt = "";
    private String zzdv = "";
    private String zzdw = "";
    /**
     * Starts as the list from bo1.E(). H swaps it for bo1.w(zzdx) when zzdx.a() is false, so the
     * first add never goes into the starting list itself.
     */
    private jo1<o00.b_2> zzdx = bo1.E();

    static {
        // Registers the default instance with bo1 for this class before any instance is used.
        bo1.A(o00.class, zzdy);
    }

    private o00() {
    }

    /**
     * The getClass() call throws NullPointerException on a null item, so nulls never enter the
     * list.
     */
    private final void H(o00.b_2 item) {
        item.getClass();
        if (!zzdx.a()) {
            zzdx = bo1.w(zzdx);
        }
        zzdx.add(item);
    }

    /**
     * Sets the long field and raises bit 2 in zzdl. Longs are not null-checked.
     */
    private final void N(long value) {
        zzdl |= 2;
        this.zzdn = value;
    }

    /**
     * Each String setter rejects null through getClass() before raising its own bit, so zzdl never
     * marks a field that holds null.
     */
    private final void Q(String value) {
        value.getClass();
        zzdl |= 1;
        this.zzdm = value;
    }

    private final void R(String value) {
        value.getClass();
        zzdl |= 4;
        this.zzdo = value;
    }

    private final void S(String value) {
        value.getClass();
        zzdl |= 8;
        this.zzdp = value;
    }

    private final void T(String value) {
        value.getClass();
        zzdl |= 16;
        this.zzdq = value;
    }

    private final void U(String value) {
        value.getClass();
        zzdl |= 1024;
        this.zzdw = value;
    }

    /**
     * Starts a new builder from the default instance through bo1's C().
     */
    public static o00.a_2 V() {
        return (o00.a_2) zzdy.C();
    }

    @Override
    protected final Object x(int method, Object arg0, Object arg1) {
        // nz.a maps bo1's method codes to the cases below: 1 new instance, 2 new builder, 3 field
        // table, 4 default instance, 5 parser, 6 the byte 1, 7 null. Any other code throws.
        switch (nz.a[method - 1]) {
        case 1:
            return new o00();
        case 2:
            return new o00.a_2();
        case 3: {
            // The table passed with the default instance ends with b_2.class, the element type of
            // the repeated field.
            Object[] objects = {"", "", "", "", "", "", "", "", "", "",
                    "", "", "", o00.b_2.class};
            return bo1.y(zzdy, "", objects);
        }
        case 4:
            return zzdy;
        case 5: {
            // Double-checked creation: the second read inside the lock stops two racing threads
            // from each storing a parser.
            wp1 parser = o00.zzdz;
            if (parser == null) {
                synchronized (o00.class) {
                    parser = o00.zzdz;
                    if (parser == null) {
                        parser = new bo1.a_2<>(zzdy);
                        o00.zzdz = parser;
                    }
                }
            }
            return parser;
        }
        case 6:
            return (byte) 1;
        case 7:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for o00. Each setter first checks d_3, runs q() once and clears the flag when it is
     * set, and only then changes the instance held in c.
     */
    public static final class a_2 extends bo1.b_2<o00, o00.a_2> implements pp1 {
        private a_2() {
            super(o00.zzdy);
        }

        /**
         * Builds the b_2 from itemBuilder through a() and appends it to the repeated list, which
         * rejects null.
         */
        public final o00.a_2 t(o00.b_2.a_2 itemBuilder) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).H((o00.b_2) (bo1) itemBuilder.a());
            return this;
        }

        public final o00.a_2 u(long value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).N(value);
            return this;
        }

        public final o00.a_2 v(String value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).Q(value);
            return this;
        }

        public final o00.a_2 w(String value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).R(value);
            return this;
        }

        public final o00.a_2 x(String value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).S(value);
            return this;
        }

        public final o00.a_2 y(String value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).T(value);
            return this;
        }

        public final o00.a_2 z(String value) {
            if (d_3) {
                q();
                d_3 = false;
            }

            ((o00) c).U(value);
            return this;
        }
    }

    /**
     * Nested record with two strings, zzea under bit 1 and zzeb under bit 2, with its own default
     * instance, dispatch method and parser.
     */
    public static final class b_2 extends bo1<o00.b_2, o00.b_2.a_2> implements pp1 {
        private static volatile wp1<o00.b_2> zzdz;
        private static final o00.b_2 zzec = new o00.b_2();
        private int zzdl;
        private String zzea = "";
        private String zzeb = "";

        static {
            bo1.A(o00.b_2.class, zzec);
        }

        private b_2() {
        }

        public static o00.b_2.a_2 J() {
            return (o00.b_2.a_2) zzec.C();
        }

        /**
         * Rejects null and raises bit 1. M does the same for zzeb with bit 2.
         */
        private final void K(String value) {
            value.getClass();
            zzdl |= 1;
            this.zzea = value;
        }

        private final void M(String value) {
            value.getClass();
            zzdl |= 2;
            this.zzeb = value;
        }

        @Override
        protected final Object x(int method, Object arg0, Object arg1) {
            switch (nz.a[method - 1]) {
            case 1:
                return new o00.b_2();
            case 2:
                return new o00.b_2.a_2();
            case 3: {
                Object[] objects = {"", "", ""};
                return bo1.y(zzec, "", objects);
            }
            case 4:
                return zzec;
            case 5: {
                wp1 parser = o00.b_2.zzdz;
                if (parser == null) {
                    synchronized (o00.b_2.class) {
                        parser = o00.b_2.zzdz;
                        if (parser == null) {
                            parser = new bo1.a_2<>(zzec);
                            o00.b_2.zzdz = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for b_2. t sets zzea and u sets zzeb, following the same d_3 check as the outer
         * builder.
         */
        public static final class a_2 extends bo1.b_2<o00.b_2, o00.b_2.a_2> implements pp1 {
            private a_2() {
                super(o00.b_2.zzec);
            }

            public final o00.b_2.a_2 t(String value) {
                if (d_3) {
                    q();
                    d_3 = false;
                }

                ((o00.b_2) c).K(value);
                return this;
            }

            public final o00.b_2.a_2 u(String value) {
                if (d_3) {
                    q();
                    d_3 = false;
                }

                ((o00.b_2) c).M(value);
                return this;
            }
        }
    }
}
