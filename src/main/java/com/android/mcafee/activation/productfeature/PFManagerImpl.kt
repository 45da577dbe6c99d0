/*
 * Syncs the product feature definition from a remote service and applies the parsed result to the
 * feature manager, the subscription store and the product settings; it also fetches catalog
 * feature data on request. A sync starts in syncProductFeaturesInternal, reached from the
 * scheduler's execute or from syncProductFeatures. That method checks connectivity, optionally
 * evicts cached responses, creates a fresh refreshHandler, publishes progress and enqueues the
 * request. The asynchronous callback either hands the body to handleFeatureResponse, which
 * schedules the next refresh a day out and applies each section on its own, or routes the failure
 * through reportSyncFailure. Catalog lookups take a separate path and report only to the supplied
 * PFCallback.
 */
package com.android.mcafee.activation.productfeature

import android.app.Application
import com.android.mcafee.activation.productfeature.cloudservice.PFApi
import com.android.mcafee.activation.productfeature.cloudservice.PFCApi
import com.android.mcafee.activation.productfeature.cloudservice.PFCRequestModel
import com.android.mcafee.activation.productfeature.event.EventFeatureListSync
import com.android.mcafee.activation.productfeature.event.EventPFSyncFailed
import com.android.mcafee.activation.productfeature.event.EventPFSyncProgress
import com.android.mcafee.activation.productfeature.event.EventPFSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.subscription.Subscription
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Serves both as the PFManager entry point and as the ScheduledRefresh task that a
 * ScheduledRefreshHandler runs again later; execute and notificationKey are the scheduler's side.
 */
class PFManagerImpl(
    private val application: Application,
    private val pfApi: PFApi,
    private val pfcApi: PFCApi,
    private val externalDataProvider: ExternalDataProvider,
    private val featureManager: FeatureManager,
    private val subscription: Subscription,
    private val productSettings: ProductSettings,
    private val ledgerManager: LedgerManager,
    private val networkCache:NetworkCache
) : PFManager, ScheduledRefresh {

    /**
     * Stays null until the first sync gets past the network check. While it is null,
     * handleFeatureResponse parses and applies data but schedules no refresh.
     */
    private var refreshHandler: ScheduledRefreshHandler? = null

    companion object {
        private const val TAG = "PFManagerImpl"
        /**
         * 24 h × 60 min × 60 s × 1000 ms = 86,400,000, the delay handed to the refresh handler
         * after each response that parses.
         */
        private const val ONE_DAY_MILLIS = 86_400_000L
    }

    /**
     * Evicts the two cached feature responses only when the flag is exactly true; null and false
     * leave the cached entries in place.
     */
    private fun clearFeatureCache(isRemoteFetchRequired:Boolean?) {
        if (isRemoteFetchRequired == true) {
            networkCache.removeCachedData(
                application,
                arrayOf(
                    "/features/v1/product-features",
                    "/features/v1/list"
                )
            )
        }
    }

    /**
     * Enqueues the request and returns at once, so the result arrives later through the callbacks.
     * Every failure path rebuilds the same request description from featureCode for the analytics
     * report.
     */
    private fun fetchProductFeatures(
        listener: ScheduledRefresh.OnSyncListener?,
        isAfterSignIn: Boolean) {

        val appId = externalDataProvider.getAppID()
        val featureCode = externalDataProvider.getFeatureCode()

        pfApi.getProductFeaturesWithFeatureCode(appId, featureCode)
            .enqueue(object : retrofit2.Callback<okhttp3.ResponseBody> {
                override fun onFailure(call: retrofit2.Call<okhttp3.ResponseBody>, t: Throwable) {
                    // A transport failure has no HTTP status, so the code is empty, and the
                    // message falls back to fixed text when the throwable carries none.
                    reportSyncFailure(
                        listener,
                        "",
                        t.message ?: "Internet Failure",
                        Gson().toJson(GetProductFeaturesWithFeatureCodeModel(featureCode)),
                        call.request().url.toString()
                    )
                }

                override fun onResponse(
                    call: retrofit2.Call<okhttp3.ResponseBody>,
                    response: retrofit2.Response<okhttp3.ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // string() consumes the body and can be read only once, so the text is
                        // kept for both the log and the parse.
                        val responseBody = response.body()?.string()
                        McLog.d(TAG, "Product feature response= \n$responseBody")
                        if (responseBody != null) {
                            McLog.d(
                                TAG,
                                "response origin cache : ${
                                    response.raw().cacheResponse != null
                                }, remote : ${response.raw().networkResponse != null}"
                            )
                            // The listener is told of success before the body is parsed, so a body
                            // that is not valid JSON still counts as a successful sync; the parse
                            // error is only logged in handleFeatureResponse.
                            listener?.onSyncSuccess()
                            handleFeatureResponse(responseBody, isAfterSignIn)
                            EventPFSyncSuccess(
                                response.code().toString(),
                                response.message().toString()
                            ).publish()
                        } else {
                            // A successful status with no body is reported as a failure, carrying
                            // the real status code.
                            reportSyncFailure(
                                listener,
                                response.code().toString(),
                                "Empty Data",
                                Gson().toJson(GetProductFeaturesWithFeatureCodeModel(featureCode)),
                                call.request().url.toString()
                            )
                        }
                    } else {
                        // For a non-2xx status, the error body text becomes the failure message,
                        // or an empty string if there is none.
                        reportSyncFailure(
                            listener,
                            response.code().toString(),
                            response.errorBody()?.string() ?: "",
                            Gson().toJson(GetProductFeaturesWithFeatureCodeModel(featureCode)),
                            call.request().url.toString()
                        )
                    }
                }
            })
    }

    /**
     * Publishes the failure event, notifies the listener if there is one, then sends an error
     * analytics event marked as a REST API error; a null requestParam is sent as an empty string.
     */
    internal fun reportSyncFailure(
        listener: ScheduledRefresh.OnSyncListener?,
        code: String,
        message: String,
        requestParam: String?,
        apiUrl: String
    ) {
        EventPFSyncFailed(code, message).publish()
        listener?.onSyncFailed(code, message)
        ErrorActionAnalytics(
            screenName = "post_registration_sync",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }

    /**
     * Unlike reportSyncFailure, this publishes no sync event and sets no error origin type. The
     * callback is told first, and the API path is built from cspAppId rather than read from the
     * call.
     */
    private fun reportCatalogFailure(
        pfCallback: PFCallback?,
        code: String,
        message: String,
        cspAppId: String,
        requestParam: String?
    ) {
        pfCallback?.onFailed(code, message)
        ErrorActionAnalytics(
            screenName = "ProductFeature",
            errorCode = code,
            apiUri = "/features/v1/catalog-product-features/$cspAppId",
            requestParams = requestParam ?: "",
            errorMessage = message
        ).publish()
    }

    /**
     * Publishes two analytics events that carry the same affiliate id and differ only in their
     * marker key.
     */
    private fun sendAffIdAnalytics() {
        val affid = externalDataProvider.getAffId().toString()

        val analyticsMap = HashMap<String, Any>().apply {
            put("userAttribute", "userAttribute")
            put("product_affiliate_id", affid)
        }
        McLog.d(TAG, "affId post subscription parsing : ${externalDataProvider.getAffId()}")
        SendAnalyticsEvent(analyticsMap).publish()

        val analyticsMapMoEngage = HashMap<String, Any>().apply {
            put("userAttributeToMoE", "")
            put("product_affiliate_id", affid)
        }
        McLog.d(TAG, "affId post subscription parsing : ${externalDataProvider.getAffId()}")
        SendAnalyticsEvent(analyticsMapMoEngage).publish()
    }

    /**
     * With no connectivity it fails at once with code -1 and touches neither the cache nor the
     * handler. Otherwise the order is: cache eviction, list-sync event, new handler, progress
     * event and listener callback, then the request.
     */
    private fun syncProductFeaturesInternal(
        listener: ScheduledRefresh.OnSyncListener?,
        isAfterSignIn: Boolean,
        isRemoteFetchRequired: Boolean
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "syncProductFeaturesInternal No network")
            EventPFSyncFailed("-1", "No Internet").publish()
            listener?.onSyncFailed("-1", "No Internet")
            return
        }


        // Eviction runs before the request, so the fetch that follows cannot find the removed
        // entries.
        clearFeatureCache(isRemoteFetchRequired)

        EventFeatureListSync().publish()

        // The handler must exist before the request is enqueued, because handleFeatureResponse
        // reads it when the response arrives.
        refreshHandler = ScheduledRefreshHandler(this, ledgerManager)

        EventPFSyncProgress().publish()
        listener?.onSyncProgress()

        fetchProductFeatures(listener, isAfterSignIn)
    }

    /**
     * Passes the features array to the feature manager as JSON text. If the features key is
     * missing or is not an array, the error is logged and this call updates no definition.
     */
    private fun applyFeaturesDefinition(data: JSONObject) {
        try {
            val featureArray = data.getJSONArray("features").toString()
            featureManager.updateFeaturesDefinition(featureArray)
        } catch (e: JSONException) {
            McLog.e(TAG, "Error parsing feature definition features")
        }
    }

    /**
     * Only a body that is not a JSON object stops everything, and it does so before a refresh is
     * scheduled. After that each section is applied inside its own try. Example: a body with
     * features and package_info but no product_settings updates the features and the subscription,
     * and logs a warning for the settings.
     */
    internal fun handleFeatureResponse(jsonString: String, isAfterSignIn: Boolean) {
        try {
            val data = JSONObject(jsonString)
            // The refresh is scheduled as soon as the body parses as an object, even if every
            // section below turns out to be missing.
            refreshHandler?.schedule(ONE_DAY_MILLIS)

            applyFeaturesDefinition(data)
            applyPackageAndSubscription(data)
            applyProductSettings(data, isAfterSignIn)

        } catch (e: JSONException) {
            McLog.e(TAG, "Error parsing feature definition api")
        }
    }

    /**
     * isAfterSignIn is passed unchanged to the settings store.
     */
    private fun applyProductSettings(data: JSONObject, isAfterSignIn: Boolean) {
        try {
            val settings = data.getJSONObject("product_settings").toString()
            McLog.d(TAG, "Product Settings: $settings")
            productSettings.updateProductSettings(settings, isAfterSignIn)
        } catch (e: JSONException) {
            McLog.w(TAG, "Error parsing product settings")
        }
    }

    /**
     * package_info is required: without it the exception also skips the subscription data and the
     * affiliate analytics. subscription_info is optional, and an absent or non-object value is
     * skipped silently.
     */
    private fun applyPackageAndSubscription(data: JSONObject) {
        try {
            val packageinfo = data.getJSONObject("package_info").toString()
            subscription.updatePackageInfo(packageinfo)

            val subscriptionInfoJson =
                data.optJSONObject("subscription_info")?.toString()
            if (subscriptionInfoJson != null) {
                subscription.updateSubscriptionData(subscriptionInfoJson)
            }
            // Runs only after the package info, and the subscription data if present, have been
            // stored.
            sendAffIdAnalytics()
        } catch (e: JSONException) {
            McLog.w(TAG, "Error parsing subscription data")
        }
    }

    /**
     * The scheduler's entry point. It takes isAfterSignIn from the ledger's registration state and
     * never asks for a remote fetch, so cached responses are kept.
     */
    override fun execute(listener: ScheduledRefresh.OnSyncListener) {
        val isAfterSignIn = ledgerManager.isStatePresent(
            "registration_succeeded"
        )
        syncProductFeaturesInternal(listener, isAfterSignIn,false)
    }

    /**
     * The key that identifies this refresh task to the scheduling code.
     */
    override val notificationKey: String get() = "product_feature_sync"

    /**
     * The request pairs the app's own feature code with the caller's featureCode. plan is not
     * sent; it is passed back to onSuccess along with the parsed response. With no network the
     * callback gets -1 and "No Internet", and no analytics event is sent.
     */
    override fun getProductFeaturesWithCatalogueFeatureCode(
        featureCode: String,
        callback: PFCallback?,
        plan:String
    ) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getProductFeaturesWithCatalogueFeatureCode No network")
            callback?.onFailed("-1", "No Internet")
            return
        }

        val newFeatureCode = externalDataProvider.getFeatureCode()

        val requestModel = PFCRequestModel(
            newFeatureCode,
            featureCode
        )

        val cspAppId = externalDataProvider.getAppID()

        pfcApi.getProductFeatureCatalog(cspAppId, requestModel)
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    reportCatalogFailure(
                        callback,
                        "",
                        t.message ?: "Internet Failure",
                        cspAppId,
                        Gson().toJson(requestModel)
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        McLog.d(
                            TAG,
                            "Product feature response for Feature Code =$featureCode \n$responseBody"
                        )

                        if (responseBody != null) {
                            // A body that is not valid JSON for PFResponse is reported through
                            // onFailed instead of onSuccess.
                            val pfuiResponse = try {
                                // Gson returns null for empty or blank input; the null is turned
                                // into a parse exception so that it takes the same failure path.
                                Gson().fromJson<PFResponse>(responseBody, PFResponse::class.java)
                                    ?: throw JsonParseException("Invalid Data")
                            } catch (e: JsonParseException) {
                                reportCatalogFailure(
                                    callback,
                                    response.code().toString(),
                                    e.message ?: "Invalid Data",
                                    cspAppId,
                                    Gson().toJson(requestModel)
                                )
                                // Leaves onResponse, so onSuccess is never called after a failure
                                // has been reported.
                                return
                            }
                            callback?.onSuccess(pfuiResponse, plan)
                        } else {
                            reportCatalogFailure(
                                callback,
                                response.code().toString(),
                                "Empty Data",
                                cspAppId,
                                Gson().toJson(requestModel)
                            )
                        }
                    } else {
                        reportCatalogFailure(
                            callback,
                            response.code().toString(),
                            response.errorBody()?.string() ?: "",
                            cspAppId,
                            Gson().toJson(requestModel)
                        )
                    }
                }
            })
    }

    /**
     * A caller-driven sync with no listener, so results surface only through the published events.
     */
    override fun syncProductFeatures(isAfterSignIn: Boolean, isRemoteFetchRequired: Boolean) {
        syncProductFeaturesInternal(null, isAfterSignIn,isRemoteFetchRequired)
    }
}
