/*
 * Flags that choose which event groups to report: scan events, threat events and DAT events.
 */
package com.zenrivio.vsm.ui.vsm

/**
 * The fields are var, so the flags can change after the object is created.
 */
data class ScanNotificationOptions (var includeScanEvents: Boolean,
                               var includeThreatsEvent: Boolean,
                               var includeDatEvents: Boolean){
    override fun toString(): String {
        return "ScanNotificationOptions(includeScanEvents=$includeScanEvents, " +
                "includeThreatsEvent=$includeThreatsEvent, includeDatEvents=$includeDatEvents)"
    }

}
