package com.zenrivio.oauth.cloudservice.auth0customclaims.event

import com.android.mcafee.eventsbus.Event

/**
 * Event with no payload; its type alone carries the request to generate claims.
 */
class GenerateCustomClaimsEvent : Event()
