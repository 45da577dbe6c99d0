/*
 * Holds a pattern expression, which may be null, and its flags string.
 */
package com.zenrivio.solnovik.rulevalidator

data class Regex(var expr: String?, var flags: String) {
	override fun toString(): String {
		return "Regex(expr=$expr, flags=$flags)"
	}
}
