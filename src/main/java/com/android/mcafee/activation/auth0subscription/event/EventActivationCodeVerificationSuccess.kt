/*
 * Data-less bus event signalling activation code verification succeeded.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class EventActivationCodeVerificationSuccess : Event()
