/*
 * Handles a request to delete several detected threats, given as a JSON array of threat URLs in
 * the event data. run parses the list, and deleteThreats then takes one of two paths. It either
 * hands the whole list to the wrapper's ignored-list removal in one call, or starts a
 * one-at-a-time chain. In the chain, deleteNextThreat removes the threat at threatIndex, and its
 * result listener, through onThreatDeleted, records the outcome and advances the index before
 * starting the next. The chain shares threatUrlList, threatIndex and threatUrlStatusMap, which
 * startDeletingThreats resets before the first call, and ends by publishing one
 * EventVSMDeleteThreatStatus.
 */
package com.zenrivio.vsm.actions

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.threat.common.VSMActionType
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMDeleteThreatStatus
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

import java.util.ArrayList

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

class ActionVSMDeleteFileThreats(application: Application, event: Event) :
        ActionVSMBase(application, event) {

    companion object {
        const val REQ_THREAT_URL_LIST = "threat_url_list"
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
    }

    @Inject
    lateinit var mVsmManager: VSMManager

    private lateinit var threatWrapper: EvraViaWrapper
    /**
     * Result of each deletion keyed by URL; a URL listed twice keeps the status of its last
     * deletion.
     */
    private lateinit var threatUrlStatusMap: MutableMap<String, Boolean>
    private lateinit var threatUrlList: MutableList<String>
    /**
     * Position of the next URL to delete in threatUrlList; only onThreatDeleted advances it.
     */
    private var threatIndex = 0

    override fun run() {
        super.run()

        (application as VSMComponentProvider).getVSMComponent().inject(this)

        McLog.d("VSMDelFileThreats", "Delete file threats Request is received")

        val removeFromIgnore = getBooleanRequest(REQ_DELETE_FROM_IGNORED) ?: false
        // Without a URL list the request is dropped and no status event is published.
        val threatUrlListJson = getStringRequest(REQ_THREAT_URL_LIST) ?: return
        val listThreatUrl = ArrayList<String>()
        try {
            val jsonArray = JSONArray(threatUrlListJson)
            for (index in 0 until jsonArray.length()) {
                listThreatUrl.add(jsonArray.getString(index))
            }
        } catch (e: JSONException) {
            // A bad entry stops parsing, but the URLs read before it are still deleted; a string
            // that is not an array leaves the list empty.
            McLog.e("VSMDelFileThreats", "Exception while parsing JSON Array")
        }
        deleteThreats(listThreatUrl, removeFromIgnore)
    }

    private fun deleteThreats(threatUrlList: MutableList<String>, deleteIgnored: Boolean) {
        McLog.d("VSMDelFileThreats", "deleteThreats received threatId:" + threatUrlList.size + ", deleteIgnored:" + deleteIgnored)

        threatWrapper = EvraViaWrapper(mVsmManager)
        if (deleteIgnored) { // remove from the ignored list
            // This path publishes no EventVSMDeleteThreatStatus from this class.
            threatWrapper.deleteThreatsFromIgnored(threatUrlList)
        } else { // remove from the threat list
            startDeletingThreats(threatUrlList)
        }
    }

    private fun startDeletingThreats(threatUrlList: MutableList<String>) {
        McLog.d("VSMDelFileThreats", "deleteThreat threatId:" + threatUrlList.size)
        // An empty list ends here, so no status event is published for it.
        if (threatUrlList.isEmpty()) {
            McLog.d("VSMDelFileThreats", "Deleting threats request list is empty so discarding")
            return
        }

        val threatMgr = mVsmManager.threatManager
        threatUrlStatusMap = mutableMapOf()

        threatIndex = 0
        this.threatUrlList = threatUrlList
        deleteNextThreat(threatMgr)
    }

    private fun deleteNextThreat(threatMgr: EvraViaManager) {
        if (threatIndex >= threatUrlList.size) {
            McLog.d("VSMDelFileThreats", "Sending delete threats list status")
            // Empty lists return early in startDeletingThreats, so status is true whenever the
            // chain ran; individual failures appear only in the map.
            val status = threatUrlList.isNotEmpty()
            Command.publish(EventVSMDeleteThreatStatus(status, threatUrlStatusMap, false))
        } else {
            // Logs at indices 0, 10, 20 and so on; with 25 URLs it logs 0/25, 10/25 and 20/25.
            if (threatIndex % 10 == 0) {
                McLog.d("VSMDelFileThreats", "Deleted $threatIndex/${threatUrlList.size} files")
            }

            val threatUrl = threatUrlList[threatIndex]

            val threat = threatMgr.getThreat(threatUrl)
            // The next deletion starts only from this listener, so if it is never called the chain
            // stops and no status is published.
            threatWrapper.deleteEvraVia(threatMgr, threat, null,
                    EvraViaManager.VSMActionResultListener { type, status ->
                        onThreatDeleted(threatUrl, threatMgr, type, status)
                    })
        }
    }

    private fun onThreatDeleted(threatUrl: String, threatMgr: EvraViaManager,
                                type: VSMActionType, status: Boolean) {
        threatUrlStatusMap[threatUrl] = status
        if (!status) {
            McLog.d("VSMDelFileThreats", "Status:$threatUrl is $status")
        }
        // With 3 URLs, the third callback sets the index to 3, and the next call publishes the
        // status.
        threatIndex++
        deleteNextThreat(threatMgr)
    }
}
