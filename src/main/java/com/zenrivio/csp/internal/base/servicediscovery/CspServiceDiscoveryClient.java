package com.zenrivio.csp.internal.base.servicediscovery;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollInfo;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.environment.CspEnvironmentStore;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoSerializerType;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;
import com.zenrivio.csp.internal.base.network.CspHttpResponseHandler;
import com.zenrivio.csp.internal.base.network.URLUtils;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.EnvUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.RESTErrors;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * The Class CspServiceDiscoveryClient.
 */
public class CspServiceDiscoveryClient extends CspComponent {


private Context context;

private static final String TAG = "CspServiceDiscoveryClient";

public static final String OP_CODE_GET = "get";

private static boolean includeEnrollment = true;

private static String discoveryUrl = "";

//use fair lock
private static ReentrantLock lock = new ReentrantLock(true);

/**
 * Keyed by app id. It can hold null values, because an empty store result is still put. The map is
 * only touched inside methods called under the lock.
 */
private static HashMap<String, CspServiceDiscovery> discoveryCache = new HashMap<>();

private CspErrorInfo errorInfo;



/**
 * Instantiates a new csp service discovery client.
 *
 * @param ctx the ctx
 */
public CspServiceDiscoveryClient(Context ctx) {

	context = ctx;
	name = "servicediscovery";
}

/**
 * Gets the server discovery info.
 *
 * @param appId the app id
 * @param opcode the opcode
 */
public ArrayList<CspServer> getServerDiscoveryInfo(String appId, String opcode) {
	CspAppInfo appInfo = new CspAppInfo();
	appInfo.setAppId(appId);
	appInfo.setOperation(opcode);
	CspServiceDiscovery sd = getServerDiscoveryInfo(appInfo);
	if ((null == sd) || (null == sd.getCspServers())) {
		Tracer.e(TAG, "service discovery failed for appId :" + appId);
		return null;
	}
	return sd.getCspServers();
}

/**
 * Gets the server discovery info.
 *
 * @param appInfo the app info
 */
public CspServiceDiscovery getServerDiscoveryInfo(CspAppInfo appInfo) {
	return getServerInfoInternal2(appInfo);

}

/**
 * From cache.
 *
 * @param appInfo the app info
 * @return the csp service discovery
 */
private CspServiceDiscovery getCachedDiscovery(CspAppInfo appInfo) {
	if ((null == appInfo) || !StringUtils.isValidString(appInfo.getAppId())) {
		return null;
	}
	
	// The in-memory entry is reloaded from the store only when it is absent or already marked
	// expired. A fresh entry is reused without touching the store.
	CspServiceDiscovery sd = discoveryCache.get(appInfo.getAppId());
	if ((null == sd) || sd.isExpiredData()) {
		CspServiceDiscoveryStore store = new CspServiceDiscoveryStore(context);
		sd = store.get(appInfo.getAppId());
		discoveryCache.put(appInfo.getAppId(), sd);
	}
	if (null == sd) {
		return null;
	}
	// The ttl is an absolute time stored as a string, compared against the current device time.
	// For example, ttl "1000" with a current time of 1001 marks the entry expired. The expired
	// entry is still returned, so the caller can fall back to it.
	if (Long.valueOf(sd.getTtl()) < DeviceUtils.getCurrentTime()) {
		sd.setExpiredData(true);
	}
	return sd;
}

/**
 * From service<br>
 * <br>
 * We will be doing force refresh if applicable inside this methods and caller need not do.
 *
 * @param appInfo the app info
 * @param cachedSD the cached sd
 * @return the csp service discovery
 */
private CspServiceDiscovery fetchDiscovery(CspAppInfo appInfo, CspServiceDiscovery cachedSD) {
	
	CspServiceDiscovery sd = null;
	int retries = 2;
	
	String jsonString = buildRequestJson(appInfo);
	
	String url = getDiscoveryUrl();

	for (int i = 0; i < retries; i++) {
		CspHttpClient client = new CspHttpClient(context, appInfo.getAppId(), ServerNames.SERVER_DISCOVERY.toString());
		client.setParent(this);
		// An empty If-None-Match is sent when there is no cached entry, or when routing params
		// changed, because the caller clears the eTag in that case.
		String eTag = "";
		
		if (null != cachedSD) {
			eTag = cachedSD.geteTag();
		}
		if (null == eTag) {
			eTag = "";
		}
		client.addHTTPHeader("If-None-Match", eTag);

		try {
			CspHttpResponse response = client.doHttpPost(url, jsonString, "application/json",
					"<csp-app-id>");

			if (response.getResponseCode() != 304) {
				String responseJson = response.getResponse();

				// Bodies over 20 KB (20 * 1024 = 20480 characters) are rejected without a retry.
				if ((null == responseJson) || responseJson.isEmpty() || responseJson.length() > 20 * 1024) {
					//weird use case
					Tracer.e(TAG, "Invalid Service discovery response" + responseJson);
					break;
				}
				sd = new CspServiceDiscovery();

				if (!sd.loadFromJson(responseJson)) {
					Tracer.e(TAG, String.format("Unable to parse sd json %s", responseJson));
					sd = null;
					continue;
				}
				sd.seteTag(CspHttpResponseHandler.getEtag(response.getResponseHeaders()));

			} else {
				//we got 304 lets update ttl
				if (null != cachedSD) {
					sd = cachedSD;
					sd.setTtl("" + (DeviceUtils.getCurrentTime() + CspHttpResponseHandler
							.getMaxAge(response.getResponseHeaders())));
				}
			}
			if (null == sd) {
				continue;
			}

			//update store
			CspServiceDiscoveryStore store = getServiceDiscoveryStore();
			// Data is returned only if it was persisted. A failed store discards the response and
			// retries.
			if (!store.store(appInfo.getAppId(), sd.toJSON(), sd.getTtl(),
					StringUtils.mapsToJsonString(appInfo.getRoutingParams()), sd.geteTag())) {
				//cant help
				Tracer.e(TAG, String.format("Unable to store sd json %s", sd.toJSON()));
				sd = null;
				continue;
			}
			discoveryCache.remove(appInfo.getAppId());
			break;

		} catch (CspHttpException httpEx) {
			CspErrorInfo errorInfo = null;
			if (null != client.getCspHttpResponse()) {
				errorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(client.getCspHttpResponse(),
						appInfo.getAppId(), ServerNames.SERVER_DISCOVERY.toString());
				//if client id nonce mismatch then we need to retry
				if (null != errorInfo) {
					if (null != errorInfo.getErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND)) {
						// Only a client-id/nonce mismatch error continues the loop. Any other
						// backend error code ends the attempts with sd still null.
						if (!errorInfo.getErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND)
								.getErrorCode().equals(RESTErrors.ClientIdNonceMistch.toString())) {

							break;
						}
					}
				}
			}
		}
	}
	return sd;

}



/**
 * get discovery url.
 *
 * @return the discovery url
 */
private String getDiscoveryUrl() {
	// Built once and kept in a static field until resetSDURL clears it. After that, the next call
	// rebuilds it against the environment in effect at that time.
	if (discoveryUrl.isEmpty()) {
		discoveryUrl = URLUtils.formatURLWithSetEnv(context, "https://servicediscovery%sccs.vendor.%s.example/applicationurls");
	}
	return discoveryUrl;
}

/**
 * Gets the server info internal2.
 *
 * @param appInfo the app info
 * @return the server info internal2
 */
private CspServiceDiscovery getServerInfoInternal2(CspAppInfo appInfo) {
	// Lookup order: a valid cache entry with matching routing params, then the network, then the
	// cached entry even if expired, then built-in defaults for the CSP app id only. Any other app
	// id gets null when everything fails.
	Tracer.i(TAG, "getServerInfoInternal()");

	CspServiceDiscovery resultSD = null;
	

	try {
		lock.lock();

		//get from cache
		Tracer.i(TAG, "getServerInfoInternal() trying from cache");
		CspServiceDiscovery cachedSD = getCachedDiscovery(appInfo);
		Tracer.i(TAG, "From cache result :" + cachedSD);

		//take decision if from cache is enough
		boolean routingParamsAreSame = true;
		if (null != cachedSD) {
			if (appInfo.getCompareRoutingParams()) {
				if (!StringUtils.areMapsSame(cachedSD.getRoutingParams(), appInfo.getRoutingParams())) {
					routingParamsAreSame = false;
					// Clearing the eTag stops the server from answering 304 for data requested
					// under different routing params.
					cachedSD.seteTag("");
					Tracer.d(TAG, "The routingParams are not same for appid:" + appInfo.getAppId()
									+ ", routingParamsAreSame is set to false");
				}
			}
			if (cachedSD.isExpiredData()) {
				//we are here because ttl is expired
				Tracer.d(TAG, "SD ttl is expired");
				// When params are not being compared, the expired entry's routing params are
				// reused so the refresh asks for the same routing.
				if (!appInfo.getCompareRoutingParams()) {
					appInfo.setRoutingParams(cachedSD.getRoutingParams());
				}
			} else {
				//we are here because ttl is ok
				if (routingParamsAreSame) {
					Tracer.d(TAG, "routingParams are same for appid:" + appInfo.getAppId() + ", so returning from cache");
					//routing params are same store has correct info
					//we dont need back end call
					return cachedSD;
				}
			}
		}

		//escalate to service
		CspServiceDiscovery sd = fetchDiscovery(appInfo, cachedSD);
		Tracer.i(TAG, "Got from service :" + sd);
		
		//response obtained from service
		if (null != sd) {
			return sd;
		}
		
		Tracer.e(TAG, String.format("Invalid Service discovery response from server"));

		
		//we could not get sd from server lets check if cachedSD is fine
		if (routingParamsAreSame) {
			if (null != cachedSD) {
				return cachedSD;
			}
		}

		
		// The hard-coded defaults are used only as a last resort, and only for the CSP app id.
		if ("<csp-app-id>".compareTo(appInfo.getAppId()) == 0) {
			CspServiceDiscoveryDefault spd = new CspServiceDiscoveryDefault(context);
			resultSD = spd.getDefaultCspServiceDiscoveryForCsp();
		}
		
		return resultSD;
	} finally {
		lock.unlock();
	}

}

/**
 * Builds the request json.
 *
 * @param appInfo the app info
 * @return the string
 */
private String buildRequestJson(CspAppInfo appInfo) {
	CspSDRequest sdRequest = new CspSDRequest();

	// Client id and nonce come from basic enrollment. If that is not yet enrolled, the request
	// goes without them.
	if (includeEnrollment) {
		CspBasicEnrollClient enrollClient = new CspBasicEnrollClient(context, "<csp-app-id>", true, false);
		CspEnrollInfo enrollInfo = enrollClient.getCspEnrollInfo();
		
		if (null != enrollInfo) {
			sdRequest.setClientId(enrollInfo.getCspDeviceId().getDeviceId());
			sdRequest.setNonce(enrollInfo.getCspDeviceId().getNonce());
		}
	}
	
	//get opcode
	sdRequest.setOpCode(appInfo.getOperation());
	
	sdRequest.setSdkVersion(CoreUtils.getVersionName());
	
	//get device locale
	sdRequest.setLocale(DeviceUtils.getDeviceLocale());

	ArrayList<CspAppRequest> appReqs = new ArrayList<CspAppRequest>();
	CspAppRequest appReq = new CspAppRequest();
	appReq.setApplicationId(appInfo.getAppId());
	appReq.setPpVersion(appInfo.getPpVersion());
	appReq.setRoutingParams(appInfo.getRoutingParams());
	
	appReqs.add(appReq);
	sdRequest.setApplications(appReqs);
	
	//get from store
	CspEnvironmentStore store = new CspEnvironmentStore(context);
	sdRequest.setEnv(store.getBareEnvironment());
	
	
	
	HashMap<String,String> config = new HashMap<>();
	
	JSONObject json = EnvUtils.getEnvConfigJson(context);
	
	Tracer.i(TAG, "Configuration json is :" + json);
	if (null != json) {
		// Per-app extra request fields are read from the env config under the key "<appId>.sd". A
		// value that is not a string is logged and skipped.
		JSONObject value = json.optJSONObject(appInfo.getAppId() + ".sd");

		if (null != value) {
			Iterator<String> keys = value.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				try {
					config.put(key, value.getString(key));
				} catch (JSONException e) {
					Tracer.e(TAG, e.getMessage());
				}
			}
		}
	}
	
	return sdRequest.toJSON(config);
}

		
	/**
	 * Reset sdurl.
	 */
	public static void resetSDURL() {
		discoveryUrl = "";
	}

	/**
	 * Configure an end point of (SD Url).
	 * @param appInfo the app info
	 * @return true, if successful
	 */
	public boolean configureEndPoint(CspAppInfo appInfo) {
		// Always goes to the network with no cached entry, so no eTag is sent. It takes the shared
		// lock so it cannot overlap a lookup.
		try {
			lock.lock();
			CspServiceDiscovery sd = fetchDiscovery(appInfo, null);
			if (sd != null) {
				return true;
			}
			return false;
		} finally {
			lock.unlock();
		}
	} 
	
	
	/**
	 * Expire SD TTL.
	 * @param appId the app id
	 * @return true, if successful
	 */
	public boolean expireSDTTL(String appId) {
		try {
			lock.lock();
			CspServiceDiscoveryStore store = getServiceDiscoveryStore();
			discoveryCache.remove(appId);
			return store.expireSDTTL(appId);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Gets the server info having cspService provided.
	 * @param appId the app id
	 * @param opcode the opcode
	 * @param cspService the csp service
	 */
	public CspServer getCSPServerInfo(String appId, String opcode, String cspService) {
		// errorInfo is per instance and is never reset. A successful call leaves the extended info
		// set by an earlier failure.
		if(null == errorInfo){
			errorInfo = new CspErrorInfo();
		}
		try{
			CspAppInfo appInfo = new CspAppInfo();
			appInfo.setAppId(appId);
			appInfo.setOperation(opcode);
			CspServiceDiscovery sd = getServerInfoInternal2(appInfo);
			if ((null != sd) && (null != sd.getCspServers())) {
				for (CspServer server : sd.getCspServers()) {
					// Throws NullPointerException if a server has a null service name. The catch
					// below then returns null without setting error info.
					if (0 == server.getServiceName().compareTo(cspService)) {
						return server;
					}
				}
				errorInfo.setExtendedInfo("SERVICE_NOT_PRESENT", "SERVICE_NOT_PRESENT");
				return null;
			} else {
				Tracer.e(TAG, "unable to get server urls");
			}
			errorInfo.setExtendedInfo("SD_FAILED", "SD_FAILED");
		}catch (Exception e) {
			Tracer.e(TAG, "Exception in getCSPServerInfo :" + e.getMessage());
			return null;
		}
		return null;
	}
	
	/**
	 * Gets the CspErrorInfo.
	 * @return csp error info
	 */
	public CspErrorInfo getCspErrorInfo(){
		return errorInfo;
	}
	
	/**
	 * Gets the server info using app id and routing params this will add other enrollment related data to service
	 * discovery data.
	 * @param appInfo the app info
	 */
	public CspServiceDiscovery getServerDiscoveryInfoWithID(CspAppInfo appInfo) {

		Tracer.i(TAG, "Getting service discovery with appinfo :" + appInfo);

		CspServiceDiscovery sd = getServerDiscoveryInfo(appInfo);

		Tracer.i(TAG, "Got service discovery info :" + sd);

		if (null == sd) {
			return null;
		}

		// Mutates the returned object. If it came from the in-memory cache, the cached entry keeps
		// these ids too.
		sd.setHardwareId(DeviceUtils.getHardwareId(context));
		sd.setSoftwareId(DeviceUtils.getSoftwareId(context));

		CspBasicEnrollClient enrollClient = new CspBasicEnrollClient(context, "<csp-app-id>", true, false);
		sd.setDeviceId(enrollClient.getDeviceId());

		return sd;

	}

	/**
	 * Gets the server urls for the service provided.
	 * @param appId the app id
	 * @param opcode the opcode
	 * @param cspService the csp service
	 * @return the servers for service
	 */
	public ArrayList<String> getServersForService(String appId, String opcode, String cspService) {
		ArrayList<String> urls = new ArrayList<String>();
		String primaryUrl;
		String secondaryUrl;
		if(null == errorInfo){
			errorInfo = new CspErrorInfo();
		}
		// A null appId or cspService throws NullPointerException here; only empty strings are
		// reported through errorInfo.
		if (appId.isEmpty()) {
			Tracer.e(TAG, "appid is empty");
			errorInfo.setExtendedInfo("MANDATORY_PARAMS_NOT_PRESENT", "MANDATORY_PARAMS_NOT_PRESENT");
			return null;
		}
		if (cspService.isEmpty()) {
			Tracer.e(TAG, "serviceName is empty");
			errorInfo.setExtendedInfo("MANDATORY_PARAMS_NOT_PRESENT", "MANDATORY_PARAMS_NOT_PRESENT");
			return null;
		}
		
		Tracer.i(TAG, String.format("doing service discovery for appid %s serviceName %s", appId, cspService));
		CspServer server = getCSPServerInfo(appId, opcode, cspService);
		if (null != server) {
			primaryUrl = server.getPrimaryURL();
			// The primary URL is listed first and the secondary second; empty or null URLs are
			// left out.
			if (primaryUrl == null || primaryUrl.isEmpty()) {
				Tracer.i(TAG, "primaryUrl is empty");
			} else {
				urls.add(primaryUrl);
			}
			secondaryUrl = server.getSecondaryURL();
			if (secondaryUrl == null || secondaryUrl.isEmpty()) {
				Tracer.i(TAG, "secondaryURL is empty");
			} else {
				urls.add(secondaryUrl);
			}
			if(urls.size()==0){
				errorInfo.setExtendedInfo("SERVICE_NOT_PRESENT", "SERVICE_NOT_PRESENT");
			}
		}
		// Returns null rather than an empty list when no URL was found.
		if (urls.size() > 0) {
			return urls;
		}
		return null;
	}
	
	/**
	 * Gets the service discovery store.
	 * @return  service discovery store
	 */
	protected CspServiceDiscoveryStore getServiceDiscoveryStore() {
		return new CspServiceDiscoveryStore(context);
	}
}
