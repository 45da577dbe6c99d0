/*
 * An Event subclass with no members of its own, so only its type sets it apart.
 */
package com.android.mcafee.activation.registration.claims

import com.android.mcafee.eventsbus.Event

class SyncClaimsEvent: Event()
