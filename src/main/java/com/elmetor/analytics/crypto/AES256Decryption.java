/*
 * Decrypts Base64 payloads with AES in CBC mode with PKCS5 padding. The constructor builds the
 * cipher, reads the raw resource encrypt_config as JSON for three key parts and three IV parts,
 * and has DecryptionHelper turn the key parts into the secret key string. decrypt does the same
 * for the IV parts on each call and passes both strings to decryptPayload. Setup and decryption
 * failures surface as InitializationException. The cipher and the key and IV buffers are instance
 * fields shared by every decrypt call.
 */
package com.elmetor.analytics.crypto;

import android.content.Context;
import android.util.Base64;

import com.elmetor.analytics.crypto.helper.DecryptionHelper;
import com.elmetor.analytics.framework.cryptography.IDecryption;
import com.elmetor.analytics.framework.exception.InitializationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AES256Decryption implements IDecryption {
    private Cipher cipher;
    private byte[] aesKey;
    private byte[] aesIv;
    private String secretKey = null;
    private byte[] keyPartOne;
    private byte[] keyPartTwo;
    private byte[] keyPartThree;
    private byte[] ivPartOne;
    private byte[] ivPartTwo;
    private byte[] ivPartThree;

    public AES256Decryption(Context contextHolder) throws InitializationException {

        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        }
        // These fixed sizes make the key 32 bytes, which is AES-256, and the IV the 16-byte AES
        // block size; decryptPayload copies into these buffers instead of sizing them to its
        // input.
        this.aesKey = new byte[32];
        this.aesIv = new byte[16];


        try {
            // A false return from loadConfig, caused by any empty field, becomes an exception
            // here, so construction only succeeds after all six parts were loaded.
            if (this.loadConfig(contextHolder)) {
                this.secretKey = DecryptionHelper.decyptedSecrets(keyPartOne, keyPartTwo, keyPartThree);
            } else {
                throw new InitializationException("Unable to get secret keys");
            }

        } catch (UnsupportedEncodingException e) {
            throw new InitializationException("The Key supplied cannot be parsed.");

        }

    }

    private String decryptPayload(String message, String key, String iv) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        SecretKeySpec skeyspec;
        IvParameterSpec ivSpec;
        // Lengths are measured in UTF-8 bytes and capped at the buffer sizes: a 40-byte key keeps
        // its first 32 bytes, and a 10-byte IV fills bytes 0 to 9 while bytes 10 to 15 keep
        // whatever they held before.
        int keyLength = key.getBytes("UTF-8").length;
        if (keyLength > this.aesKey.length) {
            keyLength = this.aesKey.length;
        }

        int ivLength = iv.getBytes("UTF-8").length;
        if (ivLength > this.aesIv.length) {
            ivLength = this.aesIv.length;
        }


        System.arraycopy(key.getBytes("UTF-8"), 0, this.aesKey, 0, keyLength);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.aesIv, 0, ivLength);

        skeyspec = new SecretKeySpec(aesKey, "AES");
        ivSpec = new IvParameterSpec(aesIv);

        // Re-initialising on each call resets the cipher to this message's key and IV.
        cipher.init(Cipher.DECRYPT_MODE, skeyspec, ivSpec);


        // The payload is Base64 text decoded with the DEFAULT flag. A decoded length that is not a
        // multiple of 16, or bad padding, throws, and decrypt converts that exception.
        byte[] decodedValue = Base64.decode(message.getBytes("UTF-8"), Base64.DEFAULT);
        byte[] decryptedVal = cipher.doFinal(decodedValue);
        return new String(decryptedVal, "UTF-8");

    }

    /**
     * This method will parse Json file containing the encoded data for secret key & iv.
     *
     * @param context context
     * @return boolean
     */
    private boolean loadConfig(Context context) throws InitializationException {
        try {
            String data = this.readTextFile(context.getResources().openRawResource(R.raw.encrypt_config));
            // Null or empty text means nothing was read, and that is treated as an error rather
            // than as a false return.
            if (data != null && !data.isEmpty()) {
                JSONObject jsonObject = new JSONObject(data);
                String keyOne = jsonObject.optString("byte_one");
                // optString gives an empty string for a missing name, so each of the six fields
                // must be present and non-empty, or the method returns false before any field is
                // set.
                if (keyOne == null || keyOne.isEmpty()) {
                    return false;
                }
                String keyTwo = jsonObject.optString("byte_two");
                if (keyTwo == null || keyTwo.isEmpty()) {
                    return false;
                }
                String keyThree = jsonObject.optString("byte_three");
                if (keyThree == null || keyThree.isEmpty()) {
                    return false;
                }

                String ivKeyOne = jsonObject.optString("iv_one");
                if (ivKeyOne == null || ivKeyOne.isEmpty()) {
                    return false;
                }
                String ivKeyTwo = jsonObject.optString("iv_two");
                if (ivKeyTwo == null || ivKeyTwo.isEmpty()) {
                    return false;
                }
                String ivKeyThree = jsonObject.optString("iv_three");
                if (ivKeyThree == null || ivKeyThree.isEmpty()) {
                    return false;
                }

                // getBytes without a charset uses the platform default encoding.
                this.keyPartOne = keyOne.getBytes();
                this.keyPartTwo = keyTwo.getBytes();
                this.keyPartThree = keyThree.getBytes();
                this.ivPartOne = ivKeyOne.getBytes();
                this.ivPartTwo = ivKeyTwo.getBytes();
                this.ivPartThree = ivKeyThree.getBytes();
                return true;
            } else {
                throw new InitializationException("Json config is null");
            }
        } catch (JSONException jsonEx) {
            throw new InitializationException("Json config file is not valid");
        }
    }


    @Override
    public String decrypt(String payLoad)
            throws InitializationException {
        String decryptedPayload = null;
        try {
            // A null payload skips decryption, and the method returns null rather than throwing.
            if (payLoad != null && this.secretKey != null) {
                // The IV is rebuilt from its three parts on every call rather than stored.
                String decryptedIV = DecryptionHelper.decyptedSecrets(ivPartOne, ivPartTwo, ivPartThree);

                decryptedPayload = this.decryptPayload(payLoad, this.secretKey, decryptedIV);

            }
        } catch (UnsupportedEncodingException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        } catch (InvalidKeyException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        } catch (InvalidAlgorithmParameterException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        } catch (IllegalBlockSizeException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        } catch (BadPaddingException e) {
            throw new InitializationException("The Config supplied cannot be parsed.");
        }

        return decryptedPayload;
    }

    public String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1. An IOException ends the loop, and the
        // bytes read so far are returned, decoded by toString with the platform default charset.
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {

        }
        return outputStream.toString();
    }
}
