/*
 * Checks one attribute value against a named rule from an AttributeConfig and returns either the
 * original value or a replacement string. evaluate is the only dispatcher. It returns early on a
 * missing rule name, on an invalid meta value and on the override rule. Otherwise it looks up one
 * of eight predicate lambdas in ruleMethodMap and runs it with the value and config.meta. evaluate
 * turns a false result into the onMismatch text and an unknown rule name into the onError text.
 * The object holds no mutable state, and the predicates that parse create a fresh Gson or
 * SimpleDateFormat on every call.
 */
package com.zenrivio.solnovik.rulevalidator

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenrivio.solnovik.data.AttributeConfig
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.PatternSyntaxException

object Rules {

    val TAG = this.javaClass.simpleName

    /**
     * Keys are matched exactly, so a rule name that differs only in case is not found and falls to
     * the onError branch, unlike override. Values are property references, so evaluate calls get()
     * to reach the lambda.
     */
    private val ruleMethodMap = mapOf(
        "in" to ::`in`,
        "regex" to ::regex,
        "greater" to ::greater,
        "greaterEqual" to ::greaterEqual,
        "inRange" to ::inRange,
        "less" to ::less,
        "lessEqual" to ::lessEqual,
        "timestamp" to ::timestamp
    )

    fun evaluate(
        value: String,
        config: AttributeConfig
    ): String {

        AnalyticsLogging.d(TAG, "RuleName :  ${config.ruleName}")
        val method = ruleMethodMap[config.ruleName]
        var returningValue: String
        // This runs before the meta check, so a config with no rule name passes the value through
        // even when its meta is invalid.
        if (config.ruleName == null) {

            AnalyticsLogging.d(TAG, "RuleName is null, returning $value")
            return value
        }
        // This runs before override and every predicate, so an invalid meta yields the onError
        // text, with "[ruleError]" passed as the default, for all of them.
        if(!config.isValidMetaValue()) {
            returningValue = config.getValueAsString(
                config.onError,
                "[ruleError]"
            )
            AnalyticsLogging.d(TAG, "Rule :${config.ruleName}, returning $returningValue as meta is null")
            return returningValue
        }

        // The match ignores case, so OVERRIDE also replaces the incoming value with the meta text
        // whatever the input was.
        if (config.ruleName.equals("override", true)) {
            AnalyticsLogging.d(
                TAG,
                "Overriding $value to  ${config.meta}"
            )
            returningValue = config.getValueAsString(
                config.meta,
               "[ruleError]"
            )
            return  returningValue
        }

        method?.let {
            // The !! throws if meta is null at this point. Only a true result keeps the input
            // value unchanged.
            val result = method.get()(value, config.meta!!)
            returningValue= if (result) {
                value
            } else {
                config.getValueAsString(config.onMismatch, "[ruleMismatch]")
            }
            if(!result) {
                AnalyticsLogging.d(
                    TAG,
                    "Rule mismatch for rule ${config.ruleName}, value : $value, returning $returningValue"
                )
            }else {
                AnalyticsLogging.d(
                    TAG,
                    "Value matched with rule ${config.ruleName}. Returning $value"
                )
            }
        } ?: run {
            // Reached only when the rule name is not a key of ruleMethodMap.
            returningValue = config.getValueAsString(
                config.onError,
                "[ruleError]"
            )
            AnalyticsLogging.d(TAG, "Rule Not found. Returning as $returningValue")
        }
        return returningValue
    }

    val `in`: (String, Any) -> Boolean =
        { actualData, ruleData ->
            when {
                (ruleData is JsonArray) && (ruleData.size() != 0) -> {
                    val listType = object :
                        TypeToken<List<*>?>() {}.type
                    val mList =
                        Gson().fromJson<Any>(ruleData, listType) as List<*>
                    // The type of the first element picks the comparison for the whole list. A
                    // list that starts with null falls to the else branch and gives false.
                    when {
                        (mList[0] is String) -> {

                            // Non-string elements are dropped and the rest are compared ignoring
                            // case, so "b" matches ["a", "B"].
                            val filteredList = mList.filterIsInstance<String>()
                            filteredList.isNotEmpty() && filteredList.any {
                                it.equals(
                                    actualData,
                                    true
                                )
                            }
                        }
                        (mList[0] is Boolean)
                                || (mList[0] is Double)
                                || (mList[0] is Int)
                                || (mList[0] is Long)
                                || (mList[0] is Float) -> {
                            // Wrap the raw value in JSON so Gson parses it with the same types as the list
                            val jsonObject = "{\"value\" : $actualData}"
                            // The value is put into the JSON text unquoted, so text that is not
                            // valid JSON throws JsonSyntaxException, which counts as no match.
                            // Gson reads plain numbers into Object as Double, so "5"
                            // matches a list holding 5.0.
                            try {
                                val ppValue = Gson().fromJson(jsonObject, PPValue::class.java)
                                // Null elements are removed before the membership test.
                                val mDataType = mList.filterNotNull()
                                ppValue.value in mDataType
                            } catch (e: JsonSyntaxException) {
                                AnalyticsLogging.e(TAG, "Error : ${e.message}")
                                false
                            }
                        }
                        else -> {
                            false
                        }
                    }
                }
                else -> {
                    AnalyticsLogging.d(TAG, "Meta is not a list or the list is empty.")
                    false
                }
            }
        }

    val regex: (String, Any) -> Boolean =
        { actualData, ruleData ->

            try {
                // ruleData is turned back into JSON text and read as an object with an expr field,
                // and a null result at any step gives false. containsMatchIn finds the pattern
                // anywhere in the value, so expr "ab" matches "xAby" when case is ignored.
                Gson().fromJson(
                    ruleData.toString(),
                    Regex::class.java
                )?.expr?.toRegex(
                    RegexOption.IGNORE_CASE
                )?.containsMatchIn(actualData)
                    ?: false
            } catch (e: PatternSyntaxException) {
                AnalyticsLogging.e(TAG, "Error : ${e.description}")
                false
            } catch (e: JsonSyntaxException) {
                AnalyticsLogging.e(TAG, "Error : ${e.message}")
                false
            }
        }

    /**
     * Both sides are read as doubles, and a non-numeric side on either end gives false, so "10"
     * against 9.5 is true but "ten" is false.
     */
    val greater: (String, Any) -> Boolean =
        { actualData, ruleData ->
            val actual = actualData.toDoubleOrNull()
            val rule = ruleData.toString().toDoubleOrNull()
            actual != null && rule != null && actual > rule
        }

    /**
     * Same parsing as greater, but equal values match, so "5" against 5 is true.
     */
    val greaterEqual: (String, Any) -> Boolean =
        { actualData, ruleData ->
            val actual = actualData.toDoubleOrNull()
            val rule = ruleData.toString().toDoubleOrNull()
            actual != null && rule != null && actual >= rule
        }

    val inRange: (String, Any) -> Boolean =
        { actualData, ruleData ->
            val actual = actualData.toDoubleOrNull()
            try {
                val rule = Gson().fromJson(
                    ruleData.toString(),
                    InRange::class.java
                )
                // Both bounds are inclusive: with min 1 and max 5, "5" matches and "5.1" does not.
                actual != null && rule != null && actual >= rule.min && actual <= rule.max
            } catch (e: NumberFormatException) {
                false
            }
        }

    /**
     * Same parsing as greater, and a non-numeric side gives false.
     */
    val less: (String, Any) -> Boolean =
        { actualData, ruleData ->
            val actual = actualData.toDoubleOrNull()
            val rule = ruleData.toString().toDoubleOrNull()
            actual != null && rule != null && actual < rule
        }

    val lessEqual: (String, Any) -> Boolean =
        { actualData, ruleData ->
            val actual = actualData.toDoubleOrNull()
            val rule = ruleData.toString().toDoubleOrNull()
            actual != null && rule != null && actual <= rule
        }
    /**
     * Ignores the rule data and checks only the shape of the value.
     */
    private val timestamp: (String, Any) -> Boolean =
        { actualData, _ ->
            try {
                // Parsing and formatting both use the default time zone, so the quoted Z is a
                // literal and the round trip is not shifted.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The text is parsed and then formatted back with the same pattern, and it matches
                // only if the result is identical. Text the lenient parser accepts but would write
                // differently fails, such as month 13 rolling into the next year, milliseconds
                // with fewer than three digits, or trailing characters after the pattern.
                val dateString = formatter.format(formatter.parse(actualData))
                AnalyticsLogging.d(TAG, dateString)
                dateString == actualData
            } catch (e: ParseException) {
                e.message?.let {
                    AnalyticsLogging.e(TAG, it)
                }
                false
            }
        }
}
