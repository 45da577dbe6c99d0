/*
 * Supplies on-access scan policies on top of the base scanner list. Each call returns two new
 * policies, one for apps and one for files, both built with the application context and the
 * scanStrategy field.
 */
package app.oas;

import android.content.Context;

import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.sdk.vsm.ScanStrategy;

import scanrequest.AppScanPolicy;
import scanrequest.FileScanPolicy;

import java.util.ArrayList;
import java.util.List;

public class PolicyScanStrategy extends BaseOasScanStrategy {
    private ScanStrategy scanStrategy;

    public PolicyScanStrategy(Context context) {
        super(context);
    }

    @Override
    public List<ScanPolicy> getPolicies(final String oasType) {
        // Both policies are built again on every call, so callers never share policy objects.
        List<ScanPolicy> policies = new ArrayList<>(1);
        AppScanPolicy appScanPolicy = new AppScanPolicy(appContext, scanStrategy);
        policies.add(appScanPolicy);
        FileScanPolicy fileScanPolicy = new FileScanPolicy(appContext, scanStrategy);
        policies.add(fileScanPolicy);
        return policies;
    }
}
