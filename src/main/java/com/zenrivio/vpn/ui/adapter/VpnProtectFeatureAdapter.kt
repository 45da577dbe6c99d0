/*
 * Shows a fixed list of VPN protection features, each row with a title, description and icon,
 * separated by divider lines. The list is given at construction and is never replaced.
 * onCreateViewHolder inflates a row and lets the optional ViewAdjustmentHandler adjust its text
 * sizes, and onBindViewHolder copies one entry into the holder's cached views.
 */
package com.zenrivio.vpn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.viewmodel.VpnProtectFeatureViewSheetModel

/**
 * VpnProtectFeatureAdapter class handles data of VPN feature list
 */
class VpnProtectFeatureAdapter (private val protectFeaturesList: List<VpnProtectFeatureViewSheetModel.ProtectFeatureData>, val viewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<VpnProtectFeatureAdapter.VpnProtectFeatureViewHolder>() {

    override fun onBindViewHolder(holder: VpnProtectFeatureViewHolder, position: Int) {
        holder.item = protectFeaturesList[position]
        holder.mTitle.text = holder.item.title
        holder.mDesc.text = holder.item.desc
        holder.mIcon.setImageResource(holder.item.resource)
        // Only the last row hides its divider: with three features, rows 0 and 1 show it and row 2
        // does not. The else branch restores it because holders are recycled between positions.
        if (position == protectFeaturesList.size - 1)
            holder.mDivider.setVisibility(View.GONE);
        else
            holder.mDivider.setVisibility(View.VISIBLE);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VpnProtectFeatureViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vpn_protect_feature_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(view);
        return VpnProtectFeatureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return protectFeaturesList.size
    }

    inner class VpnProtectFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_vpn_protect_title)
        val mDesc: TextView = itemView.findViewById(R.id.tv_vpn_protect_desc)
        val mIcon: ImageView = itemView.findViewById(R.id.img_vpn_protect_icon)
        val mDivider: View = itemView.findViewById(R.id.vpn_divider_line)
        /**
         * Set at the start of every bind, before the title, text and icon are read from it;
         * reading it before the first bind would throw.
         */
        lateinit var item: VpnProtectFeatureViewSheetModel.ProtectFeatureData
    }
}
