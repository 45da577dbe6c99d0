/*
 * Renders a settings list that mixes section headers and clickable setting rows, the row kind
 * coming from each model's viewType. getItemViewType passes that value to onCreateViewHolder,
 * which inflates a header for 0 and a setting row for any other value. onBindViewHolder fills in
 * and wires up only rows of type 1; headers get no data. setIdentitySettingsListItems replaces the
 * whole list and redraws it, and each setting row click goes to OnIdentitySettingItemListener.
 */
package com.android.mcafee.identity.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdentitySettingItemBinding
import com.android.mcafee.identity.ui.data.IdentitySettingsModel
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.LinearLayout

class IdentitySettingsAdapter(
    private val listener: OnIdentitySettingItemListener,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so nothing is shown until setIdentitySettingsListItems is called.
     */
    private var items = emptyList<IdentitySettingsModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // view type 1 is a clickable setting row
        if (item.viewType == 1) {
            // The cast holds because every viewType other than 0 creates an ItemViewHolder; rows
            // of types other than 0 and 1 get that holder but are left unbound.
            val holder = (holder as IdentitySettingsAdapter.ItemViewHolder)
            holder.itemBinding.itemModel = item
            holder.itemView.setOnClickListener {
                listener.identitySettingItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // view type 0 is a section header
        if (viewType == 0) {
            val itemView =
                inflater.inflate(R.layout.identity_item_header_view, parent, false)
            holder = HeaderViewHolder(itemView)
            viewAdjustmentHandler?.apply {
                // Header container padding is set to zero on all sides, and null is passed in the
                // margin slot.
                adjustMarginAndPadding(
                    holder.itemHeaderContainer,
                    null,
                    ViewAdjustmentUtils.Padding(0, 0, 0, 0)
                )
            }
        } else {
            val itemView = inflater.inflate(
                R.layout.identity_setting_item, parent, false
            )
            holder = ItemViewHolder(itemView)
            // Only the setting title is resized; headers get no text sizing.
            viewAdjustmentHandler?.apply {
                setBodyTextSize(holder.itemBinding.itemTitle)
            }
        }
        return holder
    }

    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var itemHeaderContainer: LinearLayout = itemView.findViewById(R.id.itemHeaderContainer)
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var itemBinding: IdentitySettingItemBinding = IdentitySettingItemBinding.bind(itemView)
    }

    /**
     * Swaps the list reference and redraws every row, with no diffing.
     */
    fun setIdentitySettingsListItems(vpnSettingItems: List<IdentitySettingsModel>) {
        items = vpnSettingItems
        notifyDataSetChanged()
    }

    interface OnIdentitySettingItemListener {
        fun identitySettingItemClick(item: IdentitySettingsModel)
    }
}
