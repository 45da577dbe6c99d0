/*
 * Gives static entry points that set up the CSP environment once and start the token and app-info
 * tasks. Each task start is wrapped so that an exception from creating or executing it is logged
 * instead of thrown to the caller. Results reach callers only through the callbacks they pass in.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.internal.base.utils.EnvUtils
import com.zenrivio.ispsdk.model.Callback

class CSPUtility {
    companion object {
        private val logTag = CSPUtility::class.java.simpleName

        // Set once the CSP environment has been configured.
        @Volatile
        private var environmentSet = false

        /**
         * Utility function to set up CSP environment.
         */
        fun setupCSPEnvironment(context: Context, env: String) {
            // Only the first call applies its env, and later calls with a different env are
            // ignored.
            if (!environmentSet) {
                environmentSet = true
                McLog.d(logTag, "Environment URL: $env")
                EnvUtils.setEnvironment(context, env, true)
            }
        }

        /**
         * Utility function to execute CSPGetTokenTask.
         */
        fun getToken(context: Context, jsonBody: String?, aCallback: IResultCallback<*>?) {
            McLog.d(logTag, "JSON used to retrieve Security headers: $jsonBody")
            try {
                // Any exception raised while creating or starting the task is caught below, so the
                // caller hears about it only through the log.
                CSPGetTokenTask(context, jsonBody, aCallback).execute()
            } catch (e: Exception) {
                McLog.e(logTag, "Exception in starting CSPGetTokenTask thread", e)
            }
        }

        /**
         * Utility function to execute CSPGetAppInfoTask.
         */
        fun getAppInfo(context: Context, affId: Int, callback: Callback<Any>) {
            try {
                // As with getToken, a start error is only logged, so the callback may never be
                // invoked.
                CSPGetAppInfoTask(context, affId, callback).execute()
            } catch (e: Exception) {
                McLog.e(logTag, "Exception in starting CSPGetAppInfoTask thread", e)
            }
        }
    }
}
