/*
 * Turns Base64 input back into text in four steps: the input parts are joined (in one overload
 * with a built-in segment), Base64-decoded without wrapping or padding, XORed with a fixed key,
 * read as a String in the platform default charset, and mapped back through a character
 * substitution. Both DecyptedSecrets overloads use the 32-byte primary key, while DecryptVersion
 * uses the 8-byte secondary key on a single array. No instance state is kept, so one object can
 * serve any number of calls.
 */
package com.zenrivio.encryption;

import android.util.Base64;

import com.zenrivio.android.debug.Tracer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SecretManager {

    private final static String TAG = SecretManager.class.getName();
    /**
     * XOR keys for the two decode paths. The stepping loops below read only every third byte of
     * each.
     */
    private static final byte[] primaryXorKey = new byte[32]; // placeholder
    private static final byte[] secondaryXorKey = new byte[8]; // placeholder
    /**
     * Fixed segments that the mix overload inserts before, between or after the caller's two
     * parts.
     */
    private static final byte[] leadingSegment = new byte[] {
            /* placeholder */
    };
    private static final byte[] middleSegment = new byte[] {
            /* placeholder */
    };
    private static final byte[] trailingSegmentAlt = new byte[] {
            /* placeholder */
    };
    private static final byte[] prefixSegmentAlt = new byte[] {
            /* placeholder */
    };

    private static final byte[] trailingSegment = new byte[] {
            /* placeholder */
    };

    public SecretManager() {/* Empty implementation */}

    /**
     * Joins the three parts in argument order before decoding, so callers must split the encoded
     * text the same way. Returns null if any part is null or if writing to the buffer fails.
     */
    public String DecyptedSecrets(byte[] bytes1, byte[] bytes2, byte[] bytes3) {

        if (bytes1 != null && bytes2 != null && bytes3 != null) {
            byte[] decodeBytes = null;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            boolean isIOExceptionOccurred = false;
            try {
                byteArrayOutputStream.write(bytes1);
                byteArrayOutputStream.write(bytes2);
                byteArrayOutputStream.write(bytes3);
            } catch (IOException ioe) {
                Tracer.e(TAG, "IOException " + ioe);
                isIOExceptionOccurred = true;
            }
            if (isIOExceptionOccurred) return null;
            // NO_PADDING means the joined text is expected without trailing '=' characters.
            decodeBytes = Base64.decode(new String(byteArrayOutputStream.toByteArray()), Base64.NO_WRAP | Base64.NO_PADDING);
            decodeBytes = xorWithPrimaryKey(decodeBytes, decodeBytes.length);
            return substituteAlphabet(new String(decodeBytes));
        }
        return null;
    }

    /**
     * mix picks where a fixed segment goes: 1 puts it first, 2 between the parts, 3 or 4 after
     * them, and 5 puts a different segment first. Any other value returns null before decoding.
     * For example, with mix 2 the decoded input is bytes1, then middleSegment, then bytes2.
     */
    public String DecyptedSecrets(byte[] bytes1, byte[] bytes2, int mix) {

        if (bytes1 != null && bytes2 != null) {
            byte[] decodeBytes = null;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            boolean isIOExceptionOccurred = false;
            try {
                switch (mix) {
                    case 1:
                        byteArrayOutputStream.write(leadingSegment);
                        byteArrayOutputStream.write(bytes1);
                        byteArrayOutputStream.write(bytes2);
                        break;
                    case 2:
                        byteArrayOutputStream.write(bytes1);
                        byteArrayOutputStream.write(middleSegment);
                        byteArrayOutputStream.write(bytes2);
                        break;
                    case 3:
                        byteArrayOutputStream.write(bytes1);
                        byteArrayOutputStream.write(bytes2);
                        byteArrayOutputStream.write(trailingSegment);
                        break;
                    case 4:
                        byteArrayOutputStream.write(bytes1);
                        byteArrayOutputStream.write(bytes2);
                        byteArrayOutputStream.write(trailingSegmentAlt);
                        break;
                    case 5:
                        byteArrayOutputStream.write(prefixSegmentAlt);
                        byteArrayOutputStream.write(bytes1);
                        byteArrayOutputStream.write(bytes2);
                        break;
                    default:
                        return null;
                }
            } catch (IOException ioe) {
                Tracer.e(TAG, "IOException " + ioe);
                isIOExceptionOccurred = true;
            }
            if (isIOExceptionOccurred) return null;
            decodeBytes = Base64.decode(new String(byteArrayOutputStream.toByteArray()), Base64.NO_WRAP | Base64.NO_PADDING);
            decodeBytes = xorWithPrimaryKey(decodeBytes, decodeBytes.length);
            return substituteAlphabet(new String(decodeBytes));
        }
        return null;
    }
    /**
     * Reverses a character substitution: each input char is found in destinationAlphabet and
     * replaced by the char at the same index in sourceAlphabet, so 'j' (index 0) becomes 'A'. A
     * char that is absent from destinationAlphabet gives index -1, and charAt then throws
     * StringIndexOutOfBoundsException.
     */
    private String substituteAlphabet(String encodedText) {
        if (encodedText == null) {
            return null;
        }
        final String sourceAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz.";
        final String destinationAlphabet = "jQa9lAb8ZWmS7XcEnDoCy6RzdFpVqT5eGrBu.Y4fHsNtU3Jv2iMgI1KhO0kLxPw";
        char[] decodedText = new char[encodedText.length()];
        for (int i = 0; i < encodedText.length(); i++) {
            decodedText[i] = sourceAlphabet.charAt(destinationAlphabet.indexOf(encodedText.charAt(i)));
        }
        return new String(decodedText);
    }
    /**
     * The key index starts at 0 and steps by 3, wrapping to 0 once it reaches the key length. With
     * 32 bytes it visits 0, 3, and so on up to 30, then 0 again. Only the first size bytes are
     * XORed, and any later output bytes stay zero.
     */
    private byte[] xorWithPrimaryKey(byte[] arrayVal, int size) {

        int keyLength = primaryXorKey.length;
        byte[] returnVal = new byte[arrayVal.length];

        int i = 0;
        int j = 0;
        while (i < size) {
            if ( j >= keyLength) {
                j = 0;
            }
            returnVal[i] = (byte) (arrayVal[i] ^ primaryXorKey[j]);
            i++;
            j = j + 3;
        }
        return returnVal;
    }

    /**
     * Uses the same stepping with the 8-byte key, so only indices 0, 3 and 6 are read before
     * wrapping.
     */
    private byte[] xorWithSecondaryKey(byte[] arrayVal, int size) {

        int keyLength = secondaryXorKey.length;
        byte[] returnVal = new byte[arrayVal.length];

        int i = 0;
        int j = 0;
        while (i < size) {
            if ( j >= keyLength) {
                j = 0;
            }
            returnVal[i] = (byte) (arrayVal[i] ^ secondaryXorKey[j]);
            i++;
            j = j + 3;
        }
        return returnVal;
    }

    /**
     * Takes the whole encoded value as one array, with no joining step, and decodes it with the
     * secondary key instead of the primary one.
     */
    public String DecryptVersion(byte[] encodedValue) {
        byte[] decodedBytes = Base64.decode(encodedValue, Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] xorBytes = xorWithSecondaryKey(decodedBytes, decodedBytes.length);
        return substituteAlphabet(new String(xorBytes));
    }
}
