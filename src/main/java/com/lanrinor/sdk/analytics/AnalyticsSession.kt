/*
 * Holds one random UUID, generated once per process, as session id.
 */
package com.lanrinor.sdk.analytics

import java.util.UUID

object AnalyticsSession{
  @JvmStatic
  val sessionId: String = UUID.randomUUID().toString()
}
