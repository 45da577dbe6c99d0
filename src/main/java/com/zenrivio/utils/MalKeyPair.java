/*
 * Holds a private and public key, each cloned from the constructor's arrays.
 */
package com.zenrivio.utils;

public class MalKeyPair {
	MalKeyPair(byte[] priv, byte[] pub) {
		PrivKey = priv.clone();
		PubKey = pub.clone();
	}
	public byte[] PrivKey;
	public byte[] PubKey;
}
