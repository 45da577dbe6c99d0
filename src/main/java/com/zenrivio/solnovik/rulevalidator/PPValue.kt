/*
 * Holds one value of any type, or null, that can be replaced.
 */
package com.zenrivio.solnovik.rulevalidator

data class PPValue(var value: Any?)
