/*
 * Holds a time string and a selection flag defaulting to false.
 */
package com.zenrivio.parental.networkservice.model

import androidx.annotation.Keep

@Keep
data class ScreenTimeModel(var time: String, var isSelected: Boolean = false)
