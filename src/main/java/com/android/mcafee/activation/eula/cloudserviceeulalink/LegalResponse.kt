/*
 * Gson model of the legal part of a response; the service reads only the version and the URL list,
 * taking the first URL.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

data class LegalResponse(@SerializedName("legal_content") var legalContent: String,
                         @SerializedName("legal_version") var legalVersion: String,
                         @SerializedName("legal_url") var legalUrl: List<LegalUrl>,
                         @SerializedName("legal_glossary") var legalGlossary: List<LegalGlossary>)
