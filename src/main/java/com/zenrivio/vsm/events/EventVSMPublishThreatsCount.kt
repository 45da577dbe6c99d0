/*
 * Adds no fields of its own; any payload comes from the scan base class.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent

class EventVSMPublishThreatsCount : EventVSMScanBaseEvent() {
}
