/*
 * Validates the shapes of nested byte arrays, makes random digit strings and wraps AESEncryption's
 * Base64 CBC string calls, which pass no IV, so setIv zeroes it. The checks throw on a problem,
 * while the wrappers catch exceptions and return a fallback value instead.
 */
package com.zenrivio.android.encryption;

import java.security.SecureRandom;
import java.util.Random;

public class Util {
  /**
   * Passes only if aArray has exactly n rows, each non-null and exactly m long; with n = 4 and m =
   * 8, a 4 by 7 array throws.
   */
  static void checkByteMatrix(byte[][] aArray, int n, int m) throws Exception {
    if (aArray == null)
      throw new Exception("aArray");
    else if (aArray.length != n)
      throw new Exception("Invalid size - aArray");
    else {
      for (int i = 0; i < aArray.length; ++i) {
        byte[] anArray = aArray[i];
        if (anArray == null)
          throw new Exception("Invalid size - aArray");
        else if (anArray.length != m)
          throw new Exception("Invalid size - aArray");
      }

    }
  }

  /**
   * The same check one level deeper: n entries of m rows of p bytes each, throwing at the first
   * null or wrong length.
   */
  static void checkByteCube(byte[][][] aArray, int n, int m, int p) throws Exception {
    if (aArray == null)
      throw new Exception("aArray");
    else if (aArray.length != n)
      throw new Exception("Invalid size - aArray");
    else {
      for (int i = 0; i < aArray.length; ++i) {
        byte[][] serieso = aArray[i];
        if (serieso == null)
          throw new Exception("Invalid size - aArray");
        else if (serieso.length != m)
          throw new Exception("Invalid size - aArray");
        else {
          for (int j = 0; j < serieso.length; ++j) {
            byte[] serie = serieso[j];
            if (serie == null)
              throw new Exception("Invalid size - aArray");
            else if (serie.length != p)
              throw new Exception("Invalid size - aArray");
          }

        }
      }

    }
  }

  public static String generateSecureRandom(int length) {
    Random generator = new SecureRandom();
    StringBuilder randomStringBuilder = new StringBuilder(length);
    for (int index = 0; index < length; ++index) {
      // nextInt(10) gives one decimal digit, so length 6 yields six characters from 0 to 9, and
      // length 0 gives an empty string.
      int randomInt = generator.nextInt(10);
      randomStringBuilder.append(randomInt);
    }
    return randomStringBuilder.toString();
  }

  public static String getDecryptedString(String encodedString, String key) {
    try {
      return AESEncryption.CBCBase64DecodeAndDecryptString(encodedString, key);
    } catch (Exception localException) {
      localException.printStackTrace();
      // A failure, such as a key that is not 32, 48 or 64 hex characters, returns the
      // still-encoded input rather than null.
      return encodedString;
    }
  }

  public static String getEncryptedString(String plainString, String key) {
    try {
      return AESEncryption.CBCEncryptAndBase64EncodeString(plainString, key);
    } catch (Exception localException) {
      localException.printStackTrace();
      // Unlike decryption, a failed encryption gives null.
      return null;
    }
  }
}
