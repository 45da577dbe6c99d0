/*
 * Result codes for transaction-monitoring calls: success, or a failure loading accounts.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class FTMApiStatus {
    SUCCESS,
    ACCOUNTS_API_FAILURE
}
