/*
 * Builds a context-sync JSON request for this device and posts it to the context enrollment
 * server. doEnroll finds the server through service discovery and gets the device id from the
 * basic enroll client. Then, under a static fair lock, it builds the request and posts it to
 * /SyncContext, trying the primary URL and then the secondary. It stops at the first post that
 * does not throw and also sends the request body to the event dispatcher. The request combines
 * several sources: FT params plus the software id and any caller-set context map, feature statuses
 * read from each subscribed app's policy, stored per-app enrollment data, registered channels, and
 * the app id store. featureStatusByApp is refilled by loadFeatureStatus and then read by the three
 * add methods, so they must run after it.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.Context;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollInfo;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollStatus;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventPacket;
import com.zenrivio.csp.internal.base.eventdispatcher.IEventDispatcher;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.CspPolicyStore;
import com.zenrivio.csp.internal.base.servicediscovery.CspAppIdStore;
import com.zenrivio.csp.internal.base.servicediscovery.CspServer;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.smartLookup.CspJsonLookup;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/***
 * 
 * This class is responsible to do complete context enroll process.<br>
 * 
 *         <b>Usage</b><br>
 *         create object {@link #CspContextEnrollClient(Context, String)}<br>
 *         call {@link #doEnroll()}<br>
 *         
 *         <br>
 * 
 * <b>API Calls Made by this class: </b><br>
 * 
 * /SyncContext POST <br>
 * 
 * <br>
 *         <b>Notes: </b><br>
 *         call {@link #doEnroll()} in general call should be made inside
 *         scehduler or service<br>
 *         call {@link #getCspErrorInfo()} and use utility like
 *         {@link ErrorInfoUtils} to get proper error info<br>
 *         Make sure {@link #doEnroll()} is not called on UI Block
 *
 */
public class CspContextEnrollClient extends CspComponent {
	private static final String TAG = CspContextEnrollClient.class
			.getSimpleName();
	private Context context;
	/**
	 * Set only when a post throws. A later successful call leaves it unchanged.
	 */
	private CspErrorInfo errorInfo;
	private String clientId;
	/**
	 * Maps an app id to a string of the form "feature|value,feature|value", filled by
	 * loadFeatureStatus.
	 */
	private HashMap<String,String> featureStatusByApp;
	/**
	 * Null until setCspContext is called. When non-empty, it is merged into the request extras.
	 */
	private HashMap<String, String> contextMap;
	/**
	 * Static, so it is shared by every instance. It serializes the building and posting of
	 * requests across clients.
	 */
	private static final ReentrantLock LOCK = new ReentrantLock(true);
	private final String featureStatusKey = "policy_general_settings.feature_status";

	/**
	 * 
	 * @param context
	 *            context Object required to make call to other classes on same
	 *            context
	 * @param clientId
	 *            unique id to identify caller<br>
	 *            e4924ad0-c513-11e3-be43-ef8523d0c858 is used when it is
	 *            null or empty. <br>
	 */
	public CspContextEnrollClient(Context context, String clientId) {
		this.context = context;
		// A null or empty clientId falls back to the fixed id.
		if (null == clientId || clientId.isEmpty())
			this.clientId = "e4924ad0-c513-11e3-be43-ef8523d0c858";
		else
			this.clientId = clientId;
		
		name = "contextenroll";
		featureStatusByApp = new HashMap<String,String>();
	}
	
	/**
	 * 
	 * @param context
	 *            context Object required to make call to other classes on same
	 *            context
	 */
	public CspContextEnrollClient(Context context) {
		this(context, "e4924ad0-c513-11e3-be43-ef8523d0c858");
	}
	
	/**
	 * Creates the map when it is null and always adds sw_id before merging in the caller-set
	 * context map.
	 */
	private HashMap<String, String> addSoftwareId(HashMap<String, String> extraParams) {
		if (extraParams == null) {
			extraParams = new HashMap<String, String>();
		}
		extraParams.put("sw_id", DeviceUtils.getSoftwareId(context));
		//we will add context params if present.
		if(contextMap!=null && !contextMap.isEmpty())
			extraParams = StringUtils.simpleMergeMaps(extraParams,contextMap);
		
		return extraParams;
	}

	/***
	 * 
	 * @return device id or null (in case no enroll info is available)
	 */
	private String getDeviceId() {

		//need try the basic one before we leave without deviceID
		CspBasicEnrollClient basicClient = getCspBasicEnrollClient();
		basicClient.setParent(this);
		CspEnrollInfo devInfo = basicClient.getCspEnrollInfo();
		
		if(devInfo == null) {
			Tracer.e(TAG, "deviceid empty.so no context upload.");
			return null;
		}
		
		// For an OFFLINE device, a second basic client is asked for enroll info. Its result is not
		// used: the device id below still comes from the first devInfo.
		if (devInfo.getEnrollStatus() != null
				&& devInfo.getEnrollStatus().equalsIgnoreCase(
						CspEnrollStatus.OFFLINE.getValue())) {
			Tracer.i(TAG,
					"deviceid is offline now.so trying to register it now.");
			basicClient = new CspBasicEnrollClient(context);
			basicClient.setParent(this);
			basicClient.getCspEnrollInfo();
		}
		
		return devInfo.getCspDeviceId().getDeviceId();
	}
	/**
	 * 
	 * Collects the feature statuses of all subscribed apps into
	 * featureStatusByApp.
	 */
	private void loadFeatureStatus()
	{
		ArrayList<String> appList =	(new CspPolicyStore(context)).getApps();
		// Cleared first, so apps no longer in the policy store leave no entries behind from an
		// earlier call.
		featureStatusByApp.clear();
		if(appList == null)
			return;
		for(String appId : appList){
			// These two app ids are skipped and get no feature status entry.
			if(appId.equalsIgnoreCase("d2a94b5c-2ddd-4917-b9ab-c4c01fcc4a43") || appId.equalsIgnoreCase("MDC"))
				continue;
			
			// cacheThenServer means this may go to the network when the policy is not cached.
			CspPolicyInfo polInfo = new CspPolicyClientV2(context,true).getRawPolicy(appId, PolicyLookup.cacheThenServer);
			if(polInfo == null){
				Tracer.i(TAG,"Could not fetch policy for appid: "+appId);
				continue;
			}
			String pol = polInfo.getRawPolicyAsString();
			
			CspJsonLookup jsonLookup = new CspJsonLookup(pol, "json");
			if(!jsonLookup.isJSONValid(pol)){
				Tracer.e(TAG,"Failed to set policy for lookup");
				continue;
			}
			
			String featurestatus = "";
			try {
				featurestatus = jsonLookup.getString(featureStatusKey);
			} catch (CspGeneralException e) {
				Tracer.e(TAG,"Failed to get value for key "+featureStatusKey+" from policy for appid "+appId+". Key may not be present");
				continue;
			} 
			
			Tracer.i(TAG,"The value for key "+featureStatusKey+""+"for AppId "+appId+" is : "+featurestatus);
			// Only the keys of this map are used, as feature names whose values are then read from
			// the policy. For example, "a,b" with policy_general_settings.a = "on" and b = "off"
			// yields "a|on,b|off", in HashMap iteration order.
			HashMap<String, Boolean> map = StringUtils.splitAndFillMap(featurestatus, ",");
			
			StringBuilder fts = new StringBuilder();
			String ft = "";
			if(map != null){
				Set<Entry<String, Boolean>> entrySet = map.entrySet();
				for(Entry<String, Boolean> entry : entrySet){
					String key = entry.getKey();
					String keyt = "policy_general_settings."+key;
					try {
						ft = jsonLookup.getString(keyt);
					} catch (CspGeneralException e) {
						Tracer.e(TAG,"Failed to get value for key "+keyt+"%s from policy for appid "+appId+". Key may not be present");
						// A feature whose setting is missing is left out, and the remaining
						// features are still collected.
						continue;
					} 
					
					String featuretmp = key+"|"+ft+",";
					fts.append(featuretmp);
					
					Tracer.i(TAG,"The value for key "+featureStatusKey+" for appid "+appId+" is: "+ft);
				}
				
			}
			String fts_string = fts.toString();
			
			// Removes the trailing comma. If no feature resolved, an empty string is still stored
			// for the app.
			if(!fts_string.isEmpty())
				fts_string = fts_string.substring(0, fts_string.length() - 1);
			
			featureStatusByApp.put(appId, fts_string);
		}//apps iteration end
	}
	
	// posts the uploaded context data to the event dispatcher
	private void postContextCallback(String contextmsg) {

		// Without a dispatcher, the callback is dropped and only logged.
		IEventDispatcher dispatcher = McCSPClientImpl.getCspEventDispatcherClient();
		if (dispatcher == null) {
			Tracer.e(TAG, "event dispatcher was null in postDataForCallback");
			return;
		}
		Tracer.i(TAG, "posting context upload callback");

		CspEventIdentity cspEvId = new CspEventIdentity();
		cspEvId.setCategory("core");
		cspEvId.setId("contextdata");
		cspEvId.setEventAppid("");

		CspEventPacket evPk = new CspEventPacket();
		// The payload is the full request JSON that was posted, tagged with category core, id
		// contextdata and version v1.
		evPk.setData(contextmsg);
		evPk.setIdentity(cspEvId);
		evPk.setVersion("v1");

		dispatcher.post(evPk);
	}
	
	private String buildEnrollRequestJson(String deviceId) {
		CspContextEnrollRequest contextRequest = new CspContextEnrollRequest();

		// Inside this method, context names this ClientContext rather than the Android Context
		// field.
		ClientContext context = new ClientContext();
		HashMap<String, String> extraParams = addSoftwareId(getFtParams());
		// An empty string is returned here, which doEnroll treats as a request that could not be
		// built.
		if (null == extraParams || extraParams.isEmpty())
			return "";

		String feature_status = "";
		
		
		extraParams.put("uploadtime", String.valueOf(DeviceUtils.getCurrentTime()));
		
		// is_msg_reg is "true" when at least one registered channel is stored.
		if(getRegisteredChannels2().size() > 0) extraParams.put("is_msg_reg", "true");
		else extraParams.put("is_msg_reg", "false");
		
		// This must run before the feature status reads below and in the add methods, which all
		// read featureStatusByApp.
		loadFeatureStatus();
		// The top-level feature status is the one stored under the fixed default id, not under
		// clientId, or an empty string when that id has none.
		context.setFeatureStatus((featureStatusByApp.containsKey("e4924ad0-c513-11e3-be43-ef8523d0c858"))?featureStatusByApp.get("e4924ad0-c513-11e3-be43-ef8523d0c858"):feature_status);
		context.setClientId(deviceId);

		context.setApplicationId(clientId);
		context.setSdkVersion(CoreUtils.getVersionName());
		context.setExtras(extraParams);
		
		contextRequest.setEnrollmentReqInternal(context);
		// Order matters: addAppKeyTypesAndChannels replaces the apps map with a new one.
		// addAppInfo and addFeatureStatusApps then only add apps that are not already present.
		addAppKeyTypesAndChannels(contextRequest);
		addAppInfo(contextRequest);
		addFeatureStatusApps(contextRequest);
		
		return contextRequest.toJSON();
	}
	
	void addAppInfo(CspContextEnrollRequest contextRequest){
		CspAppIdStore appidStore = new CspAppIdStore(context);
		HashMap<String, String> appData = appidStore.get();
		// The request's own status map is changed in place. Apps already filled from enrollment
		// data keep their entries.
		HashMap<String, ComponentStatus> apps = contextRequest.getApps().getStatuses();
		
		for(Entry<String, String> entry : appData.entrySet()){
        	String app = entry.getKey();
        	if(!apps.containsKey(app)){
        		ComponentStatus status = new ComponentStatus();
            	AppStatus appStatus = new AppStatus();
            	appStatus.setAppStatus(entry.getValue());
            	String feature_status = "";
            	appStatus.setFeatureStatus((featureStatusByApp.containsKey(app))?featureStatusByApp.get(app):feature_status);
            	status.setAppStatus(appStatus);
            	
            	apps.put(app, status);
        	}
        }
		
		ComponentStatusMap appStatusMap = contextRequest.getApps();
		appStatusMap.setStatuses(apps);
		contextRequest.setApps(appStatusMap);
	}
	
	void addAppKeyTypesAndChannels(CspContextEnrollRequest contextRequest){
		HashMap<String, String> data = getStoredEnrollmentData();
		HashMap<String, ComponentStatus> ComponentStatus = new HashMap<String, ComponentStatus>();
		HashMap<String, String> appKeyType = new HashMap<String, String>();
		
		// Each stored value is serialized enrollment data for one app, keyed by app id.
		for(Entry<String, String> entry : data.entrySet()){
			String appId = entry.getKey();
			CspEnrollmentData enData = new CspEnrollmentData();
			enData.load(entry.getValue());
			
			
			// Key types from every app are merged into one map. When two apps share a key, the app
			// iterated later wins.
			for(Entry<String, String> keyTypeEntry : enData.getCspAdditionalEnrollmentInfo().getAdditionalMembers().entrySet()){
				appKeyType.put(keyTypeEntry.getKey(), keyTypeEntry.getValue());
			}
			
			ComponentStatus status = new ComponentStatus();
			
			KeyStatus keyStatus = new KeyStatus();
			keyStatus.setEntries(enData.getMembers());
			
			KeyTypes keyTypes = new KeyTypes();
			keyTypes.setEntries(enData.getCspAdditionalEnrollmentInfo().getAdditionalMembers());
			keyStatus.setKeyTypes(keyTypes);
			
			AppStatus appStatus = new AppStatus();
			CspAppIdStore appidStore = new CspAppIdStore(context);
			
			appStatus.setAppStatus((appidStore.get(appId)));
        	String feature_status = "";
        	appStatus.setFeatureStatus((featureStatusByApp.containsKey(appId))?featureStatusByApp.get(appId):feature_status);
			
			status.setKeyStatus(keyStatus);
			status.setAppStatus(appStatus);
			
			ComponentStatus.put(appId, status);
		}
		
	    KeyTypes appKeyTypeList = new KeyTypes();
	    appKeyTypeList.setEntries(appKeyType);
		contextRequest.setAppKeyTypes(appKeyTypeList);
		
		ValueMap regChannels = new ValueMap();
		HashMap<String, String> channels = getRegisteredChannels2();
		boolean isValid = true;
		// Any channel whose value fails isValidString empties the whole channel map. LS is the
		// exception: it is tolerated unless its value is null. For example, if LS fails the check
		// but is not null, the channels are sent unchanged.
		for(String ch : channels.keySet()){
			if(!StringUtils.isValidString(channels.get(ch))){
				if(!ch.equalsIgnoreCase("LS"))
					isValid = false;
				else if(channels.get(ch) == null)
					isValid = false;
			}			
		}		
		if(!isValid)
			channels = new HashMap<String, String>();
		regChannels.setEntries(channels);
		contextRequest.setRegisteredChannels(regChannels);
		
		// A new ComponentStatusMap replaces any apps the request held before.
		ComponentStatusMap componentStatus = new ComponentStatusMap();
		componentStatus.setStatuses(ComponentStatus);
		contextRequest.setApps(componentStatus);
	}
	
	void addFeatureStatusApps(CspContextEnrollRequest contextRequest){
		HashMap<String, ComponentStatus> apps = contextRequest.getApps().getStatuses();
		
		Set<String> appSet = featureStatusByApp.keySet();
		
		for(String app : appSet){
        	// The default id is skipped because its status is already sent in the ClientContext.
        	// Apps that already have an entry are also skipped.
        	if(app.equalsIgnoreCase("e4924ad0-c513-11e3-be43-ef8523d0c858") || apps.containsKey(app))
        		continue;
        	
    		ComponentStatus status = new ComponentStatus();
        	AppStatus appStatus = new AppStatus();
        	String feature_status = "";
        	appStatus.setFeatureStatus((featureStatusByApp.containsKey(app))?featureStatusByApp.get(app):feature_status);
        	status.setAppStatus(appStatus);
        	
        	apps.put(app, status);
        }
		
		ComponentStatusMap appStatusMap = contextRequest.getApps();
		appStatusMap.setStatuses(apps);
		contextRequest.setApps(appStatusMap);
	}
	

	
	/***
	 * 
	 * This method does complete enroll process for context api. <br>
	 * User needs to call this method.
	 * 
	 * 
	 */
	public boolean doEnroll() {
		Tracer.i(TAG, "doEnroll()");

		CspServiceDiscoveryClient scvDiscClient = getCspServiceDiscoveryClient();
		scvDiscClient.setParent(this);

		// The server is always looked up with the fixed id, whatever clientId was given.
		CspServer enrollServer = scvDiscClient
				.getCSPServerInfo(
						"e4924ad0-c513-11e3-be43-ef8523d0c858",
						"get",
						ServerNames.SERVER_CONTEXT_ENROLLMENT
								.toString());
		if (null == enrollServer) {
			Tracer.e(TAG, "Unable to get Context Enrollment URL's");
			return false;
		}

		// The device id is resolved before the lock is taken, so this step is not serialized.
		String deviceId = getDeviceId();
		if (null == deviceId || deviceId.isEmpty()) {
			Tracer.e(
					TAG,
					"clientid is null or empty - with out which we cannot do anything");
			return false;
		}
		
		String urlEndStr = "/SyncContext";

		// Held across building the request and every post attempt, and released in the finally
		// below.
		LOCK.lock();
		try {
			String enrollRequest = buildEnrollRequestJson(deviceId);
			if (enrollRequest != null && !enrollRequest.isEmpty()) {
				
				List<String> urlList = new ArrayList<String>();
				urlList.add(enrollServer.getPrimaryURL());
				urlList.add(enrollServer.getSecondaryURL());
				for (String url : urlList) {
					
					// Skips a URL that is null, empty, or the literal text "null".
					if(null != url && !url.isEmpty() && url.compareToIgnoreCase("null") != 0)
					{
						String urlEndpoint = url + urlEndStr;
						
						// Post the context enrollment request to the server
						CspHttpClient httpClient = createHttpClient();
						httpClient.setParent(this);
						try {
							// A post that returns without throwing counts as success. The
							// secondary URL is tried only if the primary throws or is skipped.
							httpClient.doHttpPost(urlEndpoint, enrollRequest, "application/json","e4924ad0-c513-11e3-be43-ef8523d0c858");
							postContextCallback(enrollRequest); //here we are posting a callback 
							Tracer.i(TAG, "context enroll successfull");
							return true; // if we reached here then means post was success
						} catch (Exception e) {
							Tracer.e(TAG,"Exception in doEnroll while httpClient call :"
					    			+ e.getMessage());
							// Captures the HTTP response of the failed attempt, so after both URLs
							// fail it holds the secondary's error.
							errorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(httpClient.getCspHttpResponse(), clientId, ServerNames.SERVER_CONTEXT_ENROLLMENT
								.toString());
						}
					}
				}
				// Reached when every URL was skipped or every post threw.
				return false;
			}
			Tracer.e(
					TAG,
					"clientid is null or empty - with out which we cannot do anything");
			return false;
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in doEnroll:" + e.getMessage());
			return false;
		} finally {
			LOCK.unlock();
		}
	}
	
	
	HashMap<String,String> getRegisteredChannels2()
	{
		// A new store is created on each call. buildEnrollRequestJson reads the channels twice,
		// once for is_msg_reg and once for the channel list.
		CspEnrollmentDataStore enDataStore = new CspEnrollmentDataStore(context);
		return enDataStore.getRegisteredChannels();
	}
	
	CspHttpClient createHttpClient() {
		// A new client is created for each URL attempt, so each failed attempt's response is read
		// from its own client.
		return new CspHttpClient(context, clientId,ServerNames.SERVER_CONTEXT_ENROLLMENT.toString());
	} 
	
	//Package level
	
	HashMap<String, String> getFtParams() {
		CspFTParams ftParams = new CspFTParams();
		return ftParams.getFTParams(context,clientId);
	}
	
	CspBasicEnrollClient getCspBasicEnrollClient() {
		// Always uses the fixed id, not the clientId given to this instance.
		return new CspBasicEnrollClient(context,"e4924ad0-c513-11e3-be43-ef8523d0c858",true,false);
	}
	
	public CspErrorInfo getCspErrorInfo()
	{
		return errorInfo;
	}
	
	CspServiceDiscoveryClient getCspServiceDiscoveryClient() {
		return new CspServiceDiscoveryClient(context);
	}
	
	HashMap<String,String> getStoredEnrollmentData()
	{
		CspEnrollmentDataStore enDataStore = new CspEnrollmentDataStore(context);
		return enDataStore.get();
	}
	
	/**
	 * Only the reference is kept. It takes effect when the next request is built in doEnroll.
	 */
	public void setCspContext(HashMap<String, String> context)
	{
		contextMap = context;
	}
}
