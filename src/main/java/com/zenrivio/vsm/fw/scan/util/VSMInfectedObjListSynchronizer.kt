/*
 * Flattens a list of infected objects into one JSON array of threats, not of infected objects.
 * Each object's threats are converted by EvraViaSynchronizer, and every JSON object that comes
 * back is appended in order. An empty list gives an empty array.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import org.json.JSONArray

class VSMInfectedObjListSynchronizer(private val vsmInfectedObjList: List<VSMInfectedObj>) {

    fun toJsonArray() : JSONArray {
        val infectedObjListArray = JSONArray()

        for(infectedObj in vsmInfectedObjList) {
            val threats = infectedObj.threats;
            val threatSynchronizer = EvraViaSynchronizer(
                threats.toList()
            )
            // Objects are appended as they come, so threats of one infected object stay together
            // and keep their order.
            for(jsonObj in threatSynchronizer.toJsonList()) {
                infectedObjListArray.put(jsonObj)
            }
        }
        return infectedObjListArray;
    }

}
