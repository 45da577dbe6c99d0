/*
 * Decides whether an app detection is dropped from the scan result. resolveInfection reads only
 * its first argument. It first scans that object's threats to decide whether the app can be
 * trusted. It then asks the VSMManager's trusted-threat and quarantine managers about the object's
 * id, which is used as the package name. A suppressed detection still has its threats recorded in
 * the threat manager and yields null; any other detection is returned unchanged.
 */
package com.zenrivio.vsm.fw.scan.policies

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy
import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.vsm.fw.scan.util.Utils

class VSMTrustAppScanPolicy(private val mVSMManager: VSMManager) : VSMScanPolicy {

    override fun getSupportedContentType(): VSMContentType {
        return VSMContentType.APP
    }

    override fun resolveInfection(
        aVsmResolvedInfectedObj: VSMInfectedObj?,
        aVsmInfectedObj: VSMInfectedObj?,
        aVsmInfectedObj1: VSMInfectedObj?
    ): VSMInfectedObj? {

        if (aVsmResolvedInfectedObj == null) return null

        val iterator = aVsmResolvedInfectedObj.threats?.iterator()
        var threat: EvraVia?
        var canBeTrusted = false
        if (iterator != null) {
            while (iterator.hasNext()) {
                threat = iterator.next()
                // Threats below HIGH risk make the app trustable, but any HIGH threat makes the
                // whole app untrustable.
                if (EvraVia.RISK.HIGH != threat.riskLevel)
                    canBeTrusted = true;
                else {
                    canBeTrusted = false
                    break
                }
            }
        }
        McLog.d(TAG, "canBeTrusted: $canBeTrusted")

        val packageName = aVsmResolvedInfectedObj.scanObj.id

        val trustedThreatMgr = mVSMManager.trustedThreatManager
        val quarantineManager = mVSMManager.quarantineManager

        // A quarantined package is suppressed whatever its risk levels. A trusted package is
        // suppressed only when no threat is HIGH.
        if ((canBeTrusted && trustedThreatMgr.isTrusted(packageName))
            || quarantineManager.isQuarantined(packageName)
        ) {
            McLog.d(
                TAG,
                "App is trusted so not resolving the threat package name:$packageName"
            )
            // addIfNotExist stays at its default false, so every threat is added on each
            // suppression, even if the threat manager already holds it.
            Utils.addThreats(mVSMManager.threatManager, aVsmResolvedInfectedObj, tag = TAG)
            return null
        }
        return aVsmResolvedInfectedObj
    }

    companion object {
        private const val TAG = "VSMTrustAppPolicy"
        const val RATING_MEDIUM = 3
    }
}
