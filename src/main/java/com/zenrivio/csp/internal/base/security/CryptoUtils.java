/*
 * Builds request-signing material from plain inputs: SHA-256 hex digests of UTF-8 text, a 256-bit
 * AES key and a 128-bit IV derived from a password and salt with PBKDF2-HMAC-SHA256, AES/CBC/PKCS5
 * encryption returned as Base64, UUID-based random strings, and rewriting of a request date into
 * another pattern in UTC. Callers derive the key and IV first and pass them to getEncryptedString,
 * which creates and initializes a new Cipher on every call. The methods keep no state of their
 * own; they only read the class constants.
 */
package com.zenrivio.csp.internal.base.security;

import android.util.Base64;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.Locale;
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
 * This class contains utility methods to support common cyrptography functions
 * 	1.Generate SHA256  digest.
 * 	2.Encrypt text.
 *  3.Generate random unique string.
 */
public class CryptoUtils {
    public static final String ALGORITHM = "PBKDF2WithHmacSHA256";
    public static final String ENCODING_TYPE = "UTF-8";
    /**
     * Both lengths are in bits and are passed as the PBEKeySpec output length, so 128 yields a
     * 16-byte IV (one AES block) and 256 yields a 32-byte key.
     */
    public static final int IV_LENGTH = 128;
    public static final int KEY_LENGTH = 256;
    /**
     * Default count for callers; the derivation methods here take the iteration count as a
     * parameter instead of reading this field.
     */
    public static int ITERATION_COUNT = 1000;
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String TAG = CryptoUtils.class.getSimpleName();
	public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss.SSS";
    public static final String TIME_ZONE = "UTC";
    /**
     * Output pattern that reformatRequestDate uses when the caller passes a null or empty pattern.
     */
    public static final String OBFUSCATED_DATE_FORMAT = "yyyySSS$MM#,dd.HHmm-ss";

	public static String sha256Digest(String message)
	{
		// Result is uppercase hex, always 64 characters for SHA-256's 32-byte digest.
		return getDigest("SHA-256", message, false);
	}
	public static String getHash(String message) 
	{
		return  sha256Digest(message);
	}
	
	/**
	 * This method returns hased string
	 * @param algorithm : algorithm for creating digest
	 * @param message : message to be hashed
	 * @param isLowerCase : flag indicates output string in lower case
	 * @return hashed-string
	 */
	public static String getDigest(String algorithm, String message, boolean isLowerCase)
	{
		try 
		{
			MessageDigest mdInstance = MessageDigest.getInstance(algorithm); 
			mdInstance.update(message.getBytes(ENCODING_TYPE)); 

			// digest() appears once in each branch because calling it also resets the
			// MessageDigest, so a second call would hash nothing.
			return isLowerCase ? new String(toHex(mdInstance.digest())).toLowerCase() : new String(toHex(mdInstance.digest()));
		}
		catch(NoSuchAlgorithmException e)
		{
			Tracer.e(TAG, "NoSuchAlgorithmException at getDigest :" + e.getMessage());
		}
		catch(UnsupportedEncodingException ex)
		{
			Tracer.e(TAG, "UnsupportedEncodingException at getDigest :" + ex.getMessage());
		}
		catch(Exception e)
		{
			Tracer.e(TAG, "Exception at getDigest :" + e.getMessage());
		}
		// Every failure is logged and turned into an empty string. This includes a null message,
		// whose NullPointerException is caught by the last handler.
		return "";  
	}
	
	public static String toHex(byte[] hash) 
	{
		// Signum 1 reads the bytes as an unsigned number, and BigInteger drops leading zero bytes.
		// The width of two digits per byte pads them back, e.g. {0x00, 0x0F} gives 15 formatted
		// with "%04X", so "000F".
		BigInteger bi = new BigInteger(1, hash);
		return String.format("%0" + (hash.length << 1) + "X", bi);
	}
	 /**
     * Get encrypted version of given plain text.
     * @param plainText
     * @return encrypted text
     * */
    public static String encrypt(Cipher cipher, String plainText) throws UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
    	// The cipher must already be initialized. The UTF-8 bytes are encrypted and the result is
    	// Base64-encoded on one line with no line breaks.
    	byte[] cipherText = encrypt(cipher, plainText.getBytes(ENCODING_TYPE));
        return new String(Base64.encodeToString(cipherText, Base64.NO_WRAP));
    }
    
    
    /**
     * Get encrypted version of given plain text.
     * @param plainText
     * @return encrypted text
     * */
    public static byte[] encrypt(Cipher cipher, byte[] plainText) throws IllegalBlockSizeException, BadPaddingException {
    	// doFinal pads the last block and resets the cipher to its initialized state, so the same
    	// cipher can encrypt again with the same key and IV.
    	return cipher.doFinal(plainText);
    }
    
    /**
     * Generate random unique string.
     * @return random unique string
     * */
    public static String getRandomUniqueString(boolean ignoreDash, int maxSize)
	{
		String uuidString = UUID.randomUUID().toString();
		// remove hypen (-) from string
		if(ignoreDash)
		{
			// The dashes are removed from the 36-character UUID, leaving 32 hex characters, which
			// are then cut to maxSize, e.g. maxSize 6 keeps the first 6. A maxSize of 32 or more
			// keeps all 32, and a negative maxSize makes substring throw. When ignoreDash is
			// false, maxSize is ignored.
			uuidString = uuidString.replace("-", "");
			if(maxSize<uuidString.length())
				uuidString= uuidString.substring(0,maxSize);
		}
		return uuidString;
	}
    public static synchronized SecretKey getEncryptionKey(final byte[] salt, final char[] password, int iterationCount) throws InvalidKeySpecException, NoSuchAlgorithmException {
    	Tracer.d(TAG,"Generating new SecretKey for data:" + password);
        // The salt, password and count must be identical on both sides to reproduce the same
        // 32-byte key.
        KeySpec spec = new PBEKeySpec(password, salt, iterationCount, KEY_LENGTH);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);

        SecretKey key = factory.generateSecret(spec);
        // The derived bytes are wrapped in a raw key spec so they can be passed directly to
        // Cipher.init.
        return new SecretKeySpec(key.getEncoded(), "Rijndael");
    }
    
    public static synchronized byte[] getEncryptionIV(final byte[] salt, final char[] password, int iterationCount) throws InvalidKeySpecException, NoSuchAlgorithmException {
    	Tracer.d(TAG,"Generating new EncryptionIV for data:" + password);
        KeySpec spec = new PBEKeySpec(password, salt, iterationCount, IV_LENGTH);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);

        SecretKey key = factory.generateSecret(spec);
        // These are the 16 derived bytes, the IV size that AES/CBC requires in IvParameterSpec.
        return key.getEncoded();
    }
    
    public static String getEncryptedString(String inputString, SecretKey secret, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException
	{
		Cipher cipher;
		cipher = Cipher.getInstance(TRANSFORMATION);
		// An IV of any length other than 16 bytes makes init throw
		// InvalidAlgorithmParameterException.
		cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
		
		return encrypt(cipher, inputString);
	}
    
    public static String reformatRequestDate(String strDate, String obfuscationDateFormat) throws Exception
	{
        if (obfuscationDateFormat == null || obfuscationDateFormat.isEmpty())
            obfuscationDateFormat = OBFUSCATED_DATE_FORMAT;

    	String strTransformedDate = strDate;
	    try  
	    {
	        // Turns an ISO-style separator between date and time into the space that both parse
	        // patterns expect.
	        strDate = strDate.replace("T", " ");
	        String formatBefore = "yyyy-MM-dd HH:mm:ss.SSS";
	        String formatAfter = "yyyy/MM/dd HH:mm:ss.SSS";
	        String f1;
	        // at most one '/' means the date is dash-separated
	        if(strDate.indexOf("/")==strDate.lastIndexOf("/"))
	        {
	            f1 = formatBefore;
	        }
	        else
	        {
	            f1 = formatAfter;
	        }
	        SimpleDateFormat dateFormat = new SimpleDateFormat(f1, Locale.US);
	
	        //  converts the parsed date to the obfuscated format
	        SimpleDateFormat sdf1 = new SimpleDateFormat(obfuscationDateFormat, Locale.US);
	        // The parser and the formatter both use UTC, so the instant is not shifted between
	        // parsing and printing.
	        sdf1.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
	        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
	        strTransformedDate = sdf1.format(dateFormat.parse(strDate));
	    }
	    catch(Exception e)
	    {
	       Tracer.e(TAG, "Exception at reformatRequestDate :" + e.getMessage());
	       // Any failure, including a null strDate or an input matching neither pattern, returns
	       // this fixed text instead of throwing.
	       strTransformedDate = "reformated date";
	    }
	
	    return strTransformedDate;
	}
    
}
