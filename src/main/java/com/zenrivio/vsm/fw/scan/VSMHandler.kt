/*
 * Keeps one process-wide receiver that, once monitor is given a VSMManager, subscribes to package
 * add/remove/replace broadcasts and to that manager's real-time scan, on-demand scan and
 * threat-change events, and removes those subscriptions in unMonitor. The monitoring flag makes
 * repeated monitor or unMonitor calls return early. Each helper also checks its own observer
 * field, so a second register or unregister only logs. Package broadcasts arrive in onReceive and
 * go to the stored manager, so monitor must run before any broadcast is delivered.
 */
package com.zenrivio.vsm.fw.scan

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.VisibleForTesting
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager
import com.zenrivio.vsm.sdk.receiver.PackageBroadcastReceiver
import com.zenrivio.vsm.storage.ModuleStateManager
import javax.inject.Singleton

/**
 * Singleton class used for RTS scan, it listens to [VSMRealTimeScanManager]
 */
internal class VSMHandler private constructor(val application: Application) :
    BroadcastReceiver() {

    /**
     * Set on every monitor call and read by onReceive and registerRtsObserver; a broadcast
     * delivered before monitor would throw UninitializedPropertyAccessException.
     */
    private lateinit var mVsmManager: VSMManager

    private var rtsScanObserver: OnRTSScanObserver? = null
    private var odsObserver: OnGlobalDemandScanObserver? = null
    private var threatChangeObserver: EvraViaChangeObserver? = null
    /**
     * Only marks whether package broadcasts are registered; the receiver actually registered with
     * the application is this handler.
     */
    private var packageReceiver: PackageBroadcastReceiver? = null
    private var moduleStateManager: ModuleStateManager? = null

    /**
     * Guarded by the synchronized monitor and unMonitor; true between a successful monitor and the
     * next unMonitor.
     */
    private var monitoring = false
    /**
     * Set only through setVSMInitialized and never cleared here, so unMonitor leaves it true.
     */
    private var vsmInitialized = false

    fun isVSMInitialized(): Boolean = vsmInitialized

    internal fun setVSMInitialized() {
        vsmInitialized = true
    }

    private fun registerOdsObserver(vsmMgr: VSMManager) {
        if (odsObserver != null) {
            McLog.d("VSMHandler", "monitorForODS already registered")
            return
        }
        McLog.d("VSMHandler", "monitorForODS registering")
        // moduleStateManager must already be assigned, which monitor does before it calls this, or
        // the observer would receive null.
        odsObserver = OnGlobalDemandScanObserver(vsmMgr, moduleStateManager).also { observer ->
            vsmMgr.avScanManager.registerScanMgrObserver(observer)
        }
    }

    private fun registerMonitors(rtsMgr: VSMRealTimeScanManager) {
        registerPackageReceiver()
        registerRtsObserver(rtsMgr)
    }

    private fun registerPackageReceiver() {
        if (packageReceiver != null) {
            McLog.d("VSMHandler", "registerReceiver registered")
            return
        }
        McLog.d("VSMHandler", "registerReceiver registering")
        packageReceiver = PackageBroadcastReceiver()
        IntentFilter().also { filter ->
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            // Package broadcasts carry a package: URI as data, and an IntentFilter without a
            // matching data scheme rejects intents that have data, so this line is needed for any
            // of the three actions to arrive.
            filter.addDataScheme("package")

            // Registers this handler, so onReceive handles the broadcasts.
            application.registerReceiver(this, filter)
        }
    }

    private fun registerRtsObserver(rtsMgr: VSMRealTimeScanManager) {
        if (rtsScanObserver != null) {
            McLog.d("VSMHandler", "registerRTSObs already registered")
            return
        }
        McLog.d("VSMHandler", "registerRTSObs:$rtsMgr")
        // Built with the stored manager rather than rtsMgr's owner; both come from the same
        // monitor call.
        rtsScanObserver = OnRTSScanObserver(mVsmManager).also { observer ->
            rtsMgr.registerRealTimeScanObserver(observer)
        }
    }

    private fun registerThreatListener(vsmMgr: VSMManager) {
        if (threatChangeObserver != null) {
            McLog.d("VSMHandler", "registerThreatListener already registered")
            return
        }
        McLog.d("VSMHandler", "registerThreatListener registering")
        threatChangeObserver = EvraViaChangeObserver(vsmMgr).also { observer ->
            vsmMgr.threatManager.registerThreatChangeObserver(observer)
        }
    }

    private fun unregisterOdsObserver(vsmMgr: VSMManager) {
        odsObserver?.let { observer ->
            McLog.d("VSMHandler", "unMonitorForOSD already unregister")
            // The field is cleared before unregistering, so a later register call creates and adds
            // a fresh observer.
            odsObserver = null
            vsmMgr.avScanManager.unregisterScanMgrObserver(observer)
        }
    }

    private fun unregisterMonitors(rtsMgr: VSMRealTimeScanManager) {
        unregisterPackageReceiver()
        unregisterRtsObserver(rtsMgr)
    }

    private fun unregisterPackageReceiver() {
        if (packageReceiver == null) {
            McLog.d("VSMHandler", "unregisterReceiver not registered or already unregistered")
            return
        }
        McLog.d("VSMHandler", "unregisterReceiver unregistering")
        packageReceiver = null
        // Unregisters this handler, the same object passed to registerReceiver.
        application.unregisterReceiver(this)
    }

    private fun unregisterRtsObserver(rtsMgr: VSMRealTimeScanManager) {
        rtsScanObserver?.let { observer ->
            McLog.d("VSMHandler", "unregisterRTSObserver:$rtsMgr")
            rtsScanObserver = null
            rtsMgr.unregisterRealTimeScanObserver(observer)
        } ?: run {
            McLog.d("VSMHandler", "unregisterRTSObserver unregistered or not registered")
        }
    }

    private fun unregisterThreatListener(vsmMgr: VSMManager) {
        threatChangeObserver?.let { observer ->
            McLog.d("VSMHandler", "unregisterThreatListener unregistering")
            threatChangeObserver = null
            vsmMgr.threatManager.unregisterThreatChangeObserver(observer)
        } ?: run {
            McLog.d("VSMHandler", "unregisterThreatListener already unregistered")
        }
    }

    /**
     * Starts monitoring, should be called after vsm instance is created
     */
    @Synchronized
    internal fun monitor(vsmMgr: VSMManager, moduleStateMgr: ModuleStateManager) {
        // Assigned before the monitoring check, so a repeat call swaps the stored manager and
        // module state without re-registering anything.
        mVsmManager = vsmMgr
        moduleStateManager = moduleStateMgr
        McLog.d("VSMHandler", "Monitoring called isMonitoring:$monitoring")
        if (monitoring) {
            // monitoring is already started, return
            return
        }
        monitoring = true
        val rtsMgr = vsmMgr.realTimeScanManager
        registerMonitors(rtsMgr)
        registerOdsObserver(vsmMgr)
        registerThreatListener(vsmMgr)
    }

    /**
     * Called when package broadcast receiver is called
     */
    override fun onReceive(context: Context, intent: Intent) {
        McLog.d("VSMHandler", "onReceive called:${intent.action}")
        // Forwards the unchanged intent with event code 1; the manager decides what the package
        // change means.
        mVsmManager.onHandleEvent(1, intent)
    }

    /**
     * Stops monitoring and unregisters all observers
     */
    @Synchronized
    internal fun unMonitor(vsmMgr: VSMManager) {
        // Callers should pass the same manager given to monitor, since observers are removed from
        // whichever manager arrives here.
        McLog.d("VSMHandler", "UnMonitor called isMonitoring:$monitoring")
        if (!monitoring) {
            return
        }
        // Cleared before unregistering so a later monitor call registers everything again.
        monitoring = false
        val rtsMgr = vsmMgr.realTimeScanManager
        unregisterMonitors(rtsMgr)
        unregisterOdsObserver(vsmMgr)
        unregisterThreatListener(vsmMgr)
    }

    companion object {

        private var instance: VSMHandler? = null

        @Singleton
        @Synchronized
        internal fun getInstance(application: Application): VSMHandler {
            // Synchronized so two threads cannot create two instances; the application argument is
            // ignored once an instance exists.
            if (instance == null) {
                // No instance, creating the new one
                instance = VSMHandler(application)
            }
            return instance!!
        }

        /**
         * Used only from test functions to reset the instance to null to create new instance
         */
        @VisibleForTesting
        internal fun resetInstanceForTest() {
            // The next getInstance builds a new handler; registrations made by the old one are not
            // removed here.
            instance = null
        }
    }
}
