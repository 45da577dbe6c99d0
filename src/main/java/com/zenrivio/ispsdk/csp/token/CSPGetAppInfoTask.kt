/*
 * Sends a CSP get-app-info request and turns the answer into registered service URLs. doAction
 * builds a hand-written JSON query from the SDK app id, the "get" opcode and the affiliate id, and
 * passes it to CoreAPI. onTaskFinished parses a successful response into CSPAppInfo, trims a
 * trailing slash from each listed URL and hands each entry to URLConfig.setDiscoveryUrl before
 * calling onSuccess. A failed or null result goes to onFailure with code 10003.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.result.GetAppInfoResult
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback

class CSPGetAppInfoTask(context: Context, affId : Int, callback : Callback<Any>) : CSPTask<GetAppInfoResult>(context) {

    private var context2 : Context
    private var affId : Int
    /**
     * Holds the opening key and quote, so buildAppInfoParams appends only the app id and a closing
     * quote.
     */
    private val appIdKey = "application_id\":\""
    private var callback : Callback<GetAppInfoResult>
    private val tag = "CSPGetAppInfoTask"
    private val opcode = "get"

    init {
        context2 = context
        this.affId = affId
        // Unchecked cast: the caller must pass a callback that accepts GetAppInfoResult.
        this.callback = callback as Callback<GetAppInfoResult>
    }
    override fun doAction(aClient: CspApiClient?): GetAppInfoResult {
        val appInfoParams = buildAppInfoParams(CSPConstants.SDK_CSP_APP_ID, opcode)
        McLog.d(tag,"AppinfoParams:$appInfoParams")

        return CoreAPI.SERVICES.getAppInfo(aClient, appInfoParams) as GetAppInfoResult
    }

    override fun onTaskFinished(result: GetAppInfoResult?) {
        // Needs a non-null result whose status reports success; anything else takes the failure
        // branch.
        val flag = result != null && result.getStatus().isSuccess
        McLog.d(tag,"onTaskFinished() = $flag")
        if (flag) {
            val res = result?.getResponse().toString()
            McLog.d(tag,"res:$res")
            val cspAppInfo = parseAppInfo(res)
            if(cspAppInfo != null){
                processAppInfoUrls(cspAppInfo)
                if (result != null) {
                    callback.onSuccess(result)
                }
            }
        } else {
            McLog.e(tag,"onTaskFinished: error in service discovery task " + result?.errorInfo?.errorDescription)
            callback.onFailure(Error(10003, "Error in CSP service discovery : " + result?.errorInfo?.errorDescription))
        }
    }

    private fun processAppInfoUrls(cspAppInfo: CSPAppInfo?) {
        // Because mUrls is lateinit, a response without urls throws here; that case is treated as
        // having no endpoints.
        val endpoints = try { cspAppInfo?.mUrls } catch (e: UninitializedPropertyAccessException) { null }
        if (endpoints != null && endpoints?.isEmpty() == false) {
            McLog.d(tag,"endpointSize" + endpoints?.size)
            for (dtoObj in endpoints) {
                applyDiscoveryUrl(dtoObj)
            }
        }
    }

    // Drops a trailing slash from both URLs before registering the endpoint
    private fun applyDiscoveryUrl(cspurl: CspUrl) {
        var primaryUrl = cspurl.mPrimaryUrl
        // For example, "a/b/" becomes "a/b"; a null URL or one without a trailing slash is left
        // unchanged.
        if (primaryUrl != null && primaryUrl.endsWith("/")) {
            primaryUrl = primaryUrl.subSequence(0, primaryUrl.length - 1).toString()
            cspurl.mPrimaryUrl = primaryUrl
        }
        var secondaryUrl = cspurl.mSecondaryUrl
        if (secondaryUrl != null && secondaryUrl.endsWith("/")) {
            secondaryUrl = secondaryUrl.subSequence(0, secondaryUrl.length - 1).toString()
            cspurl.mSecondaryUrl = secondaryUrl
        }
        McLog.d(tag,"service" + cspurl.mServiceName + ":: " + cspurl.mPrimaryUrl)
        // The CspUrl was changed in place, so anyone holding it also sees the trimmed values.
        URLConfig.setDiscoveryUrl(cspurl)
    }

    private fun parseAppInfo(response: String?): CSPAppInfo? {
        var appInfo: CSPAppInfo? = null
        if (response != null) {
            // The response wraps the JSON object in one extra character on each side
            val jsonStrRes = response.substring(1, response.length - 1)
            McLog.d(tag,"jsonStrRes:$jsonStrRes")
            appInfo = Gson().fromJson<CSPAppInfo>(jsonStrRes, CSPAppInfo::class.java)
        }

        return appInfo
    }

    private fun buildAppInfoParams(appId: String, getappinfoOpcode: String): String {
        // With affId 7 and app id X, the result is {"application_id":"X","op":
        // "get","routing_params":{ "aff_id":"7"}} once the closing brace is added.
        var appInfoParams = "{\"$appIdKey$appId\",\"op\": \"$getappinfoOpcode\",\"routing_params\":{ \"aff_id\":\"$affId\"}"
        appInfoParams += "}"
        return appInfoParams
    }
}
