package com.zenrivio.solnovik.network.core

import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The OkHttpConnections Implementation.
 *
 * Holds a single shared OkHttp client and its connection pool.
 *
 * Interceptors added with addInterceptor are applied to builders
 * returned by sharedOkHttpClientNewBuilder; removeInterceptor removes them again.
 */
class AnalyticsOkHttpConnectionsImpl constructor() :
    AnalyticsOkHttpConnections {
    /**
     * This list is not synchronized; adding or removing while a builder is being made is not
     * guarded.
     */
    private val mInterceptors: MutableList<Interceptor> = ArrayList<Interceptor>()
    private var mIsAppBackgrounded = false
    override val callbackExecutor: Executor
        get() {
            return mCallbackExecutor
        }

    private val mOkhttpClient: OkHttpClient
    private val mCallbackExecutor: Executor

    init {
        mCallbackExecutor = BackgroundWorker.newPrivateExecutor(
            CALL_BACK_EXECUTOR_POOL_SIZE,
            CALL_BACK_EXECUTOR
        )
        // The executor is set up before the client, and the idle callback is registered only after
        // the client exists.
        mOkhttpClient = getNewOkHttpClient()
        AnalyticsLogging.d("McAnaOkHttpConn", "mOkhttpClient = " + mOkhttpClient)

        // Evict all when the worker goes into idle state after completing all the requests
        // This helps in closing and destroying the HTTP connections immediately
        mOkhttpClient!!.dispatcher.idleCallback = Runnable {
            handleOnDispatchPoolIdle()
        }
    }

    private fun getNewOkHttpClient(): OkHttpClient {
        val okhttpBuilder: OkHttpClient.Builder = getOkhttpClientInternal()
        setCommonProperties(okhttpBuilder)

        return okhttpBuilder.build()
    }

    private fun getOkhttpClientInternal(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    private fun handleOnDispatchPoolIdle() {
        AnalyticsLogging.d("McAnaOkHttpConn", "handleOnDispatchPoolIdle invoked isAppBackgrounded:" + mIsAppBackgrounded)
        // Eviction runs on Dispatchers.Default so the idle callback and setAppBackgrounded return
        // at once. Each call starts a new scope.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch{
            AnalyticsLogging.d("McAnaOkHttpConn", "handleOnDispatchPoolIdle evict all starts")
            mOkhttpClient.connectionPool.evictAll()
            AnalyticsLogging.d("McAnaOkHttpConn", "handleOnDispatchPoolIdle evict all completed")
        }
    }

    /**
     * Helps to make a common attribute set for all the OkHttp clients
     *
     * @param okhttpBuilder
     */
    private fun setCommonProperties(okhttpBuilder: OkHttpClient.Builder) {
        // DEFAULT_TIMEOUT is in minutes, so the connect timeout is 2 minutes.
        okhttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MINUTES)
    }

    override fun addInterceptor(interceptor: Interceptor) {
        mInterceptors.add(interceptor)
    }

    override val sharedOkHttpClient: OkHttpClient
        get() = mOkhttpClient

    override val sharedOkHttpClientNewBuilder: OkHttpClient.Builder
        get() {
            AnalyticsLogging.d(
                "McAnaOkHttpConn", "Pool count[Connection:"
                        + mOkhttpClient.connectionPool.connectionCount().toString() + ", Idle:"
                        + mOkhttpClient.connectionPool.idleConnectionCount().toString()
                        + "], interceptorSize:" + mInterceptors.size
            )
            // newBuilder shares the connection pool and dispatcher, so clients built from it also
            // trigger the idle eviction.
            val okHttpClientNewBuilder: OkHttpClient.Builder = mOkhttpClient.newBuilder()
            //Adding existing interceptors to new okHttp builder Object
            for (interceptor in mInterceptors) {
                // Interceptors are added after the shared client's own ones, in the order they
                // were registered.
                okHttpClientNewBuilder.addInterceptor(interceptor)
            }
            return okHttpClientNewBuilder
        }

    override fun removeInterceptor(interceptor: Interceptor) {
        mInterceptors.remove(interceptor)
    }

    /**
     * Do optimization related attributes depending on the app state, front or back
     */
    override fun setAppBackgrounded(isAppBackgrounded: Boolean) {
        mIsAppBackgrounded = isAppBackgrounded
        if (isAppBackgrounded) {
            // Going to the background evicts pooled connections at once instead of waiting for the
            // dispatcher to go idle.
            handleOnDispatchPoolIdle()
        }
    }

    companion object {
        private val TAG: String = "McAnaOkHttpConn"
        private val DEFAULT_TIMEOUT: Long = 2
        private val CALL_BACK_EXECUTOR_POOL_SIZE = 100
        private val CALL_BACK_EXECUTOR: String = "Okhttp.mc.dispatch"
    }

    /**
     * Returns the live internal list, so later add or remove calls show through it.
     */
    override val interceptor: List<Interceptor>
        get() = mInterceptors
}
