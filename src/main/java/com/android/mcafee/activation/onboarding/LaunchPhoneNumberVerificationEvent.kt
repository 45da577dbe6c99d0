/*
 * Event subclass adding no data of its own; only its class distinguishes it.
 */
package com.android.mcafee.activation.onboarding

import com.android.mcafee.eventsbus.Event

class LaunchPhoneNumberVerificationEvent : Event()
