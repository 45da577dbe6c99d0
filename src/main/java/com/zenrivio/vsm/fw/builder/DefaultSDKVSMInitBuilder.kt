/*
 * Init callback that configures the held VSMManager when SDK initialization ends. It installs an
 * OasScanStrategy as the real-time scan strategy, registers every EvraViaManager.VSMACTIONS value
 * with the threat manager, then reads the ignore-file list. setVSMManager must be called before
 * onInitializationEnd, or the whole setup is skipped.
 */
package com.zenrivio.vsm.fw.builder

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.SDKVSMInitBuilder
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.vsm.fw.scan.strategies.OasScanStrategy

/**
 * This is the default implementation of the Init listener
 */
class DefaultSDKVSMInitBuilder : SDKVSMInitBuilder {

    companion object {
        private const val TAG = "DefaultSDKVSMInitBuilder"
    }

    /**
     * Stays null until setVSMManager is called, and nothing here resets it.
     */
    private var vsmManager: VSMManager? = null

    /**
     * set up the real-time scan strategy, the threat actions and load the ignored files
     */
    private fun initRtsManager() {
        // Without a manager the end callback does nothing, and the setup is not retried later.
        if (vsmManager == null)
            return
        McLog.d(TAG, "VSM Init builder Init RTS manager")
        setRealTimeStrategy(vsmManager!!)
        addThreatActions(vsmManager!!)
        loadIgnoredFiles(vsmManager!!)
    }

    private fun loadIgnoredFiles(vsmMgr: VSMManager) {
        val ignoreManager = vsmMgr.ignoreFileManager;
        ignoreManager.allIgnored
    }

    private fun setRealTimeStrategy(vsmMgr: VSMManager) {
        val vsmRealTimeManager = vsmMgr.realTimeScanManager
        vsmRealTimeManager.setStrategy(OasScanStrategy(vsmMgr))
    }

    private fun addThreatActions(vsmMgr: VSMManager) {
        val threatMgr = vsmMgr.threatManager

        // Adds every enum value, so a new constant becomes a registered action without further
        // changes here.
        for (action in EvraViaManager.VSMACTIONS.values()) {
            threatMgr.addAction(action)
        }
    }

    /**
     * override the event callbacks
     */
    override fun onInitializationBegin() {}

    override fun onInitializationEnd() {
        McLog.d(TAG, "onInitializationEnd called")
        // Runs here rather than in onInitializationBegin, so the sub-managers are read only after
        // the SDK reports it has finished.
        initRtsManager()
    }

    fun setVSMManager(vsmManager: VSMManager) {
        this.vsmManager = vsmManager
    }

}
