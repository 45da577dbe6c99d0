/*
 * Request body whose single router_data string Gson writes under the key "router_data".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class LinkRouterRequest(
	@SerializedName("router_data")
	val router_data: String
)
