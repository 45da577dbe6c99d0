package com.zenrivio.sdk.vsm.scan;

import android.os.Parcelable;

import com.zenrivio.utils.ThreatPrivacyIssue;

/**
 * An interface to resolve the detected infection.
 * <p>
 * Threat interface which represent a unique threat scanned by VSM Scanner.
 * <p>
 * On detected threat, VSMInfectedObj is used wrapper VSMScanObj and EvraVia.
 */
public interface EvraVia extends Parcelable, ThreatPrivacyIssue {

    String KEY_CLOUD_SCAN_ERROR = "com.zenrivio.vsm.cloud.scan.error.code";
    String KEY_DETECTED_APP_HASH = "hash";

    String THREAT_META_SCANNER = "ThreatMeta.Scanner";
    String THREAT_META_RECORDED_TIME = "ThreatMeta.RecordedTime";
    String THREAT_META_MC_REP_RATING = "ThreatMeta.MCRepRating";
    String THREAT_META_MC_RESPONSE_JSON = "ThreatMeta.MCResponseJSON";

    /**
     * Threat Type
     */
    enum TYPE {
        /**
         * Represent malware malware
         */
        MALWARE(1),
        /**
         * Represent malware spam type
         */
        SPAM(2),
        /**
         * Represent malware PUP type
         */
        PUP(3),
        /**
         * Represent malware phishing type
         */
        PHISHING(4),
        /**
         * Represent malware virus type
         */
        VIRUS(5),
        /**
         * Represent malware trojan type
         */
        TROJAN(6),
        /**
         * Represent malware exploit threat type
         */
        EXPLOIT(7),
        /**
         * Represent malware suspicious activity type
         */
        SUSPICIOUS(8),
        /**
         * Represent malware RANSOMWARE
         */
        RANSOMWARE(9),
        /**
         * Represent malware PUP_ADWARE
         */
        PUP_ADWARE(10),
        /**
         * Represent malware PUP_SpyWARE
         */
        PUP_SPYWARE(11),
        /**
         * Represent malware Unclassified
         */
        UNCLASSIFIED(9999);

        private int mTypeValue;

        /**
         * Construct with threat type value.
         *
         * @param type threat type
         */
        TYPE(int type) {
            mTypeValue = type;
        }

        /**
         * Get threat type value.
         *
         * @return threat type value.
         */
        public int getTypeValue() {
            return mTypeValue;
        }
    }

    /**
     * Threat risk details
     * Specify risk level of the threat
     */
    enum RISK {
        /**
         * low
         */
        LOW,
        /**
         * medium
         */
        MEDIUM,
        /**
         * high
         */
        HIGH
    }

    enum Category {
        MALWARE,
        PUP,
        GENERIC
    }

    /**
     * Get threat weight.
     *
     * @return threat weight.
     */
    int getWeight();

    /**
     * Get the concrete scan content type which is currently detected.
     *
     * @return the concrete scan content type.
     * @see VSMContentType
     */
    VSMContentType getInfectedObjType();

    /**
     * get the concrete scanning object ID.
     *
     * @return the concrete scanning object ID.
     */
    String getInfectedObjID();

    /**
     * get the concrete scanning object URI.
     *
     * @return the concrete scanning object URI.
     */
    String getInfectedObjUri();

    /**
     * get the concrete scanning object display name.
     *
     * @return the concrete scanning object display name.
     */
    String getInfectedObjName();

    /**
     * get the concrete threat object element name.
     *
     * @return the concrete threat object element name.
     */
    String getElementName();

    /**
     * Get the name of the threat.
     *
     * @return a threat.
     */
    String getName();

    /**
     * Get the variant of the threat.
     *
     * @return the variant of the threat.
     */
    String getVariant();

    /**
     * Get the Risk level of the threat.
     *
     * @return the Risk level of the threat.
     * @see RISK
     */
    RISK getRiskLevel();

    /**
     * Get the type of the threat.
     *
     * @return the type of the threat.
     * @see TYPE
     */
    TYPE getType();

    Category getCategory();

    Object getMeta(String key);

    void putMeta(String key, Object value);

}
