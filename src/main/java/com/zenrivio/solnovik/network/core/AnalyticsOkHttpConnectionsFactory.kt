package com.zenrivio.solnovik.network.core

/**
 * Factory class to get the shared OkHttp connection across the whole application.
 * This makes sure only one copy of OkHttpInstances is used across all the components.
 */
object AnalyticsOkHttpConnectionsFactory {
    /**
     * Lazily holds the one shared AnalyticsOkHttpConnections instance.
     */
    private var mAnalyticsOkHttpConnections: AnalyticsOkHttpConnections? = null

    /**
     * Creates the shared connections instance lazily on the first call.
     */
    @get:Synchronized
    val analyticsOkHttpConnection: AnalyticsOkHttpConnections
        get() {
            if (mAnalyticsOkHttpConnections == null) {
                mAnalyticsOkHttpConnections = AnalyticsOkHttpConnectionsImpl()
            }
            return mAnalyticsOkHttpConnections!!
        }
}
