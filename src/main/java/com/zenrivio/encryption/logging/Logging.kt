package com.zenrivio.encryption.logging

import com.zenrivio.csp.internal.base.logging.LoggingFacade

/**
 * The encryption SDK's logging entry point, with its own installed logger.
 */
object Logging : LoggingFacade()
