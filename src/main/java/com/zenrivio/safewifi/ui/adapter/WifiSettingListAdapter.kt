/*
 * Lists Wi-Fi settings as data-bound rows. The first row carries an animated on/off toggle whose
 * state follows autoWifiScanStatus, and the other rows show an icon instead. A tap on a row, or on
 * the first row's toggle, goes to OnWifiSettingItemListener with the model and the toggle view.
 * subscriptionLevel and autoWifiScanStatus are read only while binding. setWifiServicesListItems
 * then rebinds every row. The row with wifiSettingId 3 is greyed out and ignores taps while the
 * subscription is new.
 */
package com.zenrivio.safewifi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.databinding.WifiSettingListItemBinding
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingModel
import unnamed.PPSAnimationUtil

class WifiSettingListAdapter(
    private var wifiSettingItemListener: OnWifiSettingItemListener,
    var autoWifiScanStatus: Boolean,
    val viewAdjustmentHandler: ViewAdjustmentHandler?,
) :
    RecyclerView.Adapter<WifiSettingListAdapter.ViewHolder>() {

    interface OnWifiSettingItemListener {
        fun wifiSettingItemClick(item: WifiSettingModel, autoOnOffSwitch: LottieAnimationView)
    }

    /**
     * This defaults to TRY_FOR_FREE. Changing it does not rebind, so set it before
     * setWifiServicesListItems for the first bind to see it.
     */
    private var subscriptionLevel: SubscriptionUtils.SubscriptionLevel = SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE

    /**
     * Each assignment calls notifyDataSetChanged, so every visible row is rebound with the current
     * subscriptionLevel and autoWifiScanStatus.
     */
    private var wifiSettingItems: List<WifiSettingModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setSubscriptionLevel(subLevel: SubscriptionUtils.SubscriptionLevel) {
        subscriptionLevel = subLevel
    }

    fun setWifiServicesListItems(wifiItems: List<WifiSettingModel>) {
        wifiSettingItems = wifiItems
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = wifiSettingItems[position]
        holder.itemBinding.wifiItemModel = model

        // Only position 0 shows the toggle and the sub-text. Each visibility is set in both
        // branches because ViewHolders are recycled between positions.
        if (position == 0) {
            holder.itemBinding.autoOnOffSwitch.visibility = View.VISIBLE
            holder.itemBinding.imgCardSecIcon.visibility = View.GONE
            holder.itemBinding.itemsubText.visibility = View.VISIBLE

            // One of four animations is picked. When the status is true, a right-to-left title
            // gives toggle_on_ar and any other title gives toggle_on. When the status is false,
            // the same test gives toggle_off_ar or toggle_off.
            PPSAnimationUtil.startAnimation(holder.itemBinding.autoOnOffSwitch,if (autoWifiScanStatus) if (CommonPhoneUtils.isRTL(model.wifiSettingTitle)) R.raw.toggle_on_ar else R.raw.toggle_on else if (CommonPhoneUtils.isRTL(model.wifiSettingTitle)) R.raw.toggle_off_ar else R.raw.toggle_off, 0, 4f, null)

            // The toggle's own tap is handled apart from the row tap set below, and both send the
            // same model and toggle view.
            holder.itemBinding.autoOnOffSwitch.setOnClickListener {
                wifiSettingItemListener.wifiSettingItemClick(model, holder.itemBinding.autoOnOffSwitch)

            }
        } else {
            holder.itemBinding.autoOnOffSwitch.visibility = View.GONE
            holder.itemBinding.imgCardSecIcon.visibility = View.VISIBLE
            holder.itemBinding.itemsubText.visibility = View.GONE
        }

        // This is cleared only for the id 3 row on a new subscription, so that row never reaches
        // the listener. Every other row gets the row click listener below.
        var intentAllowed = true
        // The setting with id 3 is disabled for new subscriptions
        if (3 == model.wifiSettingId) {
            if (subscriptionLevel.isNew()) {
                holder.itemBinding.itemTitle.isEnabled = false
                holder.itemBinding.itemTitle.setTextColor(
                    ResourcesCompat.getColor(
                        holder.view.resources,
                        R.color.secondaryTextColor,
                        holder.view.context.theme
                    )
                )
                // This replaces any listener left from an earlier bind of this recycled view, so a
                // tap on the disabled row does nothing.
                holder.view.setOnClickListener {
                    //no click listener
                }
                intentAllowed = false
            } else {
                holder.itemBinding.itemTitle.isEnabled = true
                holder.itemBinding.itemTitle.setTextColor(
                    ResourcesCompat.getColor(
                        holder.view.resources,
                        R.color.primaryTextColor,
                        holder.view.context.theme
                    )
                )
            }
        }

        if (intentAllowed) {
            holder.view.setOnClickListener {
                wifiSettingItemListener.wifiSettingItemClick(model, holder.itemBinding.autoOnOffSwitch)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wifi_setting_list_item, parent, false)
        // Text size is adjusted once for each created view, not on each bind.
        viewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return wifiSettingItems.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var itemBinding: WifiSettingListItemBinding = WifiSettingListItemBinding.bind(view)
    }
}
