package com.elmetor.analytics.framework.hashing;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing algorithm applied to event attributes.
 */
public interface IHash {

	/**
	 * Hash of the input, salted with the given salt.
	 */
	String getHashValue(String salt, String input) throws NoSuchAlgorithmException, UnsupportedEncodingException;
}
