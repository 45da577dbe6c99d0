/*
 * Negative-button handler whose only effect is a debug log entry under the ThreatListFragment tag.
 */
package com.zenrivio.vsm.ui.fragments

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener

class CancelAppNegativeClickListener : OnNegativeClickListener {
    override fun negativeClickListener() {
        McLog.d("ThreatListFragment", "cancelAppNegativeClickListener ")
    }
}
