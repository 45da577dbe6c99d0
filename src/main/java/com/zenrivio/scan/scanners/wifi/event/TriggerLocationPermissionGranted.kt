/*
 * Empty Event subclass that carries no data beyond what Event provides.
 */
package com.zenrivio.scan.scanners.wifi.event

import com.android.mcafee.eventsbus.Event

class TriggerLocationPermissionGranted : Event() {

}
