/*
 * Receives bus commands and passes only those that are Events to onHandle.
 */
package com.android.mcafee.eventsbus

interface Subscriber {
    fun onHandle(event: Event)

    fun notifyEventReceived(command: Command) {
        if (command is Event) {
            onHandle(command)
        }
    }
}
