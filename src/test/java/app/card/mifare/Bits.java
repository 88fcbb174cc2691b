package app.card.mifare;

/** Writes RKF bit fields: bit n is bit n%8 of byte n/8, a field's first bit its least significant. */
final class Bits {
    static void put(byte[] data, int offset, int len, long value) {
        for (int i = 0; i < len; i++) {
            int bit = offset + i;
            // Only ORs bits in, so overlapping fields mix; bits of value above len drop, leaving
            // negatives in two's complement.
            if (((value >> i) & 1) != 0) data[bit >> 3] |= (byte) (1 << (bit & 7));
        }
    }

    /** A record of size bytes with fields given as (offset, length, value) triples. */
    static byte[] rec(int size, long... fields) {
        byte[] data = new byte[size];
        for (int i = 0; i < fields.length; i += 3) put(data, (int) fields[i], (int) fields[i + 1], fields[i + 2]);
        return data;
    }
}
