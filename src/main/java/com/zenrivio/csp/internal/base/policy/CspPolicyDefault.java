/*
 * Builds the built-in production policy used when no other policy applies, and answers fixed
 * per-appid questions. getDefaultPolicy wraps getProductionPolicy's settings in a policy tagged
 * with version "1.0" and id "DEFAULT_PROD", and isDefaultPolicy recognises a policy by that same
 * id. The other checks compare an appid against hard-coded lists. isCspCoreApp keeps its list in a
 * map built on first use, while isAppIdDerivedFromMDC and isFeatureEnabled hold theirs inline on
 * every call.
 */
package com.zenrivio.csp.internal.base.policy;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.constants.CspFeature;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class CspPolicyDefault {

	private final static String logTag = CspPolicyDefault.class.getSimpleName();

	/**
	 * Filled by isCspCoreApp with lower-cased core appids as both key and value, and null until
	 * the first call on this instance.
	 */
	private HashMap<String, String> coreAppIds;

	public CspPolicyDefault() {

	}

	/**
	 * Each call builds a new policy and a new settings object through getProductionPolicy, so
	 * changes a caller makes to one result do not carry over to the next.
	 */
	public CspPolicySerializer getDefaultPolicy(String appid) {
		CspPolicySerializer policy = new CspPolicySerializer();

		policy.setPolicyVersion("1.0");
		// isDefaultPolicy matches this id case-insensitively, so changing it here means changing
		// that check too.
		policy.setPolicyId("DEFAULT_PROD");

		CspPolicyConfigSerializer config = getProductionPolicy();
		policy.setGeneralSettings(config);

		return policy;
	}

	public CspPolicyConfigSerializer getProductionPolicy() {
		CspPolicyConfigSerializer policy = new CspPolicyConfigSerializer();

		policy.setPolicyExpiry(9000);
		policy.setPolicyRefershInterval(1800);
		policy.setCustompolicyRefershInterval(3600);

		policy.setAnalyticsServerFlag(1);
		policy.setReporteventFlume(3);

		policy.setbEnabledEventDataCollection(true);
		policy.setbEnabledLogEvent(false);
		policy.setbEnabledExceptionEvent(true);
		policy.setbEnabledInstruEvent(false);
		policy.setbEnabledGenAppEvent(true);
		policy.setbEnabledWarningEvent(false);
		policy.setbEnabledTrackingEvent(false);

		policy.setLogEventUploadInterval(7200);
		policy.setExceptionEventUploadInterval(0);
		policy.setInstruEventUploadInterval(7200);
		policy.setWarningEventUploadInterval(1400);
		policy.setGenAppEventUploadInterval(14400);
		policy.setTrackingEventUploadInterval(300);
		policy.setEnrollmentDataUploadInterval(300);
		policy.setMaxNonceCount(10);
		policy.setContextEnrollDataChangeDelay(300);
		policy.setEnrollmentSyncInterval(300);
		policy.setContextDataCollectionInterval(86400);
		policy.setRetryServerCount(2);
		policy.setServerDownTTL(300);

		policy.setFtParameters("locale,dev_type,os,os_major_ver,os_minor_ver,os_build_num,package_id,hw_id,sw_id,oem_manufacturer,oem_model,utcdiff_seconds,timezone,is_tablet");
		policy.setFtParametersExtended("");

		// Deep Security configuration
		policy.setTtlDeepSecurity(30);
		policy.setTtlDeviceList(30);
		policy.setTtlUnprotectedDeviceList(30);
		policy.setTtlUpdateDevice(86400);
		policy.setTtlDiscoverDevice(30);

		policy.setDeviceDiscoveryUploadInterval(86400);

		policy.setFirstDeviceUploadttl(900);
		policy.setMaxDevicesInUpload(50);
		policy.setDeviceHistoryAgeInDays(5);
		policy.setMaxDevicesSeenInLastNdays(100);
		policy.setMaxDeviceAgeFilterInDays(30);
		policy.setMaxDevicesToUploadForCrowdedNetwork(5);
		policy.setMaxNetworkCount(5);
		policy.setNetworkHeuristics("30,5,1");

		policy.setGenericCacheTaskInterval(1800);
		policy.setExponentialRetryStats("300,600,1200,7200");
		policy.setEnabledExponentialRetry(false);
		policy.setExponentialRetryReportEnabled(true);

        policy.setPendingSinceInterval(4);
        policy.setRandomizationRange("0,4");
        policy.setRandomizationFeatureEnabled(false);
        policy.setRandomizationReportEnabled(true);

		policy.setMessageAckTaskInterval(86400L);
		policy.setMessageFlushInterval(86400L);

		// Converts 15 minutes to seconds, storing 900.
		policy.setChannelTaskInterval(TimeUnit.SECONDS.convert(15L,
				TimeUnit.MINUTES));

		policy.setbEnabledSizeRestriction(true);
		policy.setReportRejectedEvent(true);
		policy.setMaxBatchUploadSize(1048576);
		policy.setMaxPerEventSize(1048576);
		policy.setLogDataEnabled(false);
		policy.setLogByteCount(1000);
		policy.setFunctionCallAggregation(true);

		policy.setComponentsToFlag("default|2");
		policy.setEventTypestothreshold("binary|0,named|0,error|5,default|2");
		
		policy.setTelemetryUploadInterval(86400);
		policy.setTelemetrySyncInterval(1800);
		
		// Scheduler values are stored as strings, so the minimum OS 21 becomes "21" and the
		// network type -1 becomes "-1".
		policy.setSchedulerMinOS(String.valueOf(21));
		policy.setSchedulerOverrideDeadlineSeconds(String.valueOf(600));

		// Scheduler constraints to run a job on
		policy.setSchedulerNetworkType(String.valueOf(-1));
		policy.setSchedulerRequiresCharging(String.valueOf(false));
		policy.setSchedulerRequiresBatteryNotLow(String.valueOf(false));

		policy.setSchedulerPeriodicLatencySecs(1800L);
		policy.setSchedulerPeriodicDeadlineSecs(3600L);
		
		//Karma Feature
		policy.setKarmaEnabled(false);
		
		// Lifecycle collection helper configuration
		policy.setLifecycleUploadMinTime(3600L);
		policy.setLifeCycleUploadEnabled(true);
		
		policy.setMessagingChannelValidatorInterval(86400L);
		
		// -- Make sure everything is loaded and updated before this call.
		policy.loadJSON(policy.toJSON());

		// These re_ key-value items are added only after the toJSON/loadJSON round trip above, so
		// they are not part of the JSON that was serialized and reloaded.
		policy.setKeyvalueItem("re_event_enabled", "0");
		policy.setKeyvalueItem("re_event_upload_interval", "7200");
		policy.setKeyvalueItem("re_arefilters_blacklist", "0");
		policy.setKeyvalueItem("re_modules_filter", "");
		policy.setKeyvalueItem("re_regex_filter", "");
		policy.setKeyvalueItem("re_upload_url", "");
		policy.setKeyvalueItem("re_enable_raw", "0");
		policy.setKeyvalueItem("re_enable_jsontoraw", "0");
		policy.setKeyvalueItem("re_raw_columnnames", "");
		return policy;
	}

	/**
	 * Returns false only for the two listed appids, matched case-sensitively by equals, and true
	 * for every other appid. A null appid throws NullPointerException at the equals call.
	 */
	public boolean isAppIdDerivedFromMDC(String appid) {
		String allowedAppIds[] = { "NO_MDC_FALLBACK_APP_ID_1",
				"NO_MDC_FALLBACK_APP_ID_2" };
		boolean derivedFromMDC = true;
		for (int i = 0; i < allowedAppIds.length; i++) {
			if (appid.equals(allowedAppIds[i])) {
				Tracer.i(logTag, "Don't fallback to mdc for appid: " + appid);
				derivedFromMDC = false;
				break;
			}
		}
		return derivedFromMDC;

	}

	/**
	 * Matching is case-insensitive because both the stored keys and the argument are lower-cased,
	 * so "Mdc" finds the "mdc" entry and returns true. A null appid throws at toLowerCase.
	 */
	public boolean isCspCoreApp(String appid) {
		// The list is rebuilt whenever the map is null or empty, so the first call on an instance
		// fills it and later calls reuse it.
		if (coreAppIds == null || coreAppIds.size() == 0) {
			coreAppIds = new HashMap<String, String>();
			coreAppIds.put("CORE_APP_ID".toLowerCase(),
					"CORE_APP_ID".toLowerCase());
			coreAppIds.put("MDC".toLowerCase(), "MDC".toLowerCase());
			coreAppIds.put("CORE_APP_ID_2".toLowerCase(),
					"CORE_APP_ID_2".toLowerCase());
		}

		if (coreAppIds.containsKey(appid.toLowerCase()) == true) {
			return true;
		}

		return false;
	}

	/**
	 * A null policy or a null id yields false, and "default_prod" in any letter case counts as the
	 * default.
	 */
	public boolean isDefaultPolicy(CspPolicySerializer policy) {
		if (policy != null && policy.getPolicyId() != null
				&& policy.getPolicyId().equalsIgnoreCase("DEFAULT_PROD")) {
			return true;
		}

		return false;
	}

	/**
	 * Only the OFFLINE_ENROLLMENT feature can return true, and only for the two listed appids
	 * compared case-insensitively. Any other feature returns false without logging. A null appid
	 * gives false, since equalsIgnoreCase called on a constant returns false for null.
	 */
	public boolean isFeatureEnabled(String appid, CspFeature feature) {
		boolean featureState = false;

		if (feature.getFeature() == CspFeature.OFFLINE_ENROLLMENT.getFeature()) {
			if ("OFFLINE_ENROLLMENT_APP_ID_1".equalsIgnoreCase(appid)) {
				featureState = true;
			}
			else
			{
				if ("OFFLINE_ENROLLMENT_APP_ID_2"
						.equalsIgnoreCase(appid)) {
					featureState = true;
				} else {
					Tracer.i(logTag, "Offline enrollment is not enabled for appid " + appid);
					featureState = false;
				}
			}
		}

		return featureState;
	}
}
