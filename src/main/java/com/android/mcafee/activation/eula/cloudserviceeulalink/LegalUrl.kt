/*
 * Gson model of one key and value pair; the service uses only its value.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

data class LegalUrl(@SerializedName("key") var key: String,
                    @SerializedName("value") var value: String)
