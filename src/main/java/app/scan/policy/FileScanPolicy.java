/*
 * Scan policy for file content that mirrors AppScanPolicy's infection resolution, without its cave
 * settings. The base class resolves first. For file objects, a non-null VSMScanPolicy then
 * receives the wrapped result, primary and secondary, and may pick or drop the outcome.
 */
package app.scan.policy;

import android.content.Context;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;

import app.scan.adapter.InfectedObjWrapper;

public class FileScanPolicy extends StrategyScanPolicy {

    protected final Context context;
    protected final VSMScanPolicy vsmPolicy;

    public FileScanPolicy(Context context, VSMScanStrategy strategy, VSMScanPolicy vsmPolicy) {
        this.context = context.getApplicationContext();
        setStrategy(strategy);

        this.vsmPolicy = vsmPolicy;
    }

    @Override
    public String getSupportedContentType() {
        return ContentType.FILE.getTypeString();
    }

    @Override
    public InfectedObj resolveInfection(InfectedObj primary, InfectedObj secondary) {
        InfectedObj resolved = super.resolveInfection(primary, secondary);
        // Skipped when there is no VSM policy, no resolved infection, or a result that is not a
        // file object; the base result is then returned as it is.
        if ((vsmPolicy == null) ||
                (resolved == null) ||
                (!resolved.getContentType().equals(ContentType.FILE.getTypeString()))) {
            return resolved;
        }

        InfectedObjWrapper iow = new InfectedObjWrapper(resolved);

        InfectedObjWrapper p = null, s = null;

        if (primary != null) {
            p = new InfectedObjWrapper(primary);
        }

        if (secondary != null) {
            s = new InfectedObjWrapper(secondary);
        }

        InfectedObjWrapper wrapper = (InfectedObjWrapper) vsmPolicy.resolveInfection(iow, p, s);

        // A null wrapper from the VSM policy discards the infection entirely.
        resolved = (wrapper != null) ? wrapper.getInfectedObj() : null;

        return resolved;
    }
}
