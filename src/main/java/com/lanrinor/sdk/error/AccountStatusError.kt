/*
 * Exception holding an AccountStatus and an optional, settable ClientCall that stays null until
 * assigned.
 */
package com.lanrinor.sdk.error

import com.lanrinor.sdk.client.ClientCall
import com.lanrinor.sdk.model.AccountStatus

class AccountStatusError(val accountStatus: AccountStatus) : Exception() {
    var duringClientCall: ClientCall? = null
}
