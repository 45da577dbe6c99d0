/*
 * Lists the feature identifiers and maps a string to one of them. getFeature compares the string
 * with each constant's exact name and falls back to APP_DEFAULT when nothing matches.
 */
package com.android.mcafee.features

enum class Feature {
    /**
     * Default value, returned when no feature matches
     */
    APP_DEFAULT,
    /**
     * Below are VPN features names
     */
    VPN,
    /**
     * Below are AV features names
     */
    ANTIVIRUS,
    AV_MANUAL_SCAN,
    AV_RTS_SCAN,
    AV_SCHEDULE_SCAN,

    EMAIL_MONITORING,
    EMAIL_MONITORING_ONE_TIME,
    PHONE_MONITORING,
    SAFE_BROWSING,
    SUBSCRIPTION_STATUS,
    WIFI_SCAN,
    PASSPORT_MONITORING,
    SSN_MONITORING,
    DL_MONITORING,
    TAXID_MONITORING,
    BANKACCOUNT_MONITORING,
    CREDITCARD_MONITORING,
    BIRTHDAY_MONITORING,
    HEALTHID_MONITORING,
    USER_NAME_MONITORING,
    NATIONL_ID_MONITORING,
    PROTECTION_SCORE,
    IDENTITY_THEFT_INSURANCE,
    LOST_WALLET_PROTECTION,
    IDENTITY_RESTORATION,
    ID_RESTORATION,
    PARENTAL_CONTROL,
    ONE_B_REPORT,
    ONE_B_SCORE,
    ONE_B_LOCK,
    THREE_B_MONITORING,
    THREE_B_REPORT,
    THREE_B_SCORE,
    PERSONAL_DATA_CLEANUP_MANUAL,
    PERSONAL_DATA_CLEANUP,
    /**
     * Mixed case, unlike most constants; lookup strings must use this exact spelling.
     */
    SSNAddressCriminal,
    FinancialTransactionMonitoring,
    HOME_PROTECTION,
    PAY_DAY_LOAN;

    companion object {
        /**
         * Case-sensitive linear scan: "VPN" returns VPN, while "vpn" or an unknown name returns
         * APP_DEFAULT, the same result as the string "APP_DEFAULT".
         */
        fun getFeature(featureAsString: String): Feature {
            values().forEach {
                if (it.name == featureAsString) {
                    return it
                }
            }
            return APP_DEFAULT
        }
    }
}
