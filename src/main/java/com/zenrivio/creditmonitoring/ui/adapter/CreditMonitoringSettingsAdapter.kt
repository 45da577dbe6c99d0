/*
 * Shows credit monitoring settings as a list, one row per CMSettingsModel, and turns a tap on a
 * row into a callback carrying that row's bureau. onCreateViewHolder inflates each row and adjusts
 * its text size, and onBindViewHolder puts the model into the row's data binding and attaches the
 * click listener.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.CMSettingsModel
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringSettingsListItemBinding

class CreditMonitoringSettingsAdapter(
    private val creditSettingItems: List<CMSettingsModel>,
    private val onBureauClick: (Bureau) -> Unit,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return creditSettingItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemModel = creditSettingItems[position]
        (holder as ItemViewHolder).itemBinding.itemModel = itemModel
        // The listener is set again on every bind, so it captures this position's model rather
        // than the model from an earlier bind of the recycled row.
        holder.itemView.setOnClickListener {
            onSettingClick(itemModel, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_monitoring_settings_list_item, parent, false)
        // Text size is adjusted once for each inflated row, not on each bind, and a null handler
        // skips the adjustment.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ItemViewHolder(view)
    }

    private fun onSettingClick(settingItem: CMSettingsModel,view: View){
        onBureauClick(settingItem.bureau)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemBinding = CreditMonitoringSettingsListItemBinding.bind(itemView)
    }
}
