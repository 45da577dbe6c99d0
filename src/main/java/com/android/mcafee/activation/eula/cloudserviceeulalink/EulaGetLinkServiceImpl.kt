/*
 * Looks up the licence and privacy policy links with two chained asynchronous POST calls through
 * the injected API. The privacy call starts only after the licence call returns a URL, and it
 * carries that licence version and URL forward to the listener. Both callbacks apply the same
 * status and body checks. Every failure branch ends in one onError call, made either by the shared
 * error helper or by a connectivity check.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EulaGetLinkServiceImpl
@Inject constructor(private val mApplication: Application,
                    private var serviceApi : EulaLinkApi) : EulaGetLinkService {

    companion object

    // Second step: posts the privacy request and, on success, gives the listener the licence
    // version and URL from the first step plus this response's first URL and version.
    private fun fetchEulaLinks(
        request: RequestModel, eulaVer: String, eulaUrl: String, listener: EulaGetLinkService.OnEulaLinkFetchedListener
    ) {
        // Connectivity is checked again at the start of the second step; with no network only
        // onError runs and no analytics event is published.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            listener.onError()
            return
        }

        serviceApi.getEulaUrls(request).enqueue(object : Callback<List<ResponseModel>> {
            override fun onFailure(call: Call<List<ResponseModel>>, t: Throwable) {
                // A transport failure has no HTTP status, so the error code is an empty string,
                // and the message falls back to an empty string when the throwable has none.
                reportEulaError(listener, "", t.message ?: "", Gson().toJson(
                    request), call.request().url.toString())
            }

            override fun onResponse(
                call: Call<List<ResponseModel>>,
                response: Response<List<ResponseModel>>
            ) {
                // Only 200 and 201 count as success; any other status, e.g. 404, is reported with
                // "404" as the code and the error body text as the message.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        val eulaResult = it
                        if (eulaResult.isNotEmpty()) {
                            val responseModel = eulaResult.get(0)
                            // Only the first list element and its first URL are read; a null legal
                            // part or an empty URL list falls through to the Empty Data report.
                            if (responseModel.legalResponse?.legalUrl?.isNotEmpty() == true) {
                                listener.onEulaLinkFetched(
                                    eulaVer,
                                    eulaUrl,
                                    responseModel.legalResponse.legalUrl.get(0).value,
                                    responseModel.legalResponse.legalVersion
                                )

                                // Returning here skips the Empty Data report that follows the let
                                // block.
                                return
                            }
                        }
                    }
                    // Reached for a 200 or 201 with a null body, an empty list or no URLs; e.g. a
                    // 200 with [] logs code "200" and message "Empty Data".
                    reportEulaError(listener, response.code().toString(), "Empty Data", Gson().toJson(
                        request), call.request().url.toString())
                } else {
                    reportEulaError(listener,
                        response.code().toString(),
                        response.errorBody()?.string()?: "",
                        Gson().toJson(request), call.request().url.toString())
                    return
                }
            }
        })
    }

    // Notifies the listener before publishing a REST API error event for the onboarding screen; a
    // null requestParam is sent as an empty string.
    private fun reportEulaError(listener: EulaGetLinkService.OnEulaLinkFetchedListener, code: String, message: String, requestParam: String?, apiUrl: String) {
        listener.onError()
        ErrorActionAnalytics(screenName = "onboarding",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message).publish()
    }

    // Fetches the EULA link first, then the privacy policy link.
    override fun getEulaDetails(
        affid: Int, culture: String,
        pkgId: String, flexPkgId: String,
        listener: EulaGetLinkService.OnEulaLinkFetchedListener
    ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            listener.onError()
            return
        }

        // The two requests differ only in legal type; the privacy one is built here so the first
        // callback can hand it to the second step.
        val eulaReq = RequestModel(affid, culture, pkgId,
            flexPkgId, "Registration", listOf(LegalType("EULA", "NOCONTENT")))
        val privacyReq = RequestModel(affid, culture, pkgId,
            flexPkgId, "Registration", listOf(LegalType("PRIVACYPOLICY", "NOCONTENT")))
        serviceApi.getEulaUrls(eulaReq).enqueue(object : Callback<List<ResponseModel>> {
            override fun onFailure(call: Call<List<ResponseModel>>, t: Throwable) {
                reportEulaError(listener, "", t.message ?: "", Gson().toJson(
                    eulaReq), call.request().url.toString())
            }

            override fun onResponse(
                call: Call<List<ResponseModel>>,
                response: Response<List<ResponseModel>>
            ) {
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        val eulaResult = it
                        if (eulaResult.isNotEmpty()) {
                            val responseModel = eulaResult.get(0)
                            if (responseModel.legalResponse?.legalUrl?.isNotEmpty() == true) {
                                // This response's version and first URL value become the eulaVer
                                // and eulaUrl of the final onEulaLinkFetched call.
                                fetchEulaLinks(
                                    privacyReq,
                                    responseModel.legalResponse.legalVersion,
                                    responseModel.legalResponse.legalUrl.get(0).value,
                                    listener
                                )

                                // Returning keeps the Empty Data report below from firing after
                                // the second step has started.
                                return
                            }
                        }
                    }
                    reportEulaError(listener, response.code().toString(), "Empty Data", Gson().toJson(eulaReq),
                        call.request().url.toString())
                } else {
                    reportEulaError(listener,
                        response.code().toString(),
                        response.errorBody()?.string()?: "",
                        Gson().toJson(eulaReq), call.request().url.toString())
                    return
                }
            }

        })
    }

}
