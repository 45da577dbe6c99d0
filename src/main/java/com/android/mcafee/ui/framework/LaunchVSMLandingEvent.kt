/*
 * Payload-free bus event; handlers match on its class since it holds nothing.
 */
package com.android.mcafee.ui.framework

import com.android.mcafee.eventsbus.Event

class LaunchVSMLandingEvent : Event()
