/*
 * Callback the reconnect confirmation UI uses to report the confirmed account.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface ReconnectAccountInterfaceImpl {
    fun reconnectAccountClick(account :Accounts)
}
