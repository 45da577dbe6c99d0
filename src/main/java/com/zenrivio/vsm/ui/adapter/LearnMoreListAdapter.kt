/*
 * Shows learn-more entries in a RecyclerView, each with a title, a collapsible description and an
 * arrow icon that reflects whether it is open. onCreateViewHolder inflates a row and lets the
 * optional handler resize its text, the holder looks up the row's views once, and onBindViewHolder
 * fills them from the model at that position. Each model's state field holds the expanded flag, so
 * expansion survives view recycling and is restored on rebind.
 */
package com.zenrivio.vsm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.model.LearnMoreModel
import java.util.ArrayList

/**
 * The list is held by reference, and clicks change its state flags in place; a null handler skips
 * both text sizing and the first-row padding.
 */
class LearnMoreListAdapter(private var learnMoreItems: ArrayList<LearnMoreModel>, private val mViewAdjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<LearnMoreListAdapter.LearnMoreItemViewHolder>() {

    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    inner class LearnMoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var llItemContainer : LinearLayout
        var imgIconArrow : ImageView
        var tvItemTitle : TextView
        var tvItemDesc : TextView

        init {
            llItemContainer = itemView.findViewById(R.id.llItemContainer)
            imgIconArrow = itemView.findViewById(R.id.imgArrow)
            tvItemTitle = itemView.findViewById(R.id.tvItemTitle)
            tvItemDesc = itemView.findViewById(R.id.tvItemDesc)
        }
    }

    override fun onBindViewHolder(holder: LearnMoreItemViewHolder, position: Int) {
        // The first item gets extra top padding
        if(position == 0 && mViewAdjustmentHandler != null){
            mViewAdjustmentHandler.adjustMarginAndPadding(holder.llItemContainer,
                padding = ViewAdjustmentUtils.Padding.Builder().setTop(mViewAdjustmentHandler.getDimension(
                    R.dimen.dimen_7dp)).build())
        }
        val learnMoreItem = learnMoreItems[position]
        holder.tvItemTitle.text = learnMoreItem.itemTitle
        holder.tvItemDesc.text = learnMoreItem.itemDesc
        // Arrow and visibility are set from state on every bind because a recycled holder may
        // still show another item's expansion.
        holder.imgIconArrow.setImageResource(if (learnMoreItem.state) R.drawable.ic_expand_arrow_up else R.drawable.ic_learn_more_down_arrow)
        holder.tvItemDesc.visibility = if (learnMoreItem.state) View.VISIBLE else View.GONE
        // Toggles the description between expanded and collapsed
        holder.llItemContainer.setOnClickListener {
            // The click writes the new flag back to the model and flips the views directly without
            // notifying the adapter, so only this row changes.
            if(learnMoreItem.state){
                holder.imgIconArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
                holder.tvItemDesc.visibility = View.GONE
                learnMoreItems[position].state = false
            } else {
                holder.imgIconArrow.setImageResource(R.drawable.ic_expand_arrow_up)
                holder.tvItemDesc.visibility = View.VISIBLE
                learnMoreItems[position].state = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnMoreItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.learn_more_list_item,
            parent, false)
        // Text sizing runs once per inflated row, not on each bind.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return LearnMoreItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return learnMoreItems.size
    }

}
