/*
 * Unit a threshold value uses: percent, number, days or amount.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class FTMThresholdValueType {
    PERCENT,
    NUMBER,
    DAYS,
    AMOUNT
}
