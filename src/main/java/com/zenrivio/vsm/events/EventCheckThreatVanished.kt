/*
 * Carries a host Activity under REQ_HOST, held in a WeakReference so the event does not by itself
 * keep the Activity alive.
 */
package com.zenrivio.vsm.events

import android.app.Activity
import java.lang.ref.WeakReference

class EventCheckThreatVanished() : EventVSMBase() {
    companion object {
        const val REQ_HOST = "host"
    }

    constructor(host: Activity) : this() {
        data[REQ_HOST] = WeakReference(host)
    }
}
