/*
 * Wraps one threat record held as a JSON object and exposes its fields as read-only properties
 * that look up the JSON on every access, so nothing is cached. Missing string fields read as empty
 * strings through optString, a missing time reads as 0, and the type, risk and category fields are
 * mapped by their own lookup functions.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.zenrivio.sdk.scan.scanners.vsm.VSMContentType
import org.json.JSONObject

class EvraViaAdapter(private var jsonObject: JSONObject) {

    /**
     * Throws JSONException when the text is not a valid JSON object.
     */
    constructor(jsonObjectAsString: String) : this(JSONObject(jsonObjectAsString))

    val threatId: String
        get() {
            return jsonObject.optString("infected_id")
        }

    val name: String
        get() {
            return jsonObject.optString("name")
        }

    val infectedObjectName: String
        get() {
            return jsonObject.optString("infected_name")
        }

    val infectedObjectUrl: String
        get() {
            return jsonObject.optString("infected_url")
        }

    val infectedContentType: VSMContentType
        get() {
            val contentTypeAsString: String = jsonObject.optString("infected_content_type") ?: ""
            return VSMContentType.getContentType(contentTypeAsString)
        }

    val elementName: String
        get() {
            return jsonObject.optString("element_name")
        }

    val threatType: TYPE
        get() {
            return TYPE.getType(jsonObject.optString("threat_type") ?: "")
        }

    val category: Category?
        get() {
            val categoryAsString: String = jsonObject.optString("category") ?: ""
            // A missing or empty category gives null instead of being passed to
            // Category.getCategory.
            return if (categoryAsString.isEmpty()) null
            else Category.getCategory(categoryAsString)
        }

    val riskLevel: RISK
        get() {
            return RISK.getRisk(jsonObject.optString("risk_level") ?: "")
        }

    val threatWeight: String
        get() {
            return jsonObject.optString("threat_weight")
        }

    val threatVariant: String
        get() {
            return jsonObject.optString("threat_variant")
        }

    val recorderTime: Long
        get() {
            // Also falls back to 0 when the value cannot be read as a number.
            return jsonObject.optLong("reported_time", 0)
        }

    override fun toString(): String {
        return jsonObject.toString()
    }
}
