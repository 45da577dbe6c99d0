/*
 * Shows a list of scan result details as clickable rows. onCreateViewHolder inflates each row and,
 * when a ViewAdjustmentHandler is supplied, adjusts its text size and parent spacing.
 * onBindViewHolder fills in the logo, URL and count for each position and passes taps to the
 * OnBrokerSiteItemClickListener. The adapter never changes the list it is given.
 */
package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.databinding.PdcShowAllRiskSitesItemBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.utils.Utility

class PdcShowAllRiskSitesListAdapter(
    val mViewAdjustmentHandler: ViewAdjustmentHandler?,
    private var riskSitesList: List<GetScanResultDetail>,
    private val itemClick: OnBrokerSiteItemClickListener
) :
    RecyclerView.Adapter<PdcShowAllRiskSitesListAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding = PdcShowAllRiskSitesItemBinding.bind(view)
        var tvRiskSiteLogo = itemBinding.imgRiskSiteLogo
        var tvRiskSiteName = itemBinding.tvRiskSiteName
        var tvRiskSitesCount = itemBinding.tvRiskSitesCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = riskSitesList[position]

        // Bind risk site details to the view holder
        holder.itemBinding.pdcAllBrokersSites = item
        // A null listItem or url gives an empty string, so a recycled row never keeps the previous
        // row's site name.
        holder.tvRiskSiteName.text = item.listItem?.url ?: ""
        // Both branches set an image, so a recycled row never shows an earlier broker's logo.
        if (item.dataBroker?.icon != null)
            holder.tvRiskSiteLogo.setImageBitmap(item.dataBroker?.icon)
        else
            holder.tvRiskSiteLogo.setImageResource(R.drawable.ic_risk_sites_icon)
        // Utility.getBrokersDetailsCount supplies the count, which is formatted through the string
        // resource.
        holder.tvRiskSitesCount.text = holder.tvRiskSitesCount.context.getString(
            R.string.pdc_found_broker_sites_list_count,
            Utility.getBrokersDetailsCount(item))
        // The listener is replaced on every bind, so a tap reports the item currently bound to
        // this row.
        holder.itemView.setOnClickListener {
            itemClick.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdc_show_all_risk_sites_item, parent, false)
        val viewHolder = ViewHolder(itemBinding)
        // With a null handler, rows keep their layout's default text size and spacing.
        mViewAdjustmentHandler?.let { viewAdjustmentHandler ->
            viewAdjustmentHandler.adjustTextSize(itemBinding)
            viewAdjustmentHandler.adjustMarginAndPadding(viewHolder.itemBinding.pdcAllRiskParent,R.dimen.dimen_5dp)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return riskSitesList.size
    }

    interface OnBrokerSiteItemClickListener {
        /**
         * item click event
         *
         * @param item Item
         */
        fun onItemClick(item: GetScanResultDetail)
    }
}
