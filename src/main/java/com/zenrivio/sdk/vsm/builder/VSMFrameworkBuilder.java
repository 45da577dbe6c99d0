package com.zenrivio.sdk.vsm.builder;

import android.content.Context;

import androidx.annotation.Keep;

import com.zenrivio.android.alivelock.AliveLockManagerImpl;
import com.zenrivio.android.framework.FrameworkBuilder;
import com.zenrivio.asf.applicationsecurity.ASFApplicationSecurityProvider;
import com.zenrivio.capability.CapabilityManagerImpl;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityImpl;
import com.zenrivio.capability.applicationsecurity.DefaultAppPreInstallationMonitorCapabilityStrategy;
import com.zenrivio.systemprovider.pkginstall.SystemApplicationSecurityProvider;
import com.zenrivio.vsm.impl.VirusScanImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Class to build Virus scan application composites.
 */
@Keep
public class VSMFrameworkBuilder implements FrameworkBuilder {

	/**
	 * The registration name used for accessing these composites from the Framework
	 * public methods.
	 */
	private static final String NAME = "fwbuildervsm.virus.scan";
	
    /**
     * Reference to application context
     */
    private final Context mContext;

    /**
     * The instance member retained for access in the component
     * builder methods.
     */
    protected VirusScanImpl mVirusScan;

    
    /**
     * This public constructor is used by components which create an instance of FrameworkBuilder.
     * @param context Application Context
     * @param config the SDK config 
     */
    public VSMFrameworkBuilder(Context context, VSMSDKConfig config) throws IllegalArgumentException{
        // Only the application context is kept, so the shared singleton never holds an Activity.
        mContext = context.getApplicationContext();
	    // Reuses the singleton if it exists; the cast assumes it was built by VSMBuilder as a
	    // VirusScanImpl.
	    mVirusScan = (VirusScanImpl) VSMBuilder.getInstance(mContext);
        // The config is loaded here even when the singleton already existed, so a later builder's
        // config is applied to the shared scanner.
        mVirusScan.loadSdkConfig(config);
    }

    @Override
	public Collection<Object> getComposites() {
        // The list holds three composites; the capacity of 2 is only a starting size.
        Collection<Object> composites = new ArrayList<>(2);
        // The alive lock manager component
        composites.add(new AliveLockManagerImpl(mContext));

        // The capability manager component
        CapabilityManagerImpl capabilityMgr = new CapabilityManagerImpl(mContext);
        // The capability for app pre installation monitor
        AppPreInstallationMonitorCapabilityImpl cap = new AppPreInstallationMonitorCapabilityImpl(mContext);

        // policy to use asf app security if available.
        cap.addItem(new ASFApplicationSecurityProvider(mContext));
        // Providers are added in order of preference, with the default strategy last as the
        // fallback.
        cap.addItem(new SystemApplicationSecurityProvider(mContext));
        
        // If none of above works, then we use our own
        cap.addItem(new DefaultAppPreInstallationMonitorCapabilityStrategy());
        // add capability for application protector
        capabilityMgr.addItem(cap);

        composites.add(capabilityMgr);

        // Composite Virus Scan implementation
        composites.add(mVirusScan);

        return composites;
	}

	/**
	 * The requested name is ignored; every lookup gets the same registration name.
	 */
	@Override
	public String getServiceName(String name) {
		return NAME;
	}

}
