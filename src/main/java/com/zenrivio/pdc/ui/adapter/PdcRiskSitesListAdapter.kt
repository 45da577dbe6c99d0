package com.zenrivio.pdc.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.databinding.RiskSitesItemBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService

/**
 * Adapter for risk sites found by a scan. Each row shows the site name, the logo and a list of
 * broker detail lines that is rebuilt on every bind.
 */
class PdcRiskSitesListAdapter(
    val context: Context,
    private var riskSitesList: List<GetScanResultDetail>,
    private val itemClick: OnBrokerSiteItemClickListener,
    private val isAutoRemediationOn: Boolean,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<PdcRiskSitesListAdapter.ViewHolder>() {

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.risk_sites_item, parent, false)

        mViewAdjustmentHandler?.let {
            mViewAdjustmentHandler.adjustTextSize(view)
        }

        val viewHolder: ViewHolder = ViewHolder(view)
        return viewHolder
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = riskSitesList[position]
        holder.itemBinding.setRiskSites(item)
        // Every slash is stripped from the URL, so "example.com/" shows as "example.com". A
        // missing URL shows as an empty string.
        holder.tvRiskSiteName.text = item.listItem?.url?.replace("/", "") ?: ""

        // The broker icon bitmap is used when present; otherwise a default risk-site drawable is
        // shown.
        item.dataBroker?.icon?.let {
            holder.tvRiskSiteLogo.setImageBitmap(item.dataBroker?.icon)
        } ?: holder.tvRiskSiteLogo.setImageResource(R.drawable.ic_risk_sites_icon)

        // The status icon is shown only while auto remediation is on. When it is off, the detail
        // lines are always built the non-remediated way.
        if (isAutoRemediationOn) {
            holder.pdcBrokerSiteStatus.visibility = View.VISIBLE
            // Statuses other than NOT_REMOVED and REMOVED show an empty detail list and no status
            // icon.
            when (item.listItem?.status) {
                PDCScanService.PDCDetailStatus.NOT_REMOVED -> {
                    bindBrokerItems(holder, item)
                    holder.pdcBrokerSiteStatus.setImageResource(R.drawable.ic_pdc_inprogress_timer)
                }

                PDCScanService.PDCDetailStatus.REMOVED -> {

                    // Old views are cleared first because the holder may have been recycled from
                    // another row.
                    holder.pdcBrokersItemsList.removeAllViews()
                    // The removed summary is added only when a name exists; otherwise the list
                    // stays empty and only the removed icon marks the row.
                    if (!item.listItem?.name.isNullOrBlank()) {
                        // add view to item side
                        val mResultItemView: View =
                            LayoutInflater.from(holder.tvRiskSiteLogo.getContext())
                                .inflate(R.layout.broker_item_auto_layout, null)


                        val tvBrokerName = mResultItemView.findViewById(R.id.tv_risk_sites_list) as com.android.mcafee.widget.TextView

                        if(item.isRemoveOnlyBrokerType) {
                            // Remove-only brokers get a fixed profile-removed text. Other brokers
                            // get a removed-details text formatted with the breach count from
                            // PDCUtils.
                            tvBrokerName.text = context.getString(R.string.pdc_auto_removed_profile_desc)
                        }else{
                            tvBrokerName.text =  context.getString(
                                R.string.pdc_dashboard_removed_brokers_details_text,
                                PDCUtils.getBrokersBreachesCount(item)
                            )
                        }

                        // Add inflated broker item in layout
                        holder.pdcBrokersItemsList.addView(mResultItemView)
                    }

                    holder.pdcBrokerSiteStatus.setImageResource(R.drawable.ic_pdc_removed_timer)
                }

                else -> {
                    holder.pdcBrokersItemsList.removeAllViews()
                    holder.pdcBrokerSiteStatus.setImageDrawable(null)
                }
            }
        } else {
            bindBrokerItems(holder, item)
            holder.pdcBrokerSiteStatus.visibility = View.GONE
        }

        // The item is captured at bind time, so a click always reports the item shown at that
        // moment.
        holder.itemView.setOnClickListener {
            itemClick.onItemClick(
                item
            )
        }
    }

    /**
     * Rebuilds the broker detail lines for a row that is not yet removed. Remove-only brokers get
     * one description line. Other brokers get a name line, one detail line and an optional
     * more-info line.
     */
    private fun bindBrokerItems(holder: ViewHolder, item: GetScanResultDetail) {
        // Remove old views of broker item
        if (item.isRemoveOnlyBrokerType) {
            holder.pdcBrokersItemsList.removeAllViews()
            val mResultItemView: View =
                LayoutInflater.from(holder.tvRiskSiteLogo.context)
                    .inflate(R.layout.broker_item_layout_remove_only, null)

            val tvBrokerName =
                mResultItemView.findViewById(R.id.tv_remove_only_risk_site) as com.android.mcafee.widget.TextView

            tvBrokerName.text =
                context.getString(R.string.pdc_remove_only_broker_desc)


            // Add inflated broker item in layout
            holder.pdcBrokersItemsList.addView(mResultItemView)
        } else {
            // Remove old views of broker item
            holder.pdcBrokersItemsList.removeAllViews()

            if (!item.listItem?.name.isNullOrBlank()) {

                val mResultItemView: View =
                    LayoutInflater.from(holder.tvRiskSiteLogo.getContext())
                        .inflate(R.layout.broker_item_layout, null)

                val tvBrokerName = mResultItemView.findViewById(R.id.tv_risk_sites_list) as com.android.mcafee.widget.TextView

                tvBrokerName.text = item.listItem?.name

                // Add inflated broker item in layout
                holder.pdcBrokersItemsList.addView(mResultItemView)
            }

            // This detail line is always added, even when it stays blank because every field below
            // is empty.
            val mResultItemView: View =
                LayoutInflater.from(holder.tvRiskSiteLogo.getContext())
                    .inflate(R.layout.broker_item_layout, null)

            val tvRiskSiteList = mResultItemView.findViewById(R.id.tv_risk_sites_list) as com.android.mcafee.widget.TextView

            applyStartMargin(tvRiskSiteList)

            // Only the first non-blank field is shown, in the order age, address, phone, email,
            // relatives.
            if (!item.listItem?.age.isNullOrBlank()) {
                tvRiskSiteList.text = PDCDashboardListViewModel.getAgeString(
                    context,
                    item.listItem?.age
                )
            } else if (!item.listItem?.address.isNullOrBlank()) {
                tvRiskSiteList.text = item.listItem?.address
            } else if (!item.listItem?.phone.isNullOrBlank()) {
                tvRiskSiteList.text = item.listItem?.phone
            } else if (!item.listItem?.email.isNullOrBlank()) {
                tvRiskSiteList.text = item.listItem?.email
            } else if (!item.listItem?.relatives.isNullOrBlank()) {
                tvRiskSiteList.text = item.listItem?.relatives
            }

            holder.pdcBrokersItemsList.addView(mResultItemView)

            // && binds tighter than ||, so this reads as (not remove-only and breachCount > 0) or
            // (remove-only and age not empty). For a non-remove-only item, a null listItem or
            // breachCount counts as no breaches. Since remove-only items return earlier, only the
            // first half can matter here.
            if (!item.isRemoveOnlyBrokerType && (item.listItem?.breachCount?.let { it > 0 } == true) || item.isRemoveOnlyBrokerType && (item.listItem?.age?.isNotEmpty() == true)
            ) {
                val mInflatedView: View =
                    LayoutInflater.from(holder.pdcBrokersItemsList.getContext())
                        .inflate(R.layout.broker_item_layout, null)
                val tvBrokerMoreInfo =
                    mInflatedView.findViewById(R.id.tv_risk_sites_list) as com.android.mcafee.widget.TextView
                applyStartMargin(tvBrokerMoreInfo)
                tvBrokerMoreInfo.text =
                    context.getString(R.string.pdc_brokers_more_info)


                // Add inflated broker layout to holder
                holder.pdcBrokersItemsList.addView(mInflatedView)
            }
        }
    }

    /**
     * Replaces the view's layout params with WRAP_CONTENT and an 8dp start margin, which indents
     * the line. Any margins set in the inflated layout are lost.
     */
    private fun applyStartMargin(riskSiteList: com.android.mcafee.widget.TextView) {
        val leftMargin = riskSiteList.context.resources.getDimension(R.dimen.dimen_8dp).toInt()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // setMargins uses left rather than start, so the indent does not flip in right-to-left
        // layouts.
        params.setMargins(leftMargin, 0, 0, 0) // left, top, right, bottom
        riskSiteList.layoutParams = params
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return riskSitesList.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var itemBinding = RiskSitesItemBinding.bind(view)
        var tvRiskSiteLogo: com.android.mcafee.widget.ImageView = itemBinding.imgRiskSiteLogo
        var tvRiskSiteName: com.android.mcafee.widget.TextView = itemBinding.tvRiskSiteName
        var pdcBrokersItemsList: LinearLayout = itemBinding.pdcBrokersItemsList
        var pdcBrokerSiteStatus: com.android.mcafee.widget.ImageView = itemBinding.imgBrokerSiteStatus


    }

    interface OnBrokerSiteItemClickListener {
        fun onItemClick(item: GetScanResultDetail)
    }

    /**
     * Swaps the list and notifies the RecyclerView, so it shows the new rows.
     */
    fun updateData(aRiskSitesList: List<GetScanResultDetail>) {
        riskSitesList = aRiskSitesList
        notifyDataSetChanged()
    }


}
