/*
 * Supplies the app's logging objects through Dagger. It provides one CipherLogger per component,
 * whose clear policy is picked between two named presets from AppStateManager, plus an OkHttp
 * interceptor bound under the name okhttp_logging.
 */
package com.android.mcafee.dagger

import android.app.Application
import com.android.mcafee.debug.monitor.debug.McLogCipherAction
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.CipherLoggerExt
import com.zenrivio.android.debug.FileLogger
import com.zenrivio.oauth.interceptor.PPSLoggingInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
class LoggerModule {
    @Provides
    @Singleton
    fun getCipher(application: Application, clearPolicy: FileLogger.ClearPolicy): CipherLogger {
        // The logger writes into the directory that McLogCipherAction.getLogDir returns for the
        // application. It is enabled before being returned, so injectors never receive a disabled
        // logger.
        return CipherLoggerExt(
            McLogCipherAction.getLogDir(application),
            "cpl",
            clearPolicy).also {it.enable(true)}
    }

    @Provides
    fun getClearPolicy(appStateManager: AppStateManager, @Named("Default") clearPolicy: FileLogger.ClearPolicy,
                       @Named("EnabledClearPolicy") enabledClearPolicy: FileLogger.ClearPolicy): FileLogger.ClearPolicy {
        // Only a supportEnabledEx value of exactly 1 selects EnabledClearPolicy; 0 or any other
        // number falls back to Default. Because getCipher is a singleton, this choice is made
        // once, when the logger is first built.
        return if (1==appStateManager.supportEnabledEx) enabledClearPolicy else clearPolicy
    }

    @Provides
    @Named("Default")
    fun getDefaultClearPolicy(): FileLogger.ClearPolicy {
        return FileLogger.ClearPolicy(FileLogger.ClearMode.MAX_FILE_COUNT, 20, -1, -1)
    }

    @Provides
    @Named("EnabledClearPolicy")
    fun getClearPolicyOnEnabledLogging(): FileLogger.ClearPolicy {
        return FileLogger.ClearPolicy(FileLogger.ClearMode.MAX_DAYS_TO_KEEP, 50,
            2,20)
    }

    @Provides
    @Named("okhttp_logging")
    fun getPpsLoggingInterceptor(): Interceptor {
        return PPSLoggingInterceptor()
    }
}
