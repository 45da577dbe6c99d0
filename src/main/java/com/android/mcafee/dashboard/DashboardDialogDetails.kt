package com.android.mcafee.dashboard

import com.android.mcafee.dashboard.model.CardDetail

/**
 *
 * <h2>Dialog details</h2>
 *
 * Details class used to define what a dashboard dialog shows and how it reacts.
 * <p> This class is model POJO, every property has to be provided when creating an instance.
 */
data class DashboardDialogDetails(

    // define dialog properties
    val dialogProperties: DashboardDialogProperties,
    // card details required some cases
    val cardDetail: CardDetail,
    // primary button caption
    val primaryButtonCaption: String,
    // secondary button caption
    val secondaryButtonCaption: String,
    // dialog action handler for button clicks
    val dialogActionHandler: DashboardDialogActionHandler,
)
