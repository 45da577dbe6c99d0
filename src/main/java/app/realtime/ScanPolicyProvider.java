/*
 * Builds the on-access scan policies from an optional real-time scan strategy. setRealTimeStrategy
 * stores that strategy, and getPolicies later reads its scan strategy and its policy list. From
 * the list it picks the first policy for each content type and builds one app policy and one file
 * policy. If no strategy was set, both policies are built with a null strategy and a null policy.
 */
package app.realtime;

import android.content.Context;

import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;

import java.util.ArrayList;
import java.util.List;

import app.oas.BaseOasScanStrategy;

import app.scan.policy.AppScanPolicy;
import app.scan.policy.FileScanPolicy;

public class ScanPolicyProvider extends BaseOasScanStrategy {
    private VSMRealTimeScanManager.RealTimeScanStrategy realTimeStrategy = null;

    public ScanPolicyProvider(Context context) {
        super(context);
    }

    /**
     * Returns the first policy whose supported content type equals contentType. A null list or no
     * match gives null, and later entries of the same type are ignored.
     */
    private VSMScanPolicy findPolicy(List<VSMScanPolicy> policies, VSMContentType contentType) {
        VSMScanPolicy policy = null;
        if(policies == null) return policy;

        for(VSMScanPolicy sp : policies) {
            if(sp.getSupportedContentType() == contentType) {
                policy = sp;
                break;
            }
        }
        return policy;
    }

    public void setRealTimeStrategy(VSMRealTimeScanManager.RealTimeScanStrategy realTimeStrategy) {
        this.realTimeStrategy = realTimeStrategy;
    }

    @Override
    public List<ScanPolicy> getPolicies(String type) {
        ArrayList<ScanPolicy> policies = new ArrayList<ScanPolicy>(1);

        List<VSMScanPolicy> vsmPolicies = null;
        VSMScanStrategy strategy = null;
        if(realTimeStrategy != null) {
            strategy = realTimeStrategy.getStrategy();
            vsmPolicies = realTimeStrategy.getPolicies();
        }

        // The result always holds two entries, app first and file second. Both share the same
        // strategy, which stays null when no real-time strategy was set.
        policies.add(new AppScanPolicy(appContext, strategy, findPolicy(vsmPolicies, VSMContentType.APP)));
        policies.add(new FileScanPolicy(appContext, strategy, findPolicy(vsmPolicies, VSMContentType.FILE)));

        return policies;
    }
}
