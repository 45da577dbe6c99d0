/*
 * Adapts a ScanStrategy to the real-time manager's strategy interface. getStrategy wraps the held
 * strategy in an anonymous VSMScanStrategy. For each scan object, the wrapper converts it to a
 * ScanObj, turns that into a ScanSource, asks the held strategy for a numeric technology code and
 * maps that code to the enum. The wrapper reads the adapter's current strategy on every call, so
 * calling setStrategy after getStrategy changes its answers. If the strategy is set to null, the
 * wrapper answers ALL.
 */
package app.realtime;

import android.content.Context;

import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.impl.AppScanObj;
import com.zenrivio.dsf.scan.impl.FileScanObj;
import com.zenrivio.dsf.scan.impl.MmsMessageScanObj;
import com.zenrivio.dsf.scan.impl.SmsMessageScanObj;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;
import com.zenrivio.sdk.vsm.scan.VSMAppScanObj;
import com.zenrivio.sdk.vsm.scan.VSMFileScanObj;
import com.zenrivio.sdk.vsm.scan.VSMMmsMsgScanObj;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;
import com.zenrivio.sdk.vsm.scan.VSMSmsMsgScanObj;
import com.zenrivio.vsm.impl.ScanSourceFactory;

import java.util.List;

public class ScanStrategyAdapter implements VSMRealTimeScanManager.RealTimeScanStrategy {
    private ScanStrategy strategy = null;
    private Context context = null;

    static ScanObj convert(ScanStrategyAdapter adapter, VSMScanObj scanObj)
    {
        return adapter.toScanObj(scanObj);
    }

    static ScanStrategy strategyOf(ScanStrategyAdapter adapter) { return adapter.strategy; }

    public void setStrategy(ScanStrategy strategy) {
        this.strategy = strategy;
    }

    public ScanStrategyAdapter(Context context, ScanStrategy strategy) {
        this.strategy = strategy;
        this.context = context;
    }

    /**
     * Maps each VSM scan object type to its ScanObj: apps by package name, files by ID, and SMS
     * and MMS with a null second argument. Any other type yields null.
     */
    private ScanObj toScanObj(VSMScanObj scanObj) {
        ScanObj obj = null;
        if (scanObj instanceof VSMAppScanObj) {
            String pkgName = ((VSMAppScanObj) scanObj).getPkgName();
            obj = new AppScanObj(context, pkgName);
        } else if (scanObj instanceof VSMFileScanObj) {
            obj = new FileScanObj( scanObj.getID() );
        } else if (scanObj instanceof VSMSmsMsgScanObj) {
            obj = new SmsMessageScanObj(context, null);
        } else if (scanObj instanceof VSMMmsMsgScanObj) {
            obj = new MmsMessageScanObj(context, null);
        }
        return obj;
    }

    @Override
    public List<VSMScanPolicy> getPolicies() {
        // Supplies no policy list, so findPolicy in ScanPolicyProvider returns null for both the
        // app and file content types.
        return null;
    }

    @Override
    public VSMScanStrategy getStrategy() {
        VSMScanStrategy vsmStrategy = null;

        // With no strategy held, this returns null, and ScanPolicyProvider then passes that null
        // strategy into both of its policies.
        if(strategy != null) {
            vsmStrategy = new VSMScanStrategy() {
                @Override
                public TECHNOLOGY getTechnology(VSMScanObj obj) {
                    if(strategyOf(ScanStrategyAdapter.this) == null) { return VSMScanStrategy.TECHNOLOGY.ALL; }

                    ScanObj so = ScanStrategyAdapter.convert(ScanStrategyAdapter.this, obj);
                    ScanSource ss = ScanSourceFactory.toScanSource(so);
                    int tech = strategyOf(ScanStrategyAdapter.this).getTechnology(ss);
                    // Map the numeric technology code onto the VSM technology enum
                    switch(tech)
                    {
                        // For example, a code of 2 gives CLOUD, while 0, 3 or any other code not
                        // listed here gives NONE.
                        case -1:
                            return VSMScanStrategy.TECHNOLOGY.ALL;
                        case 1:
                            return VSMScanStrategy.TECHNOLOGY.SIGNATURE;
                        case 2:
                            return VSMScanStrategy.TECHNOLOGY.CLOUD;
                        default:
                            return VSMScanStrategy.TECHNOLOGY.NONE;
                    }
                }
            };
        }
        return vsmStrategy;
    }
}
