package com.zenrivio.android.encryption;

/**
 * The tables of the Rijndael cipher: the logarithm tables of GF(2^8) with generator 3, the
 * S-box and its inverse, the round constants and the row shifts by block length. The tables are
 * computed when the class loads.
 */
public final class Constants {

    /** Logtable[x] = log base 3 of x (x != 0). */
    public static final int[] Logtable = new int[256];

    /** Alogtable[i] = 3 to the power i. */
    public static final int[] Alogtable = new int[256];

    /** The S-box. */
    public static final byte[] S = new byte[256];

    /** The inverse S-box. */
    public static final byte[] Si = new byte[256];

    /** Round constants of the key schedule. */
    public static final int[] rcon = new int[30];

    /**
     * Row shifts: [(columns - 4) / 2][row][0 = encrypt, 1 = decrypt].
     */
    public static final int[][][] shifts = {
            {{0, 0}, {1, 3}, {2, 2}, {3, 1}},
            {{0, 0}, {1, 5}, {2, 4}, {3, 3}},
            {{0, 0}, {1, 7}, {3, 5}, {4, 4}}
    };

    static {
        int x = 1;
        for (int i = 0; i < 256; i++) {
            Alogtable[i] = x;
            // multiply by 3: x * 2 (reduced by the field polynomial 0x11b) xor x
            int twice = x << 1;
            if ((twice & 0x100) != 0) {
                twice ^= 0x11b;
            }
            x = twice ^ x;
        }
        for (int i = 0; i < 255; i++) {
            Logtable[Alogtable[i]] = i;
        }
        for (int v = 0; v < 256; v++) {
            // multiplicative inverse (0 maps to 0), then the affine transformation
            int inverse = (v == 0) ? 0 : Alogtable[(255 - Logtable[v]) % 255];
            int s = inverse;
            for (int bit = 1; bit < 5; bit++) {
                s ^= ((inverse << bit) | (inverse >> (8 - bit))) & 0xff;
            }
            s ^= 0x63;
            S[v] = (byte) s;
            Si[s] = (byte) v;
        }
        int r = 1;
        for (int i = 0; i < rcon.length; i++) {
            rcon[i] = r;
            r <<= 1;
            if ((r & 0x100) != 0) {
                r ^= 0x11b;
            }
        }
    }

    private Constants() {
    }
}
