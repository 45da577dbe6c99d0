/*
 * Event subclass that adds no fields or data, so only its type sets it apart.
 */
package com.android.mcafee.ui.dashboard.ruleengine.events

import com.android.mcafee.eventsbus.Event

class AddUnsafeWifiCardEvent : Event()
