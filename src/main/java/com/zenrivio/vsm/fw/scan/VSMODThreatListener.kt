package com.zenrivio.vsm.fw.scan

/**
 * On Demand Scan Threat log listener to listen to [ThreatsResponse]
 */
interface VSMODThreatListener {
    /**
     * Interface method that gets called when threats are available
     */
    fun onThreatListRetrieved(threatsResponse: ThreatsResponse)
}
