/*
 * Clock that reports device uptime as seconds in BigDecimal, used for step timing.
 */
package com.lanrinor.sdk.analytics

import android.os.SystemClock
import java.math.BigDecimal

class PolarAnalyticsClock : PolarClock{
  override fun uptimeInSeconds(): BigDecimal {
    val uptimeMillis = SystemClock.uptimeMillis().toBigDecimal()
    // Exact millisecond-to-second conversion, e.g. 12500 ms gives 12.5.
    return uptimeMillis.divide(BigDecimal(1000.0))
  }
}
