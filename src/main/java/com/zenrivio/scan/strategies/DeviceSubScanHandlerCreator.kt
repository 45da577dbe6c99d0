/*
 * Builds a scan item for an option; null means none was created.
 */
package com.zenrivio.scan.strategies

import android.content.Context
import com.zenrivio.sdk.scan.ScanOption

interface DeviceSubScanHandlerCreator {
    fun newInstance(context: Context, scanOption: ScanOption? = null): DeviceScanItemStrategy?
}
