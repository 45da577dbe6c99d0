/*
 * Parses a JSON array into DATUpdateResult objects, one per element, in array order.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

class DATUpdateResults @Throws(JSONException::class)
constructor(jsonArray: JSONArray) {
    private val results: MutableList<DATUpdateResult> = ArrayList()

    init {
        for (i in 0 until jsonArray.length()) {
            // getJSONObject throws if any element is not an object, so construction fails as a
            // whole.
            val jsonObject = jsonArray.getJSONObject(i)
            results.add(DATUpdateResult(jsonObject))
        }
    }

    @Throws(JSONException::class)
    constructor(jsonArrayAsStr: String) : this(JSONArray(jsonArrayAsStr))

    /**
     * Hands out the internal list itself, typed as a read-only List.
     */
    fun getResults(): List<DATUpdateResult>  = results
}
