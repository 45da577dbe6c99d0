/*
 * An event that declares nothing beyond what EventVSMBase provides.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase

public  class EventRequestVSMScanReport
constructor(): EventVSMBase(){
}
