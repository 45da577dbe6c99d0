package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify after a successful token fetch.
 */
class EventTokenFetchSuccess : Event()
