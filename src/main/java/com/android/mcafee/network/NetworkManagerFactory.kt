package com.android.mcafee.network

import android.app.Application
import android.content.Context
import com.android.mcafee.network.fw.dagger.NetworkProvider
import com.android.mcafee.network.impl.http.HttpNetworkManagerImpl

object NetworkManagerFactory {

    /**
     * Requires the application class to implement NetworkProvider; otherwise the cast throws
     * ClassCastException.
     */
    private fun getNetworkManagerFromContext(aContext : Context) : NetworkManager {
        val networkProvider = aContext.applicationContext
                as Application as NetworkProvider
        return networkProvider.getNetworkManager()
    }

    /**
     * This method will always return an instance of default NetworkManager
     */
    fun getDefaultNetworkManager(aContext: Context): NetworkManager {
        // Returns the application-wide instance held by the provider, not a new object.
        return getNetworkManagerFromContext(aContext)
    }

    /**
     * This method will always return a new instance of Retrofit NetworkManager
     */
    fun getRetrofitNetworkManager(): NetworkManager {
        // Each call builds a new instance with its own state, so a response interpreter set on one
        // is not shared.
        return HttpNetworkManagerImpl()
    }

}
