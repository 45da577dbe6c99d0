/*
 * Callback contract for cards that take a number: the main action receives the entered number as a
 * String, plus an options click.
 */
package com.android.mcafee.ui.dashboard.listeners

import android.view.View
import com.android.mcafee.ui.dashboard.model.BaseCardModel

interface OnInputNumberCardItemClickListener {
    fun primaryInputNumberActionClick(itemView: View, cardItem: BaseCardModel, number: String)
    fun showInputNumberOptionsClick(itemView: View, cardItem: BaseCardModel)
}
