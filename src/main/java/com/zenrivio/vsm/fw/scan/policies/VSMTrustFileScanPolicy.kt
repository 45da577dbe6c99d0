/*
 * Decides whether a file detection is dropped from the scan result. Only the first argument is
 * read. When the ignore-file manager reports the object's id as ignored, its threats are still
 * recorded in the threat manager and null is returned. Otherwise the object passes through
 * unchanged.
 */
package com.zenrivio.vsm.fw.scan.policies

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy
import com.zenrivio.vsm.fw.scan.util.Utils

class VSMTrustFileScanPolicy(private val mVSMManager: VSMManager) : VSMScanPolicy {


    override fun getSupportedContentType(): VSMContentType {
        return VSMContentType.FILE
    }

    override fun resolveInfection(
        aVsmResolvedInfectedObj: VSMInfectedObj?,
        aVsmInfectedObj: VSMInfectedObj?,
        aVsmInfectedObj1: VSMInfectedObj?
    ): VSMInfectedObj? {

        if (aVsmResolvedInfectedObj == null) return null

        val mIgnoreFileMgr = mVSMManager.ignoreFileManager
        val isIgnored = mIgnoreFileMgr.isIgnored(aVsmResolvedInfectedObj.scanObj.id)
        if (isIgnored) {
            McLog.d(
                TAG,
                "Ignored threat id: ${aVsmResolvedInfectedObj.scanObj.id}"
            )
            // Every threat is added, because addIfNotExist is left false.
            Utils.addThreats(mVSMManager.threatManager, aVsmResolvedInfectedObj, tag = TAG)
            return null
        } else {
            return aVsmResolvedInfectedObj
        }

    }

    companion object {
        private const val TAG = "VSMTrustFilePolicy"
    }
}
