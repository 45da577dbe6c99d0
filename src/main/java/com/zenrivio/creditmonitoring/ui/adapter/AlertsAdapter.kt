/*
 * RecyclerView adapter that lists credit alerts. Each row shows a bureau label, a title for the
 * alert type and a reported date, and a tap forwards the alert to
 * OnCreditAlertListItemClickListener. Data arrives through setData, which replaces the list,
 * records its size as the item count and redraws every row. onBindViewHolder maps each type string
 * to a localized title through AlertCategory and falls back to the raw type. It also gives the
 * last row a larger bottom margin.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.CreditAlertListItemBinding
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertListItemClickListener
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.CMDateUtility

/**
 * mContext supplies the type titles and the date prefix, while the bureau label and the accounts
 * fallback are read through the row view's own context.
 */
class AlertsAdapter(
    private val mContext: Context, private var mValues: List<Alerts>,
    private val onClickListener: OnCreditAlertListItemClickListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?,
) : RecyclerView.Adapter<AlertsAdapter.ViewHolder>() {

    /**
     * Reported to RecyclerView as the row count. It starts at 0 and only setData changes it, so
     * the constructor's list shows no rows until setData runs.
     */
    private var itemCount: Int = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The margin is set on every bind because holders are recycled. A holder that last showed
        // the final row must get the small margin back. Example: with 5 alerts, position 4 gets
        // dimen_120dp and positions 0 to 3 get dimen_4dp.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.bottomMargin =
            holder.itemView.context.resources.getDimension(
                if (position == mValues.lastIndex) R.dimen.dimen_120dp
                else R.dimen.dimen_4dp
            )
                .toInt()
        // Assigning layoutParams again makes the view request a layout, so the changed margin
        // takes effect.
        holder.itemView.layoutParams = layoutParams

        val alert = mValues[position]
        // Sets the alert variable on the generated binding, for use by any binding expressions in
        // the layout.
        holder.itemBinding.alert = alert

        // An empty bureau, or any bureau whose lowercase form contains "criminaldata", shows the
        // transunion string. Any other bureau shows exactly as received, so "AbcBureau" stays
        // "AbcBureau".
        if(!TextUtils.isEmpty(alert.bureau)) {
            val bureau = alert.bureau.lowercase()
            if(bureau.contains("criminaldata")) {
                holder.tvCreditBureau.text = holder.itemView.context.resources?.getString(R.string.transunion)
            } else {
                holder.tvCreditBureau.text = alert.bureau
            }

        } else {
            holder.tvCreditBureau.text = holder.itemView.context.resources?.getString(R.string.transunion)
        }
        // isNotBlank treats a type made only of spaces as missing, which shows the accounts string
        // instead.
        if (alert.type.isNotBlank()) {
            // This pre-set raw type is overwritten by whichever branch of the when below matches,
            // including else.
            holder.tvCreditType.text = alert.type
            // Matches the exact type strings defined in AlertCategory, case-sensitively.
            // NEW_BANK_RUPTCY and TRADE_BANKRUPT both map to tradeline_bankruptcy.
            when (alert.type) {
                AlertCategory.MAJOR_DEROGATORY.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.major_derogatory_account)
                }
                AlertCategory.NEW_BANK_RUPTCY.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.tradeline_bankruptcy)
                }
                AlertCategory.SKIP_CANNOT_LOCATE.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.cannot_locate)
                }
                AlertCategory.DECEASED.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.deceased_account)
                }
                AlertCategory.NEW_EMPLOYMENT.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.new_employment)
                }
                AlertCategory.NEW_COLLECTION.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.collection)
                }
                AlertCategory.FRAUD_STATEMENT.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.fraud_statement)
                }
                AlertCategory.NEW_ADDRESS.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.new_address)
                }
                AlertCategory.LOST_STOLEN_CARD.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.lost_or_stolen_card)
                }
                AlertCategory.TRADE_BANKRUPT.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.tradeline_bankruptcy)
                }
                AlertCategory.ACCOUNT_INFORMATION.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.account_information_alerts)
                }
                AlertCategory.PUBLIC_BANKRUPT.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.public_record_bankruptcy_alerts)
                }
                AlertCategory.IMPROVED_TRADE.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.improved_account)
                }
                AlertCategory.NEW_INQUIRY.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.credit_inquiry_alerts)
                }

                AlertCategory.SETTLEMENT.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.settlement_alerts)
                }
                AlertCategory.NEW_PUBLIC.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.new_public_record_alerts)
                }
                AlertCategory.NEW_TRADE.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.credit_account)
                }
                AlertCategory.COLLECTION_CHANGE.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.collection_change_alerts)
                }
                AlertCategory.NAME_CHANGE.type -> {
                    // Name changes are the only case where the bureau picks the title. A bureau
                    // equal to "transunion" in any case, such as "TransUnion", gives
                    // new_name_with_ssn. Any other bureau, including an empty one, gives
                    // name_change_alerts.
                    val bureau = alert.bureau.lowercase()
                    if (bureau.contentEquals("transunion")) {
                        holder.tvCreditType.text = mContext.getString(R.string.new_name_with_ssn)
                    } else {
                        holder.tvCreditType.text = mContext.getString(R.string.name_change_alerts)
                    }
                }
                AlertCategory.DAYS_DELINQUENCY.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.delinquent_account_alerts)
                }
                AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> {
                    holder.tvCreditType.text =
                        mContext.getString(R.string.card_over_limit_alerts)
                }
                AlertCategory.CHANGE_ADDRESS.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.change_of_address)
                }
                AlertCategory.BANKRUPTCY_CHANGE.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.bankruptcy_change_alerts)
                }
                AlertCategory.CRIMINAL_DATA.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.criminal_data_alerts)
                }
                AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.new_short_term_loan_inquiry_text)
                }

                AlertCategory.NEW_AUTO_LOAN_INQUIRY.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.new_auto_inquiry_text)
                }

                AlertCategory.NEW_LOAN.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.new_loan_account_text)
                }

                AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type -> {
                    holder.tvCreditType.text = mContext.getString(R.string.loan_account_status_change_text)
                }
                else -> {
                    holder.tvCreditType.text = alert.type
                }
            }
        } else {
            // Reached for an empty or blank type; the generic accounts string is shown in place of
            // a title.
            holder.tvCreditType.text = holder.itemView.context.resources?.getString(R.string.accounts)
        }
        // The date view is only filled when a date exists. With an empty creationDate it is
        // cleared, so a recycled holder does not show the previous row's date text.
        if (alert.creationDate.isNotEmpty()) {
            // The converted date is prefixed with the reported_on string and a single space.
            var creationDate = CMDateUtility.getAlertReportedDate(alert.creationDate)
            creationDate = mContext.resources?.getString(R.string.reported_on) + " " + creationDate
            holder.tvCreationDate.text = creationDate
        } else {
            holder.tvCreationDate.text = ""
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // row, so a tap always reports the alert currently bound.
        holder.itemView.setOnClickListener {
            handleItemClick(this, alert, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.credit_alert_list_item, parent, false)
        // With a null handler the inflated row keeps its layout text sizes.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    /**
     * Forwards the tapped alert to the listener held by the given adapter.
     */
    private fun handleItemClick(
        adapter: AlertsAdapter,
        item: Alerts,
        view: View
    ) {
        adapter.onClickListener.onItemClick(item)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Replaces the whole list and redraws all rows, with no diffing, so no per-item change
     * animations run. RecyclerView requires this notification on the main thread.
     */
    fun setData(data: List<Alerts>) {
        mValues = data
        // Keeping itemCount in step with mValues is what keeps position in range for
        // mValues[position] in onBindViewHolder.
        itemCount = mValues.size
        notifyDataSetChanged()
    }

    /**
     * Holds the binding and its three TextViews, resolved once per holder; each bind only sets
     * their text.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var itemBinding = CreditAlertListItemBinding.bind(view)
        var tvCreditBureau: TextView = itemBinding.typeBureau
        var tvCreditType: TextView = itemBinding.alertType
        var tvCreationDate: TextView = itemBinding.creationDate
    }
}
