package com.zenrivio.vsm.ui.vsm

import com.zenrivio.android.debug.McLog

class VSMAppStates private constructor() {

    private var vsmInitialized = false

    /**
     * Set the state of VSM readiness.
     */
    fun setVSMInitialized(vsmInitialized: Boolean) {
        McLog.d(TAG, "Setting VSM Enabled State:$vsmInitialized")
        this.vsmInitialized = vsmInitialized
    }

    /**
     * Get the state of VSM readiness.
     */
    val isVSMInitialized: Boolean
        get() = vsmInitialized

    companion object {
        /**
         * One process-wide instance created eagerly; the flag is a plain var with no
         * synchronization, so cross-thread readers may see a stale value.
         */
        val instance = VSMAppStates()
        private const val TAG = "VSMAppStates"
    }
}
