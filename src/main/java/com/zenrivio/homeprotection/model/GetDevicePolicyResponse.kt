/*
 * Binds device policy JSON: the id comes from the hyphenated key "device-id", alongside lists of
 * permission slips and policy groups.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class GetDevicePolicyResponse(
	@SerializedName("device-id")
	val deviceId: String,
	@SerializedName("permissionslips")
	val permissionslips: List<Permissionslip>,
	@SerializedName("policygroups")
	val policygroups: List<PolicyGroup>
)
