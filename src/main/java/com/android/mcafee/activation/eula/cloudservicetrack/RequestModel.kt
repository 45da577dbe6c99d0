/*
 * Describes one EULA tracking request that EulaTrackApi.trackEula sends as its body, nesting a
 * ContextAdditionalInfo and a list of TrackingDetail entries.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers can fill only what they have. Renaming
 * a property must keep its SerializedName key, including the capitalised Functionality key.
 */
data class RequestModel(
    @Expose
    @SerializedName("context_type")
    var contextType: String? = null,
    @Expose
    @SerializedName("context_type_value")
    var contextTypeValue: String? = null,
    @Expose
    @SerializedName("action_type")
    var actionType: String? = null,
    @Expose
    @SerializedName("acceptance_type")
    var acceptanceType: String? = null,
    @Expose
    @SerializedName("view_type")
    var viewType: String? = null,
    @Expose
    @SerializedName("culture")
    var culture: String? = null,
    @Expose
    @SerializedName("application")
    var application: String? = null,
    @Expose
    @SerializedName("aff_id")
    var affId: Int? = null,
    @Expose
    @SerializedName("pkg_id")
    var pkgId: Int? = null,
    @Expose
    @SerializedName("context_additional_info")
    var contextAdditionalInfo: ContextAdditionalInfo? = null,
    @Expose
    @SerializedName("Functionality")
    var functionality: String? = null,
    @Expose
    @SerializedName("tracking_details")
    var trackingDetails: MutableList<TrackingDetail>? = null
)
