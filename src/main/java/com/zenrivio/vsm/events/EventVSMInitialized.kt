/*
 * Signals VSM initialization; setEnabled records the enabled flag under the is_enabled key.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.Event

class EventVSMInitialized:Event() {
    fun setEnabled(isEnabled:Boolean) {
        data.put(VSM_IS_ENABLED, isEnabled)
    }

    companion object {
        const val VSM_IS_ENABLED = "is_enabled"
    }
}
