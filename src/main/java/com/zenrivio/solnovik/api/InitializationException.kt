package com.zenrivio.solnovik.api

import com.zenrivio.solnovik.internal.base.exceptions.AnalyticsGeneralException

/**
 * Initialization exception
 *
 */
class InitializationException : AnalyticsGeneralException {
    /**
     * Constructor of Initialization exception
     *
     * @param msg msg
     */
    constructor(msg: String?) : super(msg)

    /**
     * Constructor of Initialization exception
     *
     * @param msg                  msg
     * @param exceptionDescritpion exceptionDescritpion
     */
    constructor(msg: String?, exceptionDescritpion: String?) : super(msg, exceptionDescritpion)
}
