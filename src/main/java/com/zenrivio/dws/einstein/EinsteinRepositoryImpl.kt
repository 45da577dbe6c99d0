/*
 * Wraps the remote asset-and-breach service (einsteinApi) and a separate OTP resend service
 * (resendOTPApi) behind the EinsteinRepository interface. Each public method first checks
 * connectivity, then builds a request object, sends it through Retrofit and turns the outcome into
 * a callback or a Flow value. The callback methods enqueue the call and answer asynchronously,
 * while getAsset and getAssetLimit run it synchronously inside a cold flow that does nothing until
 * collected. Every non-success HTTP response and every transport failure is passed both to the
 * caller and to error analytics through publishFailure; the no-network short-circuit reaches only
 * the caller. addAsset and deleteAsset share one asset counter held in appStateManager, and
 * several requests carry the user's culture from userInfoProvider as their locale.
 */
package com.zenrivio.dws.einstein

import android.app.Application
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.EinsteinCallback.AccountBreachCallback
import com.zenrivio.dws.einstein.EinsteinCallback.AssetCallBack
import com.zenrivio.dws.einstein.EinsteinCallback.BreachCountCallback
import com.zenrivio.dws.einstein.EinsteinCallback.BreachDetailCallback
import com.zenrivio.dws.einstein.EinsteinCallback.ReSendOTPCallBack
import com.zenrivio.dws.einstein.EinsteinCallback.RemediationCallback
import com.zenrivio.dws.einstein.EinsteinCallback.RequestOTPCallBack
import com.zenrivio.dws.einstein.cloudservice.DWMReSendOTPApi
import com.zenrivio.dws.einstein.cloudservice.EinsteinApi
import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AddAssetRequest
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachCountRequest
import com.zenrivio.dws.einstein.data.BreachCountResponse
import com.zenrivio.dws.einstein.data.BreachDetailRequest
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.dws.einstein.data.PrivateBreachRequest
import com.zenrivio.dws.einstein.data.RemediationRequest
import com.zenrivio.dws.einstein.data.RequestOTPResponse
import com.zenrivio.dws.einstein.data.ResendOTPRequest
import com.zenrivio.dws.einstein.data.ResendOTPResponse
import com.zenrivio.dws.einstein.data.UpdateAssetRequest
import com.zenrivio.dws.einstein.data.Value
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets all collaborators through the constructor. application serves only as the Context for the
 * connectivity checks, einsteinApi serves every call except resendOTP, and resendOTPApi serves
 * only resendOTP. appStateManager and userInfoProvider are public vals, so code holding this
 * instance can also read them.
 */
internal class EinsteinRepositoryImpl internal constructor(
    private val application: Application,
    val appStateManager: AppStateManager,
    val userInfoProvider: UserInfoProvider,
    private val einsteinApi: EinsteinApi,
    private val resendOTPApi: DWMReSendOTPApi
) : EinsteinRepository {

    companion object {
        /**
         * Log tag passed to McLog for the debug and error lines written here.
         */
        private const val TAG = "EinsteinRepositoryImpl"
    }

    /**
     * Adds an asset to monitoring. With no network, the callback gets code "-1" and "No Internet"
     * at once, on the calling thread, and no request is made. Otherwise the call is enqueued, and
     * the callback fires later on Retrofit's callback executor, which is the main thread on
     * Android by default.
     */
    override fun addAsset(addAssetRequest: AddAssetRequest, callback: AssetCallBack?) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "addAsset No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        McLog.d(TAG, "addAsset() addAssetRequest : $addAssetRequest")
        val request = einsteinApi.addAsset(addAssetRequest)
        request.enqueue(object : Callback<Asset> {
            override fun onResponse(call: Call<Asset>, response: Response<Asset>) {
                // Only 200 and 204 count as success, so another 2xx such as 201 goes to the error
                // branch. Retrofit gives a null body for 204, so onSuccess can receive null.
                if (response.code() == 204 || response.code() == 200) {
                    // Adds one to the shared added-asset counter; deleteAsset subtracts one on its
                    // own success. For example, two adds and one delete leave it one above its
                    // starting value.
                    appStateManager.apply {
                        noOfSuccessfullyAddedAssets = noOfSuccessfullyAddedAssets + 1
                    }
                    appStateManager.noOfSuccessfullyAddedAssets
                    callback?.onSuccess(response.body())
                } else {
                    // An OkHttp body can be consumed only once, so the text is read here into
                    // error and reused for the log, the callback message and analytics. A missing
                    // error body becomes an empty string.
                    val error = response.errorBody()?.string()?:""
                    McLog.d(TAG, "addAsset() onResponse error : $error")
                    // The caller gets the code as a string and a message that
                    // Utils.getApiErrorMessage derives from the raw body, while analytics below
                    // receives the raw body itself.
                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )

                    // Reports the failure with the request serialized by Gson and the URL of the
                    // call, so the failing input shows up in the analytics event.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(addAssetRequest),
                        apiUrl = call.request().url.toString()
                    )
                    // Hands the error body to OkhttpUtils.closeErrorBody only after every use of
                    // error. It has to stay after the string() read above.
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            }

            // Runs when no HTTP response is available, for example on a timeout, an unreachable
            // host or a body that cannot be converted. The caller and analytics both get code
            // "1001" and the throwable's message, or an empty string when it has none.
            override fun onFailure(call: Call<Asset>, t: Throwable) {
                McLog.e(TAG, "addAsset() onFailure : ${t.message}")
                callback?.onFailure("1001", t.message?:"")
                publishFailure(
                    code = "1001",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(addAssetRequest),
                    apiUrl = call.request().url.toString()
                )
            }
        })
    }

    /**
     * Removes the asset with the given public id. It follows the addAsset pattern, but on success
     * it lowers the shared counter instead of raising it.
     */
    override fun deleteAsset(assetPublicId: String, callback: AssetCallBack?) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "deleteAsset No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        einsteinApi.deleteAsset(assetPublicId)
            .enqueue(object : Callback<Asset> {
                override fun onResponse(call: Call<Asset>, response: Response<Asset>) {
                    if (response.code() == 204 || response.code() == 200) {
                        appStateManager.apply {
                            // Subtracts one from the counter that addAsset raises. Nothing here
                            // clamps it, so it simply moves by one per successful delete.
                            noOfSuccessfullyAddedAssets = noOfSuccessfullyAddedAssets - 1
                        }
                        appStateManager.noOfSuccessfullyAddedAssets
                        callback?.onSuccess(response.body())
                    } else {
                        val error = response.errorBody()?.string()?:""
                        McLog.d(TAG, "deleteAsset() onResponse error : $error")
                        callback?.onFailure(
                            response.code().toString(),
                            Utils.getApiErrorMessage(error)
                        )
                        // Gson serializes the plain id as a JSON string, so abc123 is reported as
                        // "abc123", quotes included.
                        publishFailure(
                            code = response.code().toString(),
                            msg = error,
                            requestParam = Gson().toJson(assetPublicId),
                            apiUrl = call.request().url.toString()
                        )
                        OkhttpUtils.closeErrorBody(
                            response.errorBody()
                        )
                    }
                }

                // The callback gets only a named message here, so its code takes the parameter's
                // default, and analytics gets an empty code instead of the "1001" that addAsset
                // sends.
                override fun onFailure(call: Call<Asset>, t: Throwable) {
                    McLog.e(TAG, "deleteAsset() onFailure : ${t.message}")
                    callback?.onFailure(message = t.message?:"")
                    publishFailure(
                        code = "",
                        msg = t.message?:"",
                        requestParam = Gson().toJson(assetPublicId),
                        apiUrl = call.request().url.toString()
                    )
                }
            })
    }

    /**
     * Fetches one page of breach history, passing pageIndex to the API unchanged. Unlike most
     * methods here, it treats any 2xx as success (isSuccessful), not just 200 and 204.
     */
    override fun getAccountBreaches(pageIndex: String, callbackAccount: AccountBreachCallback?) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getAccountBreaches No network")
            callbackAccount?.onFailure("-1", "No Internet")
            return
        }
        einsteinApi.getBreachHistory(pageIndex)
            .enqueue(object : Callback<BreachHistoryResponse> {

                override fun onFailure(call: Call<BreachHistoryResponse>, t: Throwable) {
                    McLog.e(TAG, "getAccountBreach() onFailure : ${t.message}")
                    callbackAccount?.onFailure(message = t.message?:"")
                    // The call sends no request object, so analytics gets an empty requestParam
                    // and only the URL identifies the request.
                    publishFailure(
                        code = "",
                        msg = t.message?:"",
                        requestParam = "",
                        apiUrl = call.request().url.toString()
                    )
                }

                override fun onResponse(call: Call<BreachHistoryResponse>, response: Response<BreachHistoryResponse>) {
                    if (response.isSuccessful) {
                        // A 2xx without a body passes null to onSuccess. The counter in
                        // appStateManager is not touched by this read.
                        callbackAccount?.onSuccess(response.body())
                    } else {
                        val error = response.errorBody()?.string() ?:""
                        McLog.d(TAG, "getAccountBreach() onResponse error : $error")
                        callbackAccount?.onFailure(
                            response.code().toString(),
                            Utils.getApiErrorMessage(error)
                        )

                        publishFailure(
                            code = response.code().toString(),
                            msg = error,
                            requestParam = "",
                            apiUrl = call.request().url.toString()
                        )
                        OkhttpUtils.closeErrorBody(
                            response.errorBody()
                        )
                    }
                }
            })
    }

    /**
     * Returns a cold flow. Nothing is sent until it is collected, and each collection repeats the
     * connectivity check and makes a fresh request. execute() blocks the collecting thread for the
     * whole request, so the dispatcher the collector runs on (or one set with flowOn) decides
     * where that blocking happens. In every path a normal collection sees exactly one APIResponse.
     */
    override suspend fun getAsset(
        dwmEnable: Boolean?,
        assetType: AssetType?
    ): Flow<APIResponse<AssetResponse>> = flow {
        if (OkhttpUtils.isNetworkConnected(application)) {
            // dwmEnable becomes a string argument: true gives "enabled", false gives "disabled",
            // and null stays null. A null assetType also passes null. The Call is created outside
            // the try so that the catch can still read its URL.
            val request = einsteinApi.getAsset(dwmEnable?.let { if (dwmEnable) "enabled" else "disabled" }, assetType?.value)
            // Records that a value has gone downstream. From then on, any exception, including one
            // thrown by the collector inside emit, is rethrown rather than turned into a second
            // emission, as flow exception transparency requires.
            var emitted = false
            try {
                val response = request.execute()
                if (response.code() == 204 || response.code() == 200) {
                    val value = response.body()
                    emitted = true
                    // On 204 value is null, so the success carries code 204 and null data.
                    emit(
                        APIResponse.success(
                            code = response.code(),
                            data = value
                        )
                    )
                    // Closes the raw OkHttp response once the parsed body has been handed over. An
                    // exception while closing is swallowed here, because in the outer catch
                    // emitted is already true and it would be rethrown to the collector.
                    try {
                        response.raw().close()
                    } catch (e: Exception) {
                    }
                } else {
                    // The error text is read before emitting, because emit may suspend or throw
                    // and the body is read only once.
                    val error = response.errorBody()?.string() ?: ""
                    McLog.d(
                        TAG,
                        "getAsset() onResponse error : ${response.errorBody()}"
                    )
                    emitted = true
                    // The failure value carries the HTTP status as an Int and the message derived
                    // by Utils.getApiErrorMessage, with no data.
                    emit(
                        APIResponse.failure(
                            code = response.code(),
                            message = Utils.getApiErrorMessage(error),
                            data = null
                        )
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                    // This runs only after emit returns. If the collector throws or cancels during
                    // emission, control jumps to the catch and rethrows, so no analytics event is
                    // sent.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(assetType),
                        apiUrl = request.request().url.toString()
                    )
                }
            } catch (e: Exception) {
                // A CancellationException that first() raises after taking the single value is
                // rethrown here. It is not reported as a 1001 failure.
                if (emitted) throw e
                // Before any emission, an exception from execute(), such as an I/O or conversion
                // error, becomes a single failure value with code 1001 and the exception's
                // localized message.
                McLog.e(TAG, "getAsset() onFailure : ${e.localizedMessage}")
                emit(
                    APIResponse.failure(
                        code = 1001,
                        message = e.localizedMessage ?: "",
                        data = null
                    )
                )
                // Analytics gets an empty code here, while the emitted failure uses 1001. The
                // request parameter is assetType serialized by Gson, which is "null" when
                // assetType is null.
                publishFailure(
                    code = "",
                    msg = e.message ?:"",
                    requestParam = Gson().toJson(assetType),
                    apiUrl = request.request().url.toString()
                )
            }
        } else {
            // No request is made and no analytics event is sent. The collector gets one failure
            // with code -1.
            McLog.d(TAG, "getAsset No network")
            emit(
                APIResponse.failure(
                    code = -1,
                    message = "No Internet",
                    data = null
                )
            )
        }
    }

    /**
     * Same cold-flow, single-emission pattern as getAsset, including the emitted guard, for a call
     * with no parameters. So analytics gets an empty requestParam.
     */
    override suspend fun getAssetLimit(): Flow<APIResponse<AssetLimitResponse>> = flow {
        if (OkhttpUtils.isNetworkConnected(application)) {
            val request = einsteinApi.getAssetLimit()
            var emitted = false
            try {
                val response = request.execute()
                if (response.code() == 204 || response.code() == 200) {
                    val value = response.body()
                    emitted = true
                    emit(
                        APIResponse.success(
                            code = response.code(),
                            data = value
                        )
                    )
                    // Frees the connection after the success has been emitted. Errors while
                    // closing are ignored for the same reason as in getAsset.
                    try {
                        response.raw().close()
                    } catch (e: Exception) {
                    }
                } else {
                    McLog.d(
                        TAG,
                        "getAssetLimit() onResponse error : ${response.errorBody()}"
                    )
                    // Read once here. The log line above prints the body object, not this text.
                    val error = response.errorBody()?.string() ?: ""
                    emitted = true
                    emit(
                        APIResponse.failure(
                            code = response.code(),
                            message = Utils.getApiErrorMessage(error),
                            data = null
                        )
                    )
                    // Here analytics is published before the error body is closed, the reverse of
                    // getAsset. Both follow the single read of error, so the order does not change
                    // what is reported.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = "",
                        apiUrl = request.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            } catch (e: Exception) {
                // Rethrows once a value has gone out, so collector-side exceptions and
                // cancellation reach the collector instead of a second emission.
                if (emitted) throw e
                McLog.e(TAG, "getAssetLimit() onFailure : ${e.localizedMessage}")
                emit(
                    APIResponse.failure(
                        code = 1001,
                        message = e.localizedMessage ?: "",
                        data = null
                    )
                )
                publishFailure(
                    code = "",
                    msg = e.message ?:"",
                    requestParam = "",
                    apiUrl = request.request().url.toString()
                )
            }
        } else {
            McLog.d(TAG, "getAsset No network")
            // Offline result, identical in shape to getAsset's: code -1, message "No Internet", no
            // data.
            emit(
                APIResponse.failure(
                    code = -1,
                    message = "No Internet",
                    data = null
                )
            )
        }
    }

    /**
     * Asks for the number of breaches for one asset, identified by the type's wire value
     * (assetType.value) and the raw asset value. The callback receives only an Int count, not the
     * response object.
     */
    override fun getBreachCount(assetType: AssetType, value: String, callback: BreachCountCallback?) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getBreachCount No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // Built outside the callback so the same object serves the call and both analytics paths.
        val request = BreachCountRequest(assetType.value, value)
        einsteinApi.getBreachCount(request)
            .enqueue(object : Callback<BreachCountResponse> {
                override fun onResponse(
                    call: Call<BreachCountResponse>,
                    response: Response<BreachCountResponse>
                ) {
                    if (response.code() == 204 || response.code() == 200) {
                        // A missing body or a missing count gives 0, so a 204 is reported as zero
                        // breaches.
                        callback?.onSuccess(response.body()?.breachCount ?: 0)
                    } else {
                        val error = response.errorBody()?.string() ?:""
                        McLog.d(TAG, "getBreachCount() onResponse error : $error")
                        callback?.onFailure(
                            response.code().toString(),
                            Utils.getApiErrorMessage(error)
                        )
                        // Analytics gets the whole BreachCountRequest as JSON, which includes the
                        // asset value that was queried.
                        publishFailure(
                            code = response.code().toString(),
                            msg = error,
                            requestParam = Gson().toJson(request),
                            apiUrl = call.request().url.toString()
                        )
                        OkhttpUtils.closeErrorBody(
                            response.errorBody()
                        )
                    }
                }

                // A transport failure leaves the callback's code at its default and sends an empty
                // code to analytics.
                override fun onFailure(call: Call<BreachCountResponse>, t: Throwable) {
                    McLog.e(TAG, "getBreachCount() onFailure : ${t.message}")
                    callback?.onFailure(message = t.message?:"")
                    publishFailure(
                        code = "",
                        msg = t.message?:"",
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                }
            })
    }

    /**
     * Fetches the details of one breach for one asset, sending the user's culture as the locale so
     * the server can choose a language.
     */
    override fun getBreachDetail(breachRefId: String, assetPublicId: String, callback: BreachDetailCallback?) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getBreachDetail No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // breachRefId is passed by position and the other two arguments by name. The culture is
        // read at call time, so a later change in userInfoProvider affects the next request.
        einsteinApi.getBreachDetail(breachRefId, assetPublicId = assetPublicId, locale = userInfoProvider.culture).enqueue(
            object : Callback<BreachDetailResponse> {
                override fun onResponse(
                    call: Call<BreachDetailResponse>,
                    response: Response<BreachDetailResponse>
                ) {
                    if (response.code() == 204 || response.code() == 200) {
                        callback?.onSuccess(response.body())
                    } else {
                        val error = response.errorBody()?.string() ?:""
                        McLog.d(TAG, "getBreachDetail() onResponse error : $error")
                        callback?.onFailure(
                            response.code().toString(),
                            Utils.getApiErrorMessage(error)
                        )
                        // Only breachRefId is reported, serialized as a JSON string, so
                        // assetPublicId does not appear in the analytics parameters.
                        publishFailure(
                            code = response.code().toString(),
                            msg = error,
                            requestParam = Gson().toJson(breachRefId),
                            apiUrl = call.request().url.toString()
                        )

                        OkhttpUtils.closeErrorBody(
                            response.errorBody()
                        )
                    }
                }

                // Same transport-failure handling as the other callback methods: a message-only
                // callback and an empty analytics code.
                override fun onFailure(call: Call<BreachDetailResponse>, t: Throwable) {
                    McLog.e(TAG, "getBreachDetail() onFailure : ${t.message}")
                    callback?.onFailure(message = t.message?:"")
                    publishFailure(
                        code = "",
                        msg = t.message?:"",
                        requestParam = Gson().toJson(breachRefId),
                        apiUrl = call.request().url.toString()
                    )
                }
            })
    }

    /**
     * Fetches breach details that need OTP verification. All inputs, including the OTP and its
     * transaction id, go into one BreachDetailRequest, and the result is delivered through the
     * same BreachDetailCallback as getBreachDetail. otp and transactionId may be null.
     */
    override fun getPrivateBreachDetail(
        breachRefId: String,
        assetPublicId: String,
        assetType: AssetType,
        assetValue: String,
        otp: String?,
        transactionId: String?,
        callback: BreachDetailCallback?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getPrivateBreachDetail No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // assetType is converted to its wire string with .value, and the locale comes from the
        // user's culture, as in getBreachDetail.
        val request = BreachDetailRequest(
            breachRefId = breachRefId,
            assetPublicId = assetPublicId,
            assetValue = assetValue,
            assetType = assetType.value,
            transactionId = transactionId,
            otp = otp,
            locale = userInfoProvider.culture
        )
        einsteinApi.getPrivateBreachDetail(request).enqueue(
            object : Callback<BreachDetailResponse> {
                override fun onResponse(
                    call: Call<BreachDetailResponse>,
                    response: Response<BreachDetailResponse>
                ) {
                    if (response.code() == 204 || response.code() == 200) {
                        callback?.onSuccess(response.body())
                    } else {
                        val error = response.errorBody()?.string() ?:""
                        McLog.d(TAG, "getPrivateBreachDetail() onResponse error : $error")
                        callback?.onFailure(
                            response.code().toString(),
                            Utils.getApiErrorMessage(error)
                        )
                        // Gson leaves out null fields by default, so when otp or transactionId is
                        // null that key is absent from the reported JSON.
                        publishFailure(
                            code = response.code().toString(),
                            msg = error,
                            requestParam = Gson().toJson(request),
                            apiUrl = call.request().url.toString()
                        )

                        OkhttpUtils.closeErrorBody(
                            response.errorBody()
                        )
                    }
                }

                // Uses the same request JSON for analytics as the HTTP error path, so both failure
                // kinds report identical parameters.
                override fun onFailure(call: Call<BreachDetailResponse>, t: Throwable) {
                    McLog.e(TAG, "getPrivateBreachDetail() onFailure : ${t.message}")
                    callback?.onFailure(message = t.message?:"")
                    publishFailure(
                        code = "",
                        msg = t.message?:"",
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                }
            })
    }

    /**
     * Sends a new status for a breach on an asset. The service returns no body (Void?), so success
     * reaches the caller as onSuccess(true) and nothing else.
     */
    override fun remediateBreach(
        breachRefId: String,
        assetPublicId: String,
        breachStatus: BreachStatus,
        callback: RemediationCallback?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "remediateBreach No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // The status enum is sent through its status property, not its name.
        val request = RemediationRequest(
            breachRefId = breachRefId,
            assetPublicId = assetPublicId,
            status = breachStatus.status
        )

        einsteinApi.remediateBreach(
            request
        ).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                // Any 2xx counts as success here, unlike the 200/204 check used by most methods.
                if (response.isSuccessful) {
                    callback?.onSuccess(true)
                    // Nothing reads a body on success, so the raw response is closed directly to
                    // free the connection. A failure to close is ignored and does not change the
                    // result already reported.
                    try {
                        response.raw().close()
                    } catch (ignored: java.lang.Exception) {
                    }
                } else {
                    val error = response.errorBody()?.string() ?:""
                    McLog.d(TAG, "remediateBreach() onResponse error : $error")

                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            // Transport failures follow the same path as elsewhere: message-only callback, empty
            // analytics code and the request JSON.
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                McLog.e(TAG, "remediateBreach() onFailure : ${t.message}")
                callback?.onFailure(message = t.message?:"")
                publishFailure(
                    code = "",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(request),
                    apiUrl = call.request().url.toString()
                )
            }
        })
    }

    /**
     * Asks the server to send an OTP before an asset is added, reusing AddAssetRequest as the
     * body. The caller can pass transactionId from an earlier response to continue the same
     * verification.
     */
    override fun requestOTPForAddAsset(
        type: AssetType,
        value: String,
        label: String?,
        transactionId: String?,
        callback: RequestOTPCallBack?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "requestOTPForAddAsset No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // EMAIL puts the value into Value.email; every other AssetType puts it into Value.phone.
        // An empty label becomes null, so "" and null are sent the same way.
        val request = AddAssetRequest(
            type = type.value,
            value = if (type == AssetType.EMAIL) Value(email = value) else Value(phone = value),
            label = if (label.isNullOrEmpty()) null else label,
            locale = userInfoProvider.culture,
            transactionId = transactionId
        )

        einsteinApi.requestOTPForAddAsset(request).enqueue(object : Callback<RequestOTPResponse> {
            override fun onResponse(call: Call<RequestOTPResponse>, response: Response<RequestOTPResponse>) {
                // The RequestOTPResponse body is passed on unchanged. A 204 passes null.
                if (response.code() == 204 || response.code() == 200) {
                    callback?.onSuccess(response.body())
                } else {
                    val error = response.errorBody()?.string() ?:""
                    McLog.d(TAG, "addAssetForOTP() onResponse error : $error")
                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )
                    // Analytics gets the whole AddAssetRequest as JSON, including the locale and
                    // the transactionId when present.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            }

            // A transport failure reports a message-only callback and an empty analytics code.
            override fun onFailure(call: Call<RequestOTPResponse>, t: Throwable) {
                McLog.e("EinsteinRepositoryImpl", "addAssetForOTP() onFailure : ${t.message}")
                callback?.onFailure(message = t.message?:"")
                publishFailure(
                    code = "",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(request),
                    apiUrl = call.request().url.toString()
                )
            }
        })
    }

    /**
     * Asks for an OTP that unlocks a private breach's details. The transactionId and OTP from this
     * flow are what getPrivateBreachDetail later sends back.
     */
    override fun requestOTPForPrivateBreach(
        breachRefId: String,
        assetPublicId: String,
        assetType: AssetType,
        assetValue: String,
        transactionId: String?,
        callback: RequestOTPCallBack?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "requestOTPForPrivateBreach No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // Carries the same identifying fields that getPrivateBreachDetail sends later, without the
        // otp.
        val request = PrivateBreachRequest(
            assetPublicId = assetPublicId,
            assetType = assetType.value,
            assetValue = assetValue,
            breachRefId = breachRefId,
            transactionId = transactionId,
            locale = userInfoProvider.culture
        )

        einsteinApi.requestOTPForPrivateBreach(request).enqueue(object : Callback<RequestOTPResponse> {
            override fun onResponse(
                call: Call<RequestOTPResponse>,
                response: Response<RequestOTPResponse>
            ) {
                // Success is limited to 200 and 204, and the response body goes to the caller
                // as-is.
                if (response.code() == 204 || response.code() == 200) {
                    callback?.onSuccess(response.body())
                } else {
                    val error = response.errorBody()?.string() ?:""
                    McLog.d(TAG, "requestOTPForPrivateBreach() onResponse error : $error")
                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )
                    // The request is serialized with Gson for analytics. Null transactionId is
                    // left out by Gson's default settings.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            }

            // Same transport-failure handling: no code for the callback beyond its default, and an
            // empty code for analytics.
            override fun onFailure(call: Call<RequestOTPResponse>, t: Throwable) {
                McLog.e(TAG, "requestOTPForPrivateBreach() onFailure : ${t.message}")
                callback?.onFailure(message = t.message?:"")
                publishFailure(
                    code = "",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(request),
                    apiUrl = call.request().url.toString()
                )
            }
        })
    }

    /**
     * Resends an OTP through resendOTPApi rather than einsteinApi. The request adds app-level
     * identifiers from appStateManager and the user's culture, and the caller's transactionId is
     * sent as transactionKey. Either email or phoneNumber may be null, depending on which channel
     * is used.
     */
    override fun resendOTP(
        flow: String,
        scope: String,
        email: String?,
        phoneNumber: Long?,
        transactionId: String, 
        callback: ReSendOTPCallBack?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "resendOTP No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // affId is converted with toInt() and appId is taken from cspAppId before the request is
        // built. Both are read from appStateManager at call time.
        val request = ResendOTPRequest(
            affId = appStateManager.affId.toInt(),
            appId = appStateManager.cspAppId,
            culture = userInfoProvider.culture,
            flow = flow,
            phoneNumber = phoneNumber,
            email = email,
            scope = scope,
            transactionKey = transactionId
        )
        resendOTPApi.resendOTP(request).enqueue(object : Callback<ResendOTPResponse> {

            // Transport failures are handled like the other callback methods, with the resend
            // request as the analytics parameter.
            override fun onFailure(call: Call<ResendOTPResponse>, t: Throwable) {
                McLog.e(TAG, "getAccountBreach() onFailure : ${t.message}")
                callback?.onFailure(message = t.message?:"")
                publishFailure(
                    code = "",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(request),
                    apiUrl = call.request().url.toString()
                )
            }

            override fun onResponse(call: Call<ResendOTPResponse>, response: Response<ResendOTPResponse>) {
                // Any 2xx counts as success here.
                if (response.isSuccessful) {
                    // A 2xx with no body falls back to a default ResendOTPResponse, so the caller
                    // always gets a non-null object on success, filled with that class's defaults.
                    val result = response.body()?: ResendOTPResponse()
                    // Copies the six fields one to one into RequestOTPResponse, so
                    // ReSendOTPCallBack receives the same type as the two request-OTP methods and
                    // callers can handle both the same way.
                    val requestOTPResponse = RequestOTPResponse(
                        expiryInMins = result.expiryInMins,
                        verifyAttemptsRemaining = result.verifyAttemptsRemaining,
                        regenAfterSeconds = result.regenAfterSeconds,
                        resendAfterSeconds = result.resendAfterSeconds,
                        resendRemaining = result.resendRemaining,
                        transactionId = result.transactionId
                    )
                    callback?.onSuccess(requestOTPResponse)
                } else {
                    val error = response.errorBody()?.string()?:""
                    McLog.d(TAG, "getAccountBreach() onResponse error : $error")
                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )
                    // The HTTP code is sent as a string, and the raw error body is the message, as
                    // in the other methods.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            }
        })
    }

    /**
     * Turns dark-web monitoring on or off for an existing asset. Unlike add and delete, success
     * leaves the shared asset counter unchanged.
     */
    override fun updateAsset(
        assetPublicId: String,
        dwsMonitor: Boolean,
        callback: AssetCallBack?
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "updateAsset No network")
            callback?.onFailure("-1", "No Internet")
            return
        }
        // Only the public id and the new flag are sent. The asset's other properties are not part
        // of this request.
        val request = UpdateAssetRequest(assetPublicId = assetPublicId, dwsMonitor = dwsMonitor)

        einsteinApi.updateAsset(request).enqueue(object: Callback<Asset> {
            override fun onResponse(call: Call<Asset>, response: Response<Asset>) {
                // 200 and 204 count as success; on 204 the callback gets a null Asset.
                if (response.code() == 204 || response.code() == 200) {
                    val value = response.body()
                    callback?.onSuccess(value)
                } else {
                    val error = response.errorBody()?.string() ?:""
                    McLog.d(TAG, "updateAsset() onResponse error : $error")
                    callback?.onFailure(
                        response.code().toString(),
                        Utils.getApiErrorMessage(error)
                    )
                    // Analytics receives the update request as JSON, including the dwsMonitor
                    // value that was sent.
                    publishFailure(
                        code = response.code().toString(),
                        msg = error,
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(
                        response.errorBody()
                    )
                }
            }

            // A transport failure leaves the callback's code at its default and sends an empty
            // code to analytics.
            override fun onFailure(call: Call<Asset>, t: Throwable) {
                McLog.e(TAG, "updateAsset() onFailure : ${t.message}")
                callback?.onFailure(message = t.message?:"")
                publishFailure(
                    code = "",
                    msg = t.message?:"",
                    requestParam = Gson().toJson(request),
                    apiUrl = call.request().url.toString()
                )
            }
        })
    }


    /**
     * Logs the failure and publishes one ErrorActionAnalytics event marked as a REST_API error. No
     * caller here passes screenName, so every event carries "dws_scanning". A null requestParam is
     * sent as an empty string, and publishing happens on whatever thread reports the failure.
     */
    private fun publishFailure(code: String, msg:String, requestParam:String?, apiUrl:String, screenName:String = "dws_scanning"){
        McLog.d(TAG, "postFailure code:$code, msg:$msg, reqParam:$requestParam, apiUrl:$apiUrl")
        ErrorActionAnalytics(
            screenName = screenName,
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam?:"",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = msg,
        ).publish()
    }
}
