package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.attributes.Attributes;
import com.zenrivio.android.attributes.AttributesManagerDelegate;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.deltaappscan.DeltaAppScan;
import com.zenrivio.dsf.deltaappscan.ScannedAppInfo;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.scan.core.Threat.Type;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;
import com.zenrivio.mcs.McsScanBase.Detection;
import com.zenrivio.mcs.McsScanBase.ElementProfile;
import com.zenrivio.mcs.McsScanBase.Result;
import com.zenrivio.mcs.McsScanBase.ScanProfile;
import com.zenrivio.mcs.McsScanBase.ScannerProfile;
import com.zenrivio.mcs.McsScanBase.Task;
import com.zenrivio.mcs.android.McsScan.ApplicationTask;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.mcs.engine.McsScanEngine.ScanObserver;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implementation of the ObjectScanner interface with local/cloud scan by MCS.
 */
public class McsObjectScanner implements ObjectScanner {

	public static final String CLOUD_SCAN_TOKEN_FailCode = "CloudAppScanner.FailCode";
	public static final String DETECTED_OBJ = "McsObjectScanner.Detected.Obj";
	public static final String SCAN_TOKEN_CloudUnknown = "CloudAppScanner.Unknown";
	public static final String SCAN_TOKEN_ObjectUnknown = "McsObjectScanner.Unknown";
	public static final String SCAN_TOKEN_APP_APPHash = "McsObjectScanner.MCAppHash";
	public static final int SCANTYPE_NONE = 0;
	public static final int SCANTYPE_ODS = 1;
	public static final int SCANTYPE_OAS = 2;
	public static final int SCANTYPE_SCHEDULE = 3;
	public static final int SCANTYPE_INITIAL = 4;
	public static final int SCANTYPE_QUICK = 5;
	public static final int SCANTYPE_WIDGET = 6;
	public static final int SCANTYPE_AUTO = 7;
	public static final int RESULT_INVALID = -1;
	public static final int RESULT_URL_UNKNOWN = 100;
	public static final int RESULT_APP_UNKNOWN = 200;
	public static final int RESULT_NEW = 0;
	public static final int RESULT_NOCHANGE = 1;
	public static final int MCS_CLOUD_TIMEOUT_DEFAULT = 50;

	/**
	 * Callback instance.
	 */
	protected ScanCB mScanCB = null;

	protected void onScanResult(ScanObj scanObj, InfectedObj infected) {
	}

	private final Set<ScanObj> activeObjects = new HashSet<ScanObj>();
	private final List<String> supportedContentTypes = new LinkedList<String>();
	private boolean localScannersEnabled = true;
	private boolean cloudScannerEnabled = true;
	private boolean caveScannerEnabled = true;
	private boolean cloudLookupCacheEnabled = true;
	private int scanType = 0;
	private final int weight;
	private final int cloudWeight;
	private final int priority;
	private final McsScanEngine scanEngine;
	private final DeltaAppScan deltaAppScan;
	private final McsPendingScanMgr pendingScanMgr;

	/**
	 * Constructs a new instance of <code>McsObjectScanner</code> with given
	 * weight and given priority.
	 * <p>
	 * 
	 * @param weight
	 *            The weight to give to this object scanner. The ThreatManager
	 *            will use this weight when determining the final action on the
	 *            detected threat.
	 * @param priority
	 *            The priority of this object scanner. The ObjScanMgr uses this
	 *            priority when scanning the object.
	 */
	public McsObjectScanner(Context context, int weight, int cloudWeight,
			int priority) {
		this.weight = weight;
		this.cloudWeight = cloudWeight;
		this.priority = priority;

		supportedContentTypes.addAll(ContentType.getAllTypeStrings());

		scanEngine = McsScanEngine.getInstance();
		deltaAppScan = DeltaAppScan.getInstance(context);
		// Initialize default timeout value
		scanEngine.setScanHttpTimeout(MCS_CLOUD_TIMEOUT_DEFAULT);
		pendingScanMgr = McsPendingScanMgr.getInstance(context);
	}

	/**
	 * Constructs a new instance of <code>McsObjectScanner</code> with default
	 * values for weight and priority.
	 */
	public McsObjectScanner(Context context) {
		// These keys and defaults must match getDefaultWeight() and getDefaultCloudWeight(), which
		// read the same attributes on their own.
		Attributes atts = new AttributesManagerDelegate(context)
				.getAttributes("com.zenrivio.vsm");
		weight = atts.getInt("mcs_weight", 0);
		cloudWeight = atts.getInt("cloud_weight", 10);
		priority = atts.getInt("mcs_priority", 0);
		supportedContentTypes.addAll(ContentType.getAllTypeStrings());
		scanEngine = McsScanEngine.getInstance();
		deltaAppScan = DeltaAppScan.getInstance(context);
		// Initialize default timeout value
		scanEngine.setScanHttpTimeout(MCS_CLOUD_TIMEOUT_DEFAULT);
		pendingScanMgr = McsPendingScanMgr.getInstance(context);
	}

	/**
	 * Returns the app hash from the application task, or from the stored
	 * delta scan info of the app.
	 * 
	 * @param task
	 *            The app task.
	 * @param scanObj
	 *            The ScanObj object.
	 * @return apphash if it is available.
	 */
	private String getAppHashForTask(Task task, ScanObj scanObj) {
		// Null when the task is not an application task and no stored delta info exists for an app
		// object.
		String appHash = null;
		if (task instanceof ApplicationTask) {
			appHash = McsScanEngine.getAppHashFromApplicationTask(((ApplicationTask) task));
		} else {
			if (scanObj instanceof AppScanObj) {
				ScannedAppInfo scanInfo = scanEngine
						.constructAppInfo((AppScanObj) scanObj);
				if (deltaAppScan.getScannedAppInfo(scanInfo)) {
					appHash = scanInfo.appHash;
				}
			}
		}
		return appHash;
	}

	public static int getDefaultCloudWeight(Context context) {
		return new AttributesManagerDelegate(context)
				.getAttributes("com.zenrivio.vsm").getInt("cloud_weight", 10);
	}

	public static int getDefaultWeight(Context context) {
		return new AttributesManagerDelegate(context)
				.getAttributes("com.zenrivio.vsm").getInt("mcs_weight", 0);
	}
	
	/**
	 * Whether none of the detections is a blocking one (type 9 without
	 * purpose bit 1).
	 */
	private boolean hasNoBlockingDetection(Detection[] detections){
		// Null or empty input counts as no blocking detection, so an app with no local result is
		// treated as unknown.
		boolean isUnknownApp = true;
		int detectionCount = 0;
		if(detections != null && (detectionCount = detections.length) > 0){
			isUnknownApp = true;
			for(int i=0;i<detectionCount;i++){
				// The loop goes on after the first match. The result is the same; it only decides
				// whether any match exists.
				if(0 == (detections[i].getPurpose()&1) && detections[i].getType() == 9){
					isUnknownApp = false;
				}
			}
		}
		return isUnknownApp;
	}

	/**
	 * Attaches the scan callback, the weight and the MCS parameters and
	 * properties to the scan object.
	 * 
	 * @param scanObj
	 *            The ScanObj object.
	 */
	private void attachScanTokens(ScanObj scanObj) {
		scanObj.attachToken("McsScanEngine.ScanCB", scanObserver);
		// This is the object-level weight. When the cloud scanner is enabled, cloudWeight is used
		// for every scan, even one with no cloud detection. Individual threats get their own
		// weight in detection2Threat().
		int scanWeight = weight;
		if(cloudScannerEnabled){
			scanWeight = cloudWeight;
		}
		scanObj.attachToken("McsScanEngine.Weight", scanWeight);

		LinkedList<McsParameter> parmList = new LinkedList<McsParameter>();
		McsProperty.Set prop = new McsProperty.Set();
		parmList.add(new McsParameter(18, 0));
		// Scan type 0 (SCANTYPE_NONE) adds no parameter, so the engine is left on its own default.
		if (scanType != 0) {
			parmList.add(new McsParameter(27,
				scanType));
		}
		parmList.add(new McsParameter(28, 35));
		if (localScannersEnabled) {
			// Enable all native scanners.
			parmList.add(new McsParameter(22, 1));
			parmList.add(new McsParameter(22, 2));
			parmList.add(new McsParameter(22, 3));
		}
		if (cloudScannerEnabled) {
			// Enable cloud scanner.
			parmList.add(new McsParameter(22, 4));
			prop.set("417", new McsProperty((long) 1));
			// This is set per scan only when the cache is off. enableCloudLookupCache() also sets
			// the same key as a one-time engine property.
			if (!cloudLookupCacheEnabled) {
				prop.set("415", new McsProperty((long) 1));
			}
		}
		if (caveScannerEnabled) {
			// Enable cave scanner.
			parmList.add(new McsParameter(22, 5));
		}
		// Only plain file URIs are checked for a system path. App objects are excluded even though
		// their type is URI.
		if (ScanObj.DataType.URI == scanObj.getObjType() && !(scanObj instanceof AppScanObj)) {
			String uri = scanObj.getURI();
			if (uri != null
					&& (uri.startsWith("/system/") || uri.startsWith("/vendor/") || uri
							.startsWith("/oem/"))) {
				prop.set("10002", new McsProperty(
						McsProperty.AndroidApkType.SYSTEM.getValue()));
			}
		}
		// Any positive urgency adds the same parameter, whatever its size.
		if (scanObj.getUrgency() > 0) {
			parmList.add(new McsParameter(21, 0));
		}
		
		scanObj.attachToken("McsScanEngine.McsParameters",
				parmList.toArray(new McsParameter[parmList.size()]));
		scanObj.attachToken("McsScanEngine.McsProperties", prop);

		// Ask McsScanEngine to enable delta scan.
		if (localScannersEnabled) {
			scanObj.attachToken("McsScanEngine.EnableDeltaScan",
					Boolean.TRUE);
		}
	}

	/**
	 * Adds a new content type to supported content type list.
	 * <p>
	 * 
	 * @param contentType
	 *            The type of content (String).
	 */
	public void addSupportedContentType(String contentType) {
		if (supportedContentTypes.contains(contentType) == false) {
			supportedContentTypes.add(contentType);
		}
	}

	/**
	 * Provides a notification to the object scanner to close.
	 * <p>
	 * 
	 * This function is invoked by the engine at the time of shutdown. This
	 * provides an implementation the opportunity to clean-up.
	 */
	@Override
	public void close() {
	}

	/**
	 * Returns null for a null argument and for type 9. Unlisted types map to Malware. For type 3,
	 * the name prefix decides between spyware, adware and plain PUP, and spyware is tried first.
	 */
	public Threat detection2Threat(ScanObj scanObj, Detection detection) {
		if (scanObj == null || detection == null) {
			return null;
		}
		Type threatType;
		switch (detection.getType()) {
		case 1:
			threatType = Type.Malware;
			break;
		case 9:
			return null;
		case 6:
			threatType = Type.Trojan;
			break;
		case 3:
			threatType = Type.PUP_SPYWARE;
			if (isSpecialTypeChecked(threatType, detection)) {
				break;
			}

			threatType = Type.PUP_ADWARE;
			if (isSpecialTypeChecked(threatType, detection)) {
				break;
			}

			// other PUPs
			threatType = Type.PUP;
			break;
		case 5:
			threatType = Type.Virus;
			break;
		case 7:
			threatType = Type.Exploit;
			break;
		case 8:
			threatType = Type.Suspicious;
			break;
		case 2:
			threatType = Type.Spam;
			break;
		case 10:
			threatType = Type.Ransomware;
			break;
		case 4:
			threatType = Type.Phishing;
			break;
		case 11:
			threatType = Type.PUP_ADWARE;
			break;
		case 12:
			threatType = Type.PUP_SPYWARE;
			break;
		default:
			threatType = Type.Malware;
			break;
		}
		int scanWeight;
		// Scanner 4 is the cloud scanner.
		if (detection.getScannerID() == 4) {
			scanWeight = cloudWeight;
		} else {
			scanWeight = weight;
		}
		Threat threat = Threat.create(scanObj.getContentType(),
				scanObj.getID(), threatType, detection.getName(),
				detection.getVariant(), detection.getElementName(), scanWeight,
				scanObj.getDisplayName());
		threat.putMeta("ThreatMeta.Scanner",
				String.valueOf(detection.getScannerID()));
		return threat;
	}
	
	/**
	 * Parses the "result" value of the cloud scan response.
	 */
	private int parseCloudResult(String resultJson) {
		Tracer.d("McsObjectScanner", "response :" + resultJson);
		int result = RESULT_INVALID;
		if (!TextUtils.isEmpty(resultJson)) {
			try {
				JSONObject all = new JSONObject(resultJson);
				result = parseIntOrDefault(all.getJSONObject("app").getString(
						"result"), RESULT_INVALID);
			} catch (Exception e) {

			}
		}
		return result;
	}
	
	/**
	 * Helper method to get the cloud error-code.
	 * 
	 * @param result
	 *            The Result.
	 * @return Msc error/status code.
	 */
	private int getCloudErrorCode(Result result) {
		int errorCode = 0;
		ScannerProfile[] pfs = null;
		// The error of the first profile with scanner ID 4 is returned, and 0 when there is none.
		if (result != null && (pfs = result.getScannerProfiles()) != null) {
			for (ScannerProfile pf : pfs) {
				if (4 == pf.getScannerID()) {
					errorCode = pf.getError();
					break;
				}
			}
		}
		return errorCode;
	}

	/**
	 * Parse reputation rating from the cloudscan response.
	 * 
	 * @param response
	 *            The cloud scan response.
	 * @return The reputation rating or <null> if parse fail.
	 */
	private String parseReputationRating(String response) {
		// Returns null for a null response or a missing key path. A rating present but not H, M, L
		// or G gives "0". For example, "m" gives "3", because case is ignored.
		String ratingParsed = null;
		try {
			if(response != null){
				JSONObject all = new JSONObject(response);
				JSONObject repObj = all.getJSONObject("app")
						.getJSONObject("reputation").getJSONObject("trust");
				String rating = repObj.getString("rating");
				if ("H".equalsIgnoreCase(rating)) {
					ratingParsed = "4";
				} else if ("M".equalsIgnoreCase(rating)) {
					ratingParsed = "3";
				} else if ("L".equalsIgnoreCase(rating)) {
					ratingParsed = "2";
				} else if ("G".equalsIgnoreCase(rating)) {
					ratingParsed = "1";
				} else {
					ratingParsed = "0";
				}
			}
		} catch (Exception e) {
			if (Tracer.isLoggable("McsObjectScanner", Log.INFO)) {
				Tracer.i("McsObjectScanner", "exception:" + e);
			}
		}

		return ratingParsed;
	}

	/**
	 * Checks whether the detection name starts with "Android/&lt;type&gt;.".
	 */
	public static boolean isSpecialTypeChecked(Threat.Type type,
			Detection detection) {
		if (detection != null) {
			String detectionName = detection.getName();
			if (!TextUtils.isEmpty(detectionName)) {
				detectionName = detectionName.toLowerCase();
				// Both sides are lower-cased, so the match ignores case. For example, with a type
				// string "Adware", "android/adware.abc" matches but "Android/Adware" without the
				// trailing dot does not.
				String prefix = String.format("Android/%s.",
						type.getTypeString());
				return detectionName.startsWith(prefix.toLowerCase());
			}
		}
		return false;
	}

	/**
	 * Checks whether the file has the extension "apk".
	 */
	public static boolean isFileAPK(String fileurl) {
		// Only the text after the last dot is compared. For example, "a.b.APK" is true, "apk" with
		// no dot is false, and "x.apk.zip" is false.
		if (!TextUtils.isEmpty(fileurl) && fileurl.contains(".")) {
			String extension = fileurl.substring(fileurl.lastIndexOf(".") + 1);
			if (extension.equalsIgnoreCase("apk")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to safely parse integer strings.
	 * 
	 * @param str
	 *            The string to be parsed.
	 * @param defaultValue
	 *            The value to be returned if the given string cannot be parsed
	 *            successfully.
	 * @return The parsed integer or default-value.
	 */
	private static int parseIntOrDefault(String str, int defaultValue) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			Tracer.d("McsObjectScanner", "strToInt()", e);
			return defaultValue;
		}
	}

	public static Detection threat2Detection(Threat threat) {
		// Types not listed, Malware among them, keep type 1. The other mappings are the inverse of
		// detection2Threat(), so a round trip keeps the type except for what the name-based PUP
		// split produces.
		int detectionType = 1;
		switch (threat.getType()) {
		case Exploit:
			detectionType = 7;
			break;
		case Phishing:
			detectionType = 4;
			break;
		case Spam:
			detectionType = 2;
			break;
		case Trojan:
			detectionType = 6;
			break;
		case Virus:
			detectionType = 5;
			break;
		case PUP:
			detectionType = 3;
			break;
		case Suspicious:
			detectionType = 8;
			break;
		case PUP_ADWARE:
			detectionType = 11;
			break;
		case PUP_SPYWARE:
			detectionType = 12;
			break;
		case Ransomware:
			detectionType = 10;
			break;
		}

		return new Detection(threat.getName(), threat.getVariant(), -1, 0L,
				threat.getElementName(), detectionType,
				32);
	}

	@Override
	public void abort() {
		if (scanEngine != null) {
			synchronized (activeObjects) {
				// Expiring each object before clearing means that the finished() callback for any
				// of them returns early.
				Iterator<ScanObj> it = activeObjects.iterator();
				while (it.hasNext()) {
					ScanObj scanObj = it.next();
					scanObj.expire();
				}
				activeObjects.clear();
			}
		}
	}

	/**
	 * Enables or disables the local scanners.
	 * <p>
	 * 
	 * @param enable
	 *            <code>true</code> enables all native scanners. <code>false</code>
	 *            disables native scanners.
	 */
	public void enableLocalScanners(boolean enable) {
		this.localScannersEnabled = enable;
	}

	/**
	 * Enables or disables the cloud scanner.
	 * <p>
	 * 
	 * @param enable
	 *            <code>true</code> enables cloud scanner. <code>false</code>
	 *            disables cloud scanner.
	 */
	public void enableCloudScanner(boolean enable) {
		this.cloudScannerEnabled = enable;
	}

	public void enableCaveScanner(boolean enable) {
		this.caveScannerEnabled = enable;
	}

	/**
	 * Enables or disables the cloud lookup cache.
	 * <p>
	 * 
	 * @param enable
	 *            <code>true</code> for enable. <code>false</code> for disable.
	 */
	public void enableCloudLookupCache(boolean enable) {
		this.cloudLookupCacheEnabled = enable;
		// A one-time property on the shared engine. It is sent with the value 0 as well, unlike
		// the per-scan property, which is only set to 1.
		scanEngine.setOnetimeProperty(
				"415",
				new McsProperty((long) (enable ? 0 : 1)));
	}

	@Override
	public void flush() {
		if (scanEngine != null) {
			scanEngine.flush();
		}
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public String getScannerName() {
		return "MCS-based Scanner";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		// The returned list is the live internal list, so changes made by the caller affect this
		// scanner.
		return supportedContentTypes;
	}

	@Override
	public int getTimeOutVal() {
		return 60;
	}

	/**
	 * Retrieves the weight for this object scanner.
	 * <p>
	 * Note: The weight is for a scanResult not for a scanner. The wighted
	 * scanResult will be incorporated into the final action determined by the
	 * ThreatManager.
	 * <p>
	 * 
	 * @return Object scanner weight.
	 */
	@Override
	public int getWeight() {
		return weight;
	}

	@Override
	public boolean isBatchMode() {
		return false;
	}

	@Override
	public boolean isCritical() {
		return true;
	}

	@Override
	public void open() {
		if (Tracer.isLoggable("McsObjectScanner", Log.DEBUG)) {
			Tracer.d("McsObjectScanner", "localScan:" + localScannersEnabled
					+ " cloudScan:" + cloudScannerEnabled + " cavescan:"
					+ caveScannerEnabled);
		}
	}

	/**
	 * Initiates scan for given scan object.
	 * 
	 * @param scanObj
	 *            The ScanObj object.
	 */
	@Override
	public void scan(ScanObj scanObj) {
		if (scanEngine != null) {
			// Save in activeObjects to see if scan is done later in scanner
			// callback.
			synchronized (activeObjects) {
				activeObjects.add(scanObj);
			}
			attachScanTokens(scanObj);
			scanEngine.scan(scanObj);
		} else {
			if (mScanCB != null) {
				// Error callback
				mScanCB.error(this, scanObj, getScannerName()
						+ " : MCS Engine not ready.");
				// Finish callback with result as null.
				mScanCB.finished(this, scanObj, null, false);
			}
		}
		// start pending scan
		if(cloudScannerEnabled || caveScannerEnabled){
			pendingScanMgr.notifyMCScan(scanObj, localScannersEnabled,
					caveScannerEnabled, scanType);
		}
	}

	/**
	 * Set the cave related properties
	 * 
	 * @param mode
	 *            The cave mode to be set
	 * @param level
	 *            The cave level to be set
	 * @param opt
	 *            The cave option to be set
	 */
	public void setCaveProperties(int mode, int level, int opt) {
		if (Tracer.isLoggable("McsObjectScanner", Log.ERROR)) {
			Tracer.e("McsObjectScanner",
					"setCaveProperties is called to set prop");
		}
		scanEngine.setOnetimeProperty(
				"510",
				new McsProperty(mode));
		scanEngine.setOnetimeProperty(
				"511",
				new McsProperty(level));
		// Only options 0, 1 and 2 are accepted; others fall back to 0.
		if(opt != 0
				&& opt != 2
				&& opt != 1){
			opt = 0;
		}
		scanEngine.setOnetimeProperty(
				"512",
				new McsProperty(opt));
	}

	/**
	 * Registers the callback with this object scanner.
	 * <p>
	 * 
	 * @param cb
	 *        The callback.
	 */
	@Override
	public void setScanCB(ScanCB cb) {
		mScanCB = cb;
	}

	/**
	 * Sets custom scan type
	 * <p>
	 * 
	 * @param scanType
	 *        The scan type
	 */
	public void setScanType(int scanType) {
		this.scanType = scanType;
	}

	/**
	 * Override the time-out value of MCS cloud-lookup.
	 * 
	 * @param timeoutInSeconds
	 *            The new time-out time in seconds.
	 */
	public void setTimeoutVal(int timeoutInSeconds) {
		scanEngine.setScanHttpTimeout(timeoutInSeconds);
	}

	/**
	 * Processes scan event from the underlying MCS McsScanEngine module.
	 */
	private final ScanObserver scanObserver = new ScanObserver() {

		@Override
		public void finished(ScanObj scanObj, Result result,
				String cloudScanResponse) {
			Task task = null;
			Detection[] detections = null;
			synchronized (activeObjects) {
				// The set is the only record that a scan is still wanted: abort() expires and
				// clears it, so a result that arrives afterwards finds nothing to remove and is
				// dropped before any callback or token change.
				if (activeObjects.remove(scanObj) == false) {
					// scanObj is not in activeObjects. Scan has been aborted.
					return;
				}
				// Inform the pending scan manager if all scans are done.
				if (activeObjects.isEmpty()) {
					pendingScanMgr.notifyScanFinished();
				}
			}
			// These tokens are attached by attachScanTokens() only for the engine's use, so they
			// are removed before the object goes back to the callback. The weight token is left
			// attached.
			scanObj.detachToken("McsScanEngine.EnableDeltaScan");
			scanObj.detachToken("McsScanEngine.McsProperties");
			scanObj.detachToken("McsScanEngine.McsParameters");
			scanObj.detachToken("McsScanEngine.ScanCB");

			if (result != null) {
				task = result.getTask();
				detections = result.getDetections();
			}
			
			if (scanObj instanceof AppScanObj || isFileAPK(scanObj.getURI())) {
				boolean isUnknownApp = true;
				if(cloudScanResponse == null){
					// Without a cloud response, check the local detections.
					isUnknownApp = hasNoBlockingDetection(detections);
				} else {
					// With a cloud response, only a result of RESULT_APP_UNKNOWN marks the app
					// unknown. A response that cannot be parsed gives RESULT_INVALID and so counts
					// as known.
					int errorCode = parseCloudResult(cloudScanResponse);
					if (errorCode == RESULT_APP_UNKNOWN){
						isUnknownApp = true;
					} else {
						isUnknownApp = false;
					}
				}

				scanObj.attachToken(SCAN_TOKEN_CloudUnknown, isUnknownApp);
				scanObj.attachToken(SCAN_TOKEN_ObjectUnknown, isUnknownApp);
				
				// This is 0 when there is no result or no profile for scanner 4, so a 0 token does
				// not show that the cloud lookup ran.
				int errorCode = getCloudErrorCode(result);
				if (Tracer
						.isLoggable("McsObjectScanner", Log.DEBUG)) {
					Tracer.d("McsObjectScanner",
							"attachCloudErrorToken errorCode:" + errorCode);
				}
				scanObj.attachToken(CLOUD_SCAN_TOKEN_FailCode, errorCode);
			} else {
				if(detections == null || detections.length == 0){
					scanObj.attachToken(SCAN_TOKEN_ObjectUnknown, true);
				}
			}

			String appHash = getAppHashForTask(task, scanObj);
			if (!TextUtils.isEmpty(appHash)) {
				scanObj.attachToken(SCAN_TOKEN_APP_APPHash, appHash);
			}

			if (detections != null && detections.length > 0) {
				// Scan task -- Scan detections.
				String reputation = parseReputationRating(cloudScanResponse);
				// Two passes over the array: the first counts the detections that will become
				// threats so the array can be sized, and the second fills it. Both passes must use
				// the same skip test, or the array size and the index will disagree.
				int validCount = 0;
				// Skip detections with purpose bit 1 set and type 9 detections.
				for(int i=0; i < detections.length; i++){
					if((detections[i].getPurpose()&1) != 0 || detections[i].getType() == 9)
					{
						continue;
					}
					validCount++;
				}
				if(validCount != 0){
					Threat[] threats = new Threat[validCount];
					int idx = 0;
					for(int i=0; i < detections.length; i++){
						if((detections[i].getPurpose()&1) != 0 || detections[i].getType() == 9)
						{
							continue;
						}
				
						Threat threat = detection2Threat(scanObj,
							detections[i]);
						if (threat != null) {
							if (cloudScanResponse != null) {
								threat.putMeta(
									"ThreatMeta.MCResponseJSON",
									cloudScanResponse);
							}
							if (reputation != null) {
								threat.putMeta(
									"ThreatMeta.MCRepRating",
									reputation);
							}
							if (appHash != null) {
								threat.putMeta("ThreatMeta.MCAppHash",
									appHash);
							}
							threats[idx] = threat;
							idx++;
						}
					}
					// idx can be lower than validCount only when detection2Threat returned null.
					// The array is then trimmed, so that no null entry reaches InfectedObj.
					if (idx > 0) {
						if (validCount != idx) {
							Threat[] tmpThreats = new Threat[idx];
							System.arraycopy(threats, 0, tmpThreats, 0, idx);
							threats = tmpThreats;
						}
						InfectedObj infected = InfectedObj.create(scanObj,
								threats, threats[0].getWeight());
						onScanResult(scanObj, infected);
						if (mScanCB != null) {
							mScanCB.finished(McsObjectScanner.this, scanObj,
									infected, true);
						}
					} else {
						onScanResult(scanObj, null);
						if (mScanCB != null) {
							mScanCB.finished(McsObjectScanner.this, scanObj,
									null, true);
						}
					}
				}
				else
				{
					onScanResult(scanObj, null);
					if (mScanCB != null) {
						mScanCB.finished(McsObjectScanner.this, scanObj,
								null, true);
					}
				}
			} else {
				onScanResult(scanObj, null);
				if (mScanCB != null) {
					mScanCB.finished(McsObjectScanner.this, scanObj, null,
							true);
				}
			}

			reportProfiles(scanObj, result);
		}

		/**
		 * Generates report profile related information to be sent to detection
		 * manager.
		 * 
		 * @param scanObj
		 *            The ScanObj object.
		 * @param result
		 *            The Result.
		 */
		private void reportProfiles(ScanObj scanObj, Result result) {
			InfectedObj infected = null;

			Detection[] detections = null;
			if (result != null) {
				detections = result.getDetections();
			}

			if (detections != null && detections.length > 0) {
				// As in finished(), detections with purpose bit 1 set and type 9 detections are
				// skipped, and a null from detection2Threat is dropped, so no slot is null.
				Threat[] threats = new Threat[detections.length];
				int idx = 0;
				for (int i = 0; i < detections.length; i++) {
					if ((detections[i].getPurpose() & 1) != 0 || detections[i].getType() == 9) {
						continue;
					}
					Threat threat = detection2Threat(scanObj,
							detections[i]);
					if (threat != null) {
						threats[idx] = threat;
						idx++;
					}
				}
				if (idx > 0) {
					if (idx != threats.length) {
						Threat[] tmpThreats = new Threat[idx];
						System.arraycopy(threats, 0, tmpThreats, 0, idx);
						threats = tmpThreats;
					}
					infected = InfectedObj.create(scanObj, threats, getWeight());
				}
			}

			// Now handle scan profiles
			ProfileObj[] array = null;
			if (mScanCB != null) {
				// Get scan profiles
				ScannerProfile[] spArray = null;
				if (result != null) {
					spArray = result.getScannerProfiles();
				}
				if (spArray != null) {
					ElementProfile[] ep = null;
					// find the element profiles of scanner 2
					for (ScannerProfile sp : spArray) {
						if (sp.getScannerID() == 2) {
							ep = sp.getElementProfiles();
						}
					}
					if (ep != null && ep.length > 0) {
						array = new ProfileObj[ep.length];
						for (int i = 0; i < ep.length; i++) {
							ScanProfile[] sp = ep[i].getScanProfiles();
							ProfileObj.SignatureProfileObj[] sigP = new ProfileObj.SignatureProfileObj[sp.length];
							for (int j = 0; j < sp.length; j++) {
								sigP[j] = ProfileObj.SignatureProfileObj.create(sp[j]
										.getID());
							}
							array[i] = ProfileObj.create(sigP);
						}
					}
				}

				DetectedObj detected = DetectedObj.create(infected, array);
				// A report is sent only when there is at least one detection. Signature profiles
				// alone never trigger it.
				if (detected.getInfect() != null
						&& detected.getInfect().getThreats() != null
						&& detected.getInfect().getThreats().length > 0) {
					scanObj.attachToken(DETECTED_OBJ, detected);
					mScanCB.report(McsObjectScanner.this, scanObj);
				}
			}
		}

		@Override
		public void scanning(ScanObj scanObj, String path, long fsize) {
			if (mScanCB != null) {
				mScanCB.scanning(McsObjectScanner.this, scanObj, path, fsize);
			}
		}
	};
}
