package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.creditmonitoring.data.report.Accounts
import com.zenrivio.creditmonitoring.ui.databinding.AccountsListItemBinding

/**
 * Accounts of one category of the report summary (symbol "M", "R", "I", "C" or "Y"): the creditor
 * name and current balance of each; a tap hands the category symbol and the account to the listener.
 */
class AccountsSummaryListAdapter(
    private val symbol: String,
    private val accounts: List<Accounts>,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?,
    private val listener: AccountSummaryItemListener
) : RecyclerView.Adapter<AccountsSummaryListAdapter.ViewHolder>() {

    interface AccountSummaryItemListener {
        fun accountSummaryItemClick(symbol: String, accounts: Accounts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AccountsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mViewAdjustmentHandler?.adjustTextSize(binding.root)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.accountDetails.text = account.subscriberInfo.subscriberName
        holder.binding.accountStatus.text = account.subscriberInfo.currentBalance
        holder.binding.accountsContainer.setOnClickListener { listener.accountSummaryItemClick(symbol, account) }
    }

    override fun getItemCount(): Int = accounts.size

    class ViewHolder(val binding: AccountsListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
