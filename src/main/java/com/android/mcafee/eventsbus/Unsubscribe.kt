/*
 * Handle that EventsManager.subscribe returns for the subscription it made.
 */
package com.android.mcafee.eventsbus

interface Unsubscribe {
    fun unsubscribe()
}
