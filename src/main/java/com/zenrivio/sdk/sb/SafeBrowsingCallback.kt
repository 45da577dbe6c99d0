/*
 * Receives safe browsing events: permission outcomes, connection changes, failures with an
 * optional message, lost network and revocation.
 */
package com.zenrivio.sdk.sb

import androidx.annotation.Keep

@Keep
interface SafeBrowsingCallback {
    fun onPermissionGiven()
    fun onPermissionNeeded()
    fun onPermissionDeclined()
    fun onConnected()
    fun onDisconnected()
    fun onFailed()
    fun onError(errorMessage: String?)
    fun networkUnAvailable()
    fun onRevoked()
}
