/*
 * Shows a list of VPN settings rows through data binding and forwards a tap on a row to the
 * listener. The list starts empty and is replaced as a whole by setVpnServicesListItems, which
 * redraws every row. onBindViewHolder only hands the model to the binding and sets the click
 * handler, so the row layout decides what is displayed.
 */
package com.zenrivio.vpn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnSettingListItemBinding
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsModel

class VpnSettingItemsListAdapter(private var vpnSettingItemListener: OnVpnSettingItemListener,private val viewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<VpnSettingItemsListAdapter.ViewHolder>() {

    private var items: List<VpnSettingsModel> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.vpnItemModel = item
        // The click handler captures this position's item and is replaced on every bind, so a
        // recycled row reports the model it currently shows.
        holder.view.setOnClickListener(View.OnClickListener { vpnSettingItemListener.vpnSettingItemClick(item) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vpn_setting_list_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(view);
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val view: View = view
        var itemBinding: VpnSettingListItemBinding = VpnSettingListItemBinding.bind(view)

    }

    fun setVpnServicesListItems(vpnSettingItems: List<VpnSettingsModel>) {
        this.items = vpnSettingItems
        notifyDataSetChanged()
    }

    interface OnVpnSettingItemListener {
        fun vpnSettingItemClick(item: VpnSettingsModel)
        fun onToggleChanged(item: VpnSettingsModel, state: Boolean)
    }
}
