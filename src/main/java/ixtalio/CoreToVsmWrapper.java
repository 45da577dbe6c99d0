package ixtalio;

import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreToVsmWrapper {
	private static final String LOG_TAG = "CoreToVsmWrapper";

	/**
	 * Convert the core content type to VSM content type
	 * @param coreContentType core content type
	 * @return VSM content type
	 */
	public static VSMContentType toVsmContentType(final String coreContentType) {
		// The match ignores case, and a null or unknown string leaves the result null.
		VSMContentType vsmContentType = null;
		if (ContentType.APP.getTypeString().equalsIgnoreCase(coreContentType)) {
			vsmContentType = VSMContentType.APP;
		} else if (ContentType.FILE.getTypeString().equalsIgnoreCase(coreContentType)) {
			vsmContentType = VSMContentType.FILE;
		} else if (ContentType.SMS.getTypeString().equalsIgnoreCase(coreContentType)) {
			vsmContentType = VSMContentType.SMS;
		} else if (ContentType.MMS.getTypeString().equalsIgnoreCase(coreContentType)) {
			vsmContentType = VSMContentType.MMS;
		} else if (ContentType.DATA.getTypeString().equalsIgnoreCase(coreContentType)) {
			vsmContentType = VSMContentType.DATA;
		}

		return vsmContentType;
	}

	/**
	 * Convert threats from core class to VSM implementations
	 * 
	 * @param coreThreats the dsf threat object array
	 * @return array of EvraViaImpl objects
	 */
	public static EvraVia[] toVsmThreats(final Threat[] coreThreats, final InfectedObj infectedObj) {
		// A null or empty input gives null, not an empty array, so callers must check for null.
		if (coreThreats == null || coreThreats.length == 0) {
			return null;
		}

		Integer failCode = null;
		if (infectedObj != null) {
			ScanObj scanObj = infectedObj.getScanObj();
			// The fail code is read once and copied onto every threat; a token of another type
			// would throw ClassCastException here.
			failCode = (Integer) scanObj.getToken("CloudAppScanner.FailCode");
		}

		EvraVia[] vsmThreats = new EvraVia[coreThreats.length];
		for (int i = 0; i < coreThreats.length; i++) {
			vsmThreats[i] = new EvraViaImpl(coreThreats[i]);
			if (failCode != null) {
				vsmThreats[i].putMeta("com.zenrivio.vsm.cloud.scan.error.code", failCode);
			}

			String threatHash = getThreatHash(coreThreats[i]);
			// The hash is always put, even when it is null or empty.
			vsmThreats[i].putMeta("hash", threatHash);
		}
		return vsmThreats;
	}
	
	/**
	 * Convert the core threat category to VSM threat category
	 * 
	 * @param category the category of a threat in core scanning library.
	 * @return the category of a threat in VSM scanning library.
	 */
    public static EvraVia.Category toVsmCategory(final Threat.Category category) {
    	EvraVia.Category vsmCategory;
    	// A null category throws NullPointerException at this switch; any category other than PUP
    	// and Malware maps to GENERIC.
    	switch (category) {
    		case PUP:
    			vsmCategory = EvraVia.Category.PUP;
    			break;
    		case Malware:
    			vsmCategory = EvraVia.Category.MALWARE;
    			break;
    		default:
    			vsmCategory = EvraVia.Category.GENERIC;
    			break;
    	}
    	return vsmCategory;
    }

	/**
	 * Retrieve the app hash from the threat meta. If the meta contains hash, just return it.
	 * <p>
	 * If not, will try to get it from the response json string.
	 * 
	 * @param coreThreats the threat object
	 * @return the hash, or the original meta value if none was found. 
	 */
	private static String getThreatHash(Threat coreThreats) {
		// The meta hash wins; the response JSON is read only when it is null or empty.
		String sHash = coreThreats.getMeta("ThreatMeta.MCAppHash");
		if (TextUtils.isEmpty(sHash)) {
			String szResp = coreThreats.getMeta("ThreatMeta.MCResponseJSON");
			if (!TextUtils.isEmpty(szResp)) {
			     try {
					JSONObject jsonObj = new JSONObject(szResp);
					JSONObject jsonApp = jsonObj.optJSONObject("app");
					if (jsonApp != null) {
						String tmpHash = jsonApp.optString("hash");
						// An empty "app.hash" keeps the meta value, so the result may still be
						// null or empty.
						if (!TextUtils.isEmpty(tmpHash)) {
							sHash = tmpHash;
						}
					}
				} catch (JSONException e) {
					// A malformed response JSON is only logged, and the meta value is returned.
					if (Tracer.isLoggable(LOG_TAG, Log.INFO)) 
						Tracer.i(LOG_TAG, "Threat response JSON parse error:" + e);	
				}
			}
		}
		return sHash;
	}
}
