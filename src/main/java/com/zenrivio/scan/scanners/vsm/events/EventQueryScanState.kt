/*
 * An event with an empty body; it only inherits from EventVSMBase.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase

class EventQueryScanState: EventVSMBase() {

}
