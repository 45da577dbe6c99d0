package com.zenrivio.solnovik.internal.base.logging

import com.zenrivio.csp.internal.base.logging.LoggingFacade

/**
 * The analytics SDK's logging entry point, with its own installed logger.
 */
object AnalyticsLogging : LoggingFacade()
