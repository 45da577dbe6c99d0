/*
 * Dagger bindings for encrypted settings storage. Key material read from AppConfig feeds one
 * singleton AppStorageEncryptor. That encryptor and the fixed storage name then build one
 * singleton EncryptedPreferencesSettings.
 */
package com.android.fw.dagger

import android.app.Application
import com.android.fw.security.AppStorageEncryptor
import com.android.fw.security.storage.AppConfig
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SecurityModule {
    @Named("storageName")
    @Provides
    fun getStorageName(): String {
        return "AppConfig"
    }

    @Named("keyMaterial")
    @Provides
    fun getKeyMaterial(context: Application): String? {
        // This provider is unscoped, so AppConfig is queried on each injection. The result is
        // nullable and is passed on as it is.
        return AppConfig.getInstance(context).stateManagerKeyMaterial
    }

    @Singleton
    @Provides
    fun getSecurityService(context: Application,
                         @Named("keyMaterial") keyMaterial: String?): StorageEncryptor {
        return AppStorageEncryptor(context, keyMaterial)
    }

    @Singleton
    @Provides
    fun getEncryptedPreferencesSettings(context: Application,
                         @Named("storageName") name: String,
                         storageEncryptor: StorageEncryptor): EncryptedPreferencesSettings {
        return EncryptedPreferencesSettings(context, name, storageEncryptor)
    }
}
