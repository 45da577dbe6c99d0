/*
 * Lists the four categories under which a card can be placed.
 */
package com.android.mcafee.dashboard.model

enum class CardCategory {
    URGENT_NEED_ATTENTION,
    NEED_ATTENTION,
    RECOMMENDED,
    SMALL_BUSINESS
}
