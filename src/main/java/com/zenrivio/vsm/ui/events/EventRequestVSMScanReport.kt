/*
 * Payload-free EventVSMBase subclass; listeners can tell it apart only by its class.
 */
package com.zenrivio.vsm.ui.events

class EventRequestVSMScanReport : EventVSMBase()
