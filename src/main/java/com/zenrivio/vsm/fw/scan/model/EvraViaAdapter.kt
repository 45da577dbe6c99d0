package com.zenrivio.vsm.fw.scan.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Adapter class to receive all VSM Threat information.
 * This is only a wrapper for the JSON Threat object; only certain
 * attributes are then provided when needed.
 */
internal class EvraViaAdapter(private var threatJson: JSONObject) : BaseThreat() {

    /**
     * Instantiates a new Vsm threat adapter.
     *
     * @param jsonObjectAsString the json object as string
     */
    @Throws(JSONException::class)
    constructor(jsonObjectAsString: String) : this(JSONObject(jsonObjectAsString))

    /**
     * optString returns an empty string when the key is absent, so these getters never throw on
     * missing fields.
     */
    override fun getThreatId(): String {
        return threatJson.optString(VSMConstants.INFECTED_OBJ_ID)
    }

    override fun getName(): String {
        return threatJson.optString(VSMConstants.NAME)
    }

    override fun getElementName(): String {
        return threatJson.optString(VSMConstants.ELEMENT_NAME)
    }

    override fun getInfectedObjectName(): String {
        return threatJson.optString(VSMConstants.INFECTED_OBJ_NAME)
    }

    override fun getInfectedObjectUrl(): String {
        return threatJson.optString(VSMConstants.INFECTED_OBJ_URL)
    }

    override fun getInfectedContentType(): VSMContentType {
        // optString already yields an empty string for a missing key, which getContentType maps to
        // FILE.
        val type = threatJson.optString(VSMConstants.INFECTED_OBJ_CONTENT_TYPE) ?: ""
        return VSMContentType.getContentType(type)
    }

    override fun getCategory(): Category? {
        // Only here does an absent or empty value give null; any other unknown string becomes
        // GENERIC.
        val type = threatJson.optString(VSMConstants.CATEGORY) ?: ""
        return if (type.isEmpty()) null else Category.getCategory(type)
    }

    override fun getThreatType(): TYPE {
        // A missing key gives an empty string, which resolves to UNCLASSIFIED.
        val type = threatJson.optString(VSMConstants.THREAT_TYPE) ?: ""
        return TYPE.getType(type)
    }

    override fun getRiskLevel(): RISK {
        // A missing or unrecognised risk level resolves to LOW.
        val risk = threatJson.optString(VSMConstants.RISK_LEVEL) ?: ""
        return RISK.getRisk(risk)
    }

    override fun getThreatWeight(): String {
        return threatJson.optString(VSMConstants.THREAT_WEIGHT)
    }

    override fun getThreatVariant(): String {
        return threatJson.optString(VSMConstants.THREAT_VARIANT)
    }

    /**
     * Returns 0 when the key is absent or not convertible to a number.
     */
    override fun getRecorderTime(): Long {
        return threatJson.optLong(VSMConstants.THREAT_REPORTED_TIME, 0)
    }

    /**
     * Returns the string representation of the VSM Threat
     */
    override fun toString(): String {
        // Gives the whole wrapped JSON, including keys no getter reads.
        return threatJson.toString()
    }
}
