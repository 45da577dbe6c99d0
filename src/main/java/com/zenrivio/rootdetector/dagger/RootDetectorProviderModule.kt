/*
 * Dagger module for root detection that builds SafetyNetExternalStorage over ConfigManager,
 * SafetyNetStorageManager over the Application, and a SafetyNetManager that combines them with the
 * Application.
 */
package com.zenrivio.rootdetector.dagger

import android.app.Application
import com.android.mcafee.providers.ConfigManager
import com.zenrivio.rootdetector.fw.SafetyNetManager
import com.zenrivio.rootdetector.fw.SafetyNetManagerImpl
import com.zenrivio.rootdetector.fw.providers.SafetyNetExternalStorage
import com.zenrivio.rootdetector.fw.providers.SafetyNetExternalStorageImpl
import com.zenrivio.rootdetector.fw.storage.SafetyNetStorageManager
import com.zenrivio.rootdetector.fw.storage.SafetyNetStorageManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RootDetectorProviderModule {
    @Provides
    fun getSafetyNetExternalStorage(configManager: ConfigManager): SafetyNetExternalStorage {
        return SafetyNetExternalStorageImpl(configManager)
    }

    @Provides
    @Singleton     //once-per application
    fun getSafetyNetManager(application: Application, externalProvider: SafetyNetExternalStorage,
                            safetyNetStorageManager: SafetyNetStorageManager): SafetyNetManager {
        return SafetyNetManagerImpl(application, externalProvider,safetyNetStorageManager)
    }

    @Provides
    fun getSafetyNetStorageManager(application: Application): SafetyNetStorageManager {
        return SafetyNetStorageManagerImpl(application)
    }
}
