/*
 * Shows FAQ entries as expandable rows. Each row has a title, a list of description lines inflated
 * into a container at bind time, optional bullet dots, and a divider under every row but the last.
 * Tapping a row shows or hides its description and bullet area and swaps the arrow between up and
 * down. The open or closed state is held only in each row's views, not in the adapter's data.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel

class ReportSummaryFaqListAdapter(val reportFaqData: List<ReportSummaryFaqViewModel.ReportSummaryFAQITem>, private val viewAdjustmentHandler: ViewAdjustmentHandler?):
    RecyclerView.Adapter<ReportSummaryFaqListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var faqItemContainer = itemView.findViewById(R.id.reportSummaryFaqItemContainer) as LinearLayout
        var faqDescContainer = itemView.findViewById(R.id.faqDescContainer) as LinearLayout
        var faqListTitle = itemView.findViewById(R.id.reportSummaryFaqListTitle) as TextView
        var faqArrow = itemView.findViewById(R.id.faqArrow) as ImageView
        var bulletDesc = itemView.findViewById(R.id.bulletDesc) as LinearLayout
        var dividerLine = itemView.findViewById(R.id.divider1) as View
    }

    /**
     * Text sizes are adjusted once per created row by the optional handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportSummaryFaqListAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.report_summary_faq_list_item, parent, false)).apply {
            viewAdjustmentHandler?.adjustTextSize(this.itemView)
        }
    }

    override fun onBindViewHolder(holder: ReportSummaryFaqListAdapter.ViewHolder, position: Int) {
        val faqListItem = reportFaqData[position]
        holder.faqListTitle.text = faqListItem.FaqTitle
        // The container is cleared before description views are added, so a recycled row shows
        // only the lines of its current item.
        holder.faqDescContainer.removeAllViews()
        for (descItem in faqListItem.FaqDescList) {
            // A fresh line view is inflated for each description. Because the parent is null,
            // layout attributes on the line layout's root are not applied and addView supplies
            // default params.
            val view = LayoutInflater.from(holder.faqListTitle.context).inflate(R.layout.report_summary_faq_item, null)
            // The dot is only ever made visible here; each line starts from the layout's own
            // visibility because its view is newly inflated.
            if (faqListItem.shouldShowBulletPoints) {
                var bulletPoint = view.findViewById(R.id.faqDot) as TextView
                bulletPoint.visibility = View.VISIBLE
            }
            var bulletText =  view.findViewById(R.id.faqDescName) as TextView
            bulletText.text = descItem.FaqDesc
            holder.faqDescContainer.addView(view)
        }

        // Hides the divider under the last item only; other positions show it.
        if (position == reportFaqData.size-1) {
            holder.dividerLine.visibility = View.GONE
        } else {
            holder.dividerLine.visibility = View.VISIBLE
        }

        // The lambda captures this holder, so the toggle changes only this row's views.
        holder.faqItemContainer.setOnClickListener {
            view -> toggleFaqDescription(holder, view)
        }
    }

    /**
     * Only faqDescContainer's visibility decides the branch. The bullet area and arrow are set in
     * each branch to match, so the three stay in step as long as nothing else changes them.
     */
    private fun toggleFaqDescription(holder: ViewHolder, view: View) {
        if (holder.faqDescContainer.visibility == View.GONE) {
            holder.faqDescContainer.visibility = View.VISIBLE
            holder.faqArrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
            holder.bulletDesc.visibility = View.VISIBLE
        }
        else {
            holder.faqDescContainer.visibility = View.GONE
            holder.bulletDesc.visibility = View.GONE
            holder.faqArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
        }
    }

    override fun getItemCount(): Int {
        return reportFaqData.size
    }
}
