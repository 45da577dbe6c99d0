/*
 * A Dagger module that builds the upgrade object graph. A key store from the factory feeds the
 * legacy data provider. That provider, together with an external dependency provider wrapping
 * AppStateManager, feeds the upgrade manager. Each binding is @Singleton, so one instance is
 * shared within the component that holds this module.
 */
package com.android.mcafee.upgrade.dagger

import android.app.Application
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.upgrade.provider.ExternalDependencyProvider
import com.android.mcafee.upgrade.provider.ExternalDependencyProviderImpl
import com.android.mcafee.upgrade.provider.LegacyDataProvider
import com.android.mcafee.upgrade.provider.LegacyDataProviderImpl
import com.android.mcafee.upgrade.repository.UpgradeManager
import com.android.mcafee.upgrade.repository.UpgradeManagerImpl
import com.zenrivio.android.security.store.MMSSecureKeyStore
import com.zenrivio.android.security.store.MMSSecureKeyStoreFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UpgradeModule {

    @Provides
    @Singleton
    fun provideLegacyProvider(application: Application, mmsSecureKeyStore: MMSSecureKeyStore): LegacyDataProvider {
        return LegacyDataProviderImpl(application, mmsSecureKeyStore)
    }

    @Provides
    @Singleton
    fun provideUpgradeManager(application: Application, externalDependencyProvider: ExternalDependencyProvider, legacyDataProvider: LegacyDataProvider): UpgradeManager {
        return UpgradeManagerImpl(application, externalDependencyProvider, legacyDataProvider)
    }

    @Provides
    @Singleton
    fun provideMMSKeyStore(application: Application): MMSSecureKeyStore {
        return MMSSecureKeyStoreFactory.getKeyStore(application)
    }

    @Provides
    @Singleton
    fun provideExternalProvider(appStateManager: AppStateManager): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager)
    }

}
