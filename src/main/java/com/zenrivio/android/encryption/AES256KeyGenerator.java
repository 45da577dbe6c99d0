package com.zenrivio.android.encryption;

import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * A simple key generator implementation.
 *
 */
public class AES256KeyGenerator {

  private static final SecureRandom sRandom = new SecureRandom();

  /**
   * Enumerates different key lengths in hexadecimal characters.
   */
  public enum KeyLength {
    /**
     * The 32 character encryption key length.
     */
    SHORT(32),

    /**
     * The 48 character encryption key length.
     */
    MEDIUM(48),

    /**
     * The 64 character encryption key length.
     */
    LONG(64);

    private final int mKeyLength;

    private KeyLength(int paramInt) {
      mKeyLength = paramInt;
    }

    /**
     * Returns the mapped key length in hexadecimal characters.
     *
     * @return an int denoting the key length in hexadecimal characters.
     */
    public int getKeyLength() {
      return mKeyLength;
    }
  }

  private static boolean isHexChar(char paramChar) {
    return ((paramChar >= 'A') && (paramChar <= 'F')) ||
        ((paramChar >= '0') && (paramChar <= '9')) || ((paramChar >= 'a') && (paramChar <= 'f'));
  }

  /**
   * Returns whether the supplied key is a string of hexadecimal characters with a length of
   * 32, 48 or 64 characters.
   *
   * @param key - The key to check.
   * @return true if the key is valid; false for a null or empty string, bad characters or a
   * wrong length.
   */
  public static boolean isValidKey(String key) {
    if (TextUtils.isEmpty(key)) {
      return false;
    }

    char[] charArray = key.toCharArray();
    for (char c : charArray) {
      if (!isHexChar(c)) {
        return false;
      }
    }

    int length = key.length();
    boolean isValid =
        (length == KeyLength.SHORT.getKeyLength()) ||
         (length == KeyLength.MEDIUM.getKeyLength()) ||
         (length == KeyLength.LONG.getKeyLength());

    return isValid;
  }

  /**
   * Generates an encryption key.
   *
   * @param paramKeyLength
   *            - The encryption KeyLength. This determine the length of the encryption key
   *            generated.
   * @return a random generated String representing an encryption key of the specified length. The
   * string is uppercase.
   *
   */
  public String generate(KeyLength paramKeyLength) {
    StringBuilder localStringBuilder = new StringBuilder();
    int mKeyLength = paramKeyLength.getKeyLength();

    while (localStringBuilder.length() < mKeyLength) {
      char[] charArray = Integer.toHexString(sRandom.nextInt(16)).toCharArray();
      for (char c : charArray) {
        if (isHexChar(c)) {
          localStringBuilder.append(Character.toUpperCase(c));
        }
        if (localStringBuilder.length() == mKeyLength) {
          break;
        }
      }
    }
    return localStringBuilder.toString();
  }

}
