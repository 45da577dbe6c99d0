/*
 * Marker event published each time an attestation fetch begins.
 */
package com.zenrivio.rootdetector.events

import com.android.mcafee.eventsbus.Event

class EventCheckRootDetectionStarted : Event()
