/*
 * Deprecated event type with no members beyond what Event supplies.
 */
package com.android.mcafee.activation.onboarding

import com.android.mcafee.eventsbus.Event

@Deprecated ("Not used after pre-Einstein onboarding flow") class SyncEulaEvent : Event()
