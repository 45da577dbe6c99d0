package com.zenrivio.creditmonitoring.ui.compose

/**
 * Accessibility values of the credit monitoring education screens: the content description and the
 * collection row and column counts each semantics block reports.
 */
internal object CreditMonitoringComposeConstant {
    const val CM_EDUCATION_SCREEN_DESC_COLUMN_COUNT = 1
    const val CM_EDUCATION_SCREEN_DESC_DESCRIPTION = "credit monitoring education screen desc"
    const val CM_EDUCATION_SCREEN_DESC_ROW_COUNT = 1
    const val CM_EDUCATION_SCREEN_TITLE_COLUMN_COUNT = 1
    const val CM_EDUCATION_SCREEN_TITLE_DESCRIPTION = "credit monitoring education screen title"
    const val CM_EDUCATION_SCREEN_TITLE_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_BUTTON_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_BUTTON_DESCRIPTION = "credit monitoring education sheet button"
    const val CM_EDUCATION_SHEET_BUTTON_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_DESCRIPTION_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_DESCRIPTION_DESCRIPTION = "credit monitoring education sheet description"
    const val CM_EDUCATION_SHEET_DESCRIPTION_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_DIVIDER_ICON_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_DIVIDER_ICON_DESCRIPTION = "credit monitoring education sheet divider icon"
    const val CM_EDUCATION_SHEET_DIVIDER_ICON_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_DOTS_INDICATOR_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_DOTS_INDICATOR_DESCRIPTION = "credit monitoring education sheet dots indicator"
    const val CM_EDUCATION_SHEET_DOTS_INDICATOR_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_HEADER_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_HEADER_DESCRIPTION = "credit monitoring education sheet header"
    const val CM_EDUCATION_SHEET_HEADER_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_ICON_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_ICON_DESCRIPTION = "credit monitoring education sheet icon"
    const val CM_EDUCATION_SHEET_ICON_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_NEXT_BUTTON_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_NEXT_BUTTON_DESCRIPTION = "credit monitoring education sheet next button"
    const val CM_EDUCATION_SHEET_NEXT_BUTTON_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_PARENT_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_PARENT_DESCRIPTION = "credit monitoring education sheet parent"
    const val CM_EDUCATION_SHEET_PARENT_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_TITLE_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_TITLE_DESCRIPTION = "credit monitoring education sheet title"
    const val CM_EDUCATION_SHEET_TITLE_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_VIEWPAGED_DESCRIPTION_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_VIEWPAGED_DESCRIPTION_ROW_COUNT = 1
    const val CM_EDUCATION_SHEET_VIEWPAGER_COLUMN_COUNT = 1
    const val CM_EDUCATION_SHEET_VIEWPAGER_DESCRIPTION = "credit monitoring education sheet viewpager"
    const val CM_EDUCATION_SHEET_VIEWPAGER_ROW_COUNT = 1
}
