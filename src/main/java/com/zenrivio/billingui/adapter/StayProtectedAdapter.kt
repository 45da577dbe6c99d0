/*
 * Lists feature titles from CarouselViewData as item_stay_protected rows, each text-sized through
 * the optional handler when one is given. One optional drawable is shared by every row; when it is
 * null, the rows keep whatever icon the layout defines.
 */
package com.zenrivio.billingui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.sdk.billingui.R

/**
 * iconImage defaults to null, which is how PlanDetailsViewPagerAdapter constructs it.
 */
internal class StayProtectedAdapter(
    val data: List<CarouselViewData>,
    val viewAdjustmentHandler: ViewAdjustmentHandler?,
    private val iconImage: Drawable? = null
) : RecyclerView.Adapter<StayProtectedAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.txt_feature_title)
        val imgIcon: ImageView = itemView.findViewById(R.id.img_feature_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_stay_protected, parent, false
        )
        viewAdjustmentHandler?.adjustTextSize(v)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position].title
        // The same drawable instance is set on every row; nothing is set when it is null.
        iconImage?.let {
            holder.imgIcon.setImageDrawable(it)
        }
    }

    override fun getItemCount() = data.size

}
