package com.zenrivio.android.storage;

/**
 * Encrypts the values of a storage to text and back.
 */
public interface StorageEncryptor {

    String encode(String data) throws Exception;

    String decode(String data) throws Exception;

    /**
     * Decodes a value that was encrypted without any marker around it.
     */
    String decodeWithNoExtraDecoration(String data) throws Exception;

    boolean supportSalting();
}
