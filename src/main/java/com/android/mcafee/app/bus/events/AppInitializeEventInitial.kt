/*
 * Declares a subclass of EventInitial that adds no members of its own.
 */
package com.android.mcafee.app.bus.events

import com.android.mcafee.eventsbus.events.EventInitial

class AppInitializeEventInitial : EventInitial()
