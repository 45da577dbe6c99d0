/*
 * Holds a mutable title and description pair for one alert.
 */
package com.zenrivio.creditmonitoring.util

data class AlertTypeData (
    var alertTitle: String,
    var alertDesc: String,
)
