package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify of progress while fetching a token.
 */
class EventTokenFetchProgress : Event()
