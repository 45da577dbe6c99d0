/*
 * Shows the notification-setting rows, each with a Lottie switch driven by one toggle state shared
 * across the adapter. Each bind reloads that state from AppStateManager. A tap flips it, reports
 * the new value to the listener and replays the animation. The on animation plays only when
 * PermissionUtils reports notifications enabled; otherwise the off animation plays whatever the
 * toggle says. The item title's text direction picks the _ar or plain animation resource.
 */
package com.zenrivio.vpn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnNotificationSettingListItemBinding
import com.zenrivio.vpn.ui.viewmodel.VpnNotificationModel
import unnamed.PPSAnimationUtil

class VpnNotificationSettingsListAdapter constructor(
  private val mPermissionUtils: PermissionUtils,
  private val vpnNotificationsItemListener: OnVpnNotificationItemListener,
  private val viewAdjustmentHandler: ViewAdjustmentHandler?,
  private val mVpnNotificationsListItems: ArrayList<VpnNotificationModel>,
  private val mAppStateManager: AppStateManager,
) : RecyclerView.Adapter<VpnNotificationSettingsListAdapter.ViewHolder>() {

    /**
     * Shared by all rows: a tap flips whatever the last bind or tap left here, e.g. stored true,
     * then a tap reports false.
     */
    private var toggleOn: Boolean = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(R.layout.vpn_notification_setting_list_item,
              parent, false).apply {
                  // Text sizing is applied once per inflated view, not again when the holder is
                  // rebound.
                  viewAdjustmentHandler?.adjustTextSize(this)
              }
      )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = mVpnNotificationsListItems[position]
    holder.itemBinding.setItemModel(item)
      val vpnNotificationSwitch: LottieAnimationView = holder.vpnNotificationSwitch
      // Reloaded on every bind, so a rebind shows the stored setting, not a tap that was not
      // saved.
      toggleOn = mAppStateManager.isVpnNotificationSettingPermissionEnabled
      updateSwitchAnimation(vpnNotificationSwitch,toggleOn,item.vpnNotificationTitle)
      holder.vpnNotificationSwitch.setOnClickListener {
          onSwitchToggleClick(vpnNotificationSwitch, item, it)
      }
  }

    private fun onSwitchToggleClick(
        lottieSwitch: LottieAnimationView,
        item: VpnNotificationModel,
        view: View
    ) {
        toggleOn = !toggleOn //Negate the value
        // The adapter does not write AppStateManager itself; the listener receives the new value
        // before the animation updates.
        vpnNotificationsItemListener.vpnNotificationItemClick(toggleOn)
        updateSwitchAnimation(lottieSwitch,toggleOn,item.vpnNotificationTitle)
    }

    /**
     * The on state is shown only when the notification permission and the toggle are both true.
     */
    private fun updateSwitchAnimation(mSwitch: LottieAnimationView, isToggleOn: Boolean, title: String) {
        if(mPermissionUtils.isNotificationsEnabled()) {
            if(isToggleOn) {
                playToggleOnAnimation(mSwitch, title)
            } else playToggleOffAnimation(mSwitch, title)
        } else playToggleOffAnimation(mSwitch, title)
    }

    /**
     * isRTL(title) selects the _ar resource; the remaining arguments are passed to
     * PPSAnimationUtil as they stand.
     */
    private fun playToggleOffAnimation(mSwitch: LottieAnimationView, title: String) {
        PPSAnimationUtil.startAnimation(mSwitch,
            if (CommonPhoneUtils.isRTL(title))
                R.raw.toggle_off_idle_ar
            else
                R.raw.toggle_off_idle, 0, 1.0f, null)
    }

    private fun playToggleOnAnimation(mSwitch: LottieAnimationView, title: String) {
        PPSAnimationUtil.startAnimation(mSwitch,
            if (CommonPhoneUtils.isRTL(title))
                R.raw.toggle_on_ar
            else
                R.raw.toggle_on, 0, 1.0f, null)
    }
  override fun getItemCount(): Int = mVpnNotificationsListItems.size

  /**
   * The binding is created once per view, and the switch reference comes from it.
   */
  class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
      var itemBinding = VpnNotificationSettingListItemBinding.bind(view)
      var vpnNotificationSwitch: LottieAnimationView = itemBinding.switchNotificationCheck
  }

    interface OnVpnNotificationItemListener {
        fun vpnNotificationItemClick(notificationCheck : Boolean)
    }

}
