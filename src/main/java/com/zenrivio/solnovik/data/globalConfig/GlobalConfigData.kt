package com.zenrivio.solnovik.data.globalConfig

/**
 * GlobalConfigData data class representation for Global Config set.
 * @param {profiles} profiles HashMap containing all profiles
 * @param {allowDebug} allowDebug Global flag for debug mode
 * @param {salt} salt Salt value
 * @param {productName} productName Product name
 * @param {rogueProfile} rogueProfile Rogue profile
 *
 */
data class GlobalConfigData(
    var profiles: HashMap<String, HashMap<String, Int>>?,
    var allowDebug: Boolean,
    var salt: String,
    var productName: String,
    var rogueProfile: String
)
