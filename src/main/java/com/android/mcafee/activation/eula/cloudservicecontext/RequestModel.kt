/*
 * JSON body for the PATCH call, serialized by Gson under the keys client_id and acct_id.
 */
package com.android.mcafee.activation.eula.cloudservicecontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestModel(

	@Expose
	@SerializedName("client_id")
	var clientId: String,

	@Expose
	@SerializedName("acct_id")
	var acctId: Int
)
