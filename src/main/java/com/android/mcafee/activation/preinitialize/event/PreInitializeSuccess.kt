/*
 * Payload-free Event type marking that pre-initialization succeeded.
 */
package com.android.mcafee.activation.preinitialize.event

import com.android.mcafee.eventsbus.Event

class PreInitializeSuccess : Event() {
}
