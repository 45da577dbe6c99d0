/*
 * RecyclerView adapter that shows a fixed list of account overview items, each as a row with a
 * title and a description. onCreateViewHolder inflates the row and lets the optional
 * ViewAdjustmentHandler resize its text. onBindViewHolder then fills the two TextViews from the
 * item at that position. The list is given once in the constructor, and the adapter has no method
 * to replace it.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel

class AccountOverviewListAdapter(private val accountOverviewData: List<CreditScoreOverviewViewModel.AccountOverviewITem>,
                                 private val mViewAdjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<AccountOverviewListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val accountOverviewItem = accountOverviewData[position]
        holder.accountTitle.text = accountOverviewItem.accountTitle
        // The description goes through toString, so any type becomes display text.
        holder.accountDesc.text = accountOverviewItem.accountDesc.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.account_overview_list_item, parent, false)
        // The handler is nullable; when it is null the row keeps the text sizes set in its layout.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return accountOverviewData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        var accountTitle: TextView = itemView.findViewById(R.id.accountTitle)
        var accountDesc: TextView = itemView.findViewById(R.id.accountDesc)
    }
}
