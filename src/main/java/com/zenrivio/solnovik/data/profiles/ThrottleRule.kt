/*
 * Pairs a nullable integer meta value with a nullable rule name.
 */
package com.zenrivio.solnovik.data.profiles

data class ThrottleRule(var meta: Int?, var ruleName: String?)
