/*
 * Gson writes each field under the snake_case JSON key in its annotation; every field is mutable
 * and nullable.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON.
 */
data class RequestModel(
    @SerializedName("aff_id")
    var affId: Int?,
    @SerializedName("culture")
    var culture: String?,
    @SerializedName("pkg_id")
    var pkgId: String?,
    @SerializedName("flexpkg_id")
    var flexpkgId: String?,
    @SerializedName("functionality")
    var functionality: String?,
    @SerializedName("legal_types")
    var legalTypes: List<LegalType>?
)
