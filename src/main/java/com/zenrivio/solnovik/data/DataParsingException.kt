package com.zenrivio.solnovik.data

import com.zenrivio.solnovik.internal.base.exceptions.AnalyticsGeneralException

/**
 * Thrown when a configuration file cannot be parsed.
 *
 * @param msg the name of the file that failed
 * @param exceptionDescription what was wrong with it
 */
class DataParsingException(msg: String?, exceptionDescription: String?) :
    AnalyticsGeneralException(msg, exceptionDescription)
