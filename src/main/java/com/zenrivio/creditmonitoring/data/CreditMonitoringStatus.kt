/*
 * Parcelable status snapshot: an authentication status string plus nullable feature flags, read by
 * Gson.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so null means no value rather than false; showGetStarted and
 * showOptInView lack SerializedName and use Gson's default naming.
 */
@Parcelize
data class CreditMonitoringStatus(

    @SerializedName("authentication_status")
    var authenticationStatus: String? = null,

    @SerializedName("credit_monitoring_status")
    var creditMonitoringStatus: Boolean? = null,

    @SerializedName("credit_lock_status")
    var creditLockStatus: Boolean? = null,

    @SerializedName("idpa_monitoring_status")
    var idpaMonitoringStatus: Boolean? = null,

    @SerializedName("ftm_status")
    var ftmStatus: Boolean? = null,

    @SerializedName("nclm_status")
    var nclmStatus: Boolean? = null,

    var showGetStarted: Boolean? = null,

    var showOptInView: Boolean? = null

) : Parcelable
