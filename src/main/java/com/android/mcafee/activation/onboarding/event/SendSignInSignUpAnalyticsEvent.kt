/*
 * Defines a field-less Event subclass used as the sign-in/sign-up analytics signal.
 */
package com.android.mcafee.activation.onboarding.event

import com.android.mcafee.eventsbus.Event

class SendSignInSignUpAnalyticsEvent: Event()
