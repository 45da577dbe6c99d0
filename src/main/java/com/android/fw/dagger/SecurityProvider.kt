/*
 * Contract that StorageEncryptorDelegate expects the application object to implement.
 */
package com.android.fw.dagger

import com.zenrivio.android.storage.StorageEncryptor

interface SecurityProvider {
    val storageEncryptor: StorageEncryptor
}
