/*
 * Lists AssetLimit entries, each with a name, an icon and a used/maximum count, plus an add action
 * shown while the limit is not yet reached. The data is fixed at construction and is never
 * replaced. Taps on the add view go to OnAssetListItemClickListener.onItemClick with that row's
 * entry. When a ViewAdjustmentHandler is given, text sizes are set once per created holder.
 */
package com.android.mcafee.identity.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.R
import com.android.mcafee.ui.AccessibilityUtils
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.dws.einstein.data.AssetLimit

class IdentityProtectionListAdapter(
        val data: List<AssetLimit>,
        private val listener: OnAssetListItemClickListener,
        private val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<IdentityProtectionListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mImgIcon: ImageView = itemView.findViewById(R.id.img_icon)
        val mTxtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val mTxtMonitored: TextView = itemView.findViewById(R.id.txt_monitored)
        val mTxtAdd: TextView = itemView.findViewById(R.id.txt_add)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.identity_protection_list_item, parent, false)
        val holder = ViewHolder(itemView)
        viewAdjustmentHandler?.apply {
            setBodyTextSize(holder.mTxtTitle)
            setBodyTextSize(holder.mTxtMonitored)
            // The label has no holder field, so it is looked up here directly to be sized with the
            // other texts.
            setBodyTextSize(itemView.findViewById<android.widget.TextView>(R.id.txt_monitored_label))
            setBodyTextSize(holder.mTxtAdd)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ctx = holder.itemView.context

        val item = data[position]
        holder.mTxtTitle.text = item.displayName
        holder.mImgIcon.setImageResource(item.icon)
        // For example, used 2 and maximum 5 gives "2/5 ", with a trailing space.
        holder.mTxtMonitored.text = "${item.used}/${item.maximum} "

        // The count turns primaryColor once anything is used and stays the hint color at zero.
        if (item.used > 0) {
            holder.mTxtMonitored.setTextColor(ContextCompat.getColor(ctx, R.color.primaryColor))
        } else {
            holder.mTxtMonitored.setTextColor(ContextCompat.getColor(ctx, R.color.normalTextHintColor))
        }

        // Add hides only on exact equality: 3/3 hides it, while 2/3 shows it.
        if (item.used == item.maximum) {
            holder.mTxtAdd.visibility = View.GONE
        } else {
            holder.mTxtAdd.visibility = View.VISIBLE
            // The accessibility delegate is set only when the add view is shown, labelled with the
            // add string.
            AccessibilityUtils.setAccessibilityDelegate(holder.mTxtAdd, ctx.resources.getString(R.string.add))
        }

        // Reattached on every bind so a recycled holder reports its current item rather than an
        // old one.
        holder.mTxtAdd.setOnClickListener {
            listener.onItemClick(item)
        }

    }

    override fun getItemCount(): Int = data.size
}
