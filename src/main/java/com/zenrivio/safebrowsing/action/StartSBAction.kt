/*
 * Starts safe browsing when the action runs, taking one of two paths chosen by the event's "flow"
 * flag and the connection state reported by externalProvider. With both true, it publishes a saved
 * status of "1" and a filter pod update, then posts a "connected" bundle to the action's liveData.
 * Otherwise it publishes SplitSafeBrowsingEvent carrying bundleLiveData and observes that LiveData
 * for two seconds. Each bundle arriving in that window makes handleSplitSbEvent set up sbManager
 * and enable safe browsing. The injection in run must come before any use of the lateinit fields.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.SplitSafeBrowsingEvent
import com.android.mcafee.common.event.UpdateFilterPod
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SaveSBDeviceSettings
import com.zenrivio.safebrowsing.provider.ExternalProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The StartSBAction class is responsible for starting the SafeBrowsing and is an entry point to the SB module.
 * When the flow param is set and the VPN is connected, it saves the SB device settings and updates the filter pod.
 */
class StartSBAction (application: Application,
                     event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    /**
     * This field and the two below are set by the SB component injection in run; reading them
     * before that call throws.
     */
    @Inject
    lateinit var sbManager: SBManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var externalProvider: ExternalProvider


    private val logTag = "StartSBAction"

    /**
     * Passed inside the split event so the receiver can post the split config back; observed only
     * during the window opened in run.
     */
    private val bundleLiveData = MutableLiveData<Bundle>()
    override fun run() {
        super.run()
        McLog.d(logTag, "invoked")
        (application as SBComponentProvider).getSBComponent().inject(this)
        // An absent or non-Boolean "flow" value counts as false, so only an explicit true can take
        // the first branch.
        val flow = event.data.get("flow")
        val param = if (flow is Boolean) flow else false

        // Both must hold; for example, flow = true with no connection falls through to the
        // split-config path.
        if(param && externalProvider.isLanriNorVPNConnected()) {
            Command.publish(SaveSBDeviceSettings("safebr", "status", "1"))
            Command.publish(UpdateFilterPod("safebr", "1", param))

            // Only this branch answers the caller directly; sbManager is not touched here.
            var bundle = Bundle()
            bundle.putString("status","connected")
            liveData.postValue(bundle)
        } else {
            // A value posted before the observer attaches is still delivered, since LiveData hands
            // its latest value to a newly added observer.
            Command.publish(SplitSafeBrowsingEvent(bundleLiveData))

            // observeForever has to run on the main thread, hence Dispatchers.Main; the observer
            // is removed after 2000 ms, so bundles arriving later are ignored.
            CoroutineScope(Dispatchers.Main).launch {
                bundleLiveData.observeForever(splitSbObserver)

                McLog.d(logTag, "before 1 seconds")
                delay(2000)
                McLog.d(logTag, "after 1 seconds")

                bundleLiveData.removeObserver(splitSbObserver)
            }
        }
    }

    /**
     *  Starts SB with the split sb config once it got observed
     */
    private val splitSbObserver = Observer<Bundle>{ bundle ->
        handleSplitSbEvent(bundle)
    }

    /**
     * Initializes the SB manager if needed, applies the split sb config and enables safe browsing.
     */
    private fun handleSplitSbEvent(bundle: Bundle) {
        // A bundle without the "splitSbConfig" key gives false.
        var isSplitSbEnable = bundle.getBoolean("splitSbConfig")

        if(!sbManager.isInitialized()){
            McLog.d(logTag, "Safe browsing is not intialised")
            sbManager.initialize()
        }

        // Checked again because initialize may leave the manager uninitialized, in which case the
        // split config is not applied.
        if(sbManager.isInitialized()){
            McLog.d(logTag, "Safe browsing is intialised")
            sbManager.updateSbConfiguration(isSplitSbEnable)
        }

        val tlsed = isSplitSbEnable;

        McLog.d(logTag, "hti enabled "+ tlsed + " delay before 1sec")
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000);
        }
        McLog.d(logTag, "delay after 1sec")

        // The caller learns the outcome through liveData, which the manager receives here.
        sbManager.enableSafeBrowsing(liveData)

    }
}
