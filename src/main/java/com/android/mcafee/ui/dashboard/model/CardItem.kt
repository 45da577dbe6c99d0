/*
 * Names optional parts inside a card; the one value is passed to CardItemListener.isItemVisible.
 */
package com.android.mcafee.ui.dashboard.model

enum class CardItem {
    PROTECTION_SCORE_BOOST_YOUR_SCORE_INFO
}
