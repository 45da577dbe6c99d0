package com.zenrivio.android.storage;

import android.content.Context;

import com.zenrivio.android.encryption.AESEncryption;

/**
 * {@link StorageEncryptor} using AES (CBC) with the key that a
 * {@link DefaultEncryptionKeyGenerator} makes for this device and key store.
 */
public class DeviceSpecificStorageEncryptor implements StorageEncryptor {
    private static final String DEFAULT_STORE = "device_k_store";

    private final Context context;
    private final DefaultEncryptionKeyGenerator generator;
    private final String storeName;
    private volatile String key;

    public DeviceSpecificStorageEncryptor(Context context) {
        this(context, new DefaultEncryptionKeyGenerator(null), DEFAULT_STORE);
    }

    public DeviceSpecificStorageEncryptor(Context context, DefaultEncryptionKeyGenerator generator, String storeName) {
        this.context = context.getApplicationContext();
        this.generator = generator;
        this.storeName = storeName;
    }

    private String getKey() {
        String current = key;
        if (current == null) {
            current = generator.generateKey(context, storeName);
            key = current;
        }
        return current;
    }

    @Override
    public String encode(String data) throws Exception {
        return (data == null) ? null : AESEncryption.CBCEncryptAndBase64EncodeString(data, getKey());
    }

    @Override
    public String decode(String data) throws Exception {
        return (data == null) ? null : AESEncryption.CBCBase64DecodeAndDecryptString(data, getKey());
    }

    @Override
    public String decodeWithNoExtraDecoration(String data) throws Exception {
        return decode(data);
    }

    @Override
    public boolean supportSalting() {
        return false;
    }
}
