package com.zenrivio.android.encryption;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

/**
 * Rijndael block operations working in place on 4 x 8 byte state matrices.
 */
public class RijndaelEngine {

    /**
     * Multiply two values in GF(2^8) using the log tables.
     *
     * @param a       the a value in GF
     * @param b       the b value in GF
     *
     * @return the calculated byte value in GF(2^8)
     *
     * @throws Exception in case a table lookup fails.
     */
    private static byte gmul(byte a, byte b) throws Exception {

        // Java bytes are signed, so both operands are first mapped to 0..255; for example a byte
        // of -1 becomes 255.
        int s, t;
        int index = 0;
        byte result = 0;

        s = a;
        if (s < 0) s += 256;

        t = b;
        if (t < 0) t += 256;

        // Zero has no logarithm, so any product involving zero stays 0 and the tables are never
        // read for it.
        if (s > 0 && t > 0) {
            try {
                // Adding logarithms multiplies the values. The sum is reduced modulo 255 because
                // the nonzero field elements repeat with period 255. For example, logs 200 and 100
                // give index 45.
                index = (Constants.Logtable[s] + Constants.Logtable[t]) % 255;
                result = (byte) Constants.Alogtable[index];
            } catch (Exception ex) {
                if (Tracer.isLoggable("RijndaelAlg", Log.WARN)) {
                    Tracer.w("RijndaelAlg", "" + index);
                }
                throw ex;
            }
        }
        return result;
    }

    /**
     * XOR the round key into the first col_BC columns of the matrix.
     *
     * @param a   the matrix on which the operation will be applied.
     * @param rk  the round key.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    private static void addRoundKey(byte[][] a, byte[][] rk, byte col_BC) throws Exception {

        Util.checkByteMatrix(a, 4, 8);
        Util.checkByteMatrix(rk, 4, 8);

        // Only the first col_BC columns carry state. Columns beyond that are left untouched, so
        // the spare width of the 4 x 8 matrix never mixes into the result.
        for (int t = 0; t < 4; t++) {
            for (int r = 0; r < col_BC; r++) {
                a[t][r] ^= rk[t][r];
            }
        }
    }

    /**
     * Perform column mixing in an inverse direction.
     *
     * @param a       the matrix on which the operation will be applied.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    private static void invMixColumns(byte[][] a, byte col_BC) throws Exception {

        Util.checkByteMatrix(a, 4, 8);

        // The result goes to a scratch matrix because every output byte reads all four bytes of
        // its column. Writing in place would feed already transformed bytes into later rows.
        byte[][] b = {
                new byte[8],
                new byte[8],
                new byte[8],
                new byte[8]};
        int t;

        for (int c = 0; c < col_BC; c++) {
            for (t = 0; t < 4; t++) {
                // Row t combines its own byte with the three rows below it, wrapping round. The
                // coefficients 0E, 0B, 0D, 09 undo the forward 2, 3, 1, 1 mixing.
                b[t][c] = (byte) (gmul((byte) 0x0E, a[t][c]) ^ gmul((byte) 0x0B, a[(t + 1) % 4][c])
                        ^ gmul((byte) 0x0D, a[(t + 2) % 4][c]) ^ gmul((byte) 0x09, a[(t + 3) % 4][c]));
            }
        }

        for (t = 0; t < 4; t++) {
            for (int c = 0; c < col_BC; c++) {
                a[t][c] = b[t][c];
            }
        }
    }

    /**
     * Perform column mixing using a fixed matrix.
     *
     * @param a       the matrix on which the operation will be applied.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    private static void mixColumns(byte[][] a, byte col_BC) throws Exception {

        Util.checkByteMatrix(a, 4, 8);

        byte[][] b = {
                new byte[8],
                new byte[8],
                new byte[8],
                new byte[8]};

        int t;

        /* c       = 2, 3, 1, 1 */
        for (int c = 0; c < col_BC; c++) {
            for (t = 0; t < 4; t++) {
                // The last two coefficients are 1, and multiplying by 1 changes nothing, so those
                // bytes are XORed in directly without gmul.
                b[t][c] = (byte) (gmul((byte) 2, a[t][c]) ^ gmul((byte) 3, a[(t + 1) % 4][c])
                        ^ a[(t + 2) % 4][c] ^ a[(t + 3) % 4][c]);
            }
        }

        for (t = 0; t < 4; t++) {
            for (int c = 0; c < col_BC; c++) {
                a[t][c] = b[t][c];
            }
        }
    }

    /**
     * Perform substitution using a box.
     *
     * @param box  the box that defines the substitution
     *
     * @param a    the matrix on which the operation will be applied.
     *
     * @throws Exception if the box does not have 256 entries.
     */
    private static void substituteBytes(byte[][] a, byte[] box, byte col_BC) throws Exception {

        Util.checkByteMatrix(a, 4, 8);

        if (box.length != 0x100) {
            throw new Exception("Incorrect size - box");
        }
        byte t = 0;

        for (int r = 0; r < 4; r++) {
            try {
                for (int c = 0; c < col_BC; c++) {
                    t = a[r][c];
                    // Negative bytes are shifted into 0..255 before indexing. The length check
                    // above guarantees that every such index is in range.
                    a[r][c] = box[t < 0 ? (256 + t) : t];
                }
            } catch (Exception ex) {
                if (Tracer.isLoggable("RijndaelAlg", Log.WARN)) {
                    Tracer.w("RijndaelAlg", "" + t);
                }
                throw ex;
            }
        }
    }

    /**
     * Cyclically shift rows 1 to 3 of the matrix.
     *
     * @param a        the matrix on which the operation will be applied.
     * @param ROW_SHIFT_DIRECTION_FORWARD  0 = forward, 1 = reverse
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    private static void shiftRows(byte[][] a, byte ROW_SHIFT_DIRECTION_FORWARD, byte col_BC) throws Exception {

        Util.checkByteMatrix(a, 4, 8);

        byte[] tp = new byte[8];

        // Row 0 is never shifted, so the loop starts at row 1.
        for (int r = 1; r < 4; r++) {
            for (int c = 0; c < col_BC; c++) {
                // The shift table is chosen by column count: (col_BC - 4) >> 1 gives 0, 1 and 2
                // for 4, 6 and 8 columns. The sum is wrapped by col_BC so a shift rotates the row
                // within its used columns.
                tp[c] = a[r][(c + Constants.shifts[(col_BC - 4)>>1][r][ROW_SHIFT_DIRECTION_FORWARD]) % col_BC];
            }

            // The shifted row is built in tp first, because reading and writing the same row in
            // place would read bytes that were already moved.
            for (int c = 0; c < col_BC; c++) {
                a[r][c] = tp[c];
            }
        }
    }

    // ========================================================================================
    // ==========================          PUBLIC METHODS         =============================
    // ========================================================================================


    /**
     * Decrypt a block of data in place.
     *
     * @param block     the block of data, in row major form.
     *
     * @param blockSize the block size (in bits).
     *
     * @param keySize   the size of the key (in bits).
     *
     * @param rk        the key expanded by RijndaelEngine.expandKey().
     *
     * @return <code>0</code> if no errors occurred; <code>-2</code> for an
     *         unsupported key size or <code>-3</code> for an unsupported block size.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    public static int decrypt(byte[][] block, int blockSize,
                              int keySize, byte[][][] rk)
            throws Exception {

        Util.checkByteMatrix(block, 4, 8);
        Util.checkByteCube(rk, 15, 4, 8);

        byte col_BC;

        switch (keySize) {

            case 128:
                col_BC = 4;
                break;

            case 192:
                col_BC = 6;
                break;

            case 256:
                col_BC = 8;
                break;

            default:
                return -2;
        }

        // The larger of block and key size decides the round count. For example, a 128-bit block
        // with a 256-bit key uses 14 rounds.
        if (blockSize < keySize) {
            blockSize = keySize;
        }

        int nRounds = 0;        // number of rounds

        switch (blockSize) {
            case 128:
                nRounds = 10;
                break;

            case 192:
                nRounds = 12;
                break;

            case 256:
                nRounds = 14;
                break;

            default:
                return -3;
        }

        // Decryption walks the round keys backwards, from rk[nRounds] down to rk[0], the reverse
        // of encrypt().
        byte[][] roundKey = rk[nRounds];

        addRoundKey(block, roundKey, col_BC);

        // This opening step mirrors the last encryption round, which has no column mixing, so
        // invMixColumns is left out here.
        substituteBytes(block, Constants.Si, col_BC);

        shiftRows(block, (byte) 1, col_BC);

        // Each pass undoes one middle encryption round in reverse order: the key first, then the
        // mixing, then the substitution with the inverse box Si, then the shift in reverse.
        for (int round = nRounds - 1; round > 0; round--) {
            addRoundKey(block, rk[round], col_BC);
            invMixColumns(block, col_BC);
            substituteBytes(block, Constants.Si, col_BC);
            shiftRows(block, (byte) 1, col_BC);
        }

        addRoundKey(block, rk[0], col_BC);

        return 0;
    }

    /**
     * Encrypt a block of data in place. The returned value represents the
     * error code.
     *
     * @param block     the block of data, in row major form.
     *
     * @param blockSize block size (in bits).
     *
     * @param keySize   the size of the key (in bits).
     *
     * @param rk        the key expanded by RijndaelEngine.expandKey().
     *
     * @return <code>0</code> if no errors occurred; <code>-2</code> for an
     *         unsupported key size or <code>-3</code> for an unsupported block size.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    public static int encrypt(byte[][] block, int blockSize, int keySize, byte[][][] rk)
            throws Exception {

        Util.checkByteMatrix(block, 4, 8);
        Util.checkByteCube(rk, 15, 4, 8);

        byte col_BC;

        switch (keySize) {
            case 128:
                col_BC = 4;
                break;

            case 192:
                col_BC = 6;
                break;

            case 256:
                col_BC = 8;
                break;

            default:
                return -2;
        }

        if (blockSize < keySize) {
            blockSize = keySize;
        }

        int nRounds = 0;        // number of rounds
        switch (blockSize) {
            case 128:
                nRounds = 10;
                break;

            case 192:
                nRounds = 12;
                break;

            case 256:
                nRounds = 14;
                break;

            default:
                return -3;
        }

        byte[][] roundKey = rk[0];

        addRoundKey(block, roundKey, col_BC);

        // The middle rounds run 1 .. nRounds-1. The final round below skips mixColumns, so the two
        // halves must stay in this order for decrypt() to invert them.
        for (int round = 1; round < nRounds; round++) {
            substituteBytes(block, Constants.S, col_BC);

            shiftRows(block, (byte) 0, col_BC);

            mixColumns(block, col_BC);

            addRoundKey(block, rk[round], col_BC);
        }

        substituteBytes(block, Constants.S, col_BC);

        shiftRows(block, (byte) 0, col_BC);

        addRoundKey(block, rk[nRounds], col_BC);

        return 0;
    }

    /**
     * Expand a user-supplied key material into the round keys.
     *
     * @param key      the initial key material, in row major form.
     *
     * @param keySize  the size of the key (in bits).
     *
     * @param blockSize  the size of the block (in bits).
     *
     * @param W        receives the expanded key.
     *
     * @return <code>0</code> if no errors occurred; <code>-1</code> for an
     *         unsupported key size or <code>-2</code> for an unsupported block size.
     *
     * @throws Exception in case of an internal error - unlikely.
     */
    public static int expandKey(byte[][] key, int keySize, int blockSize, byte[][][] W)
            throws Exception {

        Util.checkByteMatrix(key, 4, 8);
        Util.checkByteCube(W, 15, 4, 8);

        byte j = 1;
        byte col_BC, KC;
        byte[][] tk = {
                new byte[8],
                new byte[8],
                new byte[8],
                new byte[8]};

        switch (keySize) {

            case 128:
                KC = 4;
                break;

            case 192:
                KC = 6;
                break;

            case 256:
                KC = 8;
                break;

            default:
                return -1;
        }
        switch (blockSize) {

            case 128:
                col_BC = 4;
                break;

            case 192:
                col_BC = 6;
                break;

            case 256:
                col_BC = 8;
                break;

            default:
                return -2;
        }

        // The round count follows the larger size, matching encrypt() and decrypt(). The size
        // passed here must match the size passed there, or the two will use different round keys.
        if (keySize < blockSize) {    // the larger size decides the rounds
            keySize = blockSize;
        }

        int nRounds = 0;    // number of rounds
        switch (keySize) {

            case 128:
                nRounds = 10;
                break;

            case 192:
                nRounds = 12;
                break;

            case 256:
                nRounds = 14;
                break;

            default:
                return -3;
        }

        // tk holds the KC key columns that are currently being expanded. Only the first KC columns
        // of the key are read.
        for (int c = 0; c < KC; c++) { // Initialize tk
            for (int r = 0; r < 4; r++) {
                tk[r][c] = key[r][c];
            }
        }

        // k counts round-key columns laid out end to end. Column k goes to round k / col_BC and
        // column k % col_BC. For example, with col_BC = 4, k = 5 lands in round 1, column 1.
        int k = 0;
        for (int c = 0; (c < KC) && (k < (nRounds + 1) * col_BC); c++, k++) {
            for (int r = 0; r < 4; r++) {
                W[k / col_BC][r][k % col_BC] = tk[r][c];
            }
        }

        // Each pass derives KC new columns from the previous KC and then uses the next round
        // constant, which is why j advances once per pass. Filling stops at col_BC * (nRounds + 1)
        // columns; for example, 4 * 11 = 44 columns for 128 bits.
        for (int t = 0; k < col_BC * (nRounds + 1); j++, t = 0) {

            while ((t < KC) && (k < col_BC * (nRounds + 1))) {

                // The last key column is rotated up one row (row 1 feeds row 0, and row 0 feeds
                // row 3), passed through S, and XORed into column 0. The 0xFF masks turn signed
                // bytes into indices 0..255.
                byte[] tpColumn = {
                        (byte) ((0xFF & Constants.S[0xFF & tk[1][KC - 1]]) ^ tk[0][0]),
                        (byte) ((0xFF & Constants.S[0xFF & tk[2][KC - 1]]) ^ tk[1][0]),
                        (byte) ((0xFF & Constants.S[0xFF & tk[3][KC - 1]]) ^ tk[2][0]),
                        (byte) ((0xFF & Constants.S[0xFF & tk[0][KC - 1]]) ^ tk[3][0])};

                for (int r = 0; r < 4; r++) {
                    tk[r][0] = tpColumn[r];
                }

                // The round constant only ever touches row 0 of the first column.
                tk[0][0] = (byte) (Constants.rcon[j - 1] ^ tk[0][0]);

                // With 8 key columns, column 4 also goes through S after column 3 is updated. The
                // columns on each side of it then chain as usual.
                if (KC == 8) {    // a special case applicable only to 256-bit key lengths
                    for (int c = 1; c < KC / 2; c++) {
                        for (int r = 0; r < 4; r++) {
                            tk[r][c] = (byte) (tk[r][c - 1] ^ tk[r][c]);
                        }
                    }
                    for (int r = 0; r < 4; r++) {
                        tk[r][KC / 2] = (byte) (tk[r][KC / 2] ^ Constants.S[0xFF & tk[r][KC / 2 - 1]]);
                    }

                    for (int c = KC / 2 + 1; c < KC; c++) {
                        for (int r = 0; r < 4; r++) {
                            tk[r][c] = (byte) (tk[r][c - 1] ^ tk[r][c]);
                        }
                    }
                } else {    // functions for 128 and 192 bit key lengths - common
                    // Each column is XORed with the freshly updated column before it, so they must
                    // be processed left to right.
                    for (int c = 1; c < KC; c++) {
                        for (int r = 0; r < 4; r++) {
                            tk[r][c] = (byte) (tk[r][c - 1] ^ tk[r][c]);
                        }
                    }
                }

                // The fill stops part way through tk once all required columns are written, so the
                // final pass may use only part of tk.
                for (int c = 0; (c < KC) && (k < col_BC * (nRounds + 1)); c++, k++, t++) {
                    for (int r = 0; r < 4; r++) {
                        W[k / col_BC][r][k % col_BC] = tk[r][c];
                    }
                }
            }
        }
        return 0;
    }
}
