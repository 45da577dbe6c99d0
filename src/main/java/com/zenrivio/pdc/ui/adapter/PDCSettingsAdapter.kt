/*
 * Shows settings rows in a RecyclerView and reports each tap to the listener given at
 * construction. The list starts empty, so no rows appear until setPDCSettingsListItems supplies
 * models. Each row is inflated from one layout, has its text size adjusted when a handler exists,
 * and gets its model through data binding.
 */
package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.databinding.PdcSettingItemBinding
import com.zenrivio.pdc.ui.model.PDCSettingModel

class PDCSettingsAdapter(pdcSettingItemListener: OnPDCSettingItemListener, mViewAdjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnPDCSettingItemListener
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
    private var settingItems: List<PDCSettingModel>

    init {
        listener = pdcSettingItemListener
        viewAdjustmentHandler = mViewAdjustmentHandler
        settingItems = emptyList()
    }

    fun setPDCSettingsListItems(pdcSettingItems: List<PDCSettingModel>) {
        settingItems = pdcSettingItems
        // The whole list is reported as changed, so rows added or removed with it are shown too.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.pdc_setting_item, parent, false)
        // Text size is adjusted once, when the row view is created, and recycled rows keep that
        // size when they are rebound; a null handler leaves the layout's own sizes.
        viewAdjustmentHandler?.adjustTextSize(v)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingItem = settingItems[position]
        (holder as ItemViewHolder).itemBinding.itemModel = settingItem
        // The click listener is replaced on every bind, so a recycled row reports the model it now
        // shows and not the one it showed earlier.
        holder.itemView.setOnClickListener { view ->
            listener.pdcSettingItemClick(settingItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row has the same view type, so any holder can be reused for any position.
        return 0
    }

    override fun getItemCount(): Int {
        return settingItems.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemBinding = PdcSettingItemBinding.bind(itemView)
    }

    interface OnPDCSettingItemListener {
        fun pdcSettingItemClick(item: PDCSettingModel)
    }
}
