/*
 * Adds the fields that getProvision sets (customer ID, optional email and password, and plan ID)
 * to every entitlement field, so both sets go in one request.
 */
package com.zenrivio.ispsdk.userenablement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config

/**
 * MFUJProvisioning request object.
 */
class ProvisioningRequest(config: Config) : EntitlementRequest(config) {
    @Expose
    var email_address: String? = null

    @Expose
    var password: String? = null

    @Expose
    @SerializedName("mcafee_plan_id")
    var planId: String? = null

    @Expose
    var partner_customer_identifier: String = ""
}
