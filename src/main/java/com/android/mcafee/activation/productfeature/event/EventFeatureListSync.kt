/*
 * Event-bus event with no payload; subscribers react to its type alone.
 */
package com.android.mcafee.activation.productfeature.event

import com.android.mcafee.eventsbus.Event

class EventFeatureListSync : Event()
