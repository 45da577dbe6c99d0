/*
 * Two-way string transform whose results may be null.
 */
package com.zenrivio.encryption.storage

interface StorageEncryptor {
    fun encrypt(aValue: String): String?
    fun decrypt(aValue: String): String?
}
