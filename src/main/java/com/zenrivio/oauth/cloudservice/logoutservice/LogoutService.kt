/*
 * Callback contract for sending the revoke request; the listener receives one integer status.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

interface LogoutService {
    fun requestLogoutResponse(listener: LogoutRequestListener)
    interface LogoutRequestListener{
        fun onLogoutRequestSent(status: Int)
    }

}
