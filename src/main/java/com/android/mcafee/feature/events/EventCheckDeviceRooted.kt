/*
 * Event subclass with no fields; its type is its whole content.
 */
package com.android.mcafee.feature.events

import com.android.mcafee.eventsbus.Event

class EventCheckDeviceRooted : Event()
