/*
 * Lets a card ask its host whether a given CardItem part should be shown.
 */
package com.android.mcafee.ui.dashboard.model

interface CardItemListener {
    fun isItemVisible(cardItem: CardItem): Boolean
}
