/*
 * Holds the provisioning reply parsed by ProvisioningAPI, carrying the activation code and
 * provision ID next to the result code and description.
 */
package com.zenrivio.ispsdk.userenablement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

/**
 * MFUJProvisioning response object.
 */
class ProvisioningResponse : Response(), Transaction {

    /**
     * Defaults to 0, not -1 as in EntitlementResponse, so a reply without response_code reads as
     * 0.
     */
    @Expose
    @SerializedName("response_code")
    var responseCode: Int = 0

    @Expose
    @SerializedName("response_description")
    var responseDescription: String = ""

    @Expose
    @SerializedName("activation_code")
    var activationCode: String = ""

    @Expose
    @SerializedName("provision_id")
    var provisionId: String = ""
}
