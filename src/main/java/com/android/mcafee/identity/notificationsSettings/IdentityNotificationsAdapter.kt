/*
 * Shows notification channel rows in a RecyclerView, each with a Lottie toggle, and turns taps
 * into on/off changes reported to a listener. The fragment passes in the rows through setItems.
 * Binding copies the push and SMS values into the adapter's own flags. A tap flips the matching
 * flag, plays the new switch animation, writes the result back into the row and calls
 * identitySettingItemClick. When the system notification permission is off, a tap asks the
 * listener to open the permission screen instead. The email row's switch is disabled and replaced
 * by a static image.
 */
package com.android.mcafee.identity.notificationsSettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdNotificationsToggleItemBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.RelativeLayout

import unnamed.PPSAnimationUtil

class IdentityNotificationsAdapter(
    var permissionUtils: PermissionUtils, var notificationsSettingsListener: IdentityNotificationsSettingsListener
) :
    RecyclerView.Adapter<IdentityNotificationsAdapter.ViewHolder>() {

    private var items: List<NotificationItemData> = emptyList()

    private var context: Context? = null
    /**
     * These flags are the state that toggleItem flips. emailEnabled is never set from the rows, so
     * it starts and stays true until toggleItem changes it.
     */
    private var emailEnabled: Boolean = true
    private var pushEnabled: Boolean = true
    private var smsEnabled: Boolean = true


    /**
     * Replaces the whole list and redraws every row. toggleItem later changes the rows in this
     * list in place.
     */
    fun setItems(list: List<NotificationItemData>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.id_notifications_toggle_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(itemViewHolder: ViewHolder, position: Int) {
        val item = items[position]
        // The flags are synced with the row on every bind, so a rebind (such as the one in
        // onResume) picks up values that toggleItem wrote back into the row. Email has no case
        // here.
        when (item.id) {
            IdentityNotificationsViewModel.BY_PUSH_ITEM_ID -> pushEnabled = item.value
            IdentityNotificationsViewModel.BY_SMS_ITEM_ID -> smsEnabled = item.value
        }
        itemViewHolder.itemBinding.itemTitle.setText(item.title)
        if (item.subTitle.isNotEmpty()) {
            itemViewHolder.itemBinding.itemSubTitle.visibility = View.VISIBLE
            itemViewHolder.itemBinding.itemSubTitle.setText(item.subTitle)
        } else {
            itemViewHolder.itemBinding.itemSubTitle.visibility = View.GONE
        }

        val toggleSwitch = itemViewHolder.itemBinding.toggleSwitch
        val toggleSwitchDisableImage = itemViewHolder.itemBinding.toggleSwitchDisableImage

        // This first pass shows the switch on or off by the system notification permission. For
        // non-email rows, the row's own value below overrides it.
        if (permissionUtils.isNotificationsEnabled()) {
            animateSwitchOn(toggleSwitch, item.title)
        } else {
            animateSwitchOff(toggleSwitch, item.title)
        }
        toggleSwitch.setOnClickListener(View.OnClickListener {
            // Permission is checked again at tap time, since it can change after the row was
            // bound.
            if (permissionUtils.isNotificationsEnabled()) {
                toggleItem(item.id, toggleSwitch, item.title)
            } else {
                notificationsSettingsListener.displayPermissionScreen()
            }
        })
        // Both branches set visibility because a recycled holder may have last shown the other
        // kind of row.
        if (item.id == IdentityNotificationsViewModel.BY_EMAIL_ITEM_ID) {
            toggleSwitch.isEnabled = false
            toggleSwitchDisableImage.visibility = View.VISIBLE
            toggleSwitch.visibility = View.GONE

        } else {
            toggleSwitchDisableImage.visibility = View.GONE
            toggleSwitch.visibility = View.VISIBLE
            if (item.value) {
                animateSwitchOn(toggleSwitch, item.title)
            } else {
                animateSwitchOff(toggleSwitch, item.title)
            }
        }
    }

    private fun toggleItem(id: Int, mSwitch: LottieAnimationView, title: String) {
        // Unknown ids report false without touching any switch state
        var newValue: Boolean = false
        when (id) {
            1 -> {
                val isToggleOn = emailEnabled
                updateSwitch(mSwitch, isToggleOn, title)
                newValue = !isToggleOn
                emailEnabled = newValue
            }

            // Example: pushEnabled is true and id 2 is tapped. updateSwitch plays the off
            // animation, newValue and pushEnabled become false, the row with id 2 gets value
            // false, and the listener receives (2, false).
            2 -> {
                val isToggleOn = pushEnabled
                updateSwitch(mSwitch, isToggleOn, title)
                newValue = !isToggleOn
                pushEnabled = newValue
            }

            3 -> {
                val isToggleOn = smsEnabled
                updateSwitch(mSwitch, isToggleOn, title)
                newValue = !isToggleOn
                smsEnabled = newValue
            }
        }
        // Writes the new value into the row, so a later rebind shows the toggled state rather than
        // the old one.
        items.firstOrNull { it.id == id }?.value = newValue
        notificationsSettingsListener.identitySettingItemClick(id, newValue)

    }

    /**
     * Animates to the opposite of the current state: on goes off and off goes on.
     */
    private fun updateSwitch(mSwitch: LottieAnimationView, isToggleOn: Boolean, title: String) {
        if (isToggleOn) {
            animateSwitchOff(mSwitch, title)
        } else {
            animateSwitchOn(mSwitch, title)
        }
    }

    private fun animateSwitchOff(mSwitch: LottieAnimationView, title: String) {
        // A title detected as right-to-left picks the mirrored _ar animation.
        val animation: Int =
            if (CommonPhoneUtils.isRTL(title)) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle
        PPSAnimationUtil.startAnimation(mSwitch, animation, 0, 1f, null)
    }

    private fun animateSwitchOn(mSwitch: LottieAnimationView, title: String) {
        val animation =
            if (CommonPhoneUtils.isRTL(title)) R.raw.toggle_on_idle_ar else R.raw.toggle_on_idle
        PPSAnimationUtil.startAnimation(mSwitch, animation, 0, 1f, null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemBinding = IdNotificationsToggleItemBinding.bind(itemView)
        var layout: RelativeLayout =
            itemView.findViewById(R.id.setting_item_container) as RelativeLayout
    }

    /**
     * The settings fragment implements this. Item clicks carry the row id and its new value.
     */
    interface IdentityNotificationsSettingsListener {

        fun identitySettingItemClick(id: Int, value: Boolean)
        fun displayPermissionScreen()

    }
}
