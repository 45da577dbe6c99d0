/*
 * Gson model of one legal document: URL and glossary lists, content text and version; the manager
 * uses only the first URL.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.google.gson.annotations.SerializedName

data class Legal_response(

	@SerializedName("legal_url") val legal_url : List<Legal_url>,
	@SerializedName("legal_glossary") val legal_glossary : List<Legal_glossary>,
	@SerializedName("legal_content") val legal_content : String,
	@SerializedName("legal_version") val legal_version : String
)
