/*
 * Carries the same four include flags as VSMGetThreatsEvent under identical key strings, so a
 * handler reading the flags by key treats both requests alike. The flags are independent of one
 * another, and a flag whose setter is never called is not written by this class.
 */
package com.zenrivio.vsm.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * LiveData variant of VSMGetThreatsEvent; the reply Bundle is delivered through the given
 * MutableLiveData.
 */
class VSMGetThreatsEventWithLiveData(mutableLiveData: MutableLiveData<Bundle>) : EventWithLiveData(mutableLiveData) {
    fun includeQuarantined(quarantined: Boolean) {
        data.put(REQ_INCLUDE_QUARANTINED, quarantined)
    }

    fun includeTrustedApp(truested: Boolean) {
        data.put(REQ_INCLUDE_TRUSTED_APP, truested)
    }

    fun includeIgnored(ignored: Boolean) {
        data.put(REQ_INCLUDE_IGNORED, ignored)
    }

    fun includeFiltered(filtered: Boolean) {
        data.put(REQ_INCLUDE_FILTER, filtered)
    }

    /**
     * These strings repeat those in VSMGetThreatsEvent rather than referring to them, so a key
     * changed in one class has to be changed in the other to keep both requests readable the same
     * way.
     */
    companion object {
        const val REQ_INCLUDE_QUARANTINED = "include_quarantined"
        const val REQ_INCLUDE_TRUSTED_APP = "include_trusted_app"
        const val REQ_INCLUDE_IGNORED = "include_ignored"
        const val REQ_INCLUDE_FILTER = "include_filtered"
    }
}
