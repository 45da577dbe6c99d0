package com.zenrivio.solnovik.data.profiles

import com.zenrivio.solnovik.data.AttributeConfig

/**
 * Enable rules representation class
 */
data class EnableRules(
    var sourceType: String?,
    var name: String?,
    var rule: AttributeConfig?
)
