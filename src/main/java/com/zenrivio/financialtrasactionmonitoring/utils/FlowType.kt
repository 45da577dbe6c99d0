/*
 * Flow outcomes: suspicious transactions found or none, new accounts, disconnected accounts.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class FlowType {
    SUSPICIOUS_TRANSACTIONS_FOUND, NO_SUSPICIOUS_TRANSACTIONS, NEW_ACCOUNTS_FOUND, DISCONNECTED_ACCOUNTS_FOUND
}
