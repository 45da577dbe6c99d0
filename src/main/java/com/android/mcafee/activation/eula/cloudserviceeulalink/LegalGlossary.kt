/*
 * Gson model of one key and value pair in a glossary.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

data class LegalGlossary(@SerializedName("key") var key: String,
                         @SerializedName("value") var value: String)
