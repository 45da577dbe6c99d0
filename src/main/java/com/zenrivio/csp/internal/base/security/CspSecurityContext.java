package com.zenrivio.csp.internal.base.security;

import android.util.Base64;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.constants.SecurityToken;

import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.SecretKey;

/**
 * CSP Security Context
 * Contains security tokens creation implementation from data present in CSP Request
 */
public class CspSecurityContext {
		
	public static final String TAG = CspSecurityContext.class.getSimpleName();
	String appKey;
	String sharedKey;
	String vendorId;
	String clientId;
	String securityType;
	String securityVersion;
	int iterationCount;
	int paddingLength;
	boolean emptyValue;
	private static HashMap<String,KeyInfo> keyInfoCache = new HashMap<>();
	private static class KeyInfo{
		private KeyInfo(SecretKey secretKey, byte[] iv) {
			this.secretKey = secretKey;
			this.iv = iv;
		}
		private SecretKey secretKey ;
		private byte[] iv;
	}
	
	/**
	 * 
	 * @param appKey : Application Key.
	 * @param sharedKey : Shared Key.
	 * @param vendorId : Vendor Id.
	 * @param signatureVersion : Atomix Digest Signature Version value.
	 * @param securityType : Security type.
	 * @param iterationCount : Iteration Count.
	 * @param paddingLength : Padding Length.
	 */
	public CspSecurityContext(String appKey, String sharedKey, String vendorId, String signatureVersion, String securityType, int iterationCount,int paddingLength)
	{
		this.appKey = appKey;
		this.sharedKey = sharedKey;
		this.clientId = vendorId;
		this.securityVersion = signatureVersion;
		this.securityType = securityType;
		this.iterationCount = iterationCount;
		this.paddingLength = paddingLength;
	}

	/**
	 *
	 * @param appKey : Application Key.
	 * @param sharedKey : Shared Key.
	 * @param vendorId : Vendor Id.
	 */
	public CspSecurityContext(String appKey, String sharedKey, String vendorId)
	{
		this.appKey = appKey;
		this.sharedKey = sharedKey;
		this.vendorId = vendorId;
	}
	
	/**
	 * Returns security tokens along with message body.
	 * @param method : Http method (i.e GET/POST)s
	 * @param bodyData : CSP Request message content.
	 * @param requestDate : Request date.
	 * @param machineName : Device Name.
	 * @param ipAddress : Ip Address.
	 * @param isComplianceMessage : Is complaince data.
	 * @return Security tokens.     
	 */
	public SecurityToken[] getTokens(String method, String bodyData, String requestDate, String machineName, String ipAddress, boolean isComplianceMessage)
	{
		return getTokens(method, bodyData, requestDate, machineName, ipAddress, isComplianceMessage,CryptoUtils.OBFUSCATED_DATE_FORMAT);
	}
	/**
	 * Returns security tokens along with message body.
	 * @param method : Http method (i.e GET/POST)s
	 * @param bodyData : CSP Request message content.
	 * @param requestDate : Request date.
	 * @param machineName : Device Name.
	 * @param ipAddress : Ip Address.
	 * @param isComplianceMessage : Is complaince data.
	 * @param obfuscatedDateFormat : Date to be used to obfuscate request date
	 * @return Security tokens.
	 */
	public SecurityToken[] getTokens(String method, String bodyData, String requestDate, String machineName, String ipAddress, boolean isComplianceMessage, String obfuscatedDateFormat)
	{
		try
		{
			String messageHash = "";
			if ((bodyData != null) && (!bodyData.equals("")))
				messageHash = CryptoUtils.getHash(bodyData);

			String reformatedDate = CryptoUtils.reformatRequestDate(requestDate, obfuscatedDateFormat);
	
			String randomDigits = CryptoUtils.getRandomUniqueString(false, 0);
	
			//	remove date and unique id
	
			if(emptyValue == true)
	        {
	            randomDigits = "";
	            reformatedDate = "";
	        }
	        	String digestString = machineName + reformatedDate + ipAddress + appKey
	    				+ sharedKey + method + randomDigits + clientId + messageHash;

	
	            String digest = new String(Base64.encodeToString(CryptoUtils.getHash(digestString).getBytes(CryptoUtils.ENCODING_TYPE), Base64.NO_WRAP));
	            String headerString = "{\"MachineName\":\"" + jsonEscape(machineName) + "\",\"RequestDate\":\"" + reformatedDate + "\",\"IPAddress\":\"" + jsonEscape(ipAddress) + "\",\"MsgUniqueId\":\"" + randomDigits + "\",\"HttpMethod\":\"" + jsonEscape(method) +"\",\"ClientId\":\"" + jsonEscape(clientId) + "\",\"SignatureHash\":\"" + digest + "\"}";
	
	            byte[] iv = appKey.substring(0,12).getBytes(CryptoUtils.ENCODING_TYPE);
	
				KeyInfo keyInfo = getKeyInfo(appKey, iv, iterationCount, sharedKey);
		      if(keyInfo == null)
		      {
		        Tracer.e(TAG,"Unable to get keyInfo");
		        return null;
		      }

	            String verificationToken = CryptoUtils.getEncryptedString(headerString, keyInfo.secretKey, keyInfo.iv) + CryptoUtils.getRandomUniqueString(true, paddingLength);

	            String e64 = new String(Base64.encodeToString(verificationToken.getBytes("UTF8"), Base64.NO_WRAP));
	            if (e64.length() > 0) {
	                ArrayList<SecurityToken> headerList = new ArrayList<SecurityToken>();
	                headerList.add(new SecurityToken("ak", appKey));
	                headerList.add(new SecurityToken("cd", clientId));
	                headerList.add(new SecurityToken("ac", e64));
	                headerList.add(new SecurityToken("st", securityType));
	                headerList.add(new SecurityToken("sv", securityVersion));
	                
	                
	                return headerList.toArray(new SecurityToken[headerList.size()]);
	            }
					
		
		}
		catch(Exception e)
		{
			Tracer.e(TAG, "Exception at GetTokens :" + e.getMessage());
		}

		return null;
	}
	
	public void setEmptyValue(boolean emptyValue)
	{
		this.emptyValue = emptyValue;
	}

	private static String jsonEscape(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Generates new KeyInfo for given parameters
	 * If found in local cache, the cached one is used directly.
	 * @param iv
	 * @param iterationCount
	 * @param sharedKey
     */
	private synchronized  KeyInfo getKeyInfo(String appKey,byte[] iv, int iterationCount, String sharedKey) {
		KeyInfo keyInfo = null;
		String cacheKey = appKey.length() + ":" + appKey + ":" + iterationCount + ":" + sharedKey;
		synchronized (keyInfoCache) {
		//	if found in cached then it is same so use directly
		if (keyInfoCache.containsKey(cacheKey)) {
			keyInfo = keyInfoCache.get(cacheKey);
		} else {
			Tracer.d(TAG, "Generating new keyInfo for app key :" + appKey);
			try {
				SecretKey secretKey = CryptoUtils.getEncryptionKey(iv, appKey.toCharArray(), iterationCount);
				byte[] ivc = CryptoUtils.getEncryptionIV(iv, sharedKey.toCharArray(), iterationCount);
				//	store in the cache for future use
				keyInfo =  new KeyInfo(secretKey, ivc);
				keyInfoCache.put(cacheKey, keyInfo);
			} catch (Exception e) {
				Tracer.e(TAG, "Exception at GetTokens :" + e.getMessage());

			}
		}
		}
		return keyInfo;
	}
	
	public SecurityToken[] getSecurityTokens(String method, String bodyData, String requestDate, String machineName, String ipAddress, String obfuscatedDateFormat)
	{
		try
		{
			String reformatedDate = CryptoUtils.reformatRequestDate(requestDate, obfuscatedDateFormat);

        	String digestString = machineName + reformatedDate + ipAddress + appKey
    				+ sharedKey + method + bodyData + vendorId;

            String digest = CryptoUtils.getHash(digestString);
            
            byte[] iv = appKey.substring(0,12).getBytes(CryptoUtils.ENCODING_TYPE);
            
			KeyInfo keyInfo = getKeyInfo(appKey, iv, CryptoUtils.ITERATION_COUNT, sharedKey);
            if (keyInfo == null) {
                Tracer.e(TAG, "Unable to get keyInfo");
                return null;
            }
            String verificationToken = digest + CryptoUtils.getRandomUniqueString(true, 6);

            String eTempToken = CryptoUtils.getEncryptedString(verificationToken, keyInfo.secretKey, keyInfo.iv);
            if (eTempToken.length() > 0) {
                ArrayList<SecurityToken> headerList = new ArrayList<SecurityToken>();
                headerList.add(new SecurityToken("AppKey", this.appKey));
                headerList.add(new SecurityToken("IPAddress", ipAddress));
                headerList.add(new SecurityToken("MachineName", machineName));
                headerList.add(new SecurityToken("RequestDate", requestDate));
                headerList.add(new SecurityToken("VendorId", vendorId));
                headerList.add(new SecurityToken("VerificationToken", eTempToken));
                return headerList.toArray(new SecurityToken[headerList.size()]);
            }
		}
		catch(Exception e)
		{
			Tracer.e(TAG, "Exception at getSecurityTokens :" + e.getMessage());
		}
		return null;
	}

}
