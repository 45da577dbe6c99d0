/*
 * Lists the subscription features, each with a fixed numeric featureId.
 */
package com.zenrivio.identityinsurancerestoration.data

/**
 * featureId is separate from the ordinal. For example, ANTIVIRUS_SCAN has ordinal 0 but featureId
 * 1.
 */
enum class SubsFeaturesList(val featureId: Int) {
    ANTIVIRUS_SCAN(1),
    WIFI_SCAN(2),
    SECURE_VPN(3),
    DARK_WEB_MONITORING(4),
    CREDIT_MONITOR(5),
    SECURITY_FREEZE(6),
    PERSONAL_DATA_CLEANUP(7),
    RESTORATION_INSURANCE(8),
    SAFE_BROWSING(9),
    PARENTAL_CONTROL(10),
    FINANCIAL_TRANSACTION_MONITORING(11)
}
