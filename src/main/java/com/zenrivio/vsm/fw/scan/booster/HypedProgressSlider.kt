/*
 * Contract for reporting raw scan progress and reading a smoothed value.
 */
package com.zenrivio.vsm.fw.scan.booster

interface HypedProgressSlider {
    fun reportCurrentProgress(aCurrentProgress: Double)
    fun getRefinedProgress(): Double
}
