/*
 * Adapts a core scan Threat into the SDK's EvraVia view. Construction maps the threat's type to an
 * SDK type and risk level, converts its infected object type, and derives an app "hash" metadata
 * entry; most getters then read straight from the wrapped threat. Metadata put through this object
 * lives in a local map that shadows the threat's own metadata on lookup. Parcel support writes the
 * threat and the local map, then rebuilds the derived fields on read.
 */
package com.zenrivio.vsm.impl.scan;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMMetaData;
import com.zenrivio.sdk.vsm.scan.EvraVia;

import org.json.JSONException;
import org.json.JSONObject;

import ixtalio.CoreToVsmWrapper;

public class EvraViaImpl implements EvraVia {

    /**
     * Defines identity: equals and hashCode depend only on this, not on local metadata.
     */
    private final Threat threat;

    /**
     * type, riskLevel and infectedObjType are set only by initialize, so they stay null when a
     * parcel carries no threat.
     */
    private EvraVia.TYPE type;
    private EvraVia.RISK riskLevel;
    private VSMContentType infectedObjType;
    /**
     * Checked before the threat's metadata in getMeta; not final because the parcel constructor
     * replaces it.
     */
    private VSMMetaData metaData;

    public EvraViaImpl(Threat threat) {
        this.threat = threat;
        this.metaData = new VSMMetaData();
        this.initialize();
    }

    /**
     * Called by both constructors once a threat is present.
     */
    private void initialize() {
        this.mapThreatType();
        this.infectedObjType = CoreToVsmWrapper.toVsmContentType(threat.getInfectedObjType());
        this.applyHashMeta();
    }

    /**
     * Stores the app hash, taken from the hash meta or else from the response JSON.
     */
    private void applyHashMeta() {
        final String ThreatMetaMa = "ThreatMeta.MCResponseJSON";
        final String ThreatMetaHash = "ThreatMeta.MCAppHash";
        String mcResponseJSON = threat.getMeta(ThreatMetaMa);
        String hash = threat.getMeta(ThreatMetaHash);
        // A direct hash entry wins and the response JSON is not parsed at all.
        if (!TextUtils.isEmpty(hash)) {
            this.metaData.putMeta("hash", hash);
            return;
        }

        // Example: a response of {"app":{"hash":"ab12"}} stores "ab12"; a missing "app" object or
        // an absent hash (optString gives "") stores nothing.
        if (!TextUtils.isEmpty(mcResponseJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(mcResponseJSON);
                JSONObject jsonApp = jsonObject.optJSONObject("app");
                if (jsonApp != null) {
                    hash = jsonApp.optString("hash");
                    if (!TextUtils.isEmpty(hash)) {
                        this.metaData.putMeta("hash", hash);
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only logged, at info level when enabled, and the hash
                // stays unset.
                if (Tracer.isLoggable("EvraViaImpl", Log.INFO)) {
                Tracer.i("EvraViaImpl", "Threat response JSON parse error:" + e);
                }
            }
        }
    }

    /**
     * Maps the core threat type to the eSDK threat type and risk level.
     */
    private void mapThreatType() {
        // Seven types, Spam among them, map to HIGH; the three PUP kinds and Suspicious map to
        // MEDIUM; any other type becomes UNCLASSIFIED with LOW risk.
        switch(this.threat.getType()) {
        case Exploit:
            this.type = EvraVia.TYPE.EXPLOIT;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case Ransomware:
            this.type = EvraVia.TYPE.RANSOMWARE;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case Malware:
            this.type = EvraVia.TYPE.MALWARE;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case Phishing:
            this.type = EvraVia.TYPE.PHISHING;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case Trojan:
            this.type = EvraVia.TYPE.TROJAN;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case Virus:
            this.type = EvraVia.TYPE.VIRUS;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        case PUP_SPYWARE:
            this.type = EvraVia.TYPE.PUP_SPYWARE;
            this.riskLevel = EvraVia.RISK.MEDIUM;
            break;
        case PUP_ADWARE:
            this.type = EvraVia.TYPE.PUP_ADWARE;
            this.riskLevel = EvraVia.RISK.MEDIUM;
            break;
        case PUP:
            this.type = EvraVia.TYPE.PUP;
            this.riskLevel = EvraVia.RISK.MEDIUM;
            break;
        case Suspicious:
            this.type = EvraVia.TYPE.SUSPICIOUS;
            this.riskLevel = EvraVia.RISK.MEDIUM;
            break;
        case Spam:
            this.type = EvraVia.TYPE.SPAM;
            this.riskLevel = EvraVia.RISK.HIGH;
            break;
        default:
            this.type = EvraVia.TYPE.UNCLASSIFIED;
            this.riskLevel = EvraVia.RISK.LOW;
            break;
        }
    }

    public Threat getThreat() {
        return this.threat;
    }

    // *** From interface EvraVia

    /* (overrides of interface EvraVia) */
    @Override
    public EvraVia.Category getCategory() {
        return CoreToVsmWrapper.toVsmCategory(this.threat.getCategory());
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getElementName() {
        return this.threat.getElementName();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getInfectedObjID() {
        return this.threat.getInfectedObjID();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getInfectedObjName() {
        return this.threat.getInfectedObjName();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public VSMContentType getInfectedObjType() {
        return this.infectedObjType;
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getInfectedObjUri() {
        return this.infectedObjType.getTypeString() + "://" + this.threat.getInfectedObjID();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public Object getMeta(String key) {
        // A key put locally, including the derived "hash", hides the threat's value for the same
        // key.
        return metaData.containsKey(key) ?
                metaData.getMeta(key) : this.threat.getMeta(key);
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getName() {
        return this.threat.getName();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public EvraVia.RISK getRiskLevel() {

        return riskLevel;
    }

    /* (overrides of interface EvraVia) */
    @Override
    public EvraVia.TYPE getType() {
        return type;
    }

    /* (overrides of interface EvraVia) */
    @Override
    public String getVariant() {
        return this.threat.getVariant();
    }

    /* (overrides of interface EvraVia) */
    @Override
    public int getWeight() {
        return this.threat.getWeight();
    }

    @Override
    public void putMeta(String key, Object value) {
        this.metaData.putMeta(key, value);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof EvraViaImpl)) {
            return false;
        }
        EvraViaImpl anotherThreat = (EvraViaImpl) another;
        // Wrappers holding equal threats are equal even when their local metadata differs.
        return this.threat.equals(anotherThreat.getThreat());
    }

    @Override
    public int hashCode() {
        return this.threat.hashCode();
    }

    // ------------ Externalization

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Reads the threat, then the metadata, in the order writeToParcel wrote them; a null loader
     * falls back to this class's loader. initialize runs again, so a derivable hash overwrites the
     * parceled "hash" entry.
     */
    private EvraViaImpl(Parcel parcel, ClassLoader loader) {
        this.threat = parcel.readParcelable(loader == null ?
                this.getClass().getClassLoader() : loader);
        this.metaData = parcel.readParcelable(loader == null ?
                this.getClass().getClassLoader() : loader);
        if (this.metaData == null) {
            this.metaData = new VSMMetaData();
        }
        if (this.threat != null) {
            this.initialize();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.threat, flags);
        dest.writeParcelable(this.metaData, flags);
    }

    /**
     * Parcelable requires this public static field; the loader-less variant passes null so the
     * class's own loader is used.
     */
    public static final Parcelable.ClassLoaderCreator<EvraViaImpl> CREATOR =
            new Parcelable.ClassLoaderCreator<EvraViaImpl>() {
                @Override
                public EvraViaImpl createFromParcel(Parcel source, ClassLoader loader) {
                    return new EvraViaImpl(source, loader);
                }

                @Override
                public EvraViaImpl createFromParcel(Parcel source) {
                    return new EvraViaImpl(source, null);
                }

                @Override
                public EvraViaImpl[] newArray(int size) {
                    return new EvraViaImpl[size];
                }
            };

}
