/*
 * Supplies one shared OkHttpConnections per Dagger component, built from the Application and the
 * interceptor bound under LOGGING_INTERCEPTOR_NAME, so every injection point gets the same OkHttp
 * client holder.
 */
package com.android.mcafee.network.fw.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.impl.OkHttpConnectionsImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
class NetworkManagerModule {
    @Provides @Singleton
    fun provideOkhttpConnections(application: Application,
            @Named(OkHttpConnections.LOGGING_INTERCEPTOR_NAME) ppsLoggingInterceptor: Interceptor): OkHttpConnections {
        return OkHttpConnectionsImpl(application, ppsLoggingInterceptor)
    }

}
