package com.android.mcafee.entitlement

/**
 * enum class for all entitlement features
 * @property feature: string feature mapped with entitlement JSON key
 */
enum class EntitlementFeatures (val feature:String) {
    IDPS("idps"),
    OAC("oac"),
    DBM("dbm"),
    FTM("ftm");

    companion object {
        /**
         * method to get EntitlementFeatures enum from string.
         * @param aFeature string feature value.
         * @return EntitlementFeatures enum corresponding to aFeature, null otherwise.
         */
        fun getEntitlementFeatures(aFeature:String):EntitlementFeatures?{
            for (features in values()) {
                // Case-insensitive match, so "IDPS" and "idps" both return IDPS.
                if(features.feature.equals(aFeature,true)) {
                    return features
                }
            }
            // Unknown or empty input returns null instead of throwing.
            return null
        }
    }
}
