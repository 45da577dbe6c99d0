/*
 * Shared key names and scope names that the messaging sink uses to find event ids and to sort
 * attributes by scope.
 */
package com.solnovik.pluginmessaging

object Constants {
    const val EVENT_UNIQUE_ID = "hit_event_id"
    const val NO_UNIQUE_IDENTIFIER = "No Unique Id"
    const val SCOPE_ACCOUNT = "account"
    const val SCOPE_USER = "user"
    const val SCOPE_DEVICE = "device"
}
