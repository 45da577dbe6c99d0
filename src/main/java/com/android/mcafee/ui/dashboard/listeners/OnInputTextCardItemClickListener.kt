/*
 * Callback contract for cards that take text: the main action receives the entered text, plus an
 * options click.
 */
package com.android.mcafee.ui.dashboard.listeners

import android.view.View
import com.android.mcafee.ui.dashboard.model.BaseCardModel

interface OnInputTextCardItemClickListener {
    fun primaryInputTextActionClick(itemView: View, cardItem: BaseCardModel, inputText: String)
    fun showInputTextOptionsClick(itemView: View, cardItem: BaseCardModel)
}
