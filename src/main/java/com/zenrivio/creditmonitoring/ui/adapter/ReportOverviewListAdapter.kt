package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.creditmonitoring.ui.databinding.ReportOverviewListItemBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel

/**
 * Rows of the credit report overview: one title per report section; a tap on a row is handed to
 * the listener with that row's item.
 */
class ReportOverviewListAdapter(
    private val reportOverviewData: List<CreditScoreOverviewViewModel.ReportOverviewITem>,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?,
    private val listener: ReportOverviewListener
) : RecyclerView.Adapter<ReportOverviewListAdapter.ViewHolder>() {

    interface ReportOverviewListener {
        fun reportOverviewItemClick(reportOverviewITem: CreditScoreOverviewViewModel.ReportOverviewITem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReportOverviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mViewAdjustmentHandler?.adjustTextSize(binding.root)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = reportOverviewData[position]
        holder.binding.accountTitle.text = item.reportTitle
        holder.binding.reportItemOverviewContainer.setOnClickListener { listener.reportOverviewItemClick(item) }
    }

    override fun getItemCount(): Int = reportOverviewData.size

    class ViewHolder(val binding: ReportOverviewListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
