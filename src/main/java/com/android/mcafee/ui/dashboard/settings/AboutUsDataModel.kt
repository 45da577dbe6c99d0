package com.android.mcafee.ui.dashboard.settings

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * The AboutUsDataModel class is a data class that is used to represent the data model for the settings items
 * @param AboutUsCardId represents the id of the setting item
 * @param cardTitle represents the title of the setting item
 * @param cardIconId represents the icon id of the setting item
 * @param viewType represents the type of the setting item
 */
@StabilityInferred(parameters = 0)
data class AboutUsDataModel (
    var AboutUsCardId: Int,
    var cardTitle: String,
    var cardIconId: Drawable?,
    var viewType: Int
) {
    /**
     * Lists the four fields in declaration order, for example "AboutUsDataModel(AboutUsCardId=4,
     * cardTitle=..., cardIconId=..., viewType=1)".
     */
    override fun toString(): String = "AboutUsDataModel(AboutUsCardId=$AboutUsCardId, cardTitle=$cardTitle, cardIconId=$cardIconId, viewType=$viewType)"

}
