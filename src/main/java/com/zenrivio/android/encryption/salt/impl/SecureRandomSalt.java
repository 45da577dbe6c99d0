package com.zenrivio.android.encryption.salt.impl;

import android.content.Context;

import com.zenrivio.android.encryption.salt.Salt;
import com.zenrivio.android.storage.DeviceSpecificStorageEncryptor;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.android.storage.StorageEncryptor;

import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * A salt made of random lowercase letters and digits. The current salt
 * is kept in encrypted preferences.
 */
public class SecureRandomSalt implements Salt {

    private final int saltLength;
    private final EncryptedPreferencesSettings settings;

    /**
     * Create an object of {@link SecureRandomSalt} with a salt length of 8.
     * @param context the context used for the storage.
     */
    public SecureRandomSalt(final Context context) {
        this(context, 8);
    }

    /**
     * Create an object of {@link SecureRandomSalt} using a device specific encryptor and length.
     * @param context the context used for the storage.
     * @param length required length between 1 and 99.
     */
    public SecureRandomSalt(final Context context, int length) {
        this(context, new DeviceSpecificStorageEncryptor(context), length);
    }

    public SecureRandomSalt(final Context context, final StorageEncryptor encryptor, int length) {
        this.settings = new EncryptedPreferencesSettings(context, "fm_st_storage", encryptor);
        this.saltLength = length;
        // The limit of 99 keeps the length at one or two digits, which is what DefaultSalter's
        // type markers encode.
        if(0 >= length || 99 < length) {
            throw new InvalidParameterException("Slt size cannot exceed allowed limit(99) or <= 0 but size is " + length);
        }
    }

    private static String generateRandomSalt(final int length) {
        final Random random = new SecureRandom();
        StringBuilder salt = new StringBuilder(length);
        int keyCount = 0;
        // At most half the characters can be digits; for a length of 8 that is 4.
        final int maxDigitCount = (length / 2);
        for (int index = 0 ; index < length; ++index) {
            int total = length > 1 ? (length - 1) : 1;
            // choice falls in 0 .. length-2, and a digit requires index < choice, so the last two
            // characters are always letters. For a length of 1, no digit is possible.
            int choice =  random.nextInt(total);
            int codeValue;
            // Use a digit at most for half of the characters
            if( keyCount < maxDigitCount && random.nextBoolean() && index < choice) {
                // select a random digit. e.g. 48 for zero
                codeValue = 48 + (int)(random.nextFloat() * 10);
                ++keyCount;
            } else {
                // select a random character between a-z
                codeValue = 97 + (int)(random.nextFloat() * 26);
            }
            salt.append((char) (codeValue));
        }
        return salt.toString();
    }

    @Override
    public int getSaltLength() {
        return this.saltLength;
    }

    @Override
    public String nextSalt() {
        // Each call makes a fresh salt without storing it. Only salt() persists one.
        return generateRandomSalt(this.saltLength);
    }

    @Override
    public void reset() {
        this.settings.transaction().remove("fm_st").apply();
    }

    @Override
    public String salt() {
        String salt = this.settings.getString("fm_st", null);
        // A salt is created and stored the first time it is read, and again after reset(). Later
        // reads return the stored value.
        if(null == salt || 0 == salt.length()) {
            salt = this.nextSalt();
            this.settings.transaction().putString("fm_st", salt).apply();
        }
        return salt;
    }
}
