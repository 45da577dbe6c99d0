package com.zenrivio.pdc.impl.utils

/**
 * Constants shared across the PDC module.
 */
internal object PDCConstants {

    /**
     * Date format
     */
    const val DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Log prefix
     */
    const val LOG_PREFIX = "pdc."

}
