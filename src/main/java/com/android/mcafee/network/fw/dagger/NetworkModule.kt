/*
 * Binds HttpNetworkManagerImpl, built through its injectable constructor, as the NetworkManager
 * that Dagger injects.
 */
package com.android.mcafee.network.fw.dagger

import com.android.mcafee.network.NetworkManager
import com.android.mcafee.network.impl.http.HttpNetworkManagerImpl
import dagger.Binds
import dagger.Module

@Module
interface NetworkModule {
    @Binds
    fun getNetworkManager(networkMgr: HttpNetworkManagerImpl):NetworkManager
}
