package com.zenrivio.mcs.android.csp;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for encryption, key derivation and digests
 */
public class CryptoUtils {
    public static final String ALGORITHM = "PBKDF2WithHmacSHA256";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String TAG = "CryptoUtils";
    public static final String ENCODING_TYPE = "UTF-8";
    public static final int KEY_LENGTH = 256;
    public static final int IV_LENGTH = 128;
    public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss.SSS";
    public static final String OBFUSCATED_DATE_FORMAT = "yyyySSS$MM#,dd.HHmm-ss";
    public static final String TIME_ZONE = "UTC";
    public static int ITERATION_COUNT = 1000;

    /**
     * Method to encrypt input with AES 256 Algorithm\n
     * cipher : Cipher object created with AES 256 using PKCS5 Padding.
     *
     * @param cipher Cipher object created with AES 256 using PKCS5 Padding.
     * @param inputUnicode Input string to encrypt
     * @return Encrypted AES Output \n
     */
    public static String encrypt(Cipher cipher, String inputUnicode) throws UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        byte[] input = inputUnicode.getBytes(ENCODING_TYPE);
        byte[] outputBytes = encrypt(cipher, input);
        String outputText = new String(Base64.encodeToString(outputBytes, Base64.NO_WRAP));
        return outputText;
    }

    /**
     * Method to encrypt input byte array with AES Algorithm\n
     *
     * @param cipher Cipher object created with AES 256 using PKCS5 Padding.
     * @param plain plain data to encrypt
     * @return Encrypted AES Output \n
     */
    public static byte[] encrypt(Cipher cipher, byte[] plain) throws IllegalBlockSizeException, BadPaddingException {
        return cipher.doFinal(plain);
    }

    /**
     * Method to generate hash of the given string
     */
    public static String getDigest(String algorithm, String whatToCompute, boolean base64Encode) {
        String outputText = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(whatToCompute.getBytes(ENCODING_TYPE));
            if (base64Encode) {
                outputText = new String(toHex(digest.digest())).toLowerCase();
            } else {
                outputText = new String(toHex(digest.digest()));
            }
        } catch (Exception e) {
        }
        return outputText;
    }

    /**
     * Method gets the encrypted string of the input using Key and IV provided
     * and AES-256 algorithm
     */
    public static String getEncryptedString(String inputString, SecretKey key, byte[] IV) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
        return encrypt(cipher, inputString);
    }
    
    /**
     * Derives the encryption IV from the password and salt with PBKDF2
     */
    public synchronized static byte[] getEncryptionIV(byte[] SALT, String strPassword, int iterationCount) throws InvalidKeySpecException, NoSuchAlgorithmException{
        byte[] iv = null;
        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey tmp = factory.generateSecret(new PBEKeySpec(strPassword.toCharArray(), SALT, iterationCount, IV_LENGTH));
        iv = tmp.getEncoded();
        return iv;
    }

    /**
     * Derives the encryption key from the password and salt with PBKDF2
     */
    public synchronized static SecretKey getEncryptionKey(byte[] SALT, String strPassword, int iterationCount) throws InvalidKeySpecException, NoSuchAlgorithmException {
        SecretKey tempKey = null;
        byte[] rawKey = null;
                
        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
        KeySpec spec = new PBEKeySpec(strPassword.toCharArray(), SALT, iterationCount, KEY_LENGTH);
        tempKey = factory.generateSecret(spec);
        rawKey = tempKey.getEncoded();
        return new SecretKeySpec(rawKey, "Rijndael");
    }

    /**
     * Method to SHA-256 of the input.
     */
    public static String getHash(String whatToCompute) {
        return sha256Digest(whatToCompute);
    }

    /**
     * Returns a random UUID string, optionally without dashes and cut to the given length
     */
    public static String getRandomUniqueString(boolean removeDashes, int posOfString) {
        String uniqueidstr = UUID.randomUUID().toString();
        if (removeDashes) {
            uniqueidstr = uniqueidstr.replace("-", "");
            if (posOfString < uniqueidstr.length()) {
                uniqueidstr = uniqueidstr.substring(0, posOfString);
            }
        }
        return uniqueidstr;
    }

    /**
     * Method to reformat the RequestDate to given format using the UTC time zone
     */
    public static String reformatRequestDate(String givenDate, String dateFormat) throws Exception {
        DateFormat input;
        DateFormat output;
        String outputString;
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = OBFUSCATED_DATE_FORMAT;
        }
        try {
            givenDate = givenDate.replace("T", " ");
            if (givenDate.indexOf("/") == givenDate.lastIndexOf("/")) {
                input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            } else {
                input = new SimpleDateFormat(DATE_FORMAT);
            }

            output = new SimpleDateFormat(dateFormat);

            output.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            input.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            outputString = output.format(input.parse(givenDate));
            return outputString;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Method to SHA-256 of the input.
     */
    public static String sha256Digest(String original) {
        return getDigest("SHA-256", original, false);
    }

    /**
     * Method to convert byte array to HEX format string
     */
    public static String toHex(byte[] buf) {
        BigInteger bi = new BigInteger(1, buf);
        String hex = String.format("%0" + (buf.length << 1) + "X", bi);
        return hex;
    }
}
