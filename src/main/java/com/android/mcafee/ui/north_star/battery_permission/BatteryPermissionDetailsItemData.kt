/*
 * Carries one row of text, an optional list of span triples and a title flag that defaults to
 * false.
 */
package com.android.mcafee.ui.north_star.battery_permission

data class BatteryPermissionDetailsItemData(
    val itemText: String,
    val spanDetails: List<Triple<Int, Int, Boolean>>?,
    val isTitleTypeItem: Boolean = false
)
