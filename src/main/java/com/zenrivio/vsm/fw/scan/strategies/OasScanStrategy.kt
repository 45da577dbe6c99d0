/*
 * Supplies the real-time scan with two policies, the app trust policy first and the file trust
 * policy second, and with no scan strategy of its own. Both policies share the one VSMManager
 * given here.
 */
package com.zenrivio.vsm.fw.scan.strategies

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy
import com.zenrivio.vsm.fw.scan.policies.VSMTrustAppScanPolicy
import com.zenrivio.vsm.fw.scan.policies.VSMTrustFileScanPolicy

class OasScanStrategy(private val mVSMManager: VSMManager) :
    VSMRealTimeScanManager.RealTimeScanStrategy {

    override fun getPolicies(): List<VSMScanPolicy> {
        McLog.d(TAG, "getPolicies is called");
        // A new list with new policy instances is built on every call, so no policy state carries
        // over between calls.
        val policies: MutableList<VSMScanPolicy> = ArrayList()
        policies.add(VSMTrustAppScanPolicy(mVSMManager))
        policies.add(VSMTrustFileScanPolicy(mVSMManager))
        return policies;
    }

    override fun getStrategy(): VSMScanStrategy? {
        return null;
    }

    companion object {
        private const val TAG = "PPSOasScanStrategy"
    }
}
