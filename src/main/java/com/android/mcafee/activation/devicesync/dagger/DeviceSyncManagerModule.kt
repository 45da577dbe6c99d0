/*
 * Supplies Dagger bindings for device sync. The Retrofit instance qualified as "EINSTEIN" is
 * turned into a DeviceSyncApi. The second provider then passes that API, together with the
 * application, data, state, permission and ledger collaborators, into a DeviceSyncManagerImpl that
 * is exposed as DeviceSyncManager.
 */
package com.android.mcafee.activation.devicesync.dagger

import android.app.Application
import com.android.mcafee.activation.devicesync.DeviceSyncManager
import com.android.mcafee.activation.devicesync.DeviceSyncManagerImpl
import com.android.mcafee.activation.devicesync.cloudservice.DeviceSyncApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class DeviceSyncManagerModule {
    @Provides
    fun provideDeviceSyncApi(@Named("EINSTEIN") retrofit: Retrofit): DeviceSyncApi {
        return retrofit.create(DeviceSyncApi::class.java)
    }

    @Provides
    fun provideDeviceSyncManager(
        application: Application,
        service: DeviceSyncApi,
        externalDataProvider: ExternalDataProvider,
        mAppStateManager: AppStateManager,
        permissionUtils: PermissionUtils,
        mLedgerManager: LedgerManager
    ): DeviceSyncManager {
        // Neither provider carries a scope annotation, so Dagger builds a new instance for every
        // injection request.
        return DeviceSyncManagerImpl(
            application,
            service,
            externalDataProvider,
            mAppStateManager,
            permissionUtils,
            mLedgerManager
        )
    }
}
