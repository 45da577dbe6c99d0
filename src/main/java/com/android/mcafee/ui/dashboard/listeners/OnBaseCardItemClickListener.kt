/*
 * Callback contract for dashboard card clicks: the main action, the options menu, and a main
 * action known only by its card id.
 */
package com.android.mcafee.ui.dashboard.listeners

import android.view.View
import com.android.mcafee.ui.dashboard.model.BaseCardModel

interface OnBaseCardItemClickListener {
    fun primaryActionClick(itemView: View, cardItem: BaseCardModel)
    fun showOptionsClick(itemView: View, cardItem: BaseCardModel)
    fun smbPrimaryActionClick(cardId: String)
}
