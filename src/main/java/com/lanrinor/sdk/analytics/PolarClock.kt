package com.lanrinor.sdk.analytics

import java.math.BigDecimal

/**
 * Returning seconds as BigDecimal keeps fractions of a second exact.
 */
interface PolarClock {
    /**
     * The current elapsed time in seconds
     */
    fun uptimeInSeconds(): BigDecimal
}
