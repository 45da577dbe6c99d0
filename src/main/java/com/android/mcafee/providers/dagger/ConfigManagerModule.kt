/*
 * Dagger module that supplies one ConfigManager built on EncryptedPreferencesSettings and exposes
 * UserInfoProviderImpl under the UserInfoProvider interface, both as singletons.
 * getUserInfoProvider receives the ConfigManager from getConfigManager, so the provider shares
 * that instance with other consumers. The impl is constructed by hand here rather than through its
 * @Inject constructor.
 */
package com.android.mcafee.providers.dagger

import android.app.Application
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.providers.UserInfoProviderImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigManagerModule {

    @Provides
    @Singleton
    fun getConfigManager(application: Application, encryptedPreferencesSettings: EncryptedPreferencesSettings) : ConfigManager {
        return ConfigManager(application, encryptedPreferencesSettings)
    }

    @Provides
    @Singleton
    fun getUserInfoProvider(application: Application, configManager: ConfigManager, productSettings: ProductSettings): UserInfoProvider {
        return UserInfoProviderImpl(application, configManager, productSettings)
    }
}
