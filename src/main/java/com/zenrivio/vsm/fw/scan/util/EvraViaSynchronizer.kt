/*
 * Converts a list of EvraVia threats into JSON, one object per threat with fixed snake_case keys.
 * The result comes back either as a JSONArray or as a List of JSONObject. Both methods build fresh
 * objects through threatToJson, in the list's order.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.sdk.vsm.scan.EvraVia
import org.json.JSONArray
import org.json.JSONObject

class EvraViaSynchronizer(private val mVSMThreatsList: List<EvraVia>) {

    /**
     * Enum-typed fields are stored by name. The recorded time is read from the threat's meta entry
     * and turned into a Long.
     */
    private fun threatToJson(evraVia: EvraVia): JSONObject{
        val obtThreatJSONObject = JSONObject()
        obtThreatJSONObject.put("category", evraVia.category.name)
        obtThreatJSONObject.put("infected_id", evraVia.infectedObjID)
        obtThreatJSONObject.put("infected_name", evraVia.infectedObjName)
        obtThreatJSONObject.put("element_name", evraVia.elementName)
        obtThreatJSONObject.put("infected_content_type", evraVia.infectedObjType.name)
        obtThreatJSONObject.put("infected_url", evraVia.infectedObjUri)
        obtThreatJSONObject.put("name", evraVia.name)
        obtThreatJSONObject.put("risk_level", evraVia.riskLevel.name)
        obtThreatJSONObject.put("threat_type", evraVia.type.name)
        obtThreatJSONObject.put("threat_variant", evraVia.variant)
        obtThreatJSONObject.put("threat_weight", evraVia.weight)
        obtThreatJSONObject.put("reported_time", parseRecordedTime(evraVia.getMeta("ThreatMeta.RecordedTime")))

        return obtThreatJSONObject
    }


    /**
     * Only a String holding a decimal number gives a value: "42" gives 42L, while "abc", null or a
     * meta value that is not a String all give 0L.
     */
    private fun parseRecordedTime(time: Any?): Long {
        (time as? String)?.let {
            return try {
                it.toLong()
            } catch (nfe: NumberFormatException) {
                0L
            }
        }
        return 0L;
    }
    fun toJsonArray() = JSONArray().apply {
        mVSMThreatsList.forEach {
            this.put(threatToJson(it))
        }
    }

    fun toJsonList(): List<JSONObject> {
        val list = mutableListOf<JSONObject>()
        mVSMThreatsList.forEach {
            list.add(threatToJson(it))
        }
        return list
    }
}
