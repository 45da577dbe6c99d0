/*
 * Fixed set of five period codes; the suppression silences the enum entry naming inspection.
 */
package com.zenrivio.billingui.utils

@Suppress("EnumEntryName")
enum class SubscriptionPeriod {
    P1W,
    P1M,
    P3M,
    P6M,
    P1Y
}
