/*
 * Five logging severities, ordered from VERBOSE up to ERROR.
 */
package com.zenrivio.solnovik.Logging

enum class LoggingLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
