package com.zenrivio.ispsdk.userenablement

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.IdentifierType
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.userenablement.model.EntitlementAPI
import com.zenrivio.ispsdk.userenablement.model.EntitlementRequest
import com.zenrivio.ispsdk.userenablement.model.EntitlementResponse
import com.zenrivio.ispsdk.userenablement.model.ProvisioningAPI
import com.zenrivio.ispsdk.userenablement.model.ProvisioningRequest
import com.zenrivio.ispsdk.userenablement.model.ProvisioningResponse

import org.json.JSONObject

/**
 * The manager class to access the MFUJEntitlement & MFUJProvision API of the gateway.
 */
class UserEnablementManager(val config: Config, val context: Context) {
    /**
     * Public and mutable, so callers can swap in a differently configured Gson; the next request
     * built here uses it for params.
     */
    var gson: Gson = Gson()
    /**
     * Gson turns untyped JSON numbers in this map into Double, so a param sent as 5 goes out as
     * 5.0.
     */
    private val typeMap = object : TypeToken<Map<String, Any?>>() {}.type

    /**
     * A getter, not a stored value, so every call builds a new EntitlementAPI from the current
     * config.
     */
    internal val entitlementApi: EntitlementAPI
        get() = EntitlementAPI(context, config)

    internal val provisioningApi: ProvisioningAPI
        get() = ProvisioningAPI(context, config)

    /**
     * Check for feature entitlement by sending an EntitlementRequest to the gateway.
     * @param params Additional parameters to be sent in the request
     * @param callback Callback to notify completion or error while parsing response
     */
    fun checkEntitlement(
        dialingCode: Int = 0, identifier: String,
        identifierType: IdentifierType, params: JSONObject? = null,
        callback: Callback<EntitlementResponse>
    ) {
        // Device, locale, client and platform fields are read from config when the request is
        // built.
        val request = EntitlementRequest(config)
        request.dialing_code = dialingCode
        request.identifier = identifier
        request.identifier_type = identifierType.value
        // A null params becomes the string "null", which Gson parses to null, so the request then
        // carries no params map.
        request.params = gson.fromJson(params.toString(), typeMap)

        // The result or error arrives only through callback.
        entitlementApi.execute(request, callback)
    }

    /**
     * Get activation code by sending a ProvisioningRequest to the gateway.
     * @param partnerCustomerId Unique ID for the customer
     * @param params Additional parameters to be sent in the request
     * @param callback Callback to notify completion or error while parsing response
     */
    fun getProvision(
        partnerCustomerId: String,
        dialingCode: Int = 0, identifier: String,
        identifierType: IdentifierType, planId: String,
        email: String? = null, password: String? = null, params: JSONObject? = null,
        callback: Callback<ProvisioningResponse>
    ) {
        // Inherits every entitlement field, so the same identifier and device data are sent with
        // the provisioning fields added.
        val request = ProvisioningRequest(config)
        request.partner_customer_identifier = partnerCustomerId
        request.dialing_code = dialingCode
        request.identifier = identifier
        request.identifier_type = identifierType.value
        request.email_address = email
        request.password = password
        // As in checkEntitlement, a null params gives a null map rather than an empty one.
        request.params = gson.fromJson(params.toString(), typeMap)
        request.planId = planId
        provisioningApi.execute(request, callback)
    }
}
