/*
 * Holds extra EULA context as a Gson-mapped value object, where each SerializedName annotation
 * sets the JSON key for its property.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any subset can be set. internetStatus is typed Any?, so its
 * JSON form depends on the runtime value stored there.
 */
data class ContextAdditionalInfo(
    @Expose
    @SerializedName("EulaDate")
    var eulaDate: String? = null,
    @Expose
    @SerializedName("EulaFlowType")
    var eulaFlowType: String? = null,
    @Expose
    @SerializedName("EulaVersionContext")
    var eulaVersionContext: String? = null,
    @Expose
    @SerializedName("HardwareId")
    var hardwareId: String? = null,
    @Expose
    @SerializedName("InternetStatus")
    var internetStatus: Any? = null,
    @Expose
    @SerializedName("IpAddress")
    var ipAddress: String? = null,
    @Expose
    @SerializedName("IsEulaCorrected")
    var isEulaCorrected: String? = null,
    @Expose
    @SerializedName("MachineName")
    var machineName: String? = null,
    @Expose
    @SerializedName("SoftwareId")
    var softwareId: String? = null
)
