package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

/**
 * Carries no data; published once the EULA is completed.
 */
@StabilityInferred(parameters = 0)
/**
 * Triggers services after eula is completed.
 */
class LaunchPostEulaServicesEvent : Event()
