/*
 * An Event subclass that adds no fields or behavior.
 */
package com.android.mcafee.activation.DeviceLicenseSync.events

import com.android.mcafee.eventsbus.Event

class SyncDeviceLicenseEvent: Event() {
}
