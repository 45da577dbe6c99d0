/*
 * Binds plan feature rows into a RecyclerView, each with a title, a title value and an optional
 * subtitle pair. bindTitleValue hides the text, image and link views, then shows only the one
 * matching the value's type. A link value navigates to its action when clicked, passing the
 * adapter's page position as the "position" argument.
 */
package com.zenrivio.billingui.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.data.ImageValue
import com.zenrivio.billingui.data.LinkValue
import com.zenrivio.billingui.data.PlanFeatureItem
import com.zenrivio.billingui.data.TextValue
import com.zenrivio.billingui.data.ValueType
import com.zenrivio.sdk.billingui.R

/**
 * pagePosition is read only when a link value is clicked; it defaults to 0.
 */
class UpsellPlanAdapter(var data: List<PlanFeatureItem>,
                                   private val pagePosition: Int = 0)
    : RecyclerView.Adapter<UpsellPlanAdapter.ViewHolder>() {


    companion object {
        const val TAG = "UpsellPlanAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_upsell_feature, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = data[position]

        holder.title.text = item.title

        bindTitleValue(holder, item.titleValue)

        // Only subtitle is tested for null; subtitleValue is shown alongside it whatever its
        // value, and GONE removes both rows' space.
        if(item.subtitle != null) {
            holder.subtitle.text = item.subtitle
            holder.subtitleValue.text = item.subtitleValue

            holder.subtitle.visibility = View.VISIBLE
            holder.subtitleValue.visibility = View.VISIBLE
        } else {
            holder.subtitle.visibility = View.GONE
            holder.subtitleValue.visibility = View.GONE
        }

    }

    private fun bindTitleValue(holder: ViewHolder, value: ValueType) {
        // All three value views are reset first because holders are recycled; without this a row
        // could keep an image or link from an earlier item. INVISIBLE, unlike GONE, keeps their
        // layout space.
        holder.titleValue.visibility = View.INVISIBLE
        holder.titleImg.visibility = View.INVISIBLE
        holder.titleLinkValue.visibility = View.INVISIBLE
        when(value) {

            is TextValue -> {
                holder.titleValue.visibility = View.VISIBLE
                holder.titleValue.text = value.text
            }
            is ImageValue -> {
                holder.titleImg.setImageResource(value.imgResourceId)
                holder.titleImg.visibility = View.VISIBLE
            }
            is LinkValue -> {
                holder.titleLinkValue.visibility = View.VISIBLE
                holder.titleLinkValue.text = value.text
                // OR-ing the underline flag keeps existing paint flags and changes nothing when
                // the holder is rebound.
                holder.titleLinkValue.paintFlags = holder.titleLinkValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                holder.titleLinkValue.setOnClickListener {
                    McLog.d(TAG, "text linked clicked ${pagePosition} ")
                    val bundle = Bundle()
                    bundle.putInt("position", pagePosition)

                    // findNavController searches the clicked view's hierarchy, so the row must sit
                    // inside a NavHost or the call throws.
                    it.findNavController().navigate(value.navigationAction, bundle)
                }
            }
             else -> {}
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<TextView>(R.id.txt_feature_title)
        val titleValue: TextView = itemView.findViewById<TextView>(R.id.txt_feature_title_value)
        val titleImg: ImageView = itemView.findViewById<ImageView>(R.id.title_image)
        val titleLinkValue: TextView = itemView.findViewById<TextView>(R.id.txt_feature_title_link_value)
        val subtitle: TextView = itemView.findViewById<TextView>(R.id.txt_feature_sub_title)
        val subtitleValue: TextView = itemView.findViewById<TextView>(R.id.txt_feature_sub_title_value)
    }

}
