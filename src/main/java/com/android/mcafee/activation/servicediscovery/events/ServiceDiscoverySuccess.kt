package com.android.mcafee.activation.servicediscovery.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to indicate app, Service Discovery success
 */
class ServiceDiscoverySuccess : Event()
