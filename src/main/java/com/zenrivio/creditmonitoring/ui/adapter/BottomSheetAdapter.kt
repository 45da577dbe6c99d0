/*
 * Shows grouped credit alerts as rows in a bottom-sheet list, one row per map entry. Each row has
 * a localized group title, a pluralized alert count and a click that hands the group's key and
 * alerts to the listener. setData replaces the map, refreshes the row count and redraws every row,
 * and onBindViewHolder then reads keys and values by position from that map. Rows are inflated
 * from a layout whose text sizes the optional ViewAdjustmentHandler may adjust.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.BottomsheetAlertTypeRowItemBinding
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertGroupItemClickListener
import com.zenrivio.creditmonitoring.util.AlertCategory

@StabilityInferred(parameters = 0)
class BottomSheetAdapter(private val context: Context,
                         private var alertGroups:Map<String, List<Alerts>>,
                         private val clickListener: OnCreditAlertGroupItemClickListener,
                         private val viewAdjustmentHandler: ViewAdjustmentHandler?)
                            :RecyclerView.Adapter<BottomSheetAdapter.ViewHolder>(){

    /**
     * Row count reported to RecyclerView; it starts at 0 and changes only in setData, so the map
     * given to the constructor shows no rows until setData is called.
     */
    private var itemCount: Int = 0

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view){
        /**
         * Bound once per holder to the inflated row view, so the title and count views are looked
         * up a single time and reused when the holder is rebound to another position.
         */
        private var binding : BottomsheetAlertTypeRowItemBinding =
            BottomsheetAlertTypeRowItemBinding.bind(view)

        var tvTitle : TextView = binding.itemTitle
        var tvCount : TextView = binding.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but attachToRoot false gives the view RecyclerView layout
        // params, which onBindViewHolder casts and edits, without adding it to the parent;
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bottomsheet_alert_type_row_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Replaces the groups, recomputes the count from the map size and calls notifyDataSetChanged,
     * so every visible row is rebound; with an empty map the list shows no rows.
     */
    fun setData(data: Map<String, List<Alerts>>) {
        alertGroups = data
        itemCount = alertGroups.count()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last row gets a 120dp bottom margin and every other row gets 4dp; with 3 groups,
        // positions 0 and 1 get 4dp and position 2 gets 120dp. The margin is set again on each
        // bind because holders are reused across positions.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        lp.bottomMargin =
            holder.itemView.context.resources.getDimension(if (position != alertGroups.size - 1) R.dimen.dimen_4dp else R.dimen.dimen_120dp)
                .toInt()
        holder.itemView.layoutParams = lp

        // Rows follow the map's key iteration order, and elementAt walks the keys up to position
        // on each call.
        holder.tvTitle.text = alertGroups.keys.elementAt(position)
        val key = alertGroups.keys.elementAt(position)
        // Keys equal to a known AlertCategory type get a localized title string; any other key is
        // shown as its raw text.
        when{
            key ==  AlertCategory.MAJOR_DEROGATORY.type-> {
                holder.tvTitle.text =
                    context.getString(R.string.major_derogatory_account_alerts)
            }
            key == AlertCategory.TRADE_BANKRUPT.type-> {
                holder.tvTitle.text = context.getString(R.string.tradeline_bankruptcy_alerts)
            }
            key == AlertCategory.SKIP_CANNOT_LOCATE.type-> {
                holder.tvTitle.text = context.getString(R.string.cannot_locate_alerts)
            }
            key == AlertCategory.DECEASED.type-> {
                holder.tvTitle.text = context.getString(R.string.deceased_alerts)
            }
            key == AlertCategory.NEW_EMPLOYMENT.type-> {
                holder.tvTitle.text = context.getString(R.string.new_employment_alerts)
            }
            key == AlertCategory.NEW_COLLECTION.type-> {
                holder.tvTitle.text = context.getString(R.string.collection_alerts)
            }
            key == AlertCategory.FRAUD_STATEMENT.type-> {
                holder.tvTitle.text = context.getString(R.string.fraud_statement_alerts)
            }
            key == AlertCategory.NEW_ADDRESS.type-> {
                holder.tvTitle.text = context.getString(R.string.new_address_alerts)
            }
            key == AlertCategory.LOST_STOLEN_CARD.type-> {
                holder.tvTitle.text = context.getString(R.string.Lost_or_stolen_card_alerts)
            }
            key == AlertCategory.ACCOUNT_INFORMATION.type-> {
                holder.tvTitle.text = context.getString(R.string.account_information_alerts)
            }
            key == AlertCategory.PUBLIC_BANKRUPT.type-> {
                holder.tvTitle.text = context.getString(R.string.public_record_bankruptcy_alerts)
            }
            key == AlertCategory.IMPROVED_TRADE.type-> {
                holder.tvTitle.text = context.getString(R.string.improved_account_alerts)
            }
            key == AlertCategory.NEW_INQUIRY.type-> {
                holder.tvTitle.text = context.getString(R.string.credit_inquiry_alerts)
            }
            key == AlertCategory.SETTLEMENT.type-> {
                holder.tvTitle.text = context.getString(R.string.settlement_alerts)
            }
            key == AlertCategory.NEW_PUBLIC.type-> {
                holder.tvTitle.text = context.getString(R.string.new_public_record_alerts)
            }
            key == AlertCategory.NEW_TRADE.type-> {
                holder.tvTitle.text = context.getString(R.string.new_trade_account_alerts)
            }
            key == AlertCategory.COLLECTION_CHANGE.type-> {
                holder.tvTitle.text = context.getString(R.string.collection_change_alerts)
            }
            key == AlertCategory.NAME_CHANGE.type-> {
                holder.tvTitle.text = context.getString(R.string.name_change_alerts)
            }
            key == AlertCategory.DAYS_DELINQUENCY.type-> {
                holder.tvTitle.text = context.getString(R.string.delinquent_account_alerts)
            }
            key == AlertCategory.CARD_OVER_CREDIT_LIMIT.type-> {
                holder.tvTitle.text = context.getString(R.string.card_over_limit_alerts)
            }
            key == AlertCategory.CHANGE_ADDRESS.type-> {
                holder.tvTitle.text = context.getString(R.string.change_of_address_alerts)
            }
            key == AlertCategory.BANKRUPTCY_CHANGE.type-> {
                holder.tvTitle.text = context.getString(R.string.bankruptcy_change_alerts)
            }
            key == AlertCategory.CRIMINAL_DATA.type-> {
                holder.tvTitle.text = context.getString(R.string.filter_criminal_data_alerts)
            }
            key == AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type-> {
                holder.tvTitle.text = context.getString(R.string.new_short_term_loan_inquiry_bottom_sheet_title)
            }
            key == AlertCategory.NEW_AUTO_LOAN_INQUIRY.type-> {
                holder.tvTitle.text = context.getString(R.string.new_auto_inquiry_bottom_sheet_title)
            }
            key == AlertCategory.NEW_LOAN.type-> {
                holder.tvTitle.text = context.getString(R.string.new_loan_account_bottom_sheet_title)
            }
            key == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type-> {
                holder.tvTitle.text = context.getString(R.string.loan_account_status_change_bottom_sheet_title)
            }
             else -> {
                holder.tvTitle.text = alertGroups.keys.elementAt(position)
            }
        }
        // The value at the same position is paired with the key because a map's keys and values
        // iterate in the same order.
        val alertCount:Int = alertGroups.values.elementAt(position).size
        // The plural resource picks its form from alertCount and also formats the number into the
        // text; in English locales, 1 selects the "one" quantity and 3 selects the "other"
        // quantity.
        val quantityStrings = context?.resources?.getQuantityString(R.plurals.alert_count, alertCount, alertCount)
        holder.tvCount.text = quantityStrings

        // The listener gets the raw map key, not the localized title, plus that group's alerts;
        // position is captured at bind time and holds until the row is rebound.
        holder.itemView.setOnClickListener {
            val title = alertGroups.keys.elementAt(position)
            clickListener.onItemClick(title, alertGroups.values.elementAt(position))
        }
    }
}
