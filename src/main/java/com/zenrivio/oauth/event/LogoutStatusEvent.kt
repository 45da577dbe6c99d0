package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to tell that logout is over.
 */
class LogoutStatusEvent:Event()
