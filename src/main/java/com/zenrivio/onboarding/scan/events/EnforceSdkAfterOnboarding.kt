/*
 * Marker event with no payload; its type alone carries the signal.
 */
package com.zenrivio.onboarding.scan.events

import com.android.mcafee.eventsbus.Event

class EnforceSdkAfterOnboarding: Event()
