/*
 * Marker event with no payload, signalled by its type alone.
 */
package com.zenrivio.onboarding.scan.events

import com.android.mcafee.eventsbus.Event

class TriggerLocationPermissionGranted : Event() {
}
