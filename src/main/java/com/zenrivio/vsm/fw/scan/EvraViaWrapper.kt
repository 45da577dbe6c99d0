/*
 * Wraps the VSM SDK's threat, ignore-file, quarantine and trusted-app managers to list, ignore,
 * untrust and delete detected threats, and reports outcomes on the event bus through
 * Command.publish. Every operation first resolves a threat URI to an EvraVia through
 * threatManager.getThreat, and a null result is treated as a stored threat that no longer exists.
 * Deletions go through deleteEvraVia, whose listener publishes an EventVSMDeleteThreatStatus,
 * while the list getters feed EvraViaListBuilder, which publishThreats uses to fill and publish an
 * EventEvraViaList.
 */
package com.zenrivio.vsm.fw.scan

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMIgnoreFileManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.sdk.vsm.threat.common.VSMActionType
import com.zenrivio.vsm.events.EventVSMDeleteThreatStatus
import com.zenrivio.vsm.events.EventEvraViaList
import com.zenrivio.vsm.events.EventVSMTrustAppThreatStatus
import com.zenrivio.vsm.fw.scan.util.Utils
import com.zenrivio.vsm.fw.scan.util.EvraViaListBuilder
import com.zenrivio.vsm.fw.scan.util.EvraViaSynchronizer

/**
 * Holds no state of its own beyond the injected VSMManager, so each call reads the managers fresh
 * from it.
 */
class EvraViaWrapper(private val mVsmManager: VSMManager) {

    // Deletes every stored threat whose infected object no longer exists; returns how many were deleted.
    internal fun checkThreatsVanished(host: Any?): Int {
        // Counts deletion requests handed to processThreat, not confirmed deletions, because the
        // real result only arrives later in deleteEvraVia's listener.
        var deleteCount = 0
        val threatMgr = mVsmManager.threatManager
        val infectedObjList = threatMgr.allInfectedObjList
        // A null or empty infected-object list skips the loop and returns 0.
        if (infectedObjList != null && infectedObjList.isNotEmpty()) {
            for (infectedObjUri in infectedObjList) {
                val evraVia = threatMgr.getThreat(infectedObjUri)
                val goingToDelete = threatMgr.checkVanished(evraVia)
                if (goingToDelete) {
                    McLog.d(TAG, "checkVanished Id:" + infectedObjUri)
                    // No listener is passed, so each vanished threat gets its own default
                    // delete-status event.
                    deleteEvraVia(threatMgr, evraVia, host)
                    deleteCount++
                }
            }
        }
        return deleteCount
    }

    internal fun convertThreatsToJSONArrayString(threats: List<EvraVia>): String {
        // Serialises through EvraViaSynchronizer; an empty list still yields a JSON array string.
        val jsonArray = EvraViaSynchronizer(threats).toJsonArray()
        return jsonArray.toString()
    }

    internal fun deleteThreat(threatUrl: String, host: Any?) {
        McLog.d(TAG, "deleteThreat Id:" + threatUrl)
        val threatMgr = mVsmManager.threatManager
        val evraVia = threatMgr.getThreat(threatUrl)
        // An unknown URI publishes a failed status straight away instead of reaching
        // processThreat, so callers always get a status event.
        if (evraVia == null) {
            // The third argument is false here, as in deleteEvraVia, while deletions from the
            // ignored list pass true.
            Command.publish(EventVSMDeleteThreatStatus(false, threatUrl, false))
            return
        }
        deleteEvraVia(threatMgr, evraVia, host)
    }

    // call this method to remove a threat object from trusted app
    internal fun deleteThreatFromTrusted(evraVia: EvraVia) {
        // Only app threats can be trusted, so other content types are left untouched and publish
        // nothing.
        if (VSMContentType.APP == evraVia.infectedObjType) {
            val trustedAppMgr = mVsmManager.trustedThreatManager
            if (trustedAppMgr.isTrusted(evraVia.infectedObjUri)) {
                val deleted = trustedAppMgr.delete(evraVia.infectedObjUri)
                // The first flag is false and the second carries the delete result, and the event
                // is sent whether or not the delete succeeded.
                Command.publish(
                    EventVSMTrustAppThreatStatus(
                        false,
                        deleted,
                        evraVia.infectedObjUri
                    )
                )

                // Publishes a new scan count because the trusted list has changed.
                Utils.publishScanCountEvent()
            }
        }
    }

    internal fun deleteThreatFromIgnored(threatUrl: String) {
        McLog.d(TAG, "deleteIgnored Id:" + threatUrl)
        val threatMgr = mVsmManager.threatManager
        val evraVia = threatMgr.getThreat(threatUrl)
        // An unknown URI does nothing and publishes no event; a known one uses the default
        // sendStatus of true.
        if (evraVia != null) {
            deleteThreatFromIgnored(evraVia)
        }
    }

    // call this method to remove a threat object from ignored threats
    internal fun deleteThreatFromIgnored(evraVia: EvraVia, sendStatus: Boolean = true): Boolean {
        var deleted = false
        // Only file threats are kept in the ignore list, so any other type returns false without
        // touching the ignore manager.
        if (VSMContentType.FILE == evraVia.infectedObjType) {
            val ignoredList = mVsmManager.ignoreFileManager
            deleted = ignoredList.delete(VSMIgnoreFileManager.VSMIgnoredFile(evraVia))

            // When the delete fails, or when sendStatus is false, nothing is published, which lets
            // batch callers send a single combined event.
            if (sendStatus && deleted) {
                Command.publish(
                    EventVSMDeleteThreatStatus(
                        deleted,
                        evraVia.infectedObjUri,
                        true
                    )
                )

                Utils.publishScanCountEvent()
            }
        }

        return deleted
    }

    internal fun deleteThreatsFromIgnored(threatUrlList: List<String>) {
        McLog.d(TAG, "deleteListFromIgnored size:" + threatUrlList.size)

        // Keyed by URI, so a URI listed twice keeps only its last result.
        val deletedMap: MutableMap<String, Boolean> = mutableMapOf()
        val threatMgr = mVsmManager.threatManager
        for (infectedObjId in threatUrlList) {
            val evraVia = threatMgr.getThreat(infectedObjId)
            if (evraVia != null) {
                // sendStatus is false so each entry adds no event of its own; the map collects the
                // results instead.
                val removed = deleteThreatFromIgnored(evraVia, sendStatus = false)
                deletedMap[infectedObjId] = removed
            } else {
                // A missing threat is recorded as not removed, so every input URI appears in the
                // map.
                deletedMap[infectedObjId] = false
            }
        }

        // The first flag only reports that the list was non-empty: for ["a","b"] with "a" missing
        // it is still true, with the map {a=false, b=result}. Unlike the single-threat path, no
        // scan count event is sent.
        Command.publish(
            EventVSMDeleteThreatStatus(
                threatUrlList.isNotEmpty(),
                deletedMap,
                true
            )
        )
    }

    fun deleteEvraVia(
        threatMgr: EvraViaManager, evraVia: EvraVia,
        host: Any?, aListener: EvraViaManager.VSMActionResultListener? = null
    ) {
        // A caller-supplied listener replaces the default one entirely, so that caller becomes
        // responsible for publishing any status.
        val threatListener = aListener ?: EvraViaManager.VSMActionResultListener { actionType, result ->
            McLog.d(TAG,
                "deleteThreat Id:" + evraVia.infectedObjID + ",Resp status:" + result +
                        ", url " + evraVia.infectedObjUri + " "
            )

            Command.publish(
                EventVSMDeleteThreatStatus(
                    result,
                    evraVia.infectedObjUri,
                    false
                )
            )
        }
        // The result is reported asynchronously through threatListener rather than returned.
        threatMgr.processThreat(VSMActionType.DELETE, evraVia, host, threatListener)
    }

    internal fun getIgnoredThreatList(cleanDanglingThreat: Boolean = false): List<EvraVia> {
        val evraViaList = mutableListOf<EvraVia>()

        val threatMgr = mVsmManager.threatManager
        val ignoredFileMgr = mVsmManager.ignoreFileManager
        val ignoredFileList = ignoredFileMgr.allIgnored
        if (ignoredFileList != null && ignoredFileList.isNotEmpty()) {
            for (ignoredFile in ignoredFileList) {
                // Maps the ignored entry back to a threat URI, so it can be looked up in the
                // threat store.
                val uri = Utils.getEvraVia(ignoredFile).infectedObjUri
                val evraVia = threatMgr.getThreat(uri)
                if (evraVia != null) {
                    evraViaList.add(evraVia)
                } else if (cleanDanglingThreat) {
                    ignoredFileMgr.delete(ignoredFile)
                }
            }

            McLog.d(TAG, "getIgnoredList size:" + evraViaList.size)
        }

        return evraViaList
    }

    internal fun getQuarantinedThreatList(cleanDanglingThreat: Boolean = false): List<EvraVia> {
        val evraViaList = mutableListOf<EvraVia>()

        val threatMgr = mVsmManager.threatManager
        val quarantineMgr = mVsmManager.quarantineManager
        val quarantinedList = quarantineMgr.quarantinedList
        if (quarantinedList != null && quarantinedList.isNotEmpty()) {
            for (quarantineItem in quarantinedList) {
                // Quarantined items are app threats, so the URI is built from the package name
                // with the APP content type.
                val asThreatUrl = Utils.getAsThreatUrl(VSMContentType.APP, quarantineItem.packageName)
                val evraVia = threatMgr.getThreat(asThreatUrl)
                if (evraVia != null) {
                    evraViaList.add(evraVia)
                } else if (cleanDanglingThreat) {
                    // A dangling quarantine entry is cleaned by restoring the app rather than by
                    // deleting the entry.
                    quarantineMgr.restoreApplication(quarantineItem.packageName)
                }
            }

            McLog.d(TAG, "getQuarantinedList,size:" + evraViaList.size)
        }

        return evraViaList
    }

    internal fun getThreatList(): List<EvraVia> {
        val threatMgr = mVsmManager.threatManager

        val evraViaList = mutableListOf<EvraVia>()
        val infectedObjList = threatMgr.allInfectedObjList
        // Needs no emptiness check, since an empty list just skips the loop; unresolvable URIs are
        // skipped and no cleanup is done here.
        if (infectedObjList != null) {
            for (`object` in infectedObjList) {
                val evraVia = threatMgr.getThreat(`object`)
                if (evraVia != null) {
                    evraViaList.add(evraVia)
                }
            }
        }
        return evraViaList
    }

    internal fun getTrustedAppThreatList(cleanDanglingThreat: Boolean = false): List<EvraVia> {
        val evraViaList = mutableListOf<EvraVia>()

        val threatMgr = mVsmManager.threatManager
        val trustedAppMgr = mVsmManager.trustedThreatManager
        val trustedList = trustedAppMgr.allTrusted
        if (trustedList != null && trustedList.isNotEmpty()) {
            for (trustedItem in trustedList) {
                // Trusted entries are apps as well, so the URI is rebuilt from the package name
                // just as for quarantine.
                val asThreatUrl = Utils.getAsThreatUrl(VSMContentType.APP, trustedItem.packageName)
                val evraVia = threatMgr.getThreat(asThreatUrl)
                if (evraVia != null) {
                    evraViaList.add(evraVia)
                } else if (cleanDanglingThreat) {
                    // Removes the trusted entry whose threat is gone, and only when
                    // cleanDanglingThreat is set.
                    trustedAppMgr.delete(trustedItem.packageName)
                }
            }

            McLog.d(TAG, "getTrustedAppList size: " + evraViaList.size)
        }

        return evraViaList
    }

    internal fun getEvraViaListBuilder(
        includeIgnoredThreats: Boolean,
        includeQuarantinedThreats: Boolean,
        includeTrustedApps: Boolean,
        filterThreats: Boolean
    ): EvraViaListBuilder {
        // The builder receives this wrapper, and each true flag turns on one extra include before
        // the build.
        val evraViaListBuilder = EvraViaListBuilder(this)
        if (includeIgnoredThreats) {
            evraViaListBuilder.includeIgnored()
        }
        if (includeQuarantinedThreats) {
            evraViaListBuilder.includeQuarantined()
        }
        if (includeTrustedApps) {
            evraViaListBuilder.includeTrustedApp()
        }
        if (filterThreats) {
            evraViaListBuilder.includeFiltered()
        }
        return evraViaListBuilder
    }

    internal fun ignoreThreat(threatUrl: String): Boolean {
        val threatMgr = mVsmManager.threatManager
        val evraVia = threatMgr.getThreat(threatUrl)
        // An unknown URI returns false without touching the ignore list.
        if (evraVia == null) return false

        McLog.d(TAG, "ignoreThreat Id:" + threatUrl)

        val ignoredThreatMgr = mVsmManager.ignoreFileManager
        // Unlike deletion from the ignore list, adding does not check that the content type is
        // FILE.
        val vsmIgnoredFile = VSMIgnoreFileManager.VSMIgnoredFile(evraVia)
        // Returns whatever the ignore manager's add reports.
        return ignoredThreatMgr.add(vsmIgnoredFile)
    }

    // SEND Threat info EVENT
    internal fun publishThreats(
        includeIgnoredThreats: Boolean, includeQuarantinedThreats: Boolean,
        includeTrustedApps: Boolean, filterThreats: Boolean = true
    ) {
        McLog.d(TAG, "publishThreats ignored:" + includeIgnoredThreats)
        // filterThreats defaults to true, so callers get filtered threats unless they opt out.
        val evraViaListBuilder = getEvraViaListBuilder(
            includeIgnoredThreats, includeQuarantinedThreats, includeTrustedApps, filterThreats
        )
        val event = EventEvraViaList()
        // build fills the event in place before it is published.
        evraViaListBuilder.build(event)
        Command.publish(event)
    }

    companion object {
        private const val TAG = "EvraViaWrapper"
    }
}
