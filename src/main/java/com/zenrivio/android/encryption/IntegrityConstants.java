package com.zenrivio.android.encryption;

/**
 * Key expansion and the block operations that {@link RijndaelApi} runs on each block with the
 * expanded key: they encrypt or decrypt the block in place through {@link RijndaelEngine}.
 */
final class IntegrityConstants {

    private IntegrityConstants() {
    }

    /**
     * Decrypts one block in place.
     *
     * @return 0, or a negative value for an unsupported key or block length
     */
    static int expandDecryptKey(byte[][] block, int keyBits, int blockBits, byte[][][] keySchedule) throws Exception {
        return RijndaelEngine.decrypt(block, keyBits, blockBits, keySchedule);
    }

    /**
     * Encrypts one block in place.
     *
     * @return 0, or a negative value for an unsupported key or block length
     */
    static int expandEncryptKey(byte[][] block, int keyBits, int blockBits, byte[][][] keySchedule) throws Exception {
        return RijndaelEngine.encrypt(block, keyBits, blockBits, keySchedule);
    }

    /**
     * Expands the key into the round keys, for either direction.
     *
     * @return 0, or a negative value for an unsupported key or block length
     */
    static int buildDecryptKeySchedule(byte[][] key, int keyBits, int blockBits, byte[][][] keySchedule) throws Exception {
        return RijndaelEngine.expandKey(key, keyBits, blockBits, keySchedule);
    }
}
