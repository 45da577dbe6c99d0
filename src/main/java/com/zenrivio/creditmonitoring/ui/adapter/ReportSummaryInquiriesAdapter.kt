/*
 * Shows inquiry partitions as RecyclerView rows, each with a subscriber name, a month-and-year
 * date and a click handler. Rows are inflated from inquiry_item, passed through the optional
 * text-size handler, then bound by position from the list given at construction. A tap on a row's
 * container hands that row's InquiryPartition to the listener.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.report.InquiryPartition
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.CMDateUtil

class ReportSummaryInquiriesAdapter(
    private val inquiriesData: List<InquiryPartition>,
    private val hardInquiriesItemListener: HardInquiriesItemListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<ReportSummaryInquiriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inquiry_item, parent, false)
        // Runs once per inflated view, not per bind, so recycled rows keep the sizes set here;
        // with a null handler the layout sizes stay as inflated.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val inquiryPartition = inquiriesData[position]
        holder.subscriberName.text = inquiryPartition.subscriberName

        // The date text is cleared first, so a recycled row with a null inquiryDate shows no
        // date from before.
        holder.inquiryDate.text = ""
        inquiryPartition.inquiryDate?.let {
            holder.inquiryDate.text = CMDateUtil.getMonthYearDateFromZuluTime(it)
        }

        // Each bind replaces the listener left from the row's previous item, so a recycled row
        // reports the partition it now shows.
        holder.hardInquiryContainer.setOnClickListener {
            hardInquiriesItemListener.hardInquiriesItemClick(inquiryPartition)
        }
    }

    override fun getItemCount(): Int {
        return inquiriesData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val hardInquiryContainer: LinearLayout = itemView.findViewById(R.id.hardInquiryContainer)
        var subscriberName: TextView = itemView.findViewById(R.id.subscriberName)
        var inquiryDate: TextView = itemView.findViewById(R.id.inquiryDate)

    }

    interface HardInquiriesItemListener {
        fun hardInquiriesItemClick(inquiryPartition: InquiryPartition)
    }

}
