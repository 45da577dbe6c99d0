/*
 * Logs catalog error text at error level under the MyAccountFragment tag; calling the object as a
 * function does the same.
 */
package com.android.mcafee.usermanagement.myaccount

import com.zenrivio.android.debug.McLog

internal object CatalogErrorLogger: (String) -> Unit {
    override fun invoke(p1: String) {
        logError(p1)
    }

    fun logError(s: String) {
        McLog.e("MyAccountFragment", "error in catalog $s")
    }
}
