package com.zenrivio.mcs.android.csp;

import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.SecretKey;

/**
 * CSP Security Context to generate security token
 */
public class CspSecurityContext {

    public static final String TAG = "CspSecurityContext";

    private static HashMap<String, CipherKeyIv> keyCache = new HashMap<>();
    String appKey;
    String password;
    String vendorId;
    String clientId;
    String securityVersion;
    String securityType;
    int iterationCount;
    int randomLength;
    boolean emptyValue;

    /**
     * Method to initialize security context with secret key, password and vendor id
     */
    public CspSecurityContext(String secretKey, String password, String vendorId) {
        appKey = secretKey;
        this.password = password;
        this.vendorId = vendorId;
    }

    /**
     * Method to get security tokens using the default request date format
     */
    public SecurityToken[] getTokens(String httpMethod, String authContext, String tokenExpiration,
                                     String machineName, String IP, boolean generateRandom) {
        return getTokens(httpMethod, authContext, tokenExpiration, machineName, IP,
                         generateRandom, CryptoUtils.OBFUSCATED_DATE_FORMAT);
    }

    /**
     * Method to initialize security context with secret key, password, clientid, security
     * version, security type, iteration count, random length
     */
    public CspSecurityContext(String secretKey, String password, String clientId,
                              String securityVersion, String securityType, int iterationCount, int randomLength) {
        appKey = secretKey;
        this.password = password;
        this.clientId = clientId;
        this.securityVersion = securityVersion;
        this.securityType = securityType;
        this.iterationCount = iterationCount;
        this.randomLength = randomLength;
    }

    /**
     * Method to get security tokens
     */
    public SecurityToken[] getTokens(String httpMethod, String authContext, String tokenExpiration,
                                     String machineName, String IP, boolean generateRandom, String requestDateFormat) {
        String requestDate = "";
        String authHash = "";

        try {
            if (authContext != null && !authContext.equals("")) {
                authHash = CryptoUtils.getHash(authContext);
            }
            String  parsedRequestDate = CryptoUtils.reformatRequestDate(tokenExpiration, requestDateFormat);
            String  uniqueID = CryptoUtils.getRandomUniqueString(false, 0);

            if (emptyValue) {
                uniqueID = "";
            } else {
                requestDate = parsedRequestDate;
            }

            String text = machineName + requestDate + IP + appKey + password + httpMethod + uniqueID + clientId + authHash;
            //generate sha-256 of text
            String digest = CryptoUtils.getHash(text);
            // base 64 digest
            String base64digest = new String(Base64.encodeToString(digest.getBytes(CryptoUtils.ENCODING_TYPE), Base64.NO_WRAP));
            StringBuilder authContent = new StringBuilder();
            authContent.append("{\"");
            authContent.append(Constants.TOKEN_MACHINENAME);
            authContent.append("\":\"");
            authContent.append(jsonEscape(machineName));
            authContent.append("\",\"");
            authContent.append(Constants.TOKEN_REQUESTDATE);
            authContent.append("\":\"");
            authContent.append(requestDate);
            authContent.append("\",\"");
            authContent.append(Constants.TOKEN_IPADDRESS);
            authContent.append("\":\"");
            authContent.append(jsonEscape(IP));
            authContent.append("\",\"MsgUniqueId\":\"");
            authContent.append(uniqueID);
            authContent.append("\",\"HttpMethod\":\"");
            authContent.append(jsonEscape(httpMethod));
            authContent.append("\",\"ClientId\":\"");
            authContent.append(jsonEscape(clientId));
            authContent.append("\",\"SignatureHash\":\"");
            authContent.append(base64digest);
            authContent.append("\"}");

            //AES encryption IV generation
            byte[] SALT = (appKey.substring(0, 12)).getBytes(CryptoUtils.ENCODING_TYPE);
            CipherKeyIv cipherKeyIv = getCipherKeyIv(appKey, SALT, iterationCount, password);
            if (cipherKeyIv == null) {
                return null;
            }

            String token = CryptoUtils.getEncryptedString(authContent.toString(), cipherKeyIv.key, cipherKeyIv.iv);

            String TokenEncrytCombined = token + CryptoUtils.getRandomUniqueString(true, randomLength);
            //base 64 encryption of token
            String base64EncodedEncyrptedToken = new String(Base64.encodeToString(TokenEncrytCombined.getBytes("UTF8"), Base64.NO_WRAP));
            if (base64EncodedEncyrptedToken.length() > 0) {
                ArrayList<SecurityToken> securityTokens = new ArrayList<>();
                securityTokens.add(new SecurityToken(Constants.TOKEN_APPLICATION_KEY_SHORTID, appKey));
                securityTokens.add(new SecurityToken(Constants.TOKEN_CLIENT_ID_SHORTID, clientId));
                securityTokens.add(new SecurityToken(Constants.TOKEN_AUTH_CONTEXT_SHORTID, base64EncodedEncyrptedToken));
                securityTokens.add(new SecurityToken(Constants.TOKEN_SECURITY_TYPE_SHORTID, securityType));
                securityTokens.add(new SecurityToken(Constants.TOKEN_SECURITY_VERSION_SHORTID, securityVersion));

                return securityTokens.toArray(new SecurityToken[securityTokens.size()]);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Failed to generate security tokens", ex);
        }

        return null;
    }

    private static String jsonEscape(String value) {
        if (value == null)
            return null;
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * to get the cached or newly derived key and IV for encryption
     */
    private static synchronized CipherKeyIv getCipherKeyIv(String appKey, byte[] SALT, int iterationCount, String password) {
        CipherKeyIv cipherKeyIv = null;
        SecretKey key;
        byte[] iv;
        String cacheKey = appKey + "\u0000" + iterationCount + "\u0000" + password;

        if (keyCache.containsKey(cacheKey)) {
            cipherKeyIv = keyCache.get(cacheKey);
        } else {
            try {
                //Encryption key
                key = CryptoUtils.getEncryptionKey(SALT, appKey, iterationCount);
                //AES encryption IV generation
                iv = CryptoUtils.getEncryptionIV(SALT, password, iterationCount);
                cipherKeyIv = new CipherKeyIv(key, iv);
            } catch (Exception e) {
                return cipherKeyIv;
            }
            try {
                keyCache.put(cacheKey, cipherKeyIv);
            } catch (Exception e) {
            }
        }

        return cipherKeyIv;
    }

    /**
     * Method to get security tokens signed with the vendor id
     */
    public SecurityToken[] getSecurityTokens(String httpMethod, String authContext, String tokenExpiration,
                                             String machineName, String IP, String dateFormat) {
        byte[] SALT;
        try {
            String parsedRequestDate = CryptoUtils.reformatRequestDate(tokenExpiration, dateFormat);

            String text = machineName + parsedRequestDate + IP + appKey + password + httpMethod + authContext + vendorId;
            // sha-256 of text
            String digest = CryptoUtils.getHash(text);

            //AES encryption IV generation
            SALT = (appKey.substring(0, 12)).getBytes(CryptoUtils.ENCODING_TYPE);
            CipherKeyIv cipherKeyIv = getCipherKeyIv(appKey, SALT, CryptoUtils.ITERATION_COUNT, password);
            if (cipherKeyIv == null) {
                return null;
            }

            String randomUniqueStr = CryptoUtils.getRandomUniqueString(true, 6);
            String token = CryptoUtils.getEncryptedString(digest + randomUniqueStr, cipherKeyIv.key, cipherKeyIv.iv);

            if (token.length() > 0) {
                ArrayList<SecurityToken> securityTokens = new ArrayList<>();

                securityTokens.add(new SecurityToken(Constants.TOKEN_APPKEY, appKey));
                securityTokens.add(new SecurityToken(Constants.TOKEN_IPADDRESS, IP));
                securityTokens.add(new SecurityToken(Constants.TOKEN_MACHINENAME, machineName));
                securityTokens.add(new SecurityToken(Constants.TOKEN_REQUESTDATE, tokenExpiration));
                securityTokens.add(new SecurityToken(Constants.TOKEN_VENDORID, vendorId));
                securityTokens.add(new SecurityToken(Constants.TOKEN_VERIFICATIONTOKEN, token));
                return securityTokens.toArray(new SecurityToken[securityTokens.size()]);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Failed to generate vendor security tokens", ex);
        }

        return null;
    }

    /**
     * Flag to leave the request date and message id empty
     */
    public void setEmptyValue(boolean value) {
        this.emptyValue = value;
    }

    /**
     * Key and IV pair class
     */
    private static class CipherKeyIv {
        private SecretKey key;
        private byte[] iv;

        public CipherKeyIv(SecretKey key, byte[] iv) {
            this.key = key;
            this.iv = iv;
        }
    }
}
