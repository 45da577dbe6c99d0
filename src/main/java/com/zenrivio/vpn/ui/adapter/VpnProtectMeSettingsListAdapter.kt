/*
 * Shows VPN protection settings as a single-choice radio list and reports the row the user picks.
 * Items and the selected option's id arrive together through setProtectMeSettingListItems, which
 * redraws all rows. While binding, the row whose id matches the selected id, ignoring case, is
 * checked and remembered. selectSetting later uses that remembered radio button to uncheck it when
 * another row is tapped, then passes the tapped model to the listener.
 */
package com.zenrivio.vpn.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnProtectMeSettingListItemBinding
import com.zenrivio.vpn.ui.viewmodel.VpnProtectMeSettingModel

class VpnProtectMeSettingsListAdapter(private var mSelectVpnProtectOptions: String, private var vpnProtectSettingItemListener: OnVpnProtectSettingItemListener
                                      ,private val viewAdjustmentHandler: ViewAdjustmentHandler?,val context: Context?) :
        RecyclerView.Adapter<VpnProtectMeSettingsListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setProtectMeSettingListItems is called.
     */
    private var items: List<VpnProtectMeSettingModel> = emptyList()
    /**
     * These hold the container and radio button of the row last shown as selected. They stay null
     * until a bound row matches the selected id or a row is tapped.
     */
    private var selectedContainer: RelativeLayout? = null
    private var selectedCheck: RadioButton? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bindTitle(holder, position, item)
        holder.itemBinding.tvVpnSettingProtectDesc.setText(item.vpnProtectSettingDesc)
        holder.itemBinding.itemModel = item

        // For example, selected id "always" and item id "ALWAYS" match, so that row is checked.
        // Non-matching rows are unchecked explicitly because a recycled holder may still carry an
        // earlier check.
        if (mSelectVpnProtectOptions.equals(item.vpnProtectSettingId, ignoreCase = true)) {
            selectedContainer = holder.vpnProtectSettingContainer
            selectedCheck = holder.vpnProtectCheck
            holder.vpnProtectCheck.isChecked = true
        } else {
            holder.vpnProtectCheck.isChecked = false
        }
        holder.vpnProtectCheck.setOnClickListener(View.OnClickListener { selectSetting(holder,item) })
        holder.itemView.setOnClickListener(View.OnClickListener { selectSetting(holder,item) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vpn_protect_me_setting_list_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(view);
        return ViewHolder(view)
    }

    /**
     * Unchecks the remembered radio button before checking this one, so at most one check is
     * visible. The listener is called before the remembered views move to this row.
     */
    private fun selectSetting(holder: ViewHolder, vpnProtectSettingItem: VpnProtectMeSettingModel) {
        selectedCheck?.isChecked = false
        holder.vpnProtectCheck.isChecked = true
        vpnProtectSettingItemListener.vpnProtectSettingsItemClick(vpnProtectSettingItem)
        selectedContainer = holder.vpnProtectSettingContainer
        selectedCheck = holder.vpnProtectCheck
    }

    // The always-on option, or the first one, gets a grey "recommended" label after its title
    private fun bindTitle(holder: ViewHolder, position: Int, vpnProtectSettingItem: VpnProtectMeSettingModel) {
        val titleText = vpnProtectSettingItem.vpnProtectSettingTitle
        // The label applies when the title contains the always-on text or the row is first. If
        // context is null, the string cannot be loaded and the result is false, so even row 0 gets
        // the plain title.
        val alwaysOn =
            context?.resources?.getString(R.string.vpn_setting_protect_all_the_time_text)?.let {
                titleText.contains(
                    it
                ) || position == 0
            } ?: false

        if (alwaysOn && context != null) {
            val recommendedText = context.resources.getString(R.string.vpn_recommended)
            // The grey colour int is written into a font tag. The title followed by this tag is
            // then parsed as HTML in legacy mode, so markup in the title is parsed too.
            val html = "<font color='${ContextCompat.getColor(context, R.color.common_grey)}'>$recommendedText</font>"
            holder.vpnSettingWifiWeakTitle.text = Html.fromHtml("${vpnProtectSettingItem.vpnProtectSettingTitle} $html",
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.vpnSettingWifiWeakTitle.text = vpnProtectSettingItem.vpnProtectSettingTitle
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: View = view
        val itemBinding: VpnProtectMeSettingListItemBinding
        var vpnSettingWifiWeakDesc: TextView
        var vpnSettingWifiWeakTitle: TextView
        var vpnProtectSettingContainer: RelativeLayout
        var vpnProtectCheck: RadioButton
        init {
            itemBinding = VpnProtectMeSettingListItemBinding.bind(view)
            vpnSettingWifiWeakDesc = itemBinding.tvVpnSettingProtectDesc
            vpnSettingWifiWeakTitle = itemBinding.vpnSettingTitle
            vpnProtectSettingContainer = itemBinding.vpnProtectSettingContainer
            vpnProtectCheck = itemBinding.rbnSelectedItem
        }
    }

    /**
     * Replaces both the items and the selected id, then redraws every row, which reruns the
     * selection match in onBindViewHolder.
     */
    fun setProtectMeSettingListItems(vpnSettingItems: List<VpnProtectMeSettingModel>, selectedItem: String) {
        this.mSelectVpnProtectOptions = selectedItem
        this.items = vpnSettingItems
        notifyDataSetChanged()
    }

    interface OnVpnProtectSettingItemListener {
        fun vpnProtectSettingsItemClick(item: VpnProtectMeSettingModel)
    }
}
