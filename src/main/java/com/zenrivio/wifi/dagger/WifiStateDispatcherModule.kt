/*
 * Dagger module that binds WifiSecurityManager to a WifiSecurityScanImpl built from the
 * application. Because the binding is unscoped, a new instance is created for each injection.
 */
package com.zenrivio.wifi.dagger

import android.app.Application
import com.zenrivio.sdk.wifi.WifiSecurityManager
import com.zenrivio.sdk.wifi.impl.WifiSecurityScanImpl
import dagger.Provides

@dagger.Module
class WifiStateDispatcherModule {

    @Provides
    fun provideWifiSecurityManager (application: Application): WifiSecurityManager {
        return WifiSecurityScanImpl(application)
    }
}
