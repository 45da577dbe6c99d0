/*
 * Shows a fixed list of CarouselViewData entries as carousel cells, each with an icon, a title and
 * a description. The list comes only through the constructor and has no setter, so the item count
 * never changes after creation. Each new cell gets text size and layout parameter adjustments from
 * the optional handler. A one-time layout listener then caps the icon's height from the cell's
 * measured height. Binding only copies the entry's image, title and description into the cell.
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

/**
 * The data is read directly by position in onBindViewHolder, and nothing here calls
 * notifyDataSetChanged.
 */
class FeaturesAdapter(val data: List<CarouselViewData> , val viewAdjustmentHandler: ViewAdjustmentHandler?)
    : RecyclerView.Adapter<FeaturesAdapter.CarouselVH>() {

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.featureIcon)
        val title: TextView = itemView.findViewById(R.id.featureTitle)
        val desc: TextView = itemView.findViewById(R.id.featureDesc)
    }

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {
        holder.icon.setImageResource(data.get(position).imgRes)
        holder.title.text = data.get(position).title
        holder.desc.text = data.get(position).desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.featurs_list_item_carousel,parent,false)

        //Adjust Text Size
        viewAdjustmentHandler?.adjustTextSize(view)
        //Adjusting Margin's
        viewAdjustmentHandler?.adjustLayoutParam(view)


        // The icon's maximum height is 30% of the cell's height after its first layout. For example, a 400 px
        // cell gives a cap of 120 px. The result is truncated to an Int.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener is removed on its first call, so the cap comes from the first
                // layout only and later size changes leave it as it was.
                v.removeOnLayoutChangeListener(this)
                val imageHeight =(v.height * 0.30).toInt()
                (v.findViewById<ImageView>(R.id.featureIcon)).maxHeight = imageHeight
            }
        })
        return CarouselVH(view)
    }

    override fun getItemCount(): Int = data.size

}
