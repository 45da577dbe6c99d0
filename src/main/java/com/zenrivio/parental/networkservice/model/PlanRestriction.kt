/*
 * Holds a name and value string pair; @Keep stops R8 from removing or renaming it.
 */
package com.zenrivio.parental.networkservice.model

import androidx.annotation.Keep

@Keep
data class PlanRestriction(
    val name: String,
    val value: String
)
