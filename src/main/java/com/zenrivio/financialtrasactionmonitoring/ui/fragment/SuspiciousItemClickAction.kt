/*
 * Captures a type string and an account so that a later no-argument call forwards both to the held
 * details handler.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

private class SuspiciousItemClickAction(
    private val transactionDetailsInterfaceImpl: TransactionDetailsInterfaceImpl,
    private val type: String,
    private val accountInfo: Accounts
) : () -> Unit {
    override fun invoke() {
        // Passes the values fixed at construction, so every call reports the same pair.
        transactionDetailsInterfaceImpl.suspiciousItemClick(type, accountInfo);
    }
}
