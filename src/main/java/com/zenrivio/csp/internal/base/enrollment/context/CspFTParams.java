/*
 * Builds a map of device attributes whose keys are chosen by a policy. getFTParams loads the
 * policy for a bucket through the client made by getPolicyClientV2 and merges two comma-separated
 * key lists from its general settings. buildParamMap then maps each full key to its last
 * dot-separated segment. getParamValue turns that segment into a value, drawn from DeviceUtils,
 * the shared-CID store or CspSHPContextDataClient. Empty and "NA" values are dropped, and the
 * method returns null when the policy yields no keys or a step inside its try block throws.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CspFTParams {
	private static final String logTag = CspFTParams.class.getSimpleName();
	/**
	 * Each constant is matched against the last dot-separated segment of a policy key in
	 * getParamValue, so a policy key such as "x.country_code" resolves here.
	 */
	public static final String FT_PARAMS_COUNTRY_CODE = "country_code";
	public static final String FT_PARAMS_BROWSER = "default_browser";
	public static final String FT_PARAMS_BROWSER_DETAIL = "browser_detail";
	public static final String FT_PARAMS_IP_ADDRESS = "ip_address";
	public static final String FT_PARAMS_DEV_TYPE = "dev_type";
	public static final String FT_PARAMS_CONNECTION_TYPE = "connection_type";
	public static final String FT_PARAMS_LOCATION = "location";
	public static final String FT_PARAMS_LOCALE = "locale";
	public static final String FT_PARAMS_OS = "os";
	public static final String FT_PARAMS_AVL_PHYSICAL_MEM = "avl_physical_mem";
	public static final String FT_PARAMS_PHYSICAL_MEM = "physical_mem";
	public static final String FT_PARAMS_LOCATION_ENABLED = "loc_enabled";
	public static final String FT_PARAMS_TOTAL_HD_SPACE = "total_hd_space";
	public static final String FT_PARAMS_FREE_HD_SPACE = "free_hd_space";
	public static final String FT_PARAMS_DATA_RESTRICTION = "data_restriction";
	public static final String FT_PARAMS_BATTERY_LEVEL = "battery_level";
	public static final String FT_PARAMS_BATTERY_STATUS = "battery_status";
	public static final String FT_PARAMS_PROC_NUMS = "proc_nums";
    public static final String FT_PARAMS_PROC_TYPE = "proc_type";
    public static final String FT_PARAMS_PROC_LEVEL = "proc_level";
    public static final String FT_PARAMS_SCREEN_SIZE = "screen_size";
    public static final String FT_PARAMS_RESOLUTION = "resolution";
    public static final String FT_PARAMS_AD_ID = "ad_id";
    public static final String FT_PARAMS_ANDROID_ID = "android_id";
    public static final String FT_PARAMS_IS_TABLET = "is_tablet";
	public static final String FT_PARAMS_OS_MAJOR_VERSION = "os_major_ver";
    public static final String FT_PARAMS_OS_MINOR_VERSION = "os_minor_ver";
    public static final String FT_PARAMS_IS_CDMA = "is_cdma";
    public static final String FT_PARAMS_TIMEZONE = "timezone";
    public static final String FT_PARAMS_UTCDIFF_SECONDS = "utcdiff_seconds";
    public static final String FT_PARAMS_HW_ID = "hw_id";
    public static final String FT_PARAMS_SW_ID = "sw_id";
    public static final String FT_PARAMS_PACKAGE_ID = "package_id";
    public static final String FT_PARAMS_SERVICE_PACK = "service_pack";
    public static final String FT_PARAMS_ACTIVATED = "activated";

    public static final String FT_PARAMS_PC_SYSTEM_TYPE = "pc_system_type";
    public static final String FT_PARAMS_ACCESIBILITY_SERVICE_STATUS = "acc_svc";
    public static final String FT_PARAMS_NETWORK_ID = "network_id";
    /*Mac address*/
    public static final String FT_PARAMS_MAC_ADDRESS_V2 = "mac_address_v2";
    public static final String FT_PARAMS_OEM_MANUFACTURER = "oem_manufacturer";
    public static final String FT_PARAMS_OEM_MODEL = "oem_model";
    public static final String FT_PARAMS_OS_TELCO = "os_telco";
    public static final String FT_PARAMS_SERVICE_PACK_VER = "svc_pack_ver";
    public static final String FT_PARAMS_PROTECTION_STATUS = "protection_status";
    public static final String FT_PARAMS_ANTI_MALWARE_PROVIDER = "anti_malware_provider";
    public static final String FT_PARAMS_MACHINE_NAME = "machine_name";
    public static final String FT_PARAMS_MACHINE_STATUS = "machine_status";

    /*SHP parameters*/
    public static final String FT_PARAMS_SHP_DEVICE_ID = "d_id";
    public static final String FT_PARAMS_SHP_ROUTER_ID = "r_id";

    /*For shared cid*/
    public static final String FT_PARAMS_SHARED_CID = "shared_cid";

    public static final String FT_PARAMS_CHASSIS_TYPE="chassis_type";
    public static final String FT_PARAMS_OS_BUILD_NUM= "os_build_num";
	public static final String FT_PARAMS_MCC_MNC= "mcc_mnc";
	public static final String FT_PARAMS_BIOS_VER= "bios_ver";

	public static final String FT_PARAMS_BIOS_SERIAL_NUM = "bios_serial_num";

	public static final String FT_PARAMS_FIPS_CODE = "fips_code";
	public static final String FT_PARAMS_IMEI_NO = "imei";

	/**
	 * Fetch the parameters and return the hash map that has been collected
	 */
	public HashMap<String, String> getFTParams(Context context, String bucketName)
	{
		// Holds the result, keyed by the full policy key; the loop below also reads it as a cache
		// of values already fetched.
		HashMap<String, String> ftParamsMap = new HashMap<String, String>();
		String ftParams = null;
		String ftParamsExt= null;
		CspPolicyInfo policyInfo = null;
		// Sits outside the try, so an exception from building the client or loading the policy
		// reaches the caller instead of becoming a null return.
		policyInfo = getPolicyClientV2(context).getSerializedPolicy(bucketName, PolicyLookup.cacheServerThenDefault);
		try {
			if (null != policyInfo) {
				// A null policy or null general settings throws here; the catch turns that into a
				// null return.
				ftParams = policyInfo.getPolicy().getGeneralSettings().getFtParameters();
				ftParamsExt = policyInfo.getPolicy().getGeneralSettings().getFtParametersExtended();
			}
			// A null setting contributes no keys, but an empty string splits into one empty key,
			// so the emptiness check below passes whenever either setting is non-null.
			String[] existingFTPolicyKeys = (ftParams == null) ? new String[0] : ftParams.split(",");
			String[] extendedFTPolicyKeys = (ftParamsExt == null) ? new String[0] : ftParamsExt.split(",");
			List<String> existingKeysTemp = new ArrayList<>(Arrays.asList(existingFTPolicyKeys));
			List<String> extendedKeysTemp = new ArrayList<>(Arrays.asList(extendedFTPolicyKeys));
			// Duplicates across the two lists collapse, because buildParamMap keys its map by the
			// full string.
			existingKeysTemp.addAll(extendedKeysTemp);
			if (existingKeysTemp.isEmpty()) {
				Tracer.e(logTag, "FT Policy cannot be empty");
				return null;
			} else {
				// Maps the full key to its suffix, for example "a.os" to "os" and "os" to "os".
				HashMap<String, String> orignalKeys = buildParamMap(existingKeysTemp);
				for (String policyFtParamKey : orignalKeys.keySet()) {
					String paramKey = orignalKeys.get(policyFtParamKey);
					// This only hits when an earlier full key equals this suffix. With keys "os"
					// and "a.os", if "os" is handled first then "a.os" copies its value; HashMap
					// iteration order decides whether that happens.
					if (ftParamsMap.containsKey(paramKey)) {
						ftParamsMap.put(policyFtParamKey, ftParamsMap.get(paramKey));
					} else {
						String paramValue = getParamValue(context, paramKey);
						// The first read decides inclusion; the stored entry comes from a second
						// getParamValue call with the same key.
						if (StringUtils.isValidString(paramValue) && !"NA".equalsIgnoreCase(paramValue)) {
							ftParamsMap.put(policyFtParamKey, getParamValue(context, paramKey));
						}
					}
				}
				// Can be empty when no key produced a usable value.
				return ftParamsMap;
			}
		} catch (Exception e) {
			Tracer.e(logTag, "Exception while getting policy to collect ftParams :" + e.getMessage());
		}
		// Reached only through the catch.
		return null;    
	}

	/**
	 * Entries failing isValidString are skipped, and so are keys whose last segment fails it.
	 */
	private HashMap<String, String> buildParamMap(List<String> keys) {
		HashMap<String, String> map = new HashMap<>();
		for (String key : keys) {
			if (StringUtils.isValidString(key)) {
				// The dot is escaped because split takes a regex. A key made only of dots splits
				// to an empty array, the index -1 throws, and getFTParams returns null.
				String[] keyTemp = key.split("\\.");
				String withoutPrefix = keyTemp[keyTemp.length - 1];//last item
				if (StringUtils.isValidString(withoutPrefix)) {
					map.put(key, withoutPrefix);
				}
			}
		}

		return map;
	}
	/**
	 * Silences lint's missing-permission check for the whole switch; no permission is checked here
	 * before the DeviceUtils reads.
	 */
	@SuppressLint("MissingPermission")
	private String getParamValue(Context context, String key) {
		// Matching is exact and case-sensitive, so "OS" falls to the default.
		switch (key) {
			case FT_PARAMS_SHARED_CID:
				return getSharedCid(context);

			case FT_PARAMS_FIPS_CODE:
				// fips_code and country_code read the same DeviceUtils.getCountry value.
				return DeviceUtils.getCountry();

			case FT_PARAMS_LOCALE:
				return DeviceUtils.getDeviceLocale();

			case FT_PARAMS_OS:
				return DeviceUtils.getDeviceOSType();
			case FT_PARAMS_BROWSER:
				return DeviceUtils.getDefaultBrowserWithVersion(context);
			case FT_PARAMS_BROWSER_DETAIL:
				return DeviceUtils.getBrowsersName(context);
			case FT_PARAMS_IP_ADDRESS:
				return DeviceUtils.getIPAddress();
			case FT_PARAMS_DATA_RESTRICTION:
				return DeviceUtils.getDataRestrictionStatus(context);
			case FT_PARAMS_AVL_PHYSICAL_MEM:
				return DeviceUtils.getAvailablePhysicalMem();
			case FT_PARAMS_PHYSICAL_MEM:
				return DeviceUtils.getTotalPhysicalMem();
			case FT_PARAMS_BATTERY_LEVEL:
				return String.valueOf(DeviceUtils.getBatteryLevel(context));
			case FT_PARAMS_BATTERY_STATUS:
				return DeviceUtils.getBatteryStatus(context);
			case FT_PARAMS_COUNTRY_CODE:
				return DeviceUtils.getCountry();
			case FT_PARAMS_LOCATION:
				return DeviceUtils.getLocation(context);
			case FT_PARAMS_LOCATION_ENABLED:
				return DeviceUtils.getLocationServiceStatus(context);
			case FT_PARAMS_DEV_TYPE:
				return DeviceUtils.getDeviceType(context);
			case FT_PARAMS_TOTAL_HD_SPACE:
				return String.valueOf(DeviceUtils.getTotalInternalMemorySize()+DeviceUtils.getTotalExternalMemorySize());
			case FT_PARAMS_FREE_HD_SPACE:
				return String.valueOf(DeviceUtils.getAvailableInternalMemorySize()+DeviceUtils.getAvailableExternalMemorySize());
			case FT_PARAMS_IS_TABLET:
				// Encodes the boolean as "1" or "0", while is_cdma below yields "true" or "false".
				return DeviceUtils.isTablet(context)?"1":"0";
			case FT_PARAMS_SCREEN_SIZE:
				return DeviceUtils.getScreenSize(context);
			case FT_PARAMS_RESOLUTION:
				return DeviceUtils.getResolution(context);
			case FT_PARAMS_PROC_NUMS:
				return DeviceUtils.getNoOfProc();
			case FT_PARAMS_PROC_TYPE:
				return DeviceUtils.getProcType();
			case FT_PARAMS_PROC_LEVEL:
				return DeviceUtils.getProcLevel();
            case FT_PARAMS_AD_ID:
                return DeviceUtils.getAdvertisementId(context);
            case FT_PARAMS_ANDROID_ID:
                return DeviceUtils.getAndroidId(context);
			case FT_PARAMS_CONNECTION_TYPE:
                return DeviceUtils.getCspNetwork(context).getType().toString();
            case FT_PARAMS_OS_MAJOR_VERSION:
                return DeviceUtils.getOSMajorVer();
            case FT_PARAMS_OS_MINOR_VERSION:
                return DeviceUtils.getOSMinorVer();
            case FT_PARAMS_IS_CDMA:
                return String.valueOf(DeviceUtils.isCDMA(context));
            case FT_PARAMS_TIMEZONE:
                return DeviceUtils.getTimeZone();
            case FT_PARAMS_UTCDIFF_SECONDS:
                return DeviceUtils.getUTCDiff();
            case FT_PARAMS_HW_ID:
                return DeviceUtils.getHardwareId(context);
            case FT_PARAMS_SW_ID:
                return DeviceUtils.getSoftwareId(context);
            case FT_PARAMS_PACKAGE_ID:
                return DeviceUtils.getPackageId(context);
            case FT_PARAMS_ACCESIBILITY_SERVICE_STATUS:
                return DeviceUtils.getAccessibilityService(context);
            case FT_PARAMS_PC_SYSTEM_TYPE:
                // Reads the same value as dev_type.
                return DeviceUtils.getDeviceType(context);
            case FT_PARAMS_NETWORK_ID:
                return DeviceUtils.getCspNetwork(context).getNetworkID();
            case FT_PARAMS_MAC_ADDRESS_V2:
                return DeviceUtils.getHashedMacId(context);
            case FT_PARAMS_OEM_MANUFACTURER:
                return DeviceUtils.getOEMManufacturer();
            case FT_PARAMS_OEM_MODEL:
                return DeviceUtils.getOEMModel();
            case FT_PARAMS_OS_TELCO:
            	return DeviceUtils.getTelephonyCarrier(context);
            case FT_PARAMS_MACHINE_NAME:
            	return DeviceUtils.getMachineName();
            case FT_PARAMS_MACHINE_STATUS:
            	// A fixed value, not read from the device.
            	return "1";
            case FT_PARAMS_SHP_ROUTER_ID:
                // Builds a new SHP client on each call. It may go to the network when nothing is
                // cached and answers "NA" when it has no ID, which getFTParams drops.
                return new CspSHPContextDataClient(context).getRouterId(DeviceUtils.getCspNetwork(context).getNetworkID());
            case FT_PARAMS_SHP_DEVICE_ID:
                return new CspSHPContextDataClient(context).getDeviceId(DeviceUtils.getCspNetwork(context).getNetworkID());
			case FT_PARAMS_CHASSIS_TYPE: return DeviceUtils.getChasisType(); 
			case FT_PARAMS_OS_BUILD_NUM: return DeviceUtils.getOSBuildNo();
			case FT_PARAMS_MCC_MNC :return DeviceUtils.getMCCAndMNC(context);
			case FT_PARAMS_BIOS_VER :return DeviceUtils.getBiosVersion();
			case FT_PARAMS_BIOS_SERIAL_NUM :return DeviceUtils.getBiosSerialNumber();
			case FT_PARAMS_IMEI_NO :return DeviceUtils.getIMEI(context);
			default:
				// Unknown keys give "NA", which the filter in getFTParams excludes.
				return "NA";
		}
	}

    /**
     * Joins the stored shared IDs with commas; a null join becomes an empty string, so this never
     * returns null.
     */
    String getSharedCid(Context context)
    {
        CspSharedCIDStore sharedCidStore = new CspSharedCIDStore(context);
        String sharedCid = StringUtils.ArrayListToString(sharedCidStore.getSharedIds(),",");
        if(sharedCid == null)
        {
            sharedCid = "";
        }

        return sharedCid;
    }

    /**
     * A new client is built on every call and tagged with a parent component named
     * "contextenroll".
     */
    public CspPolicyClientV2 getPolicyClientV2(Context context) {
		CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, true);
		CspComponent component = new CspComponent();
		component.setName("contextenroll");
		policyClient.setParent(component);
		return policyClient;

	}
}
