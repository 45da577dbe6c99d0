/*
 * Eagerly turns a JSON array, or its text form, into a fixed list of DATUpdateResult wrappers, one
 * per element in array order; an empty array gives an empty list.
 */
package com.zenrivio.vsm.ui.update.model

import org.json.JSONArray

/**
 * JSONArray
 * [
 *   {
 *      "scanner_id" : "",
 *      "start_size" : 0,
 *      "total_size" : 0,
 *      "downloaded_size" : 0,
 *      "old_version" : "",
 *      "update_status" : ""
 *   }
 * ]
 */
class DATUpdateResults(jsonArray: JSONArray) {
    private val results: List<DATUpdateResult> = mutableListOf<DATUpdateResult>().also {
        val count = jsonArray.length()
        for (i in 0 until count) {
            // getJSONObject throws JSONException for a non-object element, so construction fails
            // as a whole.
            val jsonObject = jsonArray.getJSONObject(i)
            val datUpdateResult = DATUpdateResult(jsonObject)
            it.add(datUpdateResult)
        }
    }

    fun getResults() : List<DATUpdateResult> {
        return results
    }

    constructor(jsonArrayAsStr: String) : this(JSONArray(jsonArrayAsStr));
}
