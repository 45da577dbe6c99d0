/*
 * Holds the skip-cannot-locate record found under the EXP alert detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail (
        @SerializedName("d3p1:SkipCannotLocate") val d3P1SkipCannotLocate : D3P1SkipCannotLocate
)
