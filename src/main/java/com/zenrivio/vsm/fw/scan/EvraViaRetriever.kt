package com.zenrivio.vsm.fw.scan

import android.content.Context

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.concurrent.SnapshotList
import com.zenrivio.vsm.events.VSMGetThreatsEvent
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

/**
 * A class to access VSM threats.
 */
class EvraViaRetriever(mContext: Context) {

    private val responseHandler = EvraViaEventResponseHandler(mContext)
    private val listeners: SnapshotList<EvraViaListener> = SnapshotArrayList<EvraViaListener>()

    /**
     * Publishes event to get threat list.
     * @param listener The listener to move the list of threats to.
     */
    private fun requestThreats(listener: EvraViaListener, withIgnored: Boolean = false,
                               withQuarantined: Boolean = false, withTrustedApp: Boolean = false,
                               withFiltered: Boolean = false) {
        // The listener is added before publishing so a fast response still finds it in the list.
        listeners.add(listener)
        val evt = VSMGetThreatsEvent()
        evt.includeIgnored(withIgnored)
        evt.includeQuarantined(withQuarantined)
        evt.includeTrustedApp(withTrustedApp)
        evt.includeFiltered(withFiltered)
        Command.publish(evt)
    }

    private fun dispatchThreats(allThreatList: AllThreats) {
        // Iterates a snapshot so listeners can be removed inside the loop without disturbing the
        // iteration.
        for(listener in listeners.getSnapshot()) {
            var threats = when(listener.mListenerFor) {
                ThreatTypes.ALL_TRUSTED -> {
                    // When both lists exist, the ignored and trusted app threats are copied into a
                    // new adapter, and that combined adapter is delivered.
                    var allTrusted = allThreatList.ignoredThreats
                    if(allTrusted == null)
                        allTrusted = allThreatList.trustedAppThreats
                    else if(allThreatList.trustedAppThreats != null) {
                        //Need to join both trusted and ignored threats
                        val joined = VSMThreatsAdapter("")
                        joined.getVSMThreats().addAll(allTrusted.getVSMThreats())
                        joined.getVSMThreats().addAll(allThreatList.trustedAppThreats.getVSMThreats())
                        allTrusted = joined
                    }
                    allTrusted
                }
                ThreatTypes.IGNORED -> allThreatList.ignoredThreats
                ThreatTypes.QUARANTINED_APP -> allThreatList.quarantinedAppThreats
                ThreatTypes.TRUSTED_APP -> allThreatList.trustedAppThreats
                else -> allThreatList.filteredThreats
            }
            // A category missing from this response answers another request, so the listener is
            // skipped and kept until a response carrying its category arrives.
            listener.onThreatListRetrieved(threats ?: continue)

            //If listener wants to listen, let's not remove it, otherwise
            //remove so that its memory is automatically eligible for
            //garbage collection.
            if(!listener.listenContinuously())
                listeners.remove(listener)
        }
    }

    /**
     * Publishes event to get all the trusted threat type list (ignored and trusted app threats).
     * @param listener The listener to move the list of threats to.
     */
    fun getAllTrustedThreats(listener: EvraViaListener) {
        listener.mListenerFor = ThreatTypes.ALL_TRUSTED
        requestThreats(listener, withIgnored = true, withTrustedApp = true)
    }

    /**
     * Publishes event to get threat list. You should implement the listener for the response.
     * @param listener The listener to move the list of threats to.
     */
    fun getFilteredThreats(listener: EvraViaListener) {
        listener.mListenerFor = ThreatTypes.FILTERED
        requestThreats(listener, withFiltered = true)
    }

    /**
     * Publishes event to get ignored threat list.
     * @param listener The listener to move the list of threats to.
     */
    fun getIgnoredThreats(listener: EvraViaListener) {
        listener.mListenerFor = ThreatTypes.IGNORED
        requestThreats(listener, withIgnored = true)
    }

    /**
     * Publishes event to get quarantined app threat list.
     * @param listener The listener to move the list of threats to.
     */
    fun getQuarantinedAppThreats(listener: EvraViaListener) {
        listener.mListenerFor = ThreatTypes.QUARANTINED_APP
        requestThreats(listener, withQuarantined = true)
    }

    /**
     * Publishes event to get trusted app threat list.
     * @param listener The listener to move the list of threats to.
     */
    fun getTrustedAppThreats(listener: EvraViaListener) {
        listener.mListenerFor = ThreatTypes.TRUSTED_APP
        requestThreats(listener, withTrustedApp = true)
    }

    /**
     * This method registers the threat retriever for the responses to
     * [VSMGetThreatsEvent] requests.
     */
    fun register() {
        responseHandler.register(
            object: EvraViaEventResponseHandler.ThreatEventListener {
                override fun onAllThreatsReceived(allThreatList: AllThreats) {
                    dispatchThreats(allThreatList)
                }
            })
    }

    /**
     * This method unregisters the threat retriever.
     */
    fun unregister() {
        // Pending listeners are dropped first, so no callback runs after unregister.
        listeners.clear()
        responseHandler.unregister()
    }
}
