/*
 * Groups three location actions: primary, primary for the last tab, and secondary.
 */
package com.zenrivio.pdc.ui.viewmodel

data class PDCLocationActionDetails(
    val primaryAction: PDCLocationAction,
    val primaryLastTabAction: PDCLocationAction,
    val secondaryAction: PDCLocationAction,
)
