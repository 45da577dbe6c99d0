/*
 * Owns one OkHttpClient, built at construction with the injected logging interceptor and
 * ten-second connect and read timeouts. Interceptors registered later never reach that client.
 * Instead, each call to getSharedOkHttpClientNewBuilder starts from it and appends the current
 * list, so clients built that way share its connection pool and dispatcher. While the app is
 * flagged as backgrounded, the dispatcher going idle, or the flag being set, evicts the pool's
 * idle connections on a coroutine.
 */
package com.android.mcafee.network.okhttp.impl

import android.content.Context
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpConnectionsImpl(private val mContext:Context,private val mLoggingInterceptor: Interceptor):OkHttpConnections {
    companion object

    /**
     * Returned as is by getInterceptor, so callers see later adds and removes; duplicates are
     * kept, and each copy is appended to a new builder.
     */
    private val interceptors:MutableList<Interceptor> = ArrayList<Interceptor>()
    private var appBackgrounded:Boolean = false
    private val sharedClient:OkHttpClient
    override fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    override fun getInterceptor() = interceptors

    override val callbackExecutor: Executor =  BackgroundWorker.newPrivateExecutor(100, "Okhttp.m1a.cbdispatch")
    private fun createClient(): OkHttpClient {
        val okhttpBuilder = newClientBuilder()
        configureBuilder(okhttpBuilder)
        return okhttpBuilder.build()
    }

    private fun newClientBuilder():OkHttpClient.Builder {
        val okhttpBuilder:OkHttpClient.Builder = OkHttpClient.Builder()
        return okhttpBuilder
    }
    private fun handleOnDispatchPoolIdle() {
        McLog.d("OkHttpConnections", "handleOnDispatchPoolIdle invoked isAppBackgrounded:${appBackgrounded}")
        if(appBackgrounded) {
            // Eviction runs on Dispatchers.Default rather than on the thread that reported
            // idleness.
            CoroutineScope(Dispatchers.Default).launch {
                McLog.d("OkHttpConnections", "handleOnDispatchPoolIdle evict all starts")
                // Closes only idle connections; calls still in flight keep theirs.
                sharedClient.connectionPool.evictAll()
                McLog.d("OkHttpConnections", "handleOnDispatchPoolIdle evict all completed")
            }
        }

    }
    private fun configureBuilder(okhttpBuilder: OkHttpClient.Builder) {
        okhttpBuilder.addInterceptor(mLoggingInterceptor)
        okhttpBuilder.connectTimeout(OkHttpConnections.CONNECTION_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        okhttpBuilder.readTimeout(OkHttpConnections.READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
    }

    init {

        sharedClient = createClient()
        McLog.d("OkHttpConnections", "mOkhttpClient = ${sharedClient}")
        // The dispatcher is shared with clients built from getSharedOkHttpClientNewBuilder, so
        // this fires only once their calls have finished too.
        sharedClient.dispatcher.idleCallback = Runnable {
            handleOnDispatchPoolIdle()
        }
    }
    override fun getSharedOkHttpClientNewBuilder():OkHttpClient.Builder {
        McLog.d("OkHttpConnections", "Pool count[Connection:${sharedClient.connectionPool.connectionCount()}, Idle:${sharedClient.connectionPool.idleConnectionCount()}], interceptorSize:${interceptors.size}")
        val okHttpBuilder = sharedClient.newBuilder()
        for(interceptor in interceptors) {
            okHttpBuilder.addInterceptor(interceptor)
        }
        return okHttpBuilder
    }
    override fun getSharedOkHttpClient() = sharedClient;

    override fun removeInterceptor(interceptor: Interceptor) {
        // Removes only the first equal entry; builders already returned keep the interceptor.
        interceptors.remove(interceptor)
    }

    override fun setAppBackgrounded(isAppBackgrounded: Boolean) {
        this.appBackgrounded = isAppBackgrounded
        // Setting true evicts at once instead of waiting for the next idle moment; false only
        // stops later evictions.
        if(isAppBackgrounded) {
            handleOnDispatchPoolIdle()
        }
    }
}
