/*
 * Supplies the RegistrationManager for the activation graph by building a RegistrationManagerImpl
 * from the injected ConfigProvider and ExternalDataProvider.
 */
package com.android.mcafee.activation.registration.dagger

import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.registration.webregistration.RegistrationManager
import com.android.mcafee.activation.registration.webregistration.RegistrationManagerImpl
import dagger.Module
import dagger.Provides

@Module
class RegistrationManagerModule {
    /**
     * ActivationScope makes Dagger reuse one instance within a scoped component, so every consumer
     * in that scope shares the same manager.
     */
    @ActivationScope
    @Provides
    fun provideRegistrationManager(
        configManager: ConfigProvider,
        externalDataProvider: ExternalDataProvider
    ): RegistrationManager {
        return RegistrationManagerImpl(configManager, externalDataProvider)
    }
}
