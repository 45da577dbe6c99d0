/*
 * An event that adds no data or members to EventVSMBase.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase

public class EventCancelScan
constructor() : EventVSMBase() {
}
