/*
 * Reacts to EvraVia notifications from the VSM SDK for file and app content. Each addition or
 * removal publishes a scan-count event. A removal first clears the item from the ignored and
 * trusted lists through a new EvraViaWrapper. Changes are not acted on.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.vsm.fw.scan.util.Utils

class EvraViaChangeObserver(private val mVsmManager: VSMManager) :
    EvraViaManager.EvraViaObserver {
    override fun getCaredContentTypes(): List<VSMContentType?> {
        val list: MutableList<VSMContentType?> = ArrayList<VSMContentType?>()
        list.add(VSMContentType.FILE)
        list.add(VSMContentType.APP)
        return list
    }

    override fun onAdded(evraVia: EvraVia?) {
        Utils.publishScanCountEvent()
    }

    override fun onChanged(evraVia: EvraVia?, evraVia1: EvraVia?) {
    }

    override fun onRemoved(evraVia: EvraVia) {
        val evraViaWrapper = EvraViaWrapper(mVsmManager)
        evraViaWrapper.deleteThreatFromIgnored(evraVia)
        evraViaWrapper.deleteThreatFromTrusted(evraVia)
        Utils.publishScanCountEvent()
    }
}
