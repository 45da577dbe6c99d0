package com.elmetor.analytics.framework.hashing;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of the salt followed by the input, as 64 lowercase hex characters.
 */
public class HashSHA256 implements IHash {

	@Override
	public String getHashValue(String salt, String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
		String content = salt + input;
		messageDigest.update(content.getBytes("UTF-8"));
		byte[] digest = messageDigest.digest();
		StringBuilder hashValue = new StringBuilder();
		for (byte b : digest) {
			String hex = Integer.toHexString(0xff & b);
			if (hex.length() == 1) {
				hashValue.append('0');
			}
			hashValue.append(hex);
		}
		return hashValue.toString();
	}
}
