/*
 * Lists trigger points that carry no data; only their names and order differ.
 */
package com.android.mcafee.framework

enum class Trigger {
    DASHBOARD_TRIGGER,
    PERSONAL_INFO_MONITORING,
    ONBOARDING,
    MY_ACCOUNT,
    CARD,
    SETTINGS,
    AFTER_REMEDIATION,
    AFTER_SECONDARY_EMAIL_ADDITION,
}
