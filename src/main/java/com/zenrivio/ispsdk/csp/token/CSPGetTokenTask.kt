/*
 * Requests security tokens from CoreAPI with a caller-supplied JSON body. The callback is attached
 * to the result in doAction and is also called from onTaskFinished, which passes the result even
 * when it is null.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.result.SecurityTokensResult

class CSPGetTokenTask(context: Context, jsonBody: String?, aCallback: IResultCallback<*>?) : CSPTask<SecurityTokensResult>(context) {
    private var jsonBody: String? = null
    private var callback: IResultCallback<SecurityTokensResult>? = null
    private val tag = "CSPGetTokenTask"

    init {
        this.jsonBody = jsonBody
        // Unchecked cast: the callback must accept SecurityTokensResult.
        this.callback = aCallback as IResultCallback<SecurityTokensResult>?
    }
    override fun doAction(aClient: CspApiClient?): SecurityTokensResult {
        val tokens = CoreAPI.SERVICES.getTokens(aClient, this.jsonBody) as SecurityTokensResult
        tokens.setResultCallback(callback)
        return tokens
    }

    override fun onTaskFinished(result: SecurityTokensResult?) {
        // Used only for logging; onResult gets the result whether or not it succeeded.
        val flag = result != null && result.getStatus().isSuccess
        McLog.d(tag, "onTaskFinished() = $flag")
        if (callback != null) {
            callback?.onResult(result)
        }
    }
}
