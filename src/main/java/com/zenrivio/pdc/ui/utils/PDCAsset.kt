/*
 * Pairs text for display with its underlying source object of any type.
 */
package com.zenrivio.pdc.ui.utils

data class PDCAsset(
    val displayableData: String,
    val source: Any,
)
