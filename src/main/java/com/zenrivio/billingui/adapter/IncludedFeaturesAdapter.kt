/*
 * Shows included features from CarouselViewData entries, with one icon, title and description per
 * cell. The adapter holds no entries until setData replaces the whole list and triggers a full
 * redraw. Cells are inflated from the item_included_feature layout, and the optional handler
 * adjusts their text size. At bind time each cell is filled from the entry at the bound position.
 */
package com.zenrivio.billingui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.sdk.billingui.R

class IncludedFeaturesAdapter(
        val  viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<IncludedFeaturesAdapter.ViewHolder>() {

    /**
     * setData replaces this list rather than merging into it, and it is empty until then.
     */
    private var data : List<CarouselViewData> = emptyList()

    inner class ViewHolder(
            itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_feature_icon)
        val title: TextView = itemView.findViewById(R.id.txt_feature_title)
        val desc: TextView = itemView.findViewById(R.id.txt_feature_desc)
    }

    override fun onBindViewHolder(holder: IncludedFeaturesAdapter.ViewHolder, position: Int) {
        holder.icon.setImageResource(data.get(position).imgRes)
        holder.title.text = data.get(position).title
        holder.desc.text = data.get(position).desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncludedFeaturesAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cell = inflater.inflate(R.layout.item_included_feature, parent, false)
        viewAdjustmentHandler?.adjustTextSize(cell)
        return ViewHolder(cell)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Stores the caller's list reference and calls notifyDataSetChanged, so every visible cell
     * rebinds from the new list.
     */
    fun setData(data: List<CarouselViewData>) {
        this.data = data
        notifyDataSetChanged()
    }

}
