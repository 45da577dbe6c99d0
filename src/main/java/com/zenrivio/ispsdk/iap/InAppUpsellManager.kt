package com.zenrivio.ispsdk.iap

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.IdentifierType
import com.zenrivio.ispsdk.iap.model.PlanAPI
import com.zenrivio.ispsdk.iap.model.PlanRequest
import com.zenrivio.ispsdk.iap.model.PlanResponse
import com.zenrivio.ispsdk.iap.model.SubmitUserActionAPI
import com.zenrivio.ispsdk.iap.model.SubmitUserActionRequest
import com.zenrivio.ispsdk.iap.model.SubmitUserActionResponse
import com.zenrivio.ispsdk.iap.model.TradeupAPI
import com.zenrivio.ispsdk.iap.model.TradeupRequest
import com.zenrivio.ispsdk.iap.model.TradeupResponse
import com.zenrivio.ispsdk.iap.model.UpsellAPI
import com.zenrivio.ispsdk.iap.model.UpsellRequest
import com.zenrivio.ispsdk.iap.model.UpsellResponse
import com.zenrivio.ispsdk.model.Callback
import org.json.JSONObject

/**
 * Builds request models from the shared Config and hands them to per-call API objects. Responses
 * arrive only through the supplied Callback.
 */
class InAppUpsellManager(val config: Config, val context: Context) {
    var gson = Gson()
    /**
     * The target type is a nullable map with nullable keys and values, so that a JSON "null" and
     * null entries deserialize without a type error.
     */
    private val mapType = object : TypeToken<Map<String?, Any?>?>() {}.type

    /**
     * Executes upsell call asynchronously
     * @param identifier: Indicates MSISDN || EmailId || DeviceId
     * @param identifierType: Indicates 1 if its MSISDN, 2 if its EmailId & 3 if its DeviceId
     * @param dialingCode: 1 when DeviceId is used, else user countryCode
     * @param targetPlanId: Target Plan ID
     * @param params: Used for partner specific configuration like PartnerID & AffID
     * @param accessToken: Optional access token added to the request
     * @param callback: Caller is notified about response
     */
    fun upsell(
        identifier: kotlin.String,
        identifierType: IdentifierType,
        dialingCode: Int,
        targetPlanId: String,
        params: JSONObject? = null,
        accessToken: String? = null,
        callback: Callback<UpsellResponse>
    ) {
        val request = UpsellRequest(config)
        with(request) {
            // The dialing code is sent as given. This method never substitutes a default.
            this.dialingCode = dialingCode
            this.identifier = identifier
            this.identifierType = identifierType.value
            this.targetPlanId = targetPlanId
            // When params is null, toString() yields "null", and Gson parses that to null, so the
            // request carries no params map rather than an empty one.
            this.params = gson.fromJson(params.toString(), mapType)
            if (accessToken != null) {
                // The token is attached only when one is supplied, and otherwise the request keeps
                // whatever auth its Config-based constructor set.
                addAccessToken(accessToken)
            }
        }
        // The upsellAPI getter creates a new UpsellAPI on every access, so no state carries over
        // between calls.
        upsellAPI.execute(request, callback)
    }

    /**
     * Executes getPlan call asynchronously
     * @param identifier: Indicates MSISDN || EmailId || DeviceId
     * @param identifierType: Indicates 1 if its MSISDN, 2 if its EmailId & 3 if its DeviceId
     * @param dialingCode: 1 when DeviceId is used, else user countryCode
     * @param sourcePlanId: Current Plan Id
     * @param params: Used for partner specific configuration like PartnerID & AffID
     * @param accessToken: Optional access token added to the request
     * @param callback: Caller is notified about response
     */

    fun getPlan(
        identifier: String,
        identifierType: IdentifierType,
        dialingCode: Int,
        sourcePlanId:String? = null,
        params: JSONObject? = null,
        accessToken: String? = null,
        callback: Callback<PlanResponse>
    ) {
        val request = PlanRequest(config)
        with(request) {
            this.identifier = identifier
            this.identifierType = identifierType.value
            this.dialingCode = dialingCode
            // A null sourcePlanId is passed through unchanged.
            this.sourcePlanId = sourcePlanId
            // As in upsell, null params become a null map.
            this.params = gson.fromJson(params.toString(), mapType)
            if (accessToken != null)
                addAccessToken(accessToken)
        }
        planApi.execute(request, callback)
    }

    /**
     * Executes tradeUp call asynchronously
     *
     * @param identifier: Indicates MSISDN || EmailId || DeviceId
     * @param identifierType: Indicates 1 if its MSISDN, 2 if its EmailId & 3 if its DeviceId
     * @param dialingCode: 1 when DeviceId is used, else user countryCode
     * @param provisionId: Partner specific provisionId for user
     * @param sourcePlanId: Current Plan Id
     * @param params: Used for partner specific configuration like PartnerID & AffID
     * @param accessToken: Optional access token added to the request
     * @param callback: Caller is notified about response
     */
    fun tradeUp(
        identifier: String,
        identifierType: IdentifierType,
        dialingCode: Int,
        provisionId: String,
        sourcePlanId: String,
        targetPlanId: String,
        params: JSONObject? = null,
        accessToken: String? = null,
        callback: Callback<TradeupResponse>
    ) {
        val request = TradeupRequest(config)
        with(request) {
            this.identifier = identifier
            this.identifierType = identifierType.value
            this.dialingCode = dialingCode
            this.provisionId = provisionId
            this.sourcePlanId = sourcePlanId
            this.targetPlanId = targetPlanId
            // As in upsell, null params become a null map.
            this.params = gson.fromJson(params.toString(), mapType)
            if (accessToken != null)
                addAccessToken(accessToken)
        }
        tradeUpApi.execute(request, callback)
    }

    @Deprecated("Used by Partner application to update the backend with store purchase details")
    fun submitUserAction(
        action: Int,
        triggerSource: String,
        identifier: String? = null,
        identifierType: Int? = null,
        dialingCode: Int,
        sourceSku: String? = null,
        destinationSku: String? = null,
        provisionId: String? = null,
        productKey: String? = null,
        email: String? = null,
        password: String? = null,
        params: JSONObject? = null,
        accessToken: String? = null,
        callback: Callback<SubmitUserActionResponse>
    ) {
        val request = SubmitUserActionRequest(config)
        with(request) {
            this.identifier = identifier
            this.identifierType = identifierType
            this.dialingCode = dialingCode
            this.action = action
            this.triggerSource = triggerSource
            this.soureSku = sourceSku
            this.destinationSku = destinationSku
            this.provisionId = provisionId
            this.productKey = productKey
            this.email = email
            this.password = password
            // As in upsell, null params become a null map.
            this.params = gson.fromJson(params.toString(), mapType)
            // An explicit token takes precedence. The authParams fields below are filled only when
            // no token is given.
            if (accessToken != null)
                addAccessToken(accessToken)
            else {
                // Action 3 alone adds the "provision_subscription" scope. Every other action
                // leaves the scope as set by the request.
                if (action == 3) {
                    authParams.scope = "provision_subscription"
                }
                // This is set even when provisionId is null.
                authParams.provisionId = provisionId
            }
        }
        submitUserActionApi.execute(request, callback)
    }

    /**
     * This is a computed property, so each read builds a fresh instance bound to this manager's
     * context and config.
     */
    internal val upsellAPI: UpsellAPI
        get() = UpsellAPI(context, config)


    internal val planApi: PlanAPI
        get() = PlanAPI(context, config)


    internal val tradeUpApi: TradeupAPI
        get() = TradeupAPI(context, config)

    internal val submitUserActionApi: SubmitUserActionAPI
        get() = SubmitUserActionAPI(context, config)

}
