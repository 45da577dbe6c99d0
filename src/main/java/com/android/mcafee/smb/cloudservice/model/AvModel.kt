/*
 * Bundles antivirus status with nullable flags and lists of threats and side-loaded apps, and a
 * default Gson leaves null ones out, while timestamp_utc is always written.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class AvModel(
    @SerializedName("enabled") var enabled: Boolean?,
    @SerializedName("scan_completed") var scanCompleted: Boolean?,
    @SerializedName("threats") var threats: ArrayList<AvThreatModel>?,
    @SerializedName("side_loaded_app") var sideLoadedApp: ArrayList<SideLoadedAppModel>?,
    @SerializedName("timestamp_utc") var timeStamp: Long

) {
}
