package com.android.mcafee.activation.servicediscovery.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to indicate app, SD failure
 */
class ServiceDiscoveryFailure : Event()
