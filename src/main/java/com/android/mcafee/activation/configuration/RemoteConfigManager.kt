/*
 * Single entry point for syncing remote configuration from the server.
 */
package com.android.mcafee.activation.configuration

interface RemoteConfigManager {
    fun syncRemoteConfig()
}
