/*
 * Deprecated progress event that adds nothing to the base Event.
 */
package com.android.mcafee.activation.eula.event

import com.android.mcafee.eventsbus.Event

@Deprecated("Not used after pre-Einstein onboarding flow")
class SyncEulaProgressEvent: Event()
