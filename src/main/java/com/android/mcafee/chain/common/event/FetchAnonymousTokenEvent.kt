/*
 * Marker event with no fields; AnonymousTokenAPIChain publishes it to start a token fetch.
 */
package com.android.mcafee.chain.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class FetchAnonymousTokenEvent : Event()
