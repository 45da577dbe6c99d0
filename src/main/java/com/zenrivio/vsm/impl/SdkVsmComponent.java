/*
 * Wires the virus-scan SDK into the app's component lifecycle. initialize() first stores an
 * instance id and a telemetry flag in the shared VsmPropertiesStore. It then hands the current
 * init builder to the scan manager, pushes MCS cloud, cave and detection settings read from that
 * store into McsEnv and the scan engine, and finally enables scanning. When onPropertyChanged
 * reports one of the watched keys, the MCS environment is rebuilt from the store's current values.
 * Enabling and disabling reach the scan manager, the background launcher and, for a default holder
 * only, the pending-scan manager. setInitHolder must run before initialize() for its builder to be
 * used.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.component.Component;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.impl.McsPendingScanMgr;
import com.zenrivio.mcs.engine.McsEngineUpdate;
import com.zenrivio.mcs.engine.McsEnv;
import com.zenrivio.mcs.engine.McsEnv.CaveOptimization;
import com.zenrivio.mcs.engine.McsEnv.MCDetSettings;
import com.zenrivio.mcs.engine.McsEnv.MCSCaveSettings;
import com.zenrivio.mcs.engine.McsEnv.MCSettings;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.sdk.vsm.SDKVSMInitBuilder;
import com.zenrivio.sdk.vsm.VSMProperties;
import com.zenrivio.sdk.vsm.builder.VSMSDKConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.oas.OasLauncher;
import app.vsm.scan.DefaultVsmInitializer;
import virusscan.VirusScanManager;

/**
 * SdkVsmComponent is a component implementation of VirusScanner SDK 
 *
 */
public class SdkVsmComponent implements Component, PropertiesImpl.PropertyObserver {
	private static final String TAG = "SDKVSMComponent";
	private final Context context;
	private final DefaultVsmInitializer engineUpdater;
	/**
	 * Keys whose change makes handlePropertyChange rebuild the MCS environment. They are matched
	 * with exact, case-sensitive List.contains, while the vsm.ca cave keys are checked separately
	 * and ignore case.
	 */
	private static final List<String> propertyKeys = new ArrayList<String>();
	static {
		propertyKeys.add("com.zenrivio.vsm.cc.ss.ur");
		propertyKeys.add("com.zenrivio.vsm.cc.ss.kk");
		propertyKeys.add("com.zenrivio.vsm.affid");
		propertyKeys.add("cloud.enhance_scan_api");
		propertyKeys.add("gaid");
		propertyKeys.add("origin_country");
		propertyKeys.add("gaid_opt_out");
		propertyKeys.add("cloud.client_version");
		propertyKeys.add("cloud.client_country_code");
		propertyKeys.add("cloud.ttl_for_safe_app");
		propertyKeys.add("cloud.ttl_for_unknown_app");
		propertyKeys.add("mcs.infection_server_url");
		propertyKeys.add("mcs.infection_server_key");
		propertyKeys.add("mcs.disable_autotelemetry");
		propertyKeys.add("mcs.instance_id");
		
	}
	
	/**
	 * VSM SDK init builder holder
	 */
	public static class InitBuilderHolder {
		/**
		 * True for the holder the component creates in its constructor; setPendingScanEnabled acts
		 * only while the current holder's flag is true.
		 */
		private final boolean defaultFlag;
		/**
		 * Stays null until setBuilder is called, so the default holder passes null to the engine
		 * updater.
		 */
		private SDKVSMInitBuilder builder = null;
		/**
		 * Sets the builder instance
		 * @return - this holder
		 */
		public InitBuilderHolder setBuilder(SDKVSMInitBuilder b) {
			builder = b;
			return this;
		}
		
		/**
		 * @return - Gets the builder instance
		 */
		public SDKVSMInitBuilder getBuilder() {
			return builder;
		}
		
		public InitBuilderHolder(boolean isdefault) {
			this.defaultFlag = isdefault;
		}
		
		/**
		 * @return - returns true, if present holder represents default instance
		 */
		public boolean isDefault() {
			return defaultFlag;
		}
	}
	
	private final VSMSDKConfig config;
	private final InitBuilderHolder defaultHolder;
	/**
	 * Holder whose builder initUpdateEngine reads; it is never null, because setInitHolder falls
	 * back to defaultHolder.
	 */
	private InitBuilderHolder initHolder;
	
	/**
	 * SdkVsmComponent constructor
	 * @param context context, its application context is kept
	 * @param config instance or reference to VSM config information
	 */
	public SdkVsmComponent(Context context, VSMSDKConfig config) {
		this.config = config;
		defaultHolder = new InitBuilderHolder(true);
		initHolder = defaultHolder;
		// Only the application context is kept, so the component does not hold on to an Activity
		// that was passed in.
		this.context = context.getApplicationContext();
		this.engineUpdater = new DefaultVsmInitializer(this.context);

	}
	
	/**
	 * Null restores the default holder. Changing the holder after initialize() does not re-run
	 * initUpdateEngine, but it does change whether later enable or disable calls reach the
	 * pending-scan manager.
	 */
	public void setInitHolder(InitBuilderHolder holder) {
		if(holder != null) {
			initHolder = holder;
		} else {
			initHolder = defaultHolder;
		}
	}
	
	@Override
	public void initialize() {
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "initialization begin");
		}
		// The instance id and the telemetry flag are written to the store first, because
		// initMcsSettings reads both back from it when initMcs runs.
		ensureInstanceId();
		applyAutoTelemetry();
		initUpdateEngine();
		initMcs();
		// Scanning is switched on as the last step, after the engine and MCS settings are in
		// place.
		enable();
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "initialization completed");
		}
	}
	
	private void initUpdateEngine() {
		final VirusScanManager vsmgr = VirusScanManager.getInstance(context);
		if(vsmgr != null) {
			// The builder comes from whichever holder is current at this moment; for the default
			// holder it is null.
			this.engineUpdater.setInitBuilder(initHolder.getBuilder());
			vsmgr.initialize(this.engineUpdater);
			// notifyInitializationEnd runs right after initialize returns, and only when a scan
			// manager exists.
			this.engineUpdater.notifyInitializationEnd();
		}
		// Ensure the MCS engine updater singleton is created
		McsEngineUpdate.getInstance();
	}
	
	/**
	 * Resolves the id in priority order: a value already in the store, then config.instanceId,
	 * then a random UUID. Once stored, the id is reused and stays stable. For example, with an
	 * empty store and a null config a new UUID is saved, and the next call finds it and writes
	 * nothing.
	 */
	private void ensureInstanceId() {
		VsmPropertiesStore properties = VsmPropertiesStore.getInstance(context);
		String instanceId = properties.getString("mcs.instance_id", null);
		
		if (TextUtils.isEmpty(instanceId)) {
		    instanceId = (config != null) ? config.instanceId : null;
		    if (TextUtils.isEmpty(instanceId)) {
		    	//Generate our own IID only when none was configured
		        instanceId = generateInstanceId();
		        if(Tracer.isLoggable(TAG, Log.DEBUG)) {
		        	Tracer.d(TAG, "Generated default Initialized IID:" + instanceId);
		        }
		    }
		    
		    if(Tracer.isLoggable(TAG, Log.DEBUG)) {
		    	Tracer.d(TAG, "Initialized IID:" + instanceId);
		    }
		    properties.setString("mcs.instance_id", instanceId);
		}
	}
	private static String generateInstanceId() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Overwritten on every initialize(): a null config stores false, otherwise the config's
	 * disableAutoTelemetry value is stored.
	 */
	private void applyAutoTelemetry() {
		VsmPropertiesStore properties = VsmPropertiesStore.getInstance(context);
		if(config == null) {
			properties.setBoolean("mcs.disable_autotelemetry", false);
		} else {
			properties.setBoolean("mcs.disable_autotelemetry", config.disableAutoTelemetry);
		}
	}

	@Override
	public String getName() {
		return "vsm.virus.scan";
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void onConfigurationChanged() {
		
	}

	@Override
	public void onLowMemory() {
		
	}
	
	/**
	 * The client name sent to MCS is the package name of the given context.
	 */
	private static String getClientName(Context context) {
		return context.getPackageName();
	}
	
    /**
     * Sets the mcs_affid parameter only when the affiliate id is non-empty, so an unset value
     * leaves any earlier parameter in place.
     */
    private void setMcsAffId(VsmPropertiesStore properties) {
        String affId = properties.getInnerString("com.zenrivio.vsm.affid");
        if(Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG,"setMcsAffId for Key:"+affId);
        }
        if (!TextUtils.isEmpty(affId)) {
            McsEnv.setParam("mcs_affid", affId);
        }
    }

	 /**
	  * Gathers the MCS client settings from the property store into one MCSettings and hands it to
	  * McsEnv. The context parameter is only used for the client name; the store is taken from the
	  * field.
	  */
	 private void initMcsSettings(Context context) {
	        MCSettings mcSettings = new MCSettings();
	        String serverUrl = null;
	        String serverKey = null;
	        VsmPropertiesStore properties = VsmPropertiesStore.getInstance(this.context);
	        serverUrl = properties.getInnerString("com.zenrivio.vsm.cc.ss.ur");
	        serverKey = properties.getInnerString("com.zenrivio.vsm.cc.ss.kk");
	        mcSettings.serverURL = serverUrl;
	        mcSettings.serverKey = serverKey;
	        addCaveProperties(mcSettings, properties);
	        mcSettings.locale = Locale.getDefault().toString();
	        String affId = properties.getInnerString("com.zenrivio.vsm.affid");
	        // An empty affiliate id becomes "0" in the settings object, while setMcsAffId below
	        // skips the empty value and sets no parameter.
	        if(TextUtils.isEmpty(affId)) {
	        	affId = "0";
	        }
	        mcSettings.affId = affId;
	        // Unset keys fall back to the defaults given here: enhanced scan info on, gaid opt-out
	        // 2, and TTLs of 168 hours for safe apps and 24 for unknown apps.
	        mcSettings.sendEnhanceInfo = properties.getBoolean("cloud.enhance_scan_api",true);
	        mcSettings.client_name = getClientName(context);
	        // Both instanceId and client_uuid get the id stored by ensureInstanceId, or an empty
	        // string when none is stored.
	        mcSettings.instanceId = mcSettings.client_uuid = properties.getString("mcs.instance_id", "");
	        mcSettings.disableAutoTelemetry = properties.getBoolean("mcs.disable_autotelemetry", false);
	        mcSettings.gaid = properties.getString("gaid","");
	        mcSettings.originCountry = properties.getString("origin_country", "");
	        mcSettings.gaidOptOut = properties.getInt("gaid_opt_out", 2);
	        mcSettings.clientVersion = properties.getString("cloud.client_version", "");
	        mcSettings.clientCountryCode = properties.getString("cloud.client_country_code", "");
	        mcSettings.ttlSafeAppHour = properties.getInt("cloud.ttl_for_safe_app",168);//7 days * 24 hours
	        mcSettings.ttlUnknownAppHour = properties.getInt("cloud.ttl_for_unknown_app",24);
	        McsEnv.setMCSettings(this.context, mcSettings);
	        setMcsAffId(properties);
	 }
	 
	 /**
	  * Builds the cave settings from the vsm.ca keys and attaches them to mcSettings. Unset
	  * strings become empty and unset flags false.
	  */
	 private void addCaveProperties(MCSettings mcSettings, VsmPropertiesStore properties) {
		 if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			 Tracer.d(TAG,"addCaveProperties called");
		 }
		 String caveServerURL = properties.getString("vsm.ca.ss.ur", "");
		 String caveServerKey = properties.getString("vsm.ca.ss.app.kk", "");
		 String caveSharedKey = properties.getString("vsm.ca.ss.shared.kk", "");
		 boolean forceUseCave = properties.getBoolean("vsm.ca.force.use", false);
		 boolean canUseCave = properties.getBoolean("vsm.ca.can.use", false);
		 int caveOpt = properties.getInt("vsm.ca.lupopt", -1);
		 if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			 // Keys are secrets, so only whether they are set is logged
			 Tracer.d(TAG,"addCaveProperties has Cave prop url:"+caveServerURL+", key:"+(TextUtils.isEmpty(caveServerKey) ? "" : "<set>")+", sharedKey:"+(TextUtils.isEmpty(caveSharedKey) ? "" : "<set>")+", force:"+forceUseCave+", can:"+canUseCave+", opt:"+caveOpt);
		 }
		MCSCaveSettings caveSettings = new MCSCaveSettings();

		caveSettings.caveServerURL = caveServerURL;
		caveSettings.caveServerAppKey = caveServerKey;
		caveSettings.caveServerSharedKey = caveSharedKey;
		// The two flags are passed to MCS as 1 or 0.
		caveSettings.forceUseCave = forceUseCave ? 1 : 0;
		caveSettings.canUseCave = canUseCave ? 1 : 0;
		// The stored option (default -1) is compared with the three VSMProperties constants; a
		// value that matches none of them leaves caveOptimization null.
		if(VSMProperties.CAVE_LOOKUP_OPTIMIZATION_NONE == caveOpt) {
			caveSettings.caveOptimization = CaveOptimization.LOOKUP_OPTIMIZATION_NONE;
		} else if(VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS == caveOpt) {
			caveSettings.caveOptimization = CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS;
		} else if(VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS == caveOpt) {
			caveSettings.caveOptimization = CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS;
		} else {
			caveSettings.caveOptimization = null;
		}

        mcSettings.caveSettings = caveSettings;
	 }
	    
	/**
	 * Detection settings use their own server URL and key, and McsEnv receives a fresh
	 * MCDetSettings on each call.
	 */
	private void initDetSettings() {
		VsmPropertiesStore properties = VsmPropertiesStore.getInstance(context);
		String serverUrl = properties.getInnerString("mcs.infection_server_url");
		String serverKey = properties.getInnerString("mcs.infection_server_key");
		MCDetSettings detSettings = new MCDetSettings();
		detSettings.serverURL =  serverUrl;
		detSettings.serverKey = serverKey;
		McsEnv.setMCDetSettings(detSettings);
	}
	 
	/**
	 * Rebuilds the whole MCS environment. Settings are stored before getScanEngineParams is called
	 * for initEnv and updateEnv. Runs from initialize() and again on each watched property change.
	 */
	private void initMcs() {
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
	        	Tracer.d(TAG, "initMcs called");
	    }
		initMcsSettings(context);
		initDetSettings();
		McsScanEngine.initEnv(context, McsEnv.getScanEngineParams(context));
		McsScanEngine.updateEnv(McsEnv.getScanEngineParams(context));
	}
	
	private void setPendingScanEnabled(boolean enabled) {
		// Pending scan is only managed for the default init holder
		if(!initHolder.isDefault()) return;
		McsPendingScanMgr pendingScanManager = McsPendingScanMgr.getInstance(context);
		if(enabled) {
			pendingScanManager.start();
		} else {
			pendingScanManager.stop();
		}
	}
	
	private void setBackgroundEnabled(boolean enabled) {
		OasLauncher oasLauncher = OasLauncher.getInstance(context);
		// A null launcher is skipped, so enabling still reaches the pending-scan step.
		if(null != oasLauncher) {
			if(enabled) {
				oasLauncher.start();
			} else {
				oasLauncher.stop();
			}
		}
	}
	
	/**
	 * Applies the same flag to three parts in order: the scan manager, the background launcher and
	 * the pending-scan manager. A missing scan manager is skipped without stopping the other two.
	 */
	private void setEnabled(boolean enabled) {
		final VirusScanManager vsmgr = VirusScanManager.getInstance(context);
		if(null != vsmgr) {
			vsmgr.setEnabled(enabled);
		}
		setBackgroundEnabled(enabled);
		setPendingScanEnabled(enabled);
	}
	
	public void enable() {
		this.setEnabled(true);
	}

	public void disable() {
		this.setEnabled(false);
	}

	/**
	 * Reports only the scan manager's flag, and false when there is no scan manager.
	 */
	public boolean isEnabled() {
		VirusScanManager virusScanManager = VirusScanManager.getInstance(context);
		return (null != virusScanManager) ? virusScanManager.isEnabled() : false;
	}
	
	/* (non-Javadoc)
	 * @see PropertiesImpl.PropertyObserver#onPropertyChanged(java.lang.String, java.lang.Object)
	 */
	@Override
	public void onPropertyChanged(String propName, Object newValue) {
		// The new value is ignored; the handler rereads the store instead.
		handlePropertyChange(propName);
	}
	
    private void handlePropertyChange(String key) {
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "handlePropertyChange for Key:" + key);
        }

        VsmPropertiesStore props = VsmPropertiesStore.getInstance(context);

        // The affiliate id is pushed at once. Because it is also in propertyKeys, the full initMcs
        // rebuild below runs too.
        if ("com.zenrivio.vsm.affid".equalsIgnoreCase(key)) {
            setMcsAffId(props);
        }
        // A watched key rebuilds all MCS settings rather than patching one field; any other key
        // does nothing.
        if (propertyKeys.contains(key) || "vsm.ca.lupopt".equalsIgnoreCase(key)
			|| "vsm.ca.force.use".equalsIgnoreCase(key)
			|| "vsm.ca.ss.ur".equalsIgnoreCase(key)
			|| "vsm.ca.ss.app.kk".equalsIgnoreCase(key)
			|| "vsm.ca.ss.shared.kk".equalsIgnoreCase(key)
			|| "vsm.ca.can.use".equalsIgnoreCase(key)) {
            initMcs();
        }
	}

}
