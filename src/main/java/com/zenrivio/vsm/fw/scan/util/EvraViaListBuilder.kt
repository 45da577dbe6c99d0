/*
 * Assembles up to four threat lists from the wrapper, each wrapped in a ThreatDetailAdapter, and
 * copies them into either an EventEvraViaList or a Bundle. Callers chain the include methods,
 * which read the wrapper's lists at call time, and then call one of the build overloads. Only
 * lists included before build are written. includeFiltered fills in any of the other three that
 * are not yet included, so calling it alone also makes build write the ignored, quarantined and
 * trusted-app lists.
 */
package com.zenrivio.vsm.fw.scan.util

import android.os.Bundle
import com.zenrivio.vsm.events.EventEvraViaList
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

class EvraViaListBuilder(private val mEvraViaWrapper: EvraViaWrapper) {

    private var ignoredList: ThreatDetailAdapter? = null
    private var quarantinedList: ThreatDetailAdapter? = null
    private var trustedAppList: ThreatDetailAdapter? = null
    /**
     * Callers can read this only after includeFiltered has run; until then it stays null.
     */
    var filteredList: ThreatDetailAdapter? = null
        private set

    fun includeIgnored(): EvraViaListBuilder {
        ignoredList = ThreatDetailAdapter(mEvraViaWrapper, mEvraViaWrapper.getIgnoredThreatList())
        return this
    }

    fun includeQuarantined(): EvraViaListBuilder {
        quarantinedList = ThreatDetailAdapter(mEvraViaWrapper, mEvraViaWrapper.getQuarantinedThreatList())
        return this
    }

    fun includeTrustedApp(): EvraViaListBuilder {
        trustedAppList = ThreatDetailAdapter(mEvraViaWrapper, mEvraViaWrapper.getTrustedAppThreatList())
        return this
    }

    // All threats minus the ignored, quarantined and trusted-app ones
    fun includeFiltered(): EvraViaListBuilder {
        // An ignored list included earlier is reused rather than fetched again; otherwise it is
        // fetched here, and build will then write it too.
        if(ignoredList == null) {
            includeIgnored()
        }
        val threatList = ThreatDetailAdapter(mEvraViaWrapper, mEvraViaWrapper.getThreatList())
        val mThreatList = ignoredList?.let {
            Utils.filterThreats(threatList.mThreatList, it.mThreatList)
        } ?: let {
            threatList.mThreatList
        }

        if(quarantinedList == null) {
            includeQuarantined()
        }
        // Each stage filters the result of the stage before it, so the exclusions stack: all
        // threats, then filtered against ignored, then quarantined, then trusted apps.
        val filteredQuarantinedThreats = quarantinedList?.let { quarantined ->
            Utils.filterThreats(mThreatList, quarantined.mThreatList)
        } ?: mThreatList


        if(trustedAppList == null) {
            includeTrustedApp()
        }
        val filteredTrustedAppThreats = trustedAppList?.let { trustedApp ->
            Utils.filterThreats(filteredQuarantinedThreats, trustedApp.mThreatList)
        } ?: filteredQuarantinedThreats

        filteredList = ThreatDetailAdapter(mEvraViaWrapper, filteredTrustedAppThreats)
        return this
    }

    /**
     * Hands each included list to the event as its string form plus its length; the filtered list
     * goes to setFilteredIgnoredThreatJsonArray.
     */
    fun build(eventThreatList: EventEvraViaList) {
        ignoredList?.let { eventThreatList.setIgnoredThreatJsonArray(it.threatListAsString, it.getLength()) }
        quarantinedList?.let {  eventThreatList.setQuarantinedThreatJsonArray(it.threatListAsString, it.getLength()) }
        trustedAppList?.let { eventThreatList.setTrustedAppThreatJsonArray(it.threatListAsString, it.getLength()) }
        filteredList?.let{ eventThreatList.setFilteredIgnoredThreatJsonArray(it.threatListAsString, it.getLength()) }
    }

    /**
     * A list that was never included leaves both its string key and its count key absent from the
     * bundle.
     */
    fun build(bundle: Bundle) {
        ignoredList?.let { bundle.putString("ignored_threats", it.threatListAsString); bundle.putInt("ignored_threats_count", it.getLength()) }
        quarantinedList?.let { bundle.putString("quarantined_threats", it.threatListAsString); bundle.putInt("quarantined_threats_count", it.getLength()) }
        trustedAppList?.let { bundle.putString("trusted_app_threats", it.threatListAsString); bundle.putInt("trusted_app_threats_count", it.getLength()) }
        filteredList?.let { bundle.putString("filtered_threats", it.threatListAsString); bundle.putInt("filtered_threats_count", it.getLength()) }
    }
}
