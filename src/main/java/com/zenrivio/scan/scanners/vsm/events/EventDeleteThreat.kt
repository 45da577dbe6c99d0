/*
 * An event whose secondary constructor fills its data with a threat URL, a delete-from-ignored
 * flag and, if one is given, the host activity.
 */
package com.zenrivio.scan.scanners.vsm.events

import android.app.Activity
import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase
import java.lang.ref.WeakReference

public class EventDeleteThreat
constructor() : EventVSMBase() {

    companion object {
        @JvmField
        val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"

        @JvmField
        val REQ_THREAT_URL = "threat_url"

        /**
         * The value should be "WeakReference<Activity>"
         */
        @JvmField
        val REQ_HOST = "host"
    }

    constructor(threatUrl: String, deleteFromIgnored: Boolean, host: Activity?)
            : this() {

        data.put(REQ_DELETE_FROM_IGNORED, deleteFromIgnored)
        data.put(REQ_THREAT_URL, threatUrl)
        // A null host leaves the host key absent; otherwise the activity is stored inside a
        // WeakReference, not held directly.
        host?.let {
            data.put(REQ_HOST, WeakReference<Activity>(host))
        }
    }
}
