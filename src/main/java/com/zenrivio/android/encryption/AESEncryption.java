/*
 * Encrypts and decrypts with AES in CBC mode on top of RijndaelApi, through byte, UTF-8 string and
 * Base64 entry points. Every public method ends in encryptBytes or decryptBytes. These build a key
 * schedule with createKeyInstance, set the mode and IV through setIv, and run the block routine
 * over whole 16-byte blocks. Overloads without an IV pass null, so setIv zeroes the IV, and data
 * must be decrypted with the same key and the same IV, or lack of one, used to encrypt it.
 */
package com.zenrivio.android.encryption;

import android.util.Base64;

/**
 * A pure java implementation of the AES encryption.
 *
 */
public class AESEncryption {
  /**
   * Used both to encode input strings and to read decrypted bytes back as text, so the two
   * directions agree.
   */
  private static final String DEFAULT_CHARSET_NAME = "UTF-8";

  /**
   * The byte value is handed to RijndaelApi.setIv as the mode, matching its MODE_ECB of 1 and
   * MODE_CBC of 2.
   */
  private static enum EncryptionMode {
    EModeECB((byte) 1), EModeCBC((byte) 2);

    public byte byteVal;

    private EncryptionMode(byte byteVal) {
      this.byteVal = byteVal;
    }
  }

  /**
   * The byte value is handed to RijndaelApi.makeKey as the direction, matching its encrypt value 0
   * and decrypt value 1.
   */
  private static enum Direction {
    EEncrypt((byte) 0), EDecrypt((byte) 1);

    public byte byteVal;

    private Direction(byte byteVal) {
      this.byteVal = byteVal;
    }
  }

  // AES in Cipher Block Chaining (CBC) mode with an optional IV.
  // Decryption needs the same key and IV that were used for encryption.
  public static byte[] CBCBase64DecodeAndDecrypt(String data, String keyData) throws Exception {
    return CBCBase64DecodeAndDecrypt(data, keyData, null);
  }

  public static String CBCBase64DecodeAndDecryptString(String data, String keyData)
      throws Exception {
    return CBCBase64DecodeAndDecryptString(data, keyData, null);
  }

  public static String CBCDecrypt(byte[] data, String keyData) throws Exception {
    return decryptToString(data, keyData, null, EncryptionMode.EModeCBC);
  }

  public static byte[] CBCEncrypt(String text, String keyData) throws Exception {
    return encryptUtf8Bytes(text, keyData, null, EncryptionMode.EModeCBC);
  }

  public static String CBCEncryptAndBase64Encode(byte[] data, String keyData) throws Exception {
    return CBCEncryptAndBase64Encode(data, keyData, null);
  }

  public static String CBCEncryptAndBase64EncodeString(String text, String keyData)
      throws Exception {
    return CBCEncryptAndBase64EncodeString(text, keyData, null);
  }

  public static byte[] CBCBase64DecodeAndDecrypt(String data, String keyData,
                                                 String iv) throws Exception {
    byte[] arrayData = Base64.decode(data, Base64.DEFAULT);
    return decryptBytes(arrayData, keyData, iv, EncryptionMode.EModeCBC);
  }

  public static String CBCBase64DecodeAndDecryptString(String data, String keyData,
                                                       String iv) throws Exception {
    byte[] arrayData = Base64.decode(data, Base64.DEFAULT);
    return decryptToString(arrayData, keyData, iv, EncryptionMode.EModeCBC);
  }

  public static String CBCDecrypt(byte[] data, String keyData, String iv) throws Exception {
    return decryptToString(data, keyData, iv, EncryptionMode.EModeCBC);
  }

  public static byte[] CBCEncrypt(String text, String keyData, String iv) throws Exception {
    return encryptUtf8Bytes(text, keyData, iv, EncryptionMode.EModeCBC);
  }

  public static String CBCEncryptAndBase64Encode(byte[] data, String keyData,
                                                 String iv) throws Exception {
    // NO_WRAP keeps the Base64 text on one line; the ciphertext under it is the input zero-padded
    // up to a multiple of 16 bytes.
    return Base64.encodeToString(encryptBytes(data, keyData, iv, EncryptionMode.EModeCBC),
        Base64.NO_WRAP);
  }

  public static String CBCEncryptAndBase64EncodeString(String text, String keyData,
                                                       String iv) throws Exception {
    return Base64.encodeToString(encryptUtf8Bytes(text, keyData, iv, EncryptionMode.EModeCBC),
        Base64.NO_WRAP);
  }

  public static byte[] CBCDecryptData(byte[] eArray, String keyData) throws Exception {
    return decryptBytes(eArray, keyData, null, EncryptionMode.EModeCBC);
  }

  public static byte[] CBCEncryptData(byte[] mArray, String keyData) throws Exception {
    return encryptBytes(mArray, keyData, null, EncryptionMode.EModeCBC);
  }

  /**
   * Builds a fresh key schedule and cipher state on each call, so nothing is kept between calls;
   * the output has the input's length, including any zero padding added when encrypting.
   */
  private static byte[] decryptBytes(byte[] decryptedData, String keyData, String iv,
                                     EncryptionMode encryptionOperation) throws Exception {
    RijndaelApi.keyInstance keyInstance = createKeyInstance(keyData, Direction.EDecrypt);
    RijndaelApi.cipherInstance cipherInstance = new RijndaelApi.cipherInstance();
    cipherInstance.blockLen = RijndaelApi.DEFAULT_BLOCK_SIZE;

    byte encryptionMode = encryptionOperation.byteVal;
    // A null or blank IV becomes null, which setIv answers by zeroing the IV; otherwise setIv
    // reads the string's bytes as hex pairs, so 32 hex characters give the 16-byte IV.
    byte[] ivArray = (iv != null && iv.trim().length() > 0) ? iv.getBytes() : null;

    if (RijndaelApi.setIv(cipherInstance, encryptionMode, ivArray) != RijndaelApi.Success) {
      throw new Exception("Error initializing cipher");
    }
    // Bits in the whole 16-byte blocks, which decryptBlocks divides by the 128-bit block size: 40
    // bytes gives 40 / 16 * 128 = 256 bits, so two blocks are decrypted and the last 8 output
    // bytes stay zero.
    int encryptedDataResult = decryptedData.length / 16 * RijndaelApi.DEFAULT_BLOCK_SIZE;
    byte[] encryptedDataArray = new byte[decryptedData.length];

    RijndaelApi.decryptBlocks(cipherInstance, keyInstance, decryptedData, encryptedDataResult,
        encryptedDataArray);
    return encryptedDataArray;
  }

  private static String decryptToString(byte[] decryptedData, String keyData, String iv,
                                        EncryptionMode encryptionOperation) throws Exception {
    byte[] decryptedResult = decryptBytes(decryptedData, keyData, iv, encryptionOperation);
    String outputString = new String(decryptedResult, DEFAULT_CHARSET_NAME);
    // Encryption pads with zero bytes, so the text is cut at the first NUL character; a NUL at
    // index 0 is not cut and the whole string is returned.
    int nullByte = outputString.indexOf((char) 0);

    if (nullByte > 0) {
      return outputString.substring(0, nullByte);
    }
    return outputString;
  }

  private static byte[] encryptBytes(byte[] inputData, String keyData, String iv,
                                     EncryptionMode encryptionOperation) throws Exception {
    RijndaelApi.keyInstance keyInstance = createKeyInstance(keyData, Direction.EEncrypt);
    RijndaelApi.cipherInstance cipherInstance = new RijndaelApi.cipherInstance();
    cipherInstance.blockLen = RijndaelApi.DEFAULT_BLOCK_SIZE;

    byte encryptionMode = encryptionOperation.byteVal;
    byte[] ivArray = (iv != null && iv.trim().length() > 0) ? iv.getBytes() : null;

    if (RijndaelApi.setIv(cipherInstance, encryptionMode, ivArray) != RijndaelApi.Success) {
      throw new Exception("Error initializing cipher");
    }

    // Rounds the block count up: 20 bytes gives 20 / 16 = 1 with remainder 4, so 2 blocks, a
    // 32-byte padded copy and 2 * 128 = 256 bits passed to encryptBlocks. Empty input gives 0
    // blocks and an empty result.
    int dataLength = inputData.length / (RijndaelApi.DEFAULT_BLOCK_SIZE / 8);
    if ((inputData.length % (RijndaelApi.DEFAULT_BLOCK_SIZE / 8)) != 0) {
      ++dataLength;
    }

    // The bytes past the input stay zero, which is the padding decryptToString later strips.
    byte[] cArray = new byte[dataLength * (RijndaelApi.DEFAULT_BLOCK_SIZE / 8)];
    System.arraycopy(inputData, 0, cArray, 0, inputData.length);

    int encryptBlocksResult = dataLength * RijndaelApi.DEFAULT_BLOCK_SIZE;
    byte[] encryptedDataArray = new byte[cArray.length];

    RijndaelApi.encryptBlocks(cipherInstance, keyInstance, cArray, encryptBlocksResult,
        encryptedDataArray);
    return encryptedDataArray;
  }

  private static byte[] encryptUtf8Bytes(String inputString, String keyData, String iv,
                                         EncryptionMode encryptionOperation) throws Exception {
    // UTF-8 encoding here matches the UTF-8 decoding in decryptToString.
    return encryptBytes(inputString.getBytes(DEFAULT_CHARSET_NAME), keyData, iv,
        encryptionOperation);
  }

  private static RijndaelApi.keyInstance createKeyInstance(String keyData,
                                               Direction encryptionDirection) throws Exception {
    RijndaelApi.keyInstance keyInstance = new RijndaelApi.keyInstance();
    if (keyData.length() % 2 != 0) {
      throw new Exception("Bad key material length");
    }

    int dataLength = keyData.length();
    for (int i = 0; i < dataLength; ++i) {
      char c = keyData.charAt(i);
      boolean t = (c >= 'A' && c <= 'F') || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f');
      if (!t) {
        throw new Exception("Bad key material data");
      }
    }
    // Each hex character carries 4 bits, so only 32, 48 or 64 characters pass; for example 64
    // characters give 64 * 4 = 256 bits.
    if (keyData.length() * 4 != RijndaelApi.KEY_SIZE_128
        && keyData.length() * 4 != RijndaelApi.KEY_SIZE_192
        && keyData.length() * 4 != RijndaelApi.KEY_SIZE_256) {
      throw new Exception("Bad key material length");
    }
    // Must equal the cipher's block length, which decryptBlocks checks before decrypting.
    keyInstance.blockLen = RijndaelApi.DEFAULT_BLOCK_SIZE;
    RijndaelApi.makeKey(keyInstance, encryptionDirection.byteVal, (keyData.length() * 4), keyData);
    return keyInstance;
  }

}
