/*
 * Event that can carry one Boolean under REQ_PERFORM_SILENTLY; the no-argument form leaves that
 * key absent.
 */
package com.android.mcafee.activation.subscription.events

import com.android.mcafee.eventsbus.Event

class EventSubscriptionSyncSuccess() : Event() {
    constructor(arg:Boolean):this(){
        data[REQ_PERFORM_SILENTLY] = arg
    }
    companion object{
        const val REQ_PERFORM_SILENTLY = "do_silently"
    }
}
