/*
 * Scan policy for app content that layers an optional VSMScanPolicy on top of the strategy-driven
 * behaviour of StrategyScanPolicy. When the cave engine is enabled, it also pushes cave settings
 * read from VsmPropertiesStore into the MCS scanner. resolveInfection lets the base class pick a
 * result first. Then, for app objects only, it hands wrapped copies of that result and both inputs
 * to the VSM policy and unwraps the answer.
 */
package app.scan.policy;

import android.content.Context;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

import app.scan.adapter.InfectedObjWrapper;

public class AppScanPolicy  extends StrategyScanPolicy {

    protected final Context context;
    protected final VSMScanPolicy vsmPolicy;

    public AppScanPolicy(Context context, VSMScanStrategy strategy, VSMScanPolicy vsmPolicy) {
        this.context = context.getApplicationContext();
        setStrategy(strategy);

        this.vsmPolicy = vsmPolicy;
    }

    @Override
    protected void applyCaveScanner(McsObjectScanner mcs, boolean enable) {
        super.applyCaveScanner(mcs, enable);

        if (enable) {
            VsmPropertiesStore prop = VsmPropertiesStore.getInstance(context);

            // The booleans are passed as 1 or 0, so with no stored values this sends 0, 0 and -1.
            mcs.setCaveProperties(
                    (prop.getBoolean("vsm.ca.force.use", false)) ? 1 : 0,
                    (prop.getBoolean("vsm.ca.can.use", false)) ? 1 : 0,
                    prop.getInt("vsm.ca.lupopt",-1));
        }
    }

    @Override
    public String getSupportedContentType() {
        return ContentType.APP.getTypeString();
    }

    @Override
    public InfectedObj resolveInfection(InfectedObj primary, InfectedObj secondary) {
        InfectedObj resolved = super.resolveInfection(primary, secondary);
        // The VSM policy is skipped when it is absent, when there is no resolved infection, or
        // when the result is not an app object.
        if ((vsmPolicy == null) ||
                (resolved == null) ||
                (!resolved.getContentType().equals(ContentType.APP.getTypeString()))) {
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

        // The cast assumes the VSM policy returns an InfectedObjWrapper or null; a null answer
        // makes this method return null.
        InfectedObjWrapper wrapper = (InfectedObjWrapper) vsmPolicy.resolveInfection(iow, p, s);

        resolved = (wrapper != null) ? wrapper.getInfectedObj() : null;

        return resolved;
    }

}
