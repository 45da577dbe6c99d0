/*
 * Gson model naming which legal document a request asks for and in which form.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

data class LegalType(
    @SerializedName("legal_type")
    var legalType: String?,
    @SerializedName("req_type")
    var reqType: String?)
