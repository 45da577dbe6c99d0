package com.zenrivio.vpn.ui.notificationsSettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.RelativeLayout
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.ToggleItemBinding
import unnamed.PPSAnimationUtil

/**
 * Shows one toggle row per item, driven by the system notification permission; tapping without
 * permission asks the listener to open the permission screen instead of flipping.
 */
class SecureVPNNotificationsSettingAdapter(
        var mPermissionUtils: PermissionUtils,
        var permissionScreenListener: PermissionScreenListener,
        val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<SecureVPNNotificationsSettingAdapter.ViewHolder>() {

    /**
     * Empty until setItems is called, so the list shows no rows before then.
     */
    private var items: List<NotificationItemData> = emptyList()

    /**
     * Current state of the Toggle: True - Indicates the switch in ON position
     */
    private var toggleOn = true

    interface PermissionScreenListener {
        fun displayPermissionScreen()
    }

    /**
     * Each bind redraws the switch from the permission and the current toggle state, so a toggle
     * flipped by tapping keeps its position when the row is rebound.
     */
    override fun onBindViewHolder(itemViewHolder: ViewHolder, position: Int) {
        val item = items[position]
        val itemBinding = itemViewHolder.itemBinding
        itemBinding.itemTitle.setText(item.title)
        val mSwitch = itemViewHolder.itemBinding.toggleSwitch
        // Set the status of the toggle based on the Notifications' settings
        if (mPermissionUtils.isNotificationsEnabled() && toggleOn) {
            showToggleOn(mSwitch, item.title)
        } else {
            showToggleOff(mSwitch, item.title)
        }

        // Set on every bind because holders are recycled; the lambda captures this row's item and
        // switch.
        val listener = View.OnClickListener { v -> onToggleClicked(mSwitch, item, v) }
        mSwitch.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecureVPNNotificationsSettingAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.toggle_item, parent, false)
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    /**
     * Change the switch state.
     * Also, show Notifications Permission settings page if the permission isn't enabled yet.
     */
    private fun onToggleClicked(mSwitch: LottieAnimationView, item: NotificationItemData, v: View) {
        // toggleOn is one adapter-wide flag, so with several rows a tap on one row flips the state
        // used by all of them.
        if (mPermissionUtils.isNotificationsEnabled()) {
            // Animates from the current state before flipping the flag, so toggleOn true shows OFF
            // and then becomes false.
            updateToggle(mSwitch, toggleOn, item.title)
            toggleOn = !toggleOn
        } else {
            permissionScreenListener.displayPermissionScreen()
        }
    }

    /**
     * Switches the toggle to the opposite of its current state
     */
    private fun updateToggle(mSwitch: LottieAnimationView, isToggleOn: Boolean,
                             notificationTitle: String) {
        if (isToggleOn) {
            showToggleOff(mSwitch, notificationTitle)
        } else {
            showToggleOn(mSwitch, notificationTitle)
        }
    }

    /**
     * Chooses the mirrored animation when the title reads right-to-left, so the knob sits on the
     * correct side.
     */
    private fun showToggleOff(mSwitch: LottieAnimationView, notificationTitle: String) {
        PPSAnimationUtil.startAnimation(mSwitch,
                if (CommonPhoneUtils.isRTL(notificationTitle)) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle, 0, 1.0f, null)
    }

    private fun showToggleOn(mSwitch: LottieAnimationView, notificationTitle: String) {
        PPSAnimationUtil.startAnimation(mSwitch,
                if (CommonPhoneUtils.isRTL(notificationTitle)) R.raw.toggle_on_idle_ar else R.raw.toggle_on_idle, 0, 1.0f, null)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item diff is computed.
     */
    fun setItems(list: List<NotificationItemData>) {
        this.items = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemBinding: ToggleItemBinding = ToggleItemBinding.bind(itemView)
        var layout: RelativeLayout = itemView.findViewById(R.id.setting_item_container)
    }
}
