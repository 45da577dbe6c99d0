package com.zenrivio.android.encryption.salt.impl;

import android.content.Context;

import com.zenrivio.android.encryption.salt.Salt;
import com.zenrivio.android.encryption.salt.Salter;

import java.security.InvalidParameterException;
import java.security.SecureRandom;

/**
 * Default salter that interleaves the characters of a salt with the
 * data and records the salt length before or after the result.
 *
 */
public class DefaultSalter implements Salter {

    private final SecureRandom random;
    private final Salt saltSource;

    /**
     * Create an object of {@link DefaultSalter} by giving a salt.
     * @param saltSource the salt to use, must not be null.
     */
    public DefaultSalter(final Salt saltSource) {
        random = new SecureRandom();
        if (null == saltSource) {
            throw new InvalidParameterException("Salt cannot be empty.");
        }
        this.saltSource = saltSource;
    }

    /**
     * Contruct using an algorithm that calculate salt internally.
     * @param context the context used for the salt storage.
     */
    public DefaultSalter(final Context context) {
        this(new SecureRandomSalt(context));
    }

    /**
     * Returns -1 when the text is not numeric. decodeSalt treats that as "not salted".
     */
    private static int parseDigits(String lengthString, int startIndex, int endIndex) {
        int result = -1;
        try {
            result = Integer.parseInt(lengthString.substring(startIndex, endIndex));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean isTypeThreeOrFour(int type) {
        return 3 == type || 4 == type;
    }

    private static boolean isTypeOneOrTwo(int type) {
        return 1 == type || 2 == type;
    }

    /**
     * The layout depends on the type digit. Types 1 and 2 carry a 1- or 2-digit salt length right
     * after the type. Types 3 and 4 carry it at the very end, and type / 2 gives its width, 1 or
     * 2.
     */
    private static int readLengthPrefix(String wrappedData, int type) {
        int prefixStartIndex = 1;
        int lengthEndIndex = type + 1;
        if (!isTypeOneOrTwo(type) && isTypeThreeOrFour(type)) {
            lengthEndIndex = wrappedData.length();
            prefixStartIndex = lengthEndIndex - (type / 2);
        }
        return parseDigits(wrappedData, prefixStartIndex, lengthEndIndex);
    }

    /**
     * Layout: a type digit, then the data and salt interleaved one character each, with the length
     * placed before or after. For example, data "ab" and salt "xyz" give "13axbyz" when prepended
     * and "3axbyz3" when appended.
     */
    private static String encodeSalt(String data, String salt, boolean prepend) {
        if(null != salt && salt.length() != 0) {
            StringBuilder saltedData = new StringBuilder();
            int len = salt.length();
            int digit = String.valueOf(len).length();
            if (prepend) {
                saltedData.append(1 == digit ? "1" : "2").append(len);
            } else {
                saltedData.append(1 == digit ? "3" : "4");
            }
            int dataLen = data.length();
            int total = Math.max(len, dataLen);
            for (int ind = 0; ind < total; ++ind) {
                if (ind < dataLen) {
                    //  append encrypted data
                    saltedData.append(data.charAt(ind));
                }
                if (ind < len) {
                    //  append salt
                    saltedData.append(salt.charAt(ind));
                }
            }
            if (!prepend) {
                // append length of salt data
                saltedData.append(len);
            }
            data = saltedData.toString();
        }
        return data;
    }

    private static String decodeSalt(String data, int saltLen) {
        // Any input that does not match the salted layout is returned unchanged rather than
        // rejected.
        if (data.length() < 3) {
            //  Too small for the salted data, so return the original.
            return data;
        }
        String first = data.substring(0, 1);
        int type = parseDigits(first, 0, 1);

        // Make sure we are dealing with the correct salted data.
        if (!Character.isDigit(first.charAt(0)) || type <= 0 || type > 4) {
            // Case of bad type
            return data;
        }

        int len = readLengthPrefix(data, type);
        // Doesn't look like we've generated right types
        if (len <= 0 || (saltLen > 0 && saltLen != len)) {
            return data;
        }
        int dataStartIndex;
        int saltStartIndex;
        int dataLen = data.length();
        String lenStr = String.valueOf(len);

        // For types 1 and 2 the interleaved part runs to the end of the text. For types 3 and 4 it
        // stops before the trailing length digits.
        if (isTypeOneOrTwo(type)) {
            dataStartIndex = 1 + String.valueOf(len).length();
            saltStartIndex = dataLen;
        } else {
            saltStartIndex = dataLen - lenStr.length();
            dataStartIndex = 1;
        }
        // This is the data length without the type digit, the salt and the length digits. For
        // example, "13axbyz" gives 7 - 1 - 3 - 1 = 2.
        int encryptedLen = (dataLen - 1 - len - lenStr.length());
        if (0 == encryptedLen) {
            return "";
        }

        if (encryptedLen < 0) {
            // Lengths don't match, not salted with same salt length
            return data;
        }
        StringBuilder decrypted = new StringBuilder();
        int dataIndex = 0;
        int saltIndex = 0;
        boolean pickData = true;
        // Check for interleaved pattern.
        for (int index = dataStartIndex; index < saltStartIndex; ++index) {
            if (pickData) {
                if (dataIndex >= encryptedLen) {
                    break;
                }
                decrypted.append(data.charAt(index));
                ++dataIndex;
                pickData = false;
            } else {
                if (saltIndex >= len) {
                    //  Reached end of the salt, copy remaining
                    decrypted.append(data.substring(index, saltStartIndex));
                    break;
                } else {
                    ++saltIndex;
                }
                pickData = true;
            }
        }
        return decrypted.toString();
    }

    @Override
    public String salt(final String encryptedData) {
        // A random choice between prepending and appending the length, so both layouts can appear.
        final boolean isTypeOneOrTwo = this.random.nextBoolean();
        final String salt = this.saltSource.nextSalt();
        return encodeSalt(encryptedData, salt, isTypeOneOrTwo);
    }

    @Override
    public String unsalt(final String inputData) {
        // Only the salt length is needed to strip a salt, because the salt characters sit at fixed
        // positions.
        final int len = this.saltSource.getSaltLength();
        return decodeSalt(inputData, len);
    }
}
