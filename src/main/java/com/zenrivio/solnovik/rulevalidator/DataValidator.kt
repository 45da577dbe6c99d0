package com.zenrivio.solnovik.rulevalidator

import com.zenrivio.solnovik.data.AttributeConfig
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

object DataValidator {
	private val TAG = DataValidator::class.java.simpleName
	private const val NotAssigned = "[not assigned]"

	fun validateAttributes(
		data: Map<String, String>, attributeRules: Map<String, AttributeConfig>
	): MutableMap<String, String> {
		val updatedAttributes = HashMap<String, String>()

		// does the following -
		// 1. iterate all rules to find the values of the attributes
		// 2. If a non-optional attribute is not found, then default value is assigned (`onMismatch` value)
		for ((name, rule) in attributeRules) {
			// Because of the null check, a rule with no config still produces an entry, with the
			// value "[not assigned]".
			if (rule == null) { // we need this check because rules can contain null values
				AnalyticsLogging.d(TAG, "Rule is null, defaulting value to $NotAssigned")
				updatedAttributes[name] = NotAssigned
			} else if (data.containsKey(name)) {
				// If the key is present with a null value, the value is evaluated as an empty
				// string.
				val value = data[name] ?: ""
				updatedAttributes[name] = Rules.evaluate(value, rule)
			} else {
				// A missing attribute is omitted only when optional is true; a null optional
				// counts as required and gets onMismatch or "[ruleMismatch]".
				if (rule.optional != true) {
					updatedAttributes[name] =
						rule.getValueAsString(rule.onMismatch, "[ruleMismatch]")
				}
			}
		}
		AnalyticsLogging.i(TAG, "Data Before validation:$data Data After validation: $updatedAttributes")
		return updatedAttributes
	}

	fun validateContextAttributes(
		data: Map<String, String>, attributeRules: Map<String, AttributeConfig>
	): MutableMap<String, String> {
		val updatedAttributes = HashMap<String, String>()

		// Unlike validateAttributes, this iterates over data, so rules whose keys are missing from
		// data add nothing.
		for ((name, value) in data) {
			if (attributeRules.containsKey(name)) {
				if (attributeRules[name] == null) {// a null config keeps the given value unchanged
					AnalyticsLogging.i(
						TAG,
						"Config is null. adding given $name and $value"
					)
					updatedAttributes[name] = value
				} else {
					val rule = attributeRules[name]
					// The non-null assertion relies on the null check just above, and no other
					// thread changes the map in between.
					updatedAttributes[name] = Rules.evaluate(value, rule!!)
				}
			} else {//This else is for handling the case where the keys are not present in the config.
				AnalyticsLogging.i(TAG, "$name in not present in Attribute Rules, dropping it.")
			}
		}
		AnalyticsLogging.i(TAG, "Data Before validation:$data Data After validation: $updatedAttributes")
		return updatedAttributes;
	}
}
