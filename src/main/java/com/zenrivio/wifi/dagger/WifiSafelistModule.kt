/*
 * Dagger module that takes the safelist DAO from the application's SafelistDatabase and wraps it
 * in a SafelistService.
 */
package com.zenrivio.wifi.dagger

import android.app.Application
import com.zenrivio.wifi.safelist.SafelistService
import com.zenrivio.wifi.safelist.data.SafelistDao
import com.zenrivio.wifi.safelist.data.SafelistDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WifiSafelistModule {
    @Provides
    fun provideSafelistService(safelistDao: SafelistDao): SafelistService {
        return SafelistService(safelistDao)
    }

    /**
     * Singleton, so every injected SafelistService shares one DAO; the service provider above is
     * unscoped.
     */
    @Singleton
    @Provides
    fun providesSafelistDAO(application: Application): SafelistDao {
        return SafelistDatabase.getInstance(application).safelistDao()
    }
}
