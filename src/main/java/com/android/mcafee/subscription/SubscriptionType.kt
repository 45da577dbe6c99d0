package com.android.mcafee.subscription

/**
 * subStatusType must match the status text in the subscription JSON exactly. Comparisons are plain
 * string equality.
 */
enum class SubscriptionType(val subStatusType: String) {
    // Paid subscription is active
    PaidActive("Paid-Active"),

    // Paid subscription has expired
    PaidExpired("Paid-Expired"),

    // Trial subscription is active
    TrialActive("Trial-Active"),

    // Trial subscription has expired
    TrialExpired("Trial-Expired"),

    // Extended expiry period is active
    ExtendExpiryActive("Extend-Expiry-Active"),

    // Extended expiry period has expired
    ExtendExpiryExpired("Extend-Expiry-Expired"),

    // Free subscription
    Free("Free");
}
