/*
 * Dagger module that binds ProductSettings to a single ProductSettingsImpl per component, built
 * from the injected AppStateManager and ConfigManager, so injection points share one instance and
 * one listener set.
 */
package com.android.mcafee.productsettings.dagger

import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.productsettings.ProductSettingsImpl
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProductSettingsModule {

    @Provides
    @Singleton
    fun provideProductSettings(
        mAppStateManager: AppStateManager,
        mConfigManager: ConfigManager
    ): ProductSettings = ProductSettingsImpl(mAppStateManager, mConfigManager)

}
