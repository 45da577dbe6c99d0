/*
 * Lists public record entries, each with a title and a month-and-year filing date. A tap on a
 * row's container goes to a listener, which receives the record bound to that row. The listener is
 * read when the tap happens, not when the row is bound.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPublicRecordsViewModel
import com.zenrivio.creditmonitoring.util.CMDateUtil

class PublicRecordsItemListAdapter(
    private val records: List<ReportSummaryPublicRecordsViewModel.PublicRecordsListItem>,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?,
    var publicRecordsItemListener: PublicRecordsItemListener
) : RecyclerView.Adapter<PublicRecordsItemListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var publicRecordsItem = itemView.findViewById(R.id.publicRecordsContainer) as LinearLayout
        var recordTitle = itemView.findViewById(R.id.chapter) as TextView
        var recordDate = itemView.findViewById(R.id.dateFiled) as TextView
    }

    /**
     * Implemented by the owner of the list to receive the tapped record.
     */
    interface PublicRecordsItemListener {
        fun publicRecordItemClick(publicRecordOverviewItem: ReportSummaryPublicRecordsViewModel.PublicRecordsListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicRecordsItemListAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The optional handler adjusts text sizes once, when the row is created; with a null
        // handler the layout's sizes stay.
        return ViewHolder(inflater.inflate(R.layout.public_records_item, parent, false)).apply {
            viewAdjustmentHandler?.adjustTextSize(this.itemView)
        }
    }

    override fun onBindViewHolder(holder: PublicRecordsItemListAdapter.ViewHolder, position: Int) {
        val recordItem = records[position]
        holder.recordTitle.text = recordItem.title

        // With no filing date the text view is cleared, so a recycled row does not show the
        // date of an earlier record.
        if (recordItem.dateFiled != null) {
            holder.recordDate.text =
                CMDateUtil.getMonthYearDateFromZuluTime(recordItem.dateFiled)
        } else {
            holder.recordDate.text = ""
        }

        // A new listener replaces the old one on each bind, so a recycled row reports the record
        // now shown in it, not the one it showed before.
        holder.publicRecordsItem.setOnClickListener { view ->
            onRecordClicked(recordItem, view)

        }
    }

    /**
     * Reads the listener property at tap time, so replacing publicRecordsItemListener affects
     * later taps on rows already bound.
     */
    private fun onRecordClicked(recordItem: ReportSummaryPublicRecordsViewModel.PublicRecordsListItem, view: View) {
        publicRecordsItemListener.publicRecordItemClick(recordItem)
    }

    override fun getItemCount(): Int {
        return records.size
    }
}
