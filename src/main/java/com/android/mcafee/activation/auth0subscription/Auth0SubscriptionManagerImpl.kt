/*
 * Wraps a remote activation and subscription API behind fire-and-forget calls. Each public
 * operation checks connectivity first; when offline it publishes its failure event with code "-1"
 * and "No Internet", otherwise it builds a request model and enqueues an asynchronous Retrofit
 * call. Outcomes are reported later as published event objects, except the subscription list,
 * which is reported as a Bundle posted to the caller's MutableLiveData. Successful responses write
 * shared state back: the provision id through ExternalDataProvider, and the serialized
 * subscription list and plan type through AppStateManager. Unsuccessful responses have their error
 * body closed once the failure is reported.
 */
package com.android.mcafee.activation.auth0subscription

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.auth0subscription.cloudservice.Auth0SubscriptionApi
import com.android.mcafee.activation.auth0subscription.cloudservice.ChildSubscriptionRequestModel
import com.android.mcafee.activation.auth0subscription.cloudservice.CreateSubscriptionRequestModel
import com.android.mcafee.activation.auth0subscription.cloudservice.CreateSubscriptionResponseModel
import com.android.mcafee.activation.auth0subscription.cloudservice.DecodeEncodedActCodeReqModel
import com.android.mcafee.activation.auth0subscription.cloudservice.DecodeEncodedActCodeResponseModel
import com.android.mcafee.activation.auth0subscription.cloudservice.EntitlementStrategyRequestModel
import com.android.mcafee.activation.auth0subscription.cloudservice.EntitlementStrategyResponseModel
import com.android.mcafee.activation.auth0subscription.cloudservice.MoveFakeToRealRequestModel
import com.android.mcafee.activation.auth0subscription.cloudservice.MoveFakeToRealResponseModel
import com.android.mcafee.activation.auth0subscription.cloudservice.SubscriptionResponse
import com.android.mcafee.activation.auth0subscription.cloudservice.VerifyActivationCodeRequestModel
import com.android.mcafee.activation.auth0subscription.event.EventActivationCodeVerificationFailure
import com.android.mcafee.activation.auth0subscription.event.EventActivationCodeVerificationSuccess
import com.android.mcafee.activation.auth0subscription.event.EventDecodeActCodeFailed
import com.android.mcafee.activation.auth0subscription.event.EventDecodeActCodeSuccess
import com.android.mcafee.activation.auth0subscription.event.EventEntitlementStrategyFailed
import com.android.mcafee.activation.auth0subscription.event.EventEntitlementStrategySuccess
import com.android.mcafee.activation.auth0subscription.event.EventMoveFakeToRealFailed
import com.android.mcafee.activation.auth0subscription.event.EventMoveFakeToRealSuccess
import com.android.mcafee.activation.auth0subscription.event.EventSubscriptionFailure
import com.android.mcafee.activation.auth0subscription.event.EventSubscriptionSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenrivio.android.debug.McLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements Auth0SubscriptionManager; mApplication is used only for the connectivity checks, and
 * mService supplies every Retrofit Call that is enqueued here.
 */
class Auth0SubscriptionManagerImpl constructor(
    private val mApplication: Application,
    private val mService: Auth0SubscriptionApi,
    private val mExternalDataProvider: ExternalDataProvider,
    private val mAppStateManager: AppStateManager): Auth0SubscriptionManager {
    companion object {
        /**
         * Tag for every McLog line written by this class.
         */
        private val logTag = Auth0SubscriptionManagerImpl::class.java.simpleName
    }

    /**
     * Serializes the whole subscription response with a new Gson instance; a null result is
     * replaced by the fallback text, so callers always get a non-null String, and a
     * JsonSyntaxException is rethrown wrapped in a RuntimeException.
     */
    private fun toJson2(data: SubscriptionResponse): String {
        try {
            return Gson().toJson(data) ?: "Empty Data"
        } catch (e: JsonSyntaxException) {
            throw RuntimeException("Invalid JSON format", e)
        }
    }

    /**
     * No request is sent when offline; the failure event is published synchronously before
     * returning, while the online outcome is published later from the callback.
     */
    override fun verifyActivationCode(activationCode: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "verifyActivationCode No network")
            EventActivationCodeVerificationFailure("-1",
                "No Internet").publish()
            return
        }
        enqueueVerifyActivationCode(VerifyActivationCodeRequestModel(activationCode))
    }

    override fun createSubscription() {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "createSubscription No network")
            EventSubscriptionFailure("-1", "No Internet").publish()
            return
        }
        // All three values are read from ExternalDataProvider at call time, so they reflect
        // whatever it holds when this runs.
        val cspClientId = mExternalDataProvider.getCSPClientId()
        val affId = mExternalDataProvider.getAffId()
        val culture = mExternalDataProvider.getCulture()
        // The constructor takes client id, culture, affiliate id in that order, which differs from
        // the order the values are read above.
        val request = CreateSubscriptionRequestModel(cspClientId, culture, affId)

        enqueueCreateSubscription(request)
    }

    /**
     * Reports through liveData, not events. When offline it returns without posting anything, so
     * observers get no value for this attempt.
     */
    override fun fetchSubscriptionList(liveData: MutableLiveData<Bundle>) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "run() no network")
            return
        }

        // The user reference id stored in AppStateManager identifies the account whose
        // subscriptions are fetched.
        val accountId = mAppStateManager.userRefId
        mService.fetchSubscriptionList(accountId).enqueue(object : Callback<SubscriptionResponse> {
            override fun onFailure(call: Call<SubscriptionResponse>, t: Throwable) {
                McLog.d(logTag, "fetchSubscriptionList() error = ${t.message}")
                // Every posted Bundle carries "status" and "response"; only failures add
                // "error_msg".
                val bundle = Bundle()
                bundle.putBoolean("status", false)
                // 1001 fills the "response" key because a transport failure has no HTTP status
                // code.
                bundle.putInt("response", 1001)
                // A null throwable message becomes the text "null" through toString().
                bundle.putString("error_msg", t.message.toString())
                liveData.postValue(bundle)
            }

            override fun onResponse(
                call: Call<SubscriptionResponse>,
                response: Response<SubscriptionResponse>
            ) {
                val isOk = response.isSuccessful()
                McLog.d(logTag, "fetchSubscriptionList() successful = $isOk")

                if (isOk) {
                    val bundle = Bundle()
                    bundle.putBoolean("status", true)
                    bundle.putInt("response", response.code())
                    // A successful response with a null body still posts status true, but leaves
                    // the stored deconfliction response and plan type unchanged.
                    response.body()?.let {
                        toJson2(it).apply {
                            if (this.isNotEmpty()) {
                                // The full JSON string is kept in AppStateManager for later use by
                                // other code.
                                mAppStateManager.subscriptionDeconflictionResponse = this
                                // Plan type comes from the first subscription entry only,
                                // lowercased; for example planName "Basic" is stored as "basic",
                                // and an empty list or missing name stores "".
                                mAppStateManager.planType = (response.body()?.data?.firstOrNull())?.planName?.lowercase() ?: ""
                            }
                        }
                    }
                    liveData.postValue(bundle)
                } else {
                    // The error body is closed before the bundle is built; response.message() is
                    // the HTTP status text and does not need the body.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                    val bundle = Bundle()
                    bundle.putBoolean("status", false)
                    bundle.putInt("response", response.code())
                    bundle.putString("error_msg", response.message())
                    liveData.postValue(bundle)
                }
            }
        })
    }

    /**
     * Sends the encoded code for decoding; success publishes the decoded value, or "" when the
     * server returns none.
     */
    override fun decodeEncodedActivationCode(enccode : String ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "decodeEncodedActivationCode No network")
            EventDecodeActCodeFailed("-1",
                "No Internet").publish()
            return
        }
        val request = DecodeEncodedActCodeReqModel(enccode)
        enqueueDecodeActivationCode(request)
    }

    /**
     * Chooses among three requests. The data-migration flag is checked first and overrides the
     * strategy argument; without migration, a blank strategy falls back to the default request.
     * All paths share entitlementCallback.
     */
    override fun fetchEntitlementStrategy(strategy: String, code: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "fetchEntitlementStrategy No network")
            EventEntitlementStrategyFailed("-1",
                "No Internet").publish()
            return
        }

        // The model constructor takes code first, then strategy.
        val model = EntitlementStrategyRequestModel(code, strategy)
        // In the migration flow the migrated account id is sent as the handle with handleType
        // "encoded_account_id"; an empty id drops strategy and code entirely and uses the default
        // request.
        if (mAppStateManager.isDataMigrationFlow) {
            val accountId = mAppStateManager.migratedAccountId
            if (accountId.isNotEmpty()) {
                model.handleType = "encoded_account_id"
                model.handle = accountId
                McLog.d(logTag, "handle = ${model.handle}")
                McLog.d(logTag, "handleType = ${model.handleType}")
                enqueueEntitlementStrategy(model)
            } else {
                fetchDefaultEntitlementStrategy()
            }
        } else if (strategy.isBlank()) {
            fetchDefaultEntitlementStrategy()
        } else {
            enqueueEntitlementStrategy(model)
        }
    }

    /**
     * Uses a fixed child request and the shared entitlementCallback, so its results arrive as the
     * same entitlement events as the other strategy requests and cannot be told apart by the
     * listener.
     */
    override fun fetchEntitlementStrategyForChild() {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "fetchEntitlementStrategyForChild No network")
            EventEntitlementStrategyFailed("-1",
                "No Internet").publish()
            return
        }

        val model = ChildSubscriptionRequestModel("tn_ebiz_mapping", "Child")
        mService.fetchEntitlementStrategyForChild(model).enqueue(entitlementCallback)
    }

    /**
     * The idToken given here is echoed back in the success event from the request, not taken from
     * the response.
     */
    override fun moveFakeToReal(provisionId: String, idToken: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "moveFakeToReal No network")
            EventMoveFakeToRealFailed("-1",
                "No Internet").publish()
            return
        }
        val request = MoveFakeToRealRequestModel(provisionId, idToken)
        enqueueMoveFakeToReal(request)
    }

    /**
     * Argument-less request; it is used when no usable strategy or migrated account id is
     * available.
     */
    private fun fetchDefaultEntitlementStrategy() {
        val call = mService.fetchEntitlementStrategy()
        call.enqueue(entitlementCallback)
    }

    private fun enqueueEntitlementStrategy(request: EntitlementStrategyRequestModel) {
        mService.fetchEntitlementStrategy(request).enqueue(entitlementCallback)
    }

    /**
     * One callback instance is shared by all three entitlement requests. The provision id is
     * stored only when the response has one, so a missing id keeps the previously stored value.
     * The success event gets strategy and activation code defaulted to "", the provision id as
     * returned (possibly null), and the current idToken read from AppStateManager.
     */
    private val entitlementCallback = object : Callback<EntitlementStrategyResponseModel> {
        override fun onFailure(call: Call<EntitlementStrategyResponseModel>, t: Throwable) {
            McLog.d(logTag, "fetchEntitlementStrategy error = ${t.message}")
            EventEntitlementStrategyFailed("Failed", "Entitlement Strategy ").publish()
        }

        override fun onResponse(
            call: Call<EntitlementStrategyResponseModel>,
            responseFull: Response<EntitlementStrategyResponseModel>
        ) {
            McLog.d(logTag, "fetchEntitlementStrategy code = ${responseFull.code()}")
            // The whole response body is written to the debug log.
            McLog.d(logTag, "fetchEntitlementStrategy body = ${responseFull.body().toString()}")
            if (responseFull.isSuccessful) {
                val response = responseFull.body()
                if (response != null) {
                    if (response.provisionId != null) {
                        val subscriptionId = response.provisionId ?: ""
                        mExternalDataProvider.setProvisionId(subscriptionId)
                    }
                    McLog.d(logTag, "provisionId = ${response.provisionId} idToken = ${mAppStateManager.idToken}")
                    val strategy = response.strategy ?: ""
                    val actCode = response.verifyActivationCode ?: ""
                    EventEntitlementStrategySuccess(strategy, actCode, response.provisionId, mAppStateManager.idToken).publish()
                } else {
                    EventEntitlementStrategyFailed(responseFull.code().toString(),
                        "Entitlement Strategy. Response Body is null").publish()
                }
            } else {
                EventEntitlementStrategyFailed(responseFull.code().toString(),
                    "Entitlement Strategy. unsuccessful response ").publish()
                // The error body is closed after the failure event is published.
                OkhttpUtils.closeErrorBody(responseFull.errorBody())
            }
        }
    }

    private fun enqueueVerifyActivationCode(request: VerifyActivationCodeRequestModel) {
        // The body type is Any because its content is never read; only the HTTP success flag
        // decides the outcome.
        mService.verifyActivationCode(request).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                McLog.d(logTag, "verifyActivationCode error = ${t.message}")
                EventActivationCodeVerificationFailure("Failed", "Verify Activation Code ").publish()
            }

            override fun onResponse(call: Call<Any>, responseData: Response<Any>) {
                if (responseData.isSuccessful) {
                    try {
                        // The raw response is closed directly, and any exception from closing is
                        // swallowed so the success event is still published.
                        responseData.raw().close()
                    } catch (_: Exception) {
                    }
                    EventActivationCodeVerificationSuccess().publish()
                } else {
                    EventActivationCodeVerificationFailure(responseData.code().toString(),
                        "Verify Activation Code. unsuccessful response ").publish()
                    OkhttpUtils.closeErrorBody(responseData.errorBody())
                }
            }
        })
    }

    private fun enqueueCreateSubscription(request: CreateSubscriptionRequestModel) {
        mService.createSubscription(request).enqueue(object :
            Callback<CreateSubscriptionResponseModel> {
            override fun onFailure(call: Call<CreateSubscriptionResponseModel>, t: Throwable) {
                McLog.d(logTag, "createSubscription error = "+t.message)
                EventSubscriptionFailure("Failed", "Create Subscription ").publish()
            }

            override fun onResponse(call: Call<CreateSubscriptionResponseModel>, responseData: Response<CreateSubscriptionResponseModel>) {
                McLog.d(logTag, "createSubscription code = "+responseData.code())
                McLog.d(logTag, "createSubscription body = "+responseData.body().toString())
                if (responseData.isSuccessful) {
                    val response = responseData.body()
                    // Success requires a non-null provisionId; a body without one is reported with
                    // the same "Response Body is null" message as a missing body.
                    if (response?.provisionId != null) {
                        mExternalDataProvider.getCSPClientId()
                        val provisionId = response.provisionId
                        // Only here is the new provision id stored, right before the success
                        // event, so listeners reacting to that event can read it from
                        // ExternalDataProvider.
                        mExternalDataProvider.setProvisionId(provisionId)
                        EventSubscriptionSuccess().publish()
                    } else {
                        EventSubscriptionFailure(responseData.code().toString(),
                            "Create Subscription. Response Body is null"
                        ).publish()
                    }
                } else {
                    EventSubscriptionFailure(responseData.code().toString(),
                        "Create Subscription. unsuccessful response"
                    ).publish()
                    OkhttpUtils.closeErrorBody(responseData.errorBody())
                }
            }
        })
    }

    /**
     * Same shape as the other enqueue helpers: a transport failure, a null body and a non-2xx
     * status each publish EventDecodeActCodeFailed, with the status code as text for the last two.
     */
    private fun enqueueDecodeActivationCode(request: DecodeEncodedActCodeReqModel) {
        mService.decodeEncodedActivationCode(request).enqueue(object :
            Callback<DecodeEncodedActCodeResponseModel> {
            override fun onFailure(call: Call<DecodeEncodedActCodeResponseModel>, t: Throwable) {
                McLog.d(logTag, "verifyActivationCode error = "+t.message)
                EventDecodeActCodeFailed("Failed", "Verify Code Ref Id ").publish()
            }

            override fun onResponse(call: Call<DecodeEncodedActCodeResponseModel>, responseData: Response<DecodeEncodedActCodeResponseModel>) {
                McLog.d(logTag, "decodeEncodedActivationCode success = "+responseData)
                if (responseData.isSuccessful) {
                    val response = responseData.body()
                    if (response != null) {
                        // A missing decoded code is sent as "" instead of failing, so listeners
                        // must handle an empty value.
                        val refId = response.code ?: ""
                        McLog.d(logTag, "decoded code ref id: "+refId)
                        EventDecodeActCodeSuccess(refId).publish()
                    } else {
                        EventDecodeActCodeFailed(responseData.code().toString(),
                            "Verify Code Ref Id. Response Body is null"
                        ).publish()
                    }
                } else {
                    EventDecodeActCodeFailed(responseData.code().toString(),
                        "Verify Code Ref Id. unsuccessful response "
                    ).publish()
                    OkhttpUtils.closeErrorBody(responseData.errorBody())
                }
            }
        })
    }

    /**
     * On success the provision id is always stored, unlike in the entitlement callback.
     */
    private fun enqueueMoveFakeToReal(request: MoveFakeToRealRequestModel) {
        mService.moveFakeToReal(request).enqueue(object : Callback<MoveFakeToRealResponseModel> {
            override fun onFailure(call: Call<MoveFakeToRealResponseModel>, t: Throwable) {
                McLog.d(logTag, "verifyActivationCode error = ${t.message}")
                EventMoveFakeToRealFailed("Failed", "Fake To Real. ").publish()
            }

            override fun onResponse(
                call: Call<MoveFakeToRealResponseModel>,
                responseData: Response<MoveFakeToRealResponseModel>
            ) {
                McLog.d(logTag, "verifyMoveFakeToReal success = $responseData")
                if (responseData.isSuccessful) {
                    val response = responseData.body()
                    if (response != null) {
                        // A null provisionId is stored as "", which overwrites any id saved
                        // earlier.
                        val provisionId = response.provisionId ?: ""
                        mExternalDataProvider.setProvisionId(provisionId)
                        EventMoveFakeToRealSuccess(
                            provisionId, request.idToken
                        ).publish()
                    } else {
                        EventMoveFakeToRealFailed(
                            responseData.code().toString(),
                            "Fake To Real. Response Body is null"
                        ).publish()
                    }
                } else {
                    // The failure carries the HTTP status code as text, for example "409" for a
                    // 409 response, and the error body is closed after the event.
                    EventMoveFakeToRealFailed(
                        responseData.code().toString(),
                        "Fake To Real. unsuccessful response "
                    ).publish()
                    OkhttpUtils.closeErrorBody(responseData.errorBody())
                }
            }
        })
    }
}
