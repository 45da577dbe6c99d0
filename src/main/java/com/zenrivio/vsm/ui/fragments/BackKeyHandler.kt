/*
 * Starts disabled, and once enabled it consumes each back press with only a debug log entry.
 */
package com.zenrivio.vsm.ui.fragments

import androidx.activity.OnBackPressedCallback
import com.zenrivio.android.debug.McLog

internal class BackKeyHandler : OnBackPressedCallback(false) {

    override fun handleOnBackPressed() {
        McLog.d("ThreatListFragment", "Back key is pressed and is handled")
    }

}
