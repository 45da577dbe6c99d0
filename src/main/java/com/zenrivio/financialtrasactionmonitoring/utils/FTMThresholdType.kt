/*
 * Threshold kinds: large purchase or deposit, bill or subscription change, duplicates.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class FTMThresholdType {
    LARGE_PURCHASE,
    LARGE_DEPOSIT,
    BILL_CHANGED,
    SUBSCRIPTION_CHANGED,
    DUPLICATE_TRANSACTION
}
