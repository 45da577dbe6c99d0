/*
 * Dagger module that wires the VSM SDK: a config built from resources feeds the VSMManager, and
 * the manager in turn feeds the separate detection log. Two file-change monitors and two app
 * pre-installation providers are each bound under @Named qualifiers. Each pair is then bundled
 * with its strategy into a composite capability. Both composites go into one CapabilityManager.
 * Every binding except the SDK config is @Singleton, so Dagger builds each one once per component
 * and shares it.
 */
package com.zenrivio.vsm.dagger

import android.app.Application
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.asf.applicationsecurity.ASFApplicationSecurityProvider
import com.zenrivio.asf.filesystemsecurity.AsfFileChangeMonitorProvider
import com.zenrivio.capability.CapabilityManager
import com.zenrivio.capability.CapabilityManagerImpl
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityImpl
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityStrategy
import com.zenrivio.capability.applicationsecurity.DefaultAppPreInstallationMonitorCapabilityStrategy
import com.zenrivio.capability.filesystemsecurity.DefaultFileChangeMonitorCapabilityStrategy
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapabilityImpl
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapabilityStrategy
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.builder.VSMBuilder
import com.zenrivio.sdk.vsm.builder.VSMSDKConfig
import com.zenrivio.systemprovider.pkginstall.SystemApplicationSecurityProvider
import com.zenrivio.vsm.fw.builder.DefaultSDKVSMInitBuilder
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog
import com.zenrivio.vsm.fw.utils.ResourceUtils
import com.zenrivio.vsm.impl.capability.VSMMediaFileChangeMonitorProvider
import com.zenrivio.vsm.provider.ExternalDependencyProvider
import com.zenrivio.vsm.provider.ExternalDependencyProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class VSMManagerModule {

    /**
     * Unscoped, so each injection gets a fresh config; the singleton VSMManager binding below uses
     * one of them.
     */
    @Provides
    fun getVSMSdkConfig(
        aResourceUtils: ResourceUtils,
        externalDependencyProvider: ExternalDependencyProvider
    ): VSMSDKConfig {
        // The encryption flag, raw resource id and config key come from ResourceUtils; the
        // instance id comes from the external provider backed by AppStateManager.
        val vsmSDKConfig = VSMSDKConfig(
            aResourceUtils.isFileEncrypted(),
            aResourceUtils.getRawResourceId(),
            aResourceUtils.getConfigKey(),
            externalDependencyProvider.getInstanceId()
        )
        // The init builder is attached here so that provideVsmManager can later give it the
        // manager it builds.
        vsmSDKConfig.mSdkInitBuilder = DefaultSDKVSMInitBuilder()
        return vsmSDKConfig
    }

    @Singleton
    @Provides
    fun provideResourceFileChangeMonitorCapabilityUtils(application: Application): ResourceUtils {
        return ResourceUtils(application)
    }

    @Singleton
    @Provides
    fun provideExternalDependencyProvider(appStateManager: AppStateManager): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager)
    }

    /**
     * Order matters: the manager is built from the config first, and only then can its reference
     * be passed back into the config's init builder.
     */
    @Singleton
    @Provides
    fun provideVsmManager(
        application: Application,
        vsmSdkConfig: VSMSDKConfig
    ): VSMManager {
        McLog.d(TAG, "provideVsmManager called")
        val vsmManager = VSMBuilder.getInstance(application, vsmSdkConfig)
        val sdkVSMInitBuilder = vsmSdkConfig.mSdkInitBuilder
        // The type check enables the smart cast to setVSMManager; a config carrying a builder of
        // another type is returned without that back-link.
        if (sdkVSMInitBuilder is DefaultSDKVSMInitBuilder) {
            sdkVSMInitBuilder.setVSMManager(vsmManager)
        }
        McLog.d(TAG, "provideVsmManager returning $vsmManager")
        return vsmManager
    }

    /**
     * Depends on the VSMManager binding, so Dagger builds the manager before this log.
     */
    @Singleton
    @Provides
    fun provideSeparateDetectionLog(
        application: Application,
        vsmManager: VSMManager
    ) = VsmSeparateDetectionLog(application, vsmManager)


    @Provides
    @Named("Media")
    @Singleton
    fun provideMediaFileChangeMonitorCapability(application: Application): FileChangeMonitorCapability {
        return VSMMediaFileChangeMonitorProvider(application)
    }

    @Provides
    @Named("AsfMedia")
    @Singleton
    fun provideAsfFileChangeMonitorCapability(application: Application): FileChangeMonitorCapability {
        return AsfFileChangeMonitorProvider(application)
    }

    @Provides
    @Singleton
    fun provideFileChangeMonitorCapabilityStrategy(): FileChangeMonitorCapabilityStrategy {
        return DefaultFileChangeMonitorCapabilityStrategy()
    }

    @Provides
    @Named("MediaFileCapability")
    @Singleton
    fun provideFileChangeMonitorCapability(
        application: Application,
        fileCngMmonitor: FileChangeMonitorCapabilityStrategy,
        @Named("Media") mediaMonitor: FileChangeMonitorCapability,
        @Named("AsfMedia") asfMedia: FileChangeMonitorCapability
    ): FileChangeMonitorCapability {
        // Items are added in a fixed order: strategy, then the VSM media monitor, then the ASF
        // monitor.
        return FileChangeMonitorCapabilityImpl(application).apply {
            addItem(fileCngMmonitor)
            addItem(mediaMonitor)
            addItem(asfMedia)
        }
    }


    /**
     * Same qualifier pattern as the file monitors: two providers share the
     * AppPreInstallationMonitorCapability type and differ only by name.
     */
    @Provides
    @Named("asfAppSecProvider")
    @Singleton
    fun provideASFApplicationSecurityProvider(application: Application): AppPreInstallationMonitorCapability {
        return ASFApplicationSecurityProvider(application)
    }

    @Provides
    @Named("sysAppSecProvider")
    @Singleton
    fun provideSystemApplicationSecurityProvider(application: Application): AppPreInstallationMonitorCapability {
        return SystemApplicationSecurityProvider(application)
    }

    @Provides
    @Singleton
    fun provideAppPreInstallationMonitorCapabilityStrategy(): AppPreInstallationMonitorCapabilityStrategy {
        return DefaultAppPreInstallationMonitorCapabilityStrategy()
    }

    /**
     * Mirrors the file composite: the strategy is added first, then the ASF provider, then the
     * system provider.
     */
    @Provides
    @Named("appPreInstallCapability")
    @Singleton
    fun provideAppPreInstallationMonitorCapability(
        application: Application,
        appCapStrategy: AppPreInstallationMonitorCapabilityStrategy,
        @Named("asfAppSecProvider") asfProvider: AppPreInstallationMonitorCapability,
        @Named("sysAppSecProvider") sysProvider: AppPreInstallationMonitorCapability
    ): AppPreInstallationMonitorCapability {
        return AppPreInstallationMonitorCapabilityImpl(application).apply {
            addItem(appCapStrategy)
            addItem(asfProvider)
            addItem(sysProvider)
        }
    }

    /**
     * The manager receives only the two named composites, never the individual monitors or
     * providers directly.
     */
    @Provides
    @Singleton
    fun provideCapabilityManager(
        application: Application,
        @Named("MediaFileCapability") mediaCapability: FileChangeMonitorCapability,
        @Named("appPreInstallCapability") appPreInstallCapability: AppPreInstallationMonitorCapability
    ): CapabilityManager {
        return CapabilityManagerImpl(application).apply {
            addItem(mediaCapability)
            addItem(appPreInstallCapability)
        }
    }


    companion object {
        private const val TAG = "VSMManagerModule"
    }
}
