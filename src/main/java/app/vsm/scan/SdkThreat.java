/*
 * Converts an engine threat into the SDK's Threat form. Its category becomes an integer type and
 * risk level, and its name and variant are copied. Extra details go into a small string map read
 * through getInfo: the infected object's identifier under a key chosen by object type, plus a
 * package name and hash taken from a hash metadata entry or a JSON response.
 */
package app.vsm.scan;

import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.sdk.vsm.Threat;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkThreat implements Threat {
    /**
     * Both stay 0 for any threat category the switch does not list.
     */
    private int type = 0;
    private int riskLevel = 0;
    private String name;
    private String variant;

    private HashMap<String, String> infoMap;

    public SdkThreat(com.zenrivio.dsf.scan.core.Threat aThreat) {
        type = 0;
        riskLevel = 0;

        // Most categories have risk level 0; PUP, its adware and spyware variants and Suspicious
        // get 1, and Other gets type 9999 with risk 2. For example, a PUP_ADWARE threat becomes
        // type 11, risk 1.
        switch (aThreat.getType()) {
            case Malware:
                type = 1;
                riskLevel = 0;
                break;
            case Virus:
                type = 5;
                riskLevel = 0;
                break;
            case Spam:
                type = 2;
                riskLevel = 0;
                break;
            case PUP:
                type = 3;
                riskLevel = 1;
                break;
            case Trojan:
                type = 6;
                riskLevel = 0;
                break;
            case Phishing:
                type = 4;
                riskLevel = 0;
                break;
            case Exploit:
                type = 7;
                riskLevel = 0;
                break;
            case Suspicious:
                type = 8;
                riskLevel = 1;
                break;
            case Other:
                type = 9999;
                riskLevel = 2;
                break;
            case PUP_ADWARE:
                type = 11;
                riskLevel = 1;
                break;
            case PUP_SPYWARE:
                type = 12;
                riskLevel = 1;
                break;
            case Ransomware:
                type = 10;
                riskLevel = 0;
                break;
            default:
                break;
        }

        this.name = aThreat.getName();
        this.variant = aThreat.getVariant();

        parseThreatMeta(aThreat);
    }

    private void parseThreatMeta(com.zenrivio.dsf.scan.core.Threat aThreat){
        // These locals shadow the fields, so parsing never changes the threat name set by the
        // constructor.
        String name = null;
        String hash = null;

        // parse threat meta here
        String json = aThreat.getMeta("ThreatMeta.MCResponseJSON");
        if (Tracer.isLoggable("SDKThreatImpl", Log.DEBUG)) {
            Tracer.d("SDKThreatImpl", "Threat response JSON:" + json);
        }

        infoMap = new HashMap<>(2);
        // Files store their path, apps their identifier as name, SMS and MMS their message id;
        // other object types add nothing here.
        if (ContentType.FILE.getTypeString().equals(aThreat.getInfectedObjType())) {
            infoMap.put("filepath", aThreat.getInfectedObjID());
        } else if (ContentType.APP.getTypeString().equals(aThreat.getInfectedObjType())) {
            infoMap.put("name", aThreat.getInfectedObjID());
        } else if (ContentType.SMS.getTypeString().equals(aThreat.getInfectedObjType()) ||
                ContentType.MMS.getTypeString().equals(aThreat.getInfectedObjType())) {
            infoMap.put("msg_id", aThreat.getInfectedObjID());
        }

        String metaData = aThreat.getMeta("ThreatMeta.MCAppHash");
        if (Tracer.isLoggable("SDKThreatImpl", Log.DEBUG)) {
            Tracer.d("SDKThreatImpl", "Threat appHash:" + metaData);
        }

        // A non-empty hash metadata entry wins and the JSON is not read at all; only without it
        // does the JSON's app object supply name and hash.
        if (!TextUtils.isEmpty(metaData)){
            hash = metaData;
            infoMap.put("hash", hash);
        } else if (!TextUtils.isEmpty(json)){
            try {
                JSONObject root = new JSONObject(json);
                JSONObject app = root.optJSONObject("app");
                if (app!=null) {
                    // optString yields an empty string for a missing key, so the emptiness checks
                    // skip absent fields; a JSON name replaces the one stored for an app above.
                    name = app.optString("name");
                    hash = app.optString("hash");
                    if(!TextUtils.isEmpty(name))
                        infoMap.put("name", name);
                    if(!TextUtils.isEmpty(hash))
                        infoMap.put("hash", hash);
                }
            } catch (JSONException e) {
                // A malformed response is only logged at info level, leaving whatever the map
                // already holds.
                if (Tracer.isLoggable("SDKThreatImpl", Log.INFO)) {
                    Tracer.i("SDKThreatImpl", "Threat response JSON parse error:" + e);
                }
            }

        }

    }

    public String getInfo(String infoType) {
        if (infoMap != null) {
            return infoMap.get(infoType);
        }
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVariant() {
        return variant;
    }

    @Override
    public int getRiskLevel() {
        return riskLevel;
    }

    @Override
    public int getType() {
        return type;
    }

}
