/*
 * Declares a single accessor that hands out a NetworkManager.
 */
package com.android.mcafee.network.fw.dagger

import com.android.mcafee.network.NetworkManager

interface NetworkProvider {
    fun getNetworkManager(): NetworkManager
}
