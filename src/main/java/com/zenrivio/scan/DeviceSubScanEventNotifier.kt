package com.zenrivio.scan

import com.android.mcafee.eventsbus.Event

/**
 * Interface to notify events to sub scanner.
 * Events implemented as EvenBus events
 */
interface DeviceSubScanEventNotifier {

    /**
     * Process the [Event] received by the sub scanner.
     *
     * [action] is the name of action used to deliver the event and
     * [event] is the actual event message.
     */
    fun onActionReceived(action: String, event: Event)
}
