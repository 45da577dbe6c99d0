/*
 * Keeps one process-wide Split client, which is built on the first request with the impression
 * listener attached and READY_TIMEOUT applied to the connect, read and ready waits, and which
 * destroy releases. Creation and teardown both lock on the object.
 */
package com.android.mcafee.abtest.split

import android.content.Context
import com.android.mcafee.abtest.split.analytics.SplitEventAnalytics
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key

object SplitSDK {
    const val READY_TIMEOUT = 10000
    @Volatile
    private var sharedClient: SplitClient? = null

    @Synchronized
    fun getClient(cspClientId:String, apiKey: String,context: Context): SplitClient {
        return sharedClient ?: synchronized(this) {
            sharedClient ?: createClient(cspClientId,apiKey,context).also { sharedClient = it }
        }
    }

    private fun createClient(cspClientId: String, apiKey: String, context: Context): SplitClient {
        val config = SplitClientConfig.builder()
            .impressionListener(SplitImpressionListener()).let {
                it.connectionTimeout(READY_TIMEOUT)
                it.readTimeout(READY_TIMEOUT)
                it.ready(READY_TIMEOUT).build()
            }

        val factory = SplitFactoryBuilder.build(apiKey, Key(cspClientId), config, context)
        return factory.client();
    }

    /**
     * Clearing the field lets the next getClient build a fresh client; true is returned even when
     * no client existed.
     */
    fun destroy():Boolean{
        synchronized(this) {
            if (sharedClient != null) {
                synchronized(this) {
                    sharedClient?.destroy()
                    sharedClient = null
                }
            }
        }

        return true
    }

    fun flush(): Unit? {

        return sharedClient?.flush()
    }

    /**
     * The code is folded into the event's fifth argument, so "-3" becomes "failure_-3".
     */
    fun postFailure(code: String,message: String) {
        val eventAnalytics = SplitEventAnalytics(
            "pps_ab_test_analytics",
            "get treatment",
            "onboarding",
            "error",
            "failure" + '_'+ code,
            "error",
            "csp-client-id"
        )

        eventAnalytics.publish()
    }
}
