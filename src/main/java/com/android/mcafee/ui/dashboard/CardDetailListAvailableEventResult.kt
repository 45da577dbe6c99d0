/*
 * Result event published by CardDetailListAvailableAction, carrying the sync data and a success
 * flag.
 */
package com.android.mcafee.ui.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.events.EventResult

@StabilityInferred(parameters = 0)
class CardDetailListAvailableEventResult : EventResult()
