/*
 * Marks the start of an on-demand scan and carries no fields of its own.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent

class EventVSMOnDemandScanStarted : EventVSMScanBaseEvent() {
}
