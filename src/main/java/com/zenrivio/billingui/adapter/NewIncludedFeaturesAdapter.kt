/*
 * Binds CarouselViewData entries to cells inflated from the item_included_feature layout, with an
 * icon, a title and a description in each cell. Entries arrive only through setData, which
 * replaces the list and redraws all cells, and before that the adapter reports zero items. The
 * optional handler adjusts text size once for each created cell. onBindViewHolder reads the entry
 * at the bound position for all three views.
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

class NewIncludedFeaturesAdapter(
    val  viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<NewIncludedFeaturesAdapter.ViewHolder>() {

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
        val cell = inflater.inflate(R.layout.item_included_feature, parent, false)
        // Applied when the cell is created, so recycled cells keep the adjusted size without
        // redoing it on bind; a null handler skips it.
        viewAdjustmentHandler?.adjustTextSize(cell)
        return ViewHolder(cell)
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<CarouselViewData>) {
        this.data = data
        notifyDataSetChanged()
    }

}
