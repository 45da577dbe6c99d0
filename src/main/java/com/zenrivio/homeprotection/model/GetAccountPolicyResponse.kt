/*
 * Binds account policy JSON: a display name and a list of policy groups, both under lowercase
 * keys.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class GetAccountPolicyResponse(
	@SerializedName("displayname")
	val displayname: String,
	@SerializedName("policygroups")
	val policygroups: List<PolicyGroup>
)
