/*
 * Seven name labels: change, upper limit, days before, minimum, future, delay, top.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class NameType {
    CHANGE,
    UPPER_LIMIT,
    DAYS_BEFORE,
    MINIMUM,
    FUTURE,
    DELAY,
    TOP
}
