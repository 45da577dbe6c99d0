/*
 * Bundles six integer ids named for titles, descriptions, two option titles and a sub-description.
 */
package com.zenrivio.pdc.ui.model

data class PDCSettingsDetailsModel(
    val titleResId: Int,
    val desTitleResId: Int,
    val descriptionResId: Int,
    val optionTitleToAddRedIs: Int,
    val optionTitleToManageResId: Int,
    val subDescriptionResId: Int,
)
