package com.zenrivio.scheduler.events

import com.zenrivio.scheduler.events.base.EventScheduledBase

/**
 * Event notify for a plugin
 *
 */
class EventScheduledCAToStartWork : EventScheduledBase() {}
