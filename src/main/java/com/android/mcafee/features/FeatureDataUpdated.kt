/*
 * Event subclass with no fields; its type is its whole message.
 */
package com.android.mcafee.features

import com.android.mcafee.eventsbus.Event

class FeatureDataUpdated : Event()
