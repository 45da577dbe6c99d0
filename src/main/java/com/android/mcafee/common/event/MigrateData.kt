/*
 * Declares a bus event that carries no data of its own.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class MigrateData : Event()
