/*
 * Enumerates the dashboard card categories; EducationalCardModel always reports EDUCATIONAL_CARD.
 */
package com.android.mcafee.ui.dashboard.model

enum class DashboardCardType {
    EDUCATIONAL_CARD,
    VALUE_CARD,
    ACTION_RECOMMENDED_CARD,
    ACTION_NEED_ATTENTION_CARD
}
