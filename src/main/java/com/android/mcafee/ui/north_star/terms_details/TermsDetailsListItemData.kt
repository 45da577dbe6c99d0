/*
 * Holds one row's text, its link spans and whether it's a heading.
 */
package com.android.mcafee.ui.north_star.terms_details

data class TermsDetailsListItemData(
    val itemText: String,
    val spanDetails: List<Triple<Int, Int, String?>>?,
    val isTitleTypeItem: Boolean = false
)
