/*
 * Forwards every StorageEncryptor call to the encryptor exposed by the application object, so code
 * holding only a Context reaches that shared instance.
 */
package com.android.fw.security

import android.content.Context
import com.android.fw.dagger.SecurityProvider
import com.zenrivio.android.storage.StorageEncryptor

class StorageEncryptorDelegate(context: Context) : StorageEncryptor {
    /**
     * Construction throws ClassCastException if the application object does not implement
     * SecurityProvider.
     */
    private val delegate = (context.applicationContext as SecurityProvider).storageEncryptor

    @Throws(Exception::class)
    override fun decode(data: String?): String? {
        return delegate.decode(data)
    }

    @Throws(Exception::class)
    override fun decodeWithNoExtraDecoration(data: String?): String? {
        return delegate.decodeWithNoExtraDecoration(data)
    }

    @Throws(Exception::class)
    override fun encode(data: String?): String? {
        return delegate.encode(data)
    }

    override fun supportSalting(): Boolean {
        return delegate.supportSalting()
    }
}
