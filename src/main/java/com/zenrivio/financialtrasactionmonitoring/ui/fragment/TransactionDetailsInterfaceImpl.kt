/*
 * Declares a single callback that takes an alert type string and its account; each implementer
 * defines its effect.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface TransactionDetailsInterfaceImpl {
    fun suspiciousItemClick(alertType : String,accountInfo: Accounts)
}
