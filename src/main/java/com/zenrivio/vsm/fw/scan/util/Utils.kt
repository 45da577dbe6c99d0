package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.sdk.vsm.manager.VSMIgnoreFileManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.sdk.vsm.threat.EvraViaBuilder
import com.zenrivio.sdk.vsm.threat.EvraViaFactory
import com.zenrivio.vsm.events.EventVSMPublishThreatsCount
import com.zenrivio.vsm.events.EventVSMScanReport
import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent
import com.zenrivio.vsm.fw.scan.booster.HypedProgressSlider
import com.zenrivio.vsm.fw.utils.EventPublisher

object Utils {


    /**
     * With no slider set, the SDK percent comes back unchanged. Otherwise the slider must be given
     * the raw value first, and only then is its refined value read to replace it.
     */
    private fun refineProgress(percentFromSDK: Float): Float {
        var percentage = percentFromSDK;

        val hypedProgressBooster: HypedProgressSlider? = CurrentScanReport.instance.hypedProgressSlider;
        if (hypedProgressBooster != null) {
            hypedProgressBooster.reportCurrentProgress(percentage.toDouble())
        }
        if (hypedProgressBooster != null) {
            percentage = hypedProgressBooster.getRefinedProgress().toFloat();
        }
        return percentage;
    }

    private fun publishThreatsCount() {
        EventVSMPublishThreatsCount().publish();
    }


    /**
     * The filter given to getRunningScan accepts every scan state.
     */
    private fun alwaysAccept(state: VSMAVScanManager.VSMAVScanState?, vsmUri: Boolean): Boolean {
        return true;
    }

    /**
     * Threats from all infected objects end up in one flat JSON array, stored as a string on the
     * event. Passing log = false skips the debug line, which holds the whole JSON.
     */
    fun fillThreatDetails(
        tag: String,
        vsmInfectedObjList: List<VSMInfectedObj>,
        eventWithThreat: EventVSMScanWithThreatsBaseEvent,
        log: Boolean = true
    ) {
        val infectedObjectListSync =
            VSMInfectedObjListSynchronizer(
                vsmInfectedObjList
            )
        val threatJsonArray = infectedObjectListSync.toJsonArray();
        val jsonString =  threatJsonArray.toString()
        if (log) {
            McLog.d(tag, "Threat json:$jsonString")
        }
        eventWithThreat.setThreatJsonArray(jsonString);
    }

    /**
     * With addIfNotExist false, every threat is added. With it true, a threat is added only when
     * getThreat finds nothing for its infectedObjUri.
     */
    internal fun addThreats(threatMgr: EvraViaManager, vsmInfectedObj: VSMInfectedObj,  addIfNotExist: Boolean = false, tag: String = "VSMScanUtils") {
        val threats = vsmInfectedObj.threats;
        for (threat in threats) {
            if(!addIfNotExist || threatMgr.getThreat(threat.infectedObjUri) == null) {
                McLog.d(tag, "Adding threat:" + threat.infectedObjID);
                threatMgr.addThreat(true, threat);
            }
        }
    }

    /**
     * Keeps threatList's order and keeps every duplicate in it. A threat is dropped when an equal
     * one appears anywhere in threatsToBeFiltered.
     */
    internal fun filterThreats(
        threatList: List<EvraVia>,
        threatsToBeFiltered: List<EvraVia>
    ): List<EvraVia> {

        val filteredList = ArrayList<EvraVia>();
        for (threat in threatList) {
            // Relies on EvraVia equality; the cost is one list scan per threat, so list length
            // times filter length.
            if (!threatsToBeFiltered.contains(threat))
                filteredList.add(threat)
        }
        McLog.d(TAG, "filterIgnored threats:" + (threatList.size) + ",ignored:" + (threatsToBeFiltered.size) + ",filtered:" + (filteredList.size));
        return filteredList;
    }

    fun getAsThreatUrl(contentType: VSMContentType, threatId: String ) : String {
        return contentType.typeString + THREAT_URL_SEPARATOR + threatId;
    }

    internal fun getThreatUrlPair(threatUrl: String) : Pair<String, String>? {
        val tokens = threatUrl.split(THREAT_URL_SEPARATOR);
        if(tokens.size > 1) {
            return Pair(tokens[0], tokens[1]);
        } else {
            return null;
        }
    }

    /**
     * Builds a FILE threat from the ignored-file record. The record's object name serves as both
     * the infected object name and the threat name, and the weight is set to 0.
     */
    internal fun getEvraVia(ignoredFile: VSMIgnoreFileManager.VSMIgnoredFile): EvraVia {
        val threatBuilder: EvraViaBuilder = EvraViaFactory.getEvraViaBuilder(
            VSMContentType.FILE,
            ignoredFile.infectedObjectType
        )
        threatBuilder.setInfectedObjID(ignoredFile.infectedObjectId)
            .setInfectedObjName(ignoredFile.infectedObjectName)
            .setThreatVariant(
                ignoredFile.infectedObjectVariant
            ).setElementName(ignoredFile.infectedObjectPath)
            .setWeight(0)
            .setThreatName(ignoredFile.infectedObjectName)

        return threatBuilder.build()
    }

    /**
     * Hands the runnable, message id and delay to EventPublisher, which decides when the runnable
     * runs.
     */
    fun publishRunnable(messageId: Int, delayInMillis: Long, r: Runnable) {
        EventPublisher.instance.publish(
            EventPublisher.EventData(
                messageId,
                delayInMillis, r
            )
        )
    }

    /**
     * The message id 100 and the 4000 ms delay are fixed here, so every call queues the same
     * message.
     */
    fun publishScanCountEvent() {
        // Publish the threat count after a delay
        EventPublisher.instance.publish(
            EventPublisher.EventData(
                100,
                4000L
            ) { publishThreatsCount() })
    }

    /**
     * Nothing is published when there is no running scan. When there are several, only the first
     * one the iterator yields is reported.
     */
    internal fun publishScanReport(avManager: VSMAVScanManager) {

        val listStateIterator = avManager.getRunningScan { state, vsmUri -> alwaysAccept(state, vsmUri)  }

        if ((listStateIterator != null) && (listStateIterator.isNotEmpty())) {
            // DONOT call listStateIterator.next() twice
            val vsmAvScanState = listStateIterator.iterator().next()

            val percentageCompleted = refineProgress(vsmAvScanState.vsmProgressReport.percent);
            val adapter = VSMProgressReportAdapter(
                vsmAvScanState.vsmProgressReport,percentageCompleted
            )

            val vsmProgressReportSync =
                VSMProgressReportSynchronizer(
                    adapter
                )
            val progressReport: String = vsmProgressReportSync.build().toString()
            // Reflects only what callers have passed to addThreatCount since the last reset.
            val threatCount: Int = CurrentScanReport.instance.currentScanThreatCount
            EventVSMScanReport(progressReport,threatCount).publish()
        }
    }

    private const val TAG : String =  "VSMScanUtils"
    /**
     * getThreatUrlPair also splits on this separator, so an id containing it will not round-trip.
     */
    const val THREAT_URL_SEPARATOR = "://"
}
