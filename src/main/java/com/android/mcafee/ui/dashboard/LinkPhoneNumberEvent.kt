/*
 * Event bus message that carries no data of its own.
 */
package com.android.mcafee.ui.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class LinkPhoneNumberEvent() : Event()
