/*
 * Holds the gateway's entitlement reply as parsed by EntitlementAPI: a result code, a description,
 * the partner customer ID and an optional plan.
 */
package com.zenrivio.ispsdk.userenablement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.common.model.Plan
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

/**
 * MFUJEntitlement response object.
 */
class EntitlementResponse : Response(), Transaction {

    /**
     * Stays at -1 when the reply has no response_code, so a missing code reads as -1.
     */
    @Expose
    @SerializedName("response_code")
    var responseCode: Int = -1

    @Expose
    @SerializedName("response_description")
    val responseDescription: String = ""

    @Expose
    @SerializedName("partner_customer_identifier")
    var partnerCustomerId: String = ""

    /**
     * Null when the reply carries no plan object.
     */
    @Expose
    @SerializedName("mcafee_plan")
    var plan: Plan? = null
}
