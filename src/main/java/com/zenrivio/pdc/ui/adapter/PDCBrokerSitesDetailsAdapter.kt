/*
 * Lists broker sites, each row showing its site through data binding plus a description built from
 * the site's broker names, one per line. In remove-only-broker mode every description is shown and
 * the dropdown is hidden. Otherwise the first row starts expanded and the others collapsed, and
 * tapping a row toggles its description and swaps the dropdown icon and its accessibility text.
 * When a view adjustment handler is given, it rescales text and spacing once for each created row,
 * not on each bind.
 */
package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.databinding.RiskSitesDetailsItemBinding
import com.zenrivio.pdc.ui.model.PDCBrokerSiteDetails

class PDCBrokerSitesDetailsAdapter(
    riskSitesList: List<PDCBrokerSiteDetails>,
    isRemoveOnlyBroker: Boolean,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<PDCBrokerSitesDetailsAdapter.ViewHolder>() {
    // class level variables for risk sites
    private var riskSites = riskSitesList
    /**
     * Fixed at construction, so every row shares one mode for the adapter's whole life.
     */
    private var removeOnlyBroker = isRemoveOnlyBroker
    // view holder to hold the item's elements
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds the inflated risk_sites_details_item layout; the other fields are shortcuts into
         * this binding.
         */
        var itemBinding = RiskSitesDetailsItemBinding.bind(view)
        var pdcBrokerDetailIcon = itemBinding.pdcBrokerDetailIcon
        var pdcBrokerDetailsTitle = itemBinding.pdcBrokerDetailsTitle
        var pdcBrokerDetailsDesc = itemBinding.pdcBrokerDetailsDesc
        var pdcBrokerDetailDropdown = itemBinding.pdcBrokerDetailDropdown
    }

    // inflate view from the item layout and create a view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.risk_sites_details_item, parent, false)
        val viewHolder = ViewHolder(itemView)
        // Skipped when no handler is given, which leaves the layout's own sizes. Because this runs
        // at creation, recycled rows keep the adjustments without redoing them.
        viewAdjustmentHandler?.let { handler ->
            handler.adjustTextSize(itemView)
            val dimension = handler.getDimension(R.dimen.dimen_5dp)
            handler.adjustMarginAndPadding(
                viewHolder.itemBinding.pdcRiskSiteDetailParent,
                padding = ViewAdjustmentUtils.Padding.Builder()
                    .setTop(dimension)
                    .setBottom(dimension)
                    .build()
            )
            handler.adjustMarginAndPadding(
                viewHolder.pdcBrokerDetailsDesc,
                R.dimen.dimen_5dp
            )
        }

        return viewHolder
    }

    // bind the site at the given position to the view holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val site = riskSites[position]
        // Hands the site to the layout's binding; only the description text is set by hand below.
        holder.itemBinding.riskDetailsSites = site


        // Every name is followed by a newline, the last one included: names A and B give A,
        // newline, B, newline. An empty broker list gives empty text.
        val brokerSitesBuilder = StringBuilder()
        for (brokersName in site.pdcBrokersList) {
            brokerSitesBuilder.append(brokersName).append("\n")
        }

        holder.pdcBrokerDetailsDesc.text = brokerSitesBuilder
        updateDropdown(holder, position)
    }

    private fun updateDropdown(holder: ViewHolder, position: Int) {
        // Remove-only-broker mode: hide the dropdown and always show the details
        if (removeOnlyBroker) {
            holder.pdcBrokerDetailDropdown.visibility = View.GONE
            holder.pdcBrokerDetailsDesc.visibility = View.VISIBLE
        } else {
            // first item starts expanded; every item toggles its details on click
            if (position == 0) {
                holder.pdcBrokerDetailsDesc.visibility = View.VISIBLE
                holder.pdcBrokerDetailDropdown.setImageResource(R.drawable.ic_pdc_broker_details_expand_icon)
                holder.pdcBrokerDetailDropdown.contentDescription = holder.itemView.context.getString(R.string.pdc_broker_details_collapse_text)
            } else {
                holder.pdcBrokerDetailsDesc.visibility = View.GONE
                holder.pdcBrokerDetailDropdown.setImageResource(R.drawable.ic_pdc_broker_details_collapse_icon)
                holder.pdcBrokerDetailDropdown.contentDescription = holder.itemView.context.getString(R.string.pdc_broker_details_expand_text)
            }
            // Visibility is reset on every bind, so after a rebind three sites show row 0 expanded
            // and rows 1 and 2 collapsed, whatever was toggled before.
            holder.itemView.setOnClickListener { v -> toggleDetails(holder, v) }
        }
    }

    /**
     * Flips whichever state the row shows now, using the same icon and description pairs as
     * updateDropdown so both stay in step.
     */
    private fun toggleDetails(holder: ViewHolder, v: View) {
        // The current visibility of the description is the only expand state, so it is not kept
        // per item and is lost when views are recycled.
        if (holder.pdcBrokerDetailsDesc.visibility == View.VISIBLE) {
            holder.pdcBrokerDetailsDesc.visibility = View.GONE
            holder.pdcBrokerDetailDropdown.setImageResource(R.drawable.ic_pdc_broker_details_collapse_icon)
            holder.pdcBrokerDetailDropdown.contentDescription = holder.itemView.context.getString(R.string.pdc_broker_details_expand_text)
        } else {
            holder.pdcBrokerDetailsDesc.visibility = View.VISIBLE
            holder.pdcBrokerDetailDropdown.setImageResource(R.drawable.ic_pdc_broker_details_expand_icon)
            holder.pdcBrokerDetailDropdown.contentDescription = holder.itemView.context.getString(R.string.pdc_broker_details_collapse_text)
        }
    }

    // return the number of risk sites
    override fun getItemCount(): Int {
        return riskSites.size
    }
}
