/*
 * Shows a list of CarouselViewData entries in a RecyclerView, with an icon, a title and a
 * description in each cell. The list starts empty, and setData replaces it as a whole and redraws
 * every cell. onCreateViewHolder inflates a cell and lets the optional handler adjust its text
 * size. onBindViewHolder then fills the cell's three views from the entry at its position.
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

class EveryDayBenefitsAdapter (
        val  viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<EveryDayBenefitsAdapter.ViewHolder>() {

    /**
     * Stays empty until setData is called, so getItemCount returns 0 and nothing is bound before
     * then.
     */
    private var data : List<CarouselViewData> = emptyList()

    inner class ViewHolder(
            itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_feature_icon)
        val title: TextView = itemView.findViewById(R.id.txt_feature_title)
        val desc: TextView = itemView.findViewById(R.id.txt_feature_desc)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.icon.setImageResource(data.get(position).imgRes)
        holder.title.text = data.get(position).title
        holder.desc.text = data.get(position).desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cell = inflater.inflate(R.layout.item_every_day_benefits, parent, false)

        // Runs once for each inflated cell, not on every bind, so recycled cells keep the adjusted
        // size; it is skipped when no handler was given.
        viewAdjustmentHandler?.adjustTextSize(cell)

        return ViewHolder(cell)
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<CarouselViewData>) {
        this.data = data
        notifyDataSetChanged()
    }

}
