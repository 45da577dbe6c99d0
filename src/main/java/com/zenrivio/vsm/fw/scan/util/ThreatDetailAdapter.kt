/*
 * Wraps a list of threats. The size is taken once at construction, while the JSON string is
 * rebuilt by the wrapper on every read.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

class ThreatDetailAdapter(private val mEvraViaWrapper: EvraViaWrapper, internal val mThreatList: List<EvraVia>) {
    private val count : Int = mThreatList.size

    fun getLength(): Int {
        return count
    }

    val threatListAsString: String
        get() = mEvraViaWrapper.convertThreatsToJSONArrayString(mThreatList)
}
