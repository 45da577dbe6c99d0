/*
 * Lists kinds of dashboard cells, from banners and titles to protection scores.
 */
package com.android.mcafee.ui.dashboard.model

enum class DashboardCellType {
    BANNER_TYPE,
    VSM_BANNER_TYPE,
    IMAGE_TYPE,
    UPGRADE_CARD_TYPE,
    TITLE_TYPE,
    CARD_TYPE,
    NUMBER_TYPE,
    TEXT_TYPE,
    CARD_TYPE_MORE_INFO,
    PROTECTION_SCORE_TYPE
}
