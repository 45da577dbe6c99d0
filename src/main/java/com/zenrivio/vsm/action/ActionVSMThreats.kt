/*
 * Answers the GET_THREATS action by reading up to five threat lists from the event data as JSON
 * strings, wrapping them in one AllThreats object and storing it in the shared VSM cache. Only the
 * cache name is returned through the intent, so a reader fetches the data from VSMCacheManager
 * under that name.
 */
package com.zenrivio.vsm.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.fw.scan.AllThreats
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

class ActionVSMThreats : BaseActionVSMScanAbstraction {

    companion object {
        const val ACTION_NAME = "GET_THREATS"
        const val CACHE_NAME = "filtered_threats_count"
        const val KEY_THREATS = "threats"
        const val RESP_KEY_THREATS_COUNT = "threats_count"
        const val RESP_KEY_IGNORED_THREATS = "ignored_threats"
        const val RESP_KEY_TRUSTED_APP_THREATS = "trusted_app_threats"
        const val RESP_KEY_QUARANTINED_THREATS = "quarantined_threats"
        const val RESP_KEY_FILTERED_THREATS = "filtered_threats"
        const val RESP_KEY_IGNORED_THREATS_COUNT = "ignored_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS_COUNT = "trusted_app_threats_count"
        /**
         * Has the same value as RESP_KEY_IGNORED_THREATS_COUNT, so both counts share one response
         * entry.
         */
        const val RESP_KEY_QUARANTINED_THREATS_COUNT = "ignored_threats_count"
        const val RESP_KEY_FILTERED_THREATS_COUNT = "filtered_threats_count"
    }

    constructor(application: Application, event: Event) : super(application, event) {}

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        VSMCacheManager.getInstance().clearCache(3000)
        val threats: AllThreats = buildAllThreats()
        // The time suffix keeps names distinct between calls, for example "GET_THREATS.1234". Two
        // calls in the same millisecond would produce the same name.
        val cacheName = ACTION_NAME + "." + System.currentTimeMillis()
        VSMCacheManager.getInstance().addCache(cacheName, threats)
        // The extra key CACHE_NAME has the same value as RESP_KEY_FILTERED_THREATS_COUNT, so the
        // intent entry under that key holds the cache name string rather than a count.
        intent.putExtra(CACHE_NAME, cacheName)
        return true
    }

    private fun buildAllThreats(): AllThreats{
        val threats1= createThreatsAdapter(KEY_THREATS)
        val threats2 =   createThreatsAdapter(RESP_KEY_IGNORED_THREATS)
        val threats3 =  createThreatsAdapter(RESP_KEY_QUARANTINED_THREATS)
        val threats4 =  createThreatsAdapter(RESP_KEY_TRUSTED_APP_THREATS)
        val threats5 =  createThreatsAdapter(RESP_KEY_FILTERED_THREATS)
        // Arguments are positional, in the order threats, ignored, quarantined, trusted-app,
        // filtered. Any key absent from the event gives null in its slot.
        return AllThreats(threats1, threats2 ,threats3,threats4 , threats5)
    }


    private fun createThreatsAdapter(threatsKey: String): VSMThreatsAdapter? {
        return if (event.data.containsKey(threatsKey)) {

            // A key that is present must map to a non-null String, otherwise this cast throws.
            val threatsJson: String =  event.data[threatsKey] as String
            VSMThreatsAdapter(threatsJson)
        } else {
            null
        }
    }


    override fun getActionName(): String {
        return ACTION_NAME
    }
}
