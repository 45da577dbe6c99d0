/*
 * Supplies an anonymous access token and refreshes it on demand by publishing a fetch event, then
 * waiting until the stored access token changes or five seconds pass. getAnonymousToken wraps one
 * fetch in a flow that is retried on IOException while the device is online, and keeps the stored
 * token if the flow fails. token() and refreshToken() block the calling thread with runBlocking.
 * token() serializes its callers on a shared lock and fetches only when forced and the stored
 * token has expired. The resulting value is read back from AppStateManager rather than taken from
 * the event.
 */
package com.zenrivio.oauth.tokenproviders

import android.app.Application
import com.android.mcafee.chain.common.event.FetchAnonymousTokenEvent
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.runBlocking

class AnonymousTokenProvider @Inject constructor(private val mApplication: Application, private val mAppStateManager : AppStateManager) : AccessTokenProvider {

    companion object {
        private const val TAG = "AnonymousTokenProvider"
    }

    /**
     * Held by token() so that only one forced refresh per instance runs at a time.
     */
    private val lock = Object()

    private suspend fun getAnonymousToken(): String? {
        val commonPhoneUtils = CommonPhoneUtils()
        var anonymousToken: String? = null
        // Preset to the stored token so that, if the flow ends in catch without emitting, the
        // stored value is what gets returned.
        anonymousToken = mAppStateManager.accessToken
        var internetFailure = false
        getAnonymousTokenFlow()
            .retry(3) { exception ->
                // Retry only if there's a network error
                when {
                    // Connectivity is checked before the exception type, so an offline device
                    // stops retrying whatever the exception was.
                    !commonPhoneUtils.isConnectedToInternet(mApplication) -> {
                        McLog.d(TAG, "Internet Failure")
                        internetFailure = true
                        false
                    }
                    exception is IOException -> {
                        // With retry(3), one fetch can be attempted at most four times, with 2 s
                        // between attempts.
                        delay(2000)
                        McLog.d(TAG, "IOException $exception")
                        // Retry on IOException
                        internetFailure = false
                        true
                    }
                    else -> {
                        // Do not retry on other exceptions
                        McLog.d(TAG, "Unknown Exception $exception")
                        internetFailure = false
                        false
                    }
                }
            }
            .catch {
                // The final exception is swallowed here, so the method returns the preset token
                // instead of throwing.
                McLog.d(TAG, "In catch block $internetFailure")
            }
            .collect { token ->
                McLog.d(TAG, "In collect block $internetFailure")
                anonymousToken = if (internetFailure) {
                    mAppStateManager.accessToken
                } else {
                    token
                }
            }
        McLog.d(TAG, "AnonymousToken returned $anonymousToken")
        return anonymousToken
    }

    private fun getAnonymousTokenFlow(): Flow<String> = flow {
        emit(getAnonymousTokenInternal())
    }

    /**
     * Resumes with the stored token on whichever comes first: the listener seeing ACCESS_TOKEN
     * change, or the 5000 ms timeout.
     */
    private suspend fun getAnonymousTokenInternal(): String =
        suspendCoroutine { continuation ->
            McLog.d(TAG, "AnonymousToken: send event to fetch")
            FetchAnonymousTokenEvent().publish()

            // Guarded by mutex so the continuation is resumed only once, since a second resume of
            // the same continuation throws IllegalStateException.
            var isCompleted = false
            val mutex = Object()
            var listener: AppStateManager.OnAppStateChangeListener? = null
            var timeOutTask: Runnable? = null

            // Define callback
            val onComplete: (String) -> Unit = {
                synchronized(mutex) {
                    McLog.d(TAG, "AnonymousToken: response received from:$it, isCompleted:$isCompleted")
                    if (!isCompleted) {
                        isCompleted = true
                        // On first completion, the other pending path is cancelled so that neither
                        // fires later against a finished coroutine.
                        timeOutTask?.let { BackgroundWorker.sharedHandler.removeCallbacks(it) } // Remove TimeoutRunnable object.
                        listener?.let { mAppStateManager.unRegisterOnStateChangeListener(it)} // Remove listener in case of success / timeout
                        listener = null
                        continuation.resume(mAppStateManager.accessToken) // Complete the coroutine in case of success / timeout
                    }
                }
            }

            timeOutTask = TimeoutRunnable(onComplete)

            listener = object : AppStateManager.OnAppStateChangeListener {
                override fun getKeyListToMonitor(): List<String> {
                    return listOf(AppStateManager.Config.ACCESS_TOKEN.key)
                }

                override fun onKeyStateChanged(key: String) {
                    onComplete("TokenUpdated")
                }

            }

            listener?.let { mAppStateManager.registerOnStateChangeListener(it) }
            BackgroundWorker.sharedHandler.postDelayed(timeOutTask, 5000)
        }

    /**
     * TimeOutRunnable handler
     */
    class TimeoutRunnable(private val callback: (String) -> Unit) : Runnable {
        override fun run() {
            callback("Timeout")  // Report the timeout as the completion source
        }
    }

    override fun isRefreshingTokenAutoManaged(): Boolean {
        return super.isRefreshingTokenAutoManaged()
    }

    /**
     * resolveProvisionTransition is not used. The caller's thread blocks until every attempt and
     * delay finishes, each attempt waiting up to 5 s.
     */
    override fun refreshToken(resolveProvisionTransition: Boolean): String? {
        var anonymousToken: String? = null
        runBlocking {
            anonymousToken = getAnonymousToken()
        }
        return anonymousToken
    }

    override fun token(forceRefresh: Boolean): String? {
        McLog.d(TAG, "override fun - token")
        // An empty stored token yields null without any fetch, so this method only refreshes a
        // token that already exists.
        if (mAppStateManager.accessToken.isEmpty()) {
            McLog.d(TAG, "token-empty")
            return null
        }
        synchronized(lock) {
            McLog.d(TAG, "entering $this")
            McLog.d(TAG, "entering thread : ${Thread.currentThread().id}")
            if (forceRefresh) {
                if(AppUtil.isAnonymousTokenExpired(mAppStateManager)){
                    McLog.d(TAG, "Token expired so start fetching new token")
                    var tempToken: String? = null
                    runBlocking {
                        tempToken = getAnonymousToken()
                    }
                    McLog.d(TAG, "Fetching new token completed")
                    // Only a non-empty fetched token is returned early. Otherwise control falls
                    // through to return the stored token.
                    if (tempToken != null && tempToken?.length!! > 0) {
                        return tempToken
                    }
                }
            }
            McLog.d(TAG, "exiting $this")
            McLog.d(TAG, "exiting thread : ${Thread.currentThread().id}")
        }

        return mAppStateManager.accessToken
    }

}
