package com.elmetor.analytics.framework.cryptography;

import com.elmetor.analytics.framework.exception.InitializationException;

/**
 * Interface to decrypt the value.
 */
public interface IDecryption {

	/**
	 * This method is used to decrypt the value.
	 * 
	 * @param value
	 *            Encrypted value
	 * @return Decrypted value
	 * @throws InitializationException Throws InitializationException.
	 */
	String decrypt(String value) throws InitializationException;

}
