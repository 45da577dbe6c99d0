/*
 * Carries one threat URL, a delete-from-ignored flag and, when one is given, the host Activity
 * wrapped in a WeakReference.
 */
package com.zenrivio.vsm.events

import android.app.Activity
import java.lang.ref.WeakReference

class EventDeleteThreat() :
    EventVSMBase() {
    companion object {
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
        const val REQ_THREAT_URL = "threat_url"
        const val REQ_HOST = "host"
    }

    constructor(threatUrl: String, deleteFromIgnored: Boolean, host: Activity?) : this() {
        data[REQ_DELETE_FROM_IGNORED] = deleteFromIgnored
        data[REQ_THREAT_URL] = threatUrl
        // A null host is not stored at all, so REQ_HOST is then absent rather than mapped to null.
        host?.let { data.put(REQ_HOST, WeakReference(host)) }
    }
}
