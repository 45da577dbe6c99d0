/*
 * Acts as the VPN feature inside the real-time feature framework: init and cleanUp toggle
 * availability, and executeAction maps intent action strings onto VPNManagerUI operations. A
 * registered RealTimeFeatureCallback is told when init runs and after every executeAction, with a
 * flag saying whether the feature should be removed, which is true only for the stop and
 * unregister actions. Those two actions also call cleanUp, so isAvailable reports false until init
 * runs again. The manual-start flag in AppStateManager is set on start, cleared on unregister, and
 * cleared on stop unless the intent marks the stop as not manual.
 */
package com.zenrivio.vpn

import android.app.Application
import android.content.Intent
import com.android.mcafee.service.RealTimeFeatureCallback
import com.android.mcafee.service.RealTimeFeatureImpl
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VPNRealTimeFeatureImpl @Inject constructor(
    private val mContext: Application,
    private val appStateManager: AppStateManager,
    private val mVPNManager: VPNManagerUI
) : RealTimeFeatureImpl(mContext) {

    /**
     * Null until registerCallback runs, and every notification is skipped while it is null.
     */
    private var callback: RealTimeFeatureCallback? = null
    /**
     * Read through isAvailable; init sets it and cleanUp clears it.
     */
    private var available = false

    companion object {
        // VPN Actions
        const val ACTION_START_VPN = "com.zenrivio.pps.vpn.action.start"
        const val ACTION_STOP_VPN = "com.zenrivio.pps.vpn.action.stop"
        const val ACTION_REGISTER_VPN = "com.zenrivio.pps.vpn.action.register"
        const val ACTION_UNREGISTER_VPN = "com.zenrivio.pps.vpn.action.unregister"
        const val ACTION_KILL_SWITCH_STATE = "com.zenrivio.pps.vpn.action.kill_switch_state"
        const val ACTION_RETRY_LAST_CONNECTION = "com.zenrivio.pps.vpn.action.retry_last_connection"
    }

    override fun registerCallback(realTimeFeatureCallback: RealTimeFeatureCallback) {
        callback = realTimeFeatureCallback
    }

    override fun unregisterCallback() {
        callback = null
    }

    override fun init() {
        McLog.d("VPNRealTimeFeatureImpl", "init called")
        available = true

        callback?.onRealTimeFeatureInitialized(RealTimeFeatures.VPN)
    }

    override fun cleanUp() {
        McLog.d("VPNRealTimeFeatureImpl", "cleanUp() called")
        available = false
    }

    override fun isAvailable(): Boolean {
        return available
    }

    override fun executeAction(action: String?, intent: Intent?) {
        McLog.d("VPNRealTimeFeatureImpl", "executeAction called with action $action")
        var removeFeature = false

        when (action) {
            ACTION_START_VPN -> {
                appStateManager.isVPNStartedManually = true
                mVPNManager.startVPN()
            }

            ACTION_STOP_VPN -> {
                // A missing intent, extras or key gives null or true, so only an explicit false
                // keeps the manual-start flag; for example, a stop sent with manualAction=false
                // leaves the flag as it was.
                val userAction = intent?.extras?.getBoolean("manualAction", true)
                if (userAction != false) {
                    appStateManager.isVPNStartedManually = false
                }
                mVPNManager.stopVPN()
                removeFeature = true
                cleanUp()
            }

            ACTION_REGISTER_VPN -> {
                mVPNManager.registerVPNSDK()
            }

            ACTION_UNREGISTER_VPN -> {
                mVPNManager.stopVPN()
                mVPNManager.clearAuthentication()
                mVPNManager.unregisterVPNSDK()
                appStateManager.isVPNStartedManually = false
                removeFeature = true
                cleanUp()
            }

            ACTION_KILL_SWITCH_STATE -> {
                // Without an intent nothing is applied; an intent lacking the extra applies false.
                intent?.let {
                    val isKillSwitchEnabled: Boolean =
                        it.getBooleanExtra("kill_switch_state", false)
                    mVPNManager.applyKillSwitchState(isKillSwitchEnabled)
                }
            }

            ACTION_RETRY_LAST_CONNECTION -> {
                mVPNManager.retryLastConnection()
            }
        }

        // Also sent for null or unrecognized actions, with removeFeature left false.
        callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.VPN, removeFeature)
    }
}
