package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

/**
 * Carries no data; its type alone tells listeners to run the device license check.
 */
@StabilityInferred(parameters = 0)
/**
 * Triggers device license check api endpoint.
 */
class LaunchDeviceLicenseCheckEvent : Event()
