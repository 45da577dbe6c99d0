/*
 * Shows a fixed list of card option models in a RecyclerView, one inflated row per entry with an
 * image, an action name and a click target. onCreateViewHolder inflates the row, passes it through
 * the optional ViewAdjustmentHandler and wraps it in a holder that binds its views once.
 * onBindViewHolder then fills that holder from the list entry at the given position and forwards
 * clicks to the optional listener with that entry.
 */
package com.android.mcafee.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.dashboard.model.CardOptionsListItemModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.CardOptionsListItemViewBinding

@StabilityInferred(parameters = 0)
class CardOptionsListAdapter(
    private val mCardOptionsList: List<CardOptionsListItemModel>,
    private val mItemClickListener: OnItemClickListener?,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<CardOptionsListAdapter.CardOptionsViewHolder>() {

    @StabilityInferred(parameters = 0)
    class CardOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CardOptionsListItemViewBinding =
            CardOptionsListItemViewBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardOptionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_options_list_item_view,
                parent,
                false
            )
        // Runs only when a row is inflated, not on each bind, so recycled rows keep this
        // adjustment; with no handler it is skipped.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return CardOptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardOptionsViewHolder, position: Int) {
        val item = mCardOptionsList[position]
        holder.binding.imgCardOption.setImageResource(item.imageResource)
        holder.binding.cardActionName.text = item.actionName
        // The listener is set again on every bind, so a recycled row reports the entry it now
        // shows; with a null listener a click does nothing.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(item)
        }
    }

    override fun getItemCount() = mCardOptionsList.size

    interface OnItemClickListener {
        fun onItemClick(cardOption: CardOptionsListItemModel)
    }
}
