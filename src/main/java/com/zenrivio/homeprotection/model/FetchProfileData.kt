/*
 * Carries a router profile: its id, router and system versions, agent status and a nested
 * FeatureSet, each field bound to a snake_case JSON key by Gson.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class FetchProfileData(
	@SerializedName("router_id")
	val routerId: String,
	@SerializedName("router_version")
	val routerVersion: String,
	@SerializedName("system_version")
	val systemVersion: String,
	@SerializedName("shp_agent_status")
	val shpAgentStatus: String,
	@SerializedName("feature_set")
	val featureSet: FeatureSet
)
