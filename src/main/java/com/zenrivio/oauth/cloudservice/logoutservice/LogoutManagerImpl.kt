/*
 * Turns a logout request into a published LogoutStatusEvent. It asks LogoutService to send the
 * revoke call, and when the listener reports a status code it publishes an event carrying that
 * code plus any caller-supplied extras.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

import com.android.mcafee.eventsbus.Command
import com.zenrivio.oauth.event.LogoutStatusEvent
import javax.inject.Inject

class LogoutManagerImpl @Inject constructor(private val logoutService: LogoutService): LogoutManager {

    override fun logoutAPI(eventExtra: Map<String, Any>?) {
        logoutService.requestLogoutResponse(object : LogoutService.LogoutRequestListener {
            override fun onLogoutRequestSent(status: Int) {
                val event = LogoutStatusEvent()
                event.data[LOGOUT_STATUS] = status
                // Extras are copied after the status, so an extra keyed "status" overwrites it; a
                // null map adds nothing.
                eventExtra?.forEach {
                    event.data.put(it.key, it.value)
                }
                Command.publish(event)
            }
        })
    }

    companion object{
        const val LOGOUT_STATUS = "status"
    }
}
