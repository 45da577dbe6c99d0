/*
 * Declares the listener that receives API results and errors. Implementers must handle every
 * callback except onConnectableSelected and onConnectableIp, which default to doing nothing.
 */
package com.lanrinor.sdk.api

import com.lanrinor.sdk.model.AnalyticEvent
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.DataUsageResponse
import com.lanrinor.sdk.model.UserInfo

interface ApiCallback {
    fun onUserInfo(userInfo: UserInfo)
    fun onDataUsageResponse(response: DataUsageResponse)
    fun onCountryListResponse(countries: List<Country>)
    fun onPlanChangeRequested()
    fun onAuthSuccess()
    fun onAnalyticsSent(analyticEvent: AnalyticEvent)
    fun onNetworkError(throwable: Throwable)
    fun onReachError(throwable: Throwable)
    fun onConnectableSelected(connectableId: Int) {}
    fun onConnectableIp(connectableIp: String) {}
    fun onObfuscationEnabled(enabled: Boolean)
}
