/*
 * Dagger wiring for the ISP SDK. A singleton ExternalDependencyProvider is built from app state,
 * user info and the dialing code. Config is then assembled from that provider's affiliate, device
 * and key values. The singleton ISPSDKManagerImpl receives the application, that Config and the
 * ISPSdk object.
 */
package com.zenrivio.ispsdk.dagger

import android.app.Application
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PhoneUtil
import com.zenrivio.ispsdk.ISPSDKManager
import com.zenrivio.ispsdk.ISPSdk
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.impl.ISPSDKManagerImpl
import com.zenrivio.ispsdk.provider.ExternalDependencyProvider
import com.zenrivio.ispsdk.provider.ExternalDependencyProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ISPSDKModule {

    @Provides
    @Named("dialing_code")
    fun getDialingCode(application: Application): String {
        // A null or empty country code yields "1"; any other value is passed through unchanged.
        PhoneUtil.getCountryCode(application).let {
            return if(it.isNullOrEmpty()) "1" else it
        }
    }

    @Provides
    fun getISPConfigProvider(dataProvider: ExternalDependencyProvider): Config {
        // affId is parsed with toInt, so a non-numeric value throws NumberFormatException and no
        // Config is produced; deviceId fills both cspClientId and deviceId.
        val config = Config(
            affId = dataProvider.affId.toInt(),
            cspClientId = dataProvider.deviceId,
            cspAppId = dataProvider.cSPAppId,
            deviceId = dataProvider.deviceId,
            productCspAppKey = dataProvider.productCspAppKey,
            productCspSharedKey = dataProvider.productCspSharedKey
        )
        config.locale = dataProvider.locale
        config.cspDateFormat = "yyyy/MM/dd HH:mm:ss.SSS"
        return config
    }

    @Provides
    @Singleton
    fun getISPSDKConfigProvider(appStateManager: AppStateManager, @Named("dialing_code") dialingCode: String, userInfoProvider: UserInfoProvider): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager, dialingCode, userInfoProvider)
    }

    @Provides
    @Singleton
    fun getISPSDKManager(application: Application, config: Config, ispSdk: ISPSdk): ISPSDKManager {
        return ISPSDKManagerImpl(application, config, ispSdk)
    }

    @Provides
    @Singleton
    fun getISPSdk(): ISPSdk {
        return ISPSdk
    }
}
