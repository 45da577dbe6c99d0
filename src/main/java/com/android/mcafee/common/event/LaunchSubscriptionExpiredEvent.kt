package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

/**
 * Carries no data; its type alone signals the expiry.
 */
@StabilityInferred(parameters = 0)
/**
 * Signals that the subscription has expired.
 */
class LaunchSubscriptionExpiredEvent : Event()
