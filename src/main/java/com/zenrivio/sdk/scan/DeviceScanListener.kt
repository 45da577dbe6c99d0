package com.zenrivio.sdk.scan

/**
 * A listener for receiving the device scan reports.
 *
 * @see DeviceScanManager
 */
interface DeviceScanListener {
    /**
     * Callback for receiving the existing / ongoing [DeviceScanReport] whenever a new device scan has been
     * initiated or a scan report has been updated. To stay updated about the device
     * scan reports, always register with [DeviceScanManager]
     *
     * @param report The device scan report.
     * @see DeviceScanManager.register
     */
    fun onDeviceScanReport(report: DeviceScanReport)
}
