/*
 * Holds one set of feature flags, with each property bound to a JSON key of the same spelling by
 * Gson's SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 * Forty-nine properties are plain on/off booleans; deviceDiscovery and routerFpProbes are instead
 * lists of strings. As a Kotlin data class it is immutable and gets value equality, hashCode and
 * copy, so two sets with identical flags compare equal and a single flag is changed by copy rather
 * than mutation.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor and no defaults, so when Gson reads this class it allocates
 * the object without running the constructor: a key absent from the JSON leaves its Boolean false
 * and its List null even though the Kotlin type is non-null. Building an instance in code instead
 * requires every one of the 51 arguments.
 */
data class FeatureSet(
    @SerializedName("agentEnabled")
    val agentEnabled: Boolean,
    @SerializedName("deviceDiscovery")
    val deviceDiscovery: List<String>,
    @SerializedName("shpActive")
    val shpActive: Boolean,
    @SerializedName("ipIngestion")
    val ipIngestion: Boolean,
    @SerializedName("trackerService")
    val trackerService: Boolean,
    @SerializedName("proxyDomain")
    val proxyDomain: Boolean,
    @SerializedName("dnsIngestion")
    val dnsIngestion: Boolean,
    @SerializedName("botnetIp")
    val botnetIp: Boolean,
    @SerializedName("botnetDomain")
    val botnetDomain: Boolean,
    @SerializedName("voiceCommand")
    val voiceCommand: Boolean,
    @SerializedName("homeAway")
    val homeAway: Boolean,
    @SerializedName("coppa")
    val coppa: Boolean,
    @SerializedName("avFingerprinting")
    val avFingerprinting: Boolean,
    @SerializedName("softReset")
    val softReset: Boolean,
    @SerializedName("parentalControl")
    val parentalControl: Boolean,
    @SerializedName("inboundSecurity")
    val inboundSecurity: Boolean,
    @SerializedName("internetBooster")
    val internetBooster: Boolean,
    @SerializedName("hostReputation")
    val hostReputation: Boolean,
    @SerializedName("deviceIsolation")
    val deviceIsolation: Boolean,
    @SerializedName("guestPass")
    val guestPass: Boolean,
    @SerializedName("vulScan")
    val vulScan: Boolean,
    @SerializedName("deviceBlock")
    val deviceBlock: Boolean,
    @SerializedName("backendNotify")
    val backendNotify: Boolean,
    @SerializedName("deviceExclusion")
    val deviceExclusion: Boolean,
    @SerializedName("iotNotify")
    val iotNotify: Boolean,
    @SerializedName("iotAnalytic")
    val iotAnalytic: Boolean,
    @SerializedName("routerFpProbes")
    val routerFpProbes: List<String>,
    @SerializedName("mobileFp")
    val mobileFp: Boolean,
    @SerializedName("iotTLSProtection")
    val iotTLSProtection: Boolean,
    @SerializedName("fpiPolicyProtect")
    val fpiPolicyProtect: Boolean,
    @SerializedName("ddosProtection")
    val ddosProtection: Boolean,
    @SerializedName("sdnsDomainBlock")
    val sdnsDomainBlock: Boolean,
    @SerializedName("sdnsPortBlock")
    val sdnsPortBlock: Boolean,
    @SerializedName("sdnsIPBlock")
    val sdnsIPBlock: Boolean,
    @SerializedName("voiceGoogle")
    val voiceGoogle: Boolean,
    @SerializedName("captivePortal")
    val captivePortal: Boolean,
    @SerializedName("safesearch")
    val safesearch: Boolean,
    @SerializedName("safeyoutube")
    val safeyoutube: Boolean,
    @SerializedName("accountInsights")
    val accountInsights: Boolean,
    @SerializedName("deviceHardBlock")
    val deviceHardBlock: Boolean,
    @SerializedName("memcapEnabled")
    val memcapEnabled: Boolean,
    @SerializedName("dnsCache")
    val dnsCache: Boolean,
    @SerializedName("policyCache")
    val policyCache: Boolean,
    @SerializedName("dnsProxy")
    val dnsProxy: Boolean,
    @SerializedName("fpiEnabled")
    val fpiEnabled: Boolean,
    @SerializedName("ddosEnabled")
    val ddosEnabled: Boolean,
    @SerializedName("sdnsBlockEnabled")
    val sdnsBlockEnabled: Boolean,
    @SerializedName("secureDNS")
    val secureDNS: Boolean
)
