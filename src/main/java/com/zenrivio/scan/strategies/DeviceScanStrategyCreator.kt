/*
 * Builds a DeviceScanStrategy bound to the given context.
 */
package com.zenrivio.scan.strategies

import android.content.Context

interface DeviceScanStrategyCreator {
    fun newInstance(context: Context): DeviceScanStrategy
}
