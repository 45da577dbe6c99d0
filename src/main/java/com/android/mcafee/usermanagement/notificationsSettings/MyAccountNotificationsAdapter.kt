/*
 * Binds notification-preference rows to a RecyclerView, each showing a title and a Lottie toggle
 * switch. The state a switch shows combines two sources: whether the system allows notifications,
 * read through PermissionUtils, and an on/off flag per item kept only in this adapter. When
 * notifications are allowed, tapping a switch plays the matching animation and flips the flag;
 * otherwise the tap asks the listener to show the permission screen. Items arrive through
 * setItems, which redraws the whole list.
 */
package com.android.mcafee.usermanagement.notificationsSettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.databinding.MyaccountNotificationsToggleItemBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.RelativeLayout
import unnamed.PPSAnimationUtil

/**
 * Settings items adapter for Setting RecyclerView items
 *
 * @property mViewAdjustmentHandler View Adjustment handler for ChromeOS adjust text size
 */
class MyAccountNotificationsAdapter(
    var mPermissionUtils: PermissionUtils,
    private val permissionScreenListener: PermissionScreenListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<MyAccountNotificationsAdapter.ViewHolder>() {
    private var items: List<NotificationItemData> = emptyList()
    private lateinit var context: Context
    /**
     * Both flags start on and live only as long as this adapter, so a new adapter shows both
     * switches on again; nothing here stores them elsewhere.
     */
    private var emailToggleOn = true
    private var pushToggleOn = true

    /**
     * The hosting screen implements this so that a tap made without notification permission can
     * lead the user to grant it.
     */
    interface PermissionScreenListener {
        fun displayPermissionScreen()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.myaccount_notifications_toggle_item, parent, false)

        // Text size is adjusted once per inflated row, not on each bind, since recycled rows keep
        // their adjusted views.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(itemViewHolder: ViewHolder, position: Int) {
        val item = items[position]
        itemViewHolder.itemBinding.itemTitle.text = item.title
        val mSwitch = itemViewHolder.itemBinding.toggleSwitch
        // Every bind sets the switch from the system permission and the stored toggle flag, so a
        // rebind (such as onResume's refresh) shows "on" only when notifications are allowed and
        // the item's toggle is on.
        if (mPermissionUtils.isNotificationsEnabled() && isItemToggleOn(item.id)) animateToggleOn(mSwitch, item.title)
        else animateToggleOff(mSwitch, item.title)

        // The permission is checked again at tap time, because it may have changed since the row
        // was bound.
        mSwitch.setOnClickListener {
            if (mPermissionUtils.isNotificationsEnabled()) toggleItem(item.id, mSwitch, item.title)
            else permissionScreenListener.displayPermissionScreen()
        }
    }

    /**
     * Animates from the current flag and then flips it: with emailToggleOn true, the switch
     * animates to off and the flag becomes false. IDs other than the two known ones are ignored.
     */
    private fun toggleItem(id: Int, mSwitch: LottieAnimationView, title: String) {
        when (id) {
            MyAccountSettingsViewModel.BY_EMAIL_ITEM_ID -> {
                applyToggleState(mSwitch, emailToggleOn, title)
                emailToggleOn = !emailToggleOn
            }

            MyAccountSettingsViewModel.BY_PUSH_ITEM_ID -> {
                applyToggleState(mSwitch, pushToggleOn, title)
                pushToggleOn = !pushToggleOn
            }
        }
    }

    /**
     * Unknown IDs count as on, so such a row shows on whenever notifications are allowed.
     */
    private fun isItemToggleOn(id: Int): Boolean = when (id) {
        MyAccountSettingsViewModel.BY_EMAIL_ITEM_ID -> emailToggleOn
        MyAccountSettingsViewModel.BY_PUSH_ITEM_ID -> pushToggleOn
        else -> true
    }

    private fun applyToggleState(
        mSwitch: LottieAnimationView,
        isToggleOn: Boolean,
        title: String
    ) {
        if (isToggleOn)
            animateToggleOff(mSwitch, title)
        else
            animateToggleOn(mSwitch, title)
    }

    /**
     * If CommonPhoneUtils.isRTL reports the title text as right-to-left, the _ar variant of the
     * animation is played instead of the default one.
     */
    private fun animateToggleOff(mSwitch: LottieAnimationView, title: String) {
        PPSAnimationUtil.startAnimation(
            mSwitch, if (CommonPhoneUtils.isRTL(title)) {
                R.raw.toggle_off_idle_ar
            } else {
                R.raw.toggle_off_idle
            },
            0,
            animSpeed = 1f,
            animListener = null
        )
    }

    private fun animateToggleOn(mSwitch: LottieAnimationView, title: String) {
        PPSAnimationUtil.startAnimation(
            mSwitch, if (CommonPhoneUtils.isRTL(title)) {
                R.raw.toggle_on_idle_ar
            } else {
                R.raw.toggle_on_idle
            },
            0,
            animSpeed = 1f,
            animListener = null
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the given list reference and rebinds every row, so later changes to that list show up
     * on the next bind.
     */
    fun setItems(list: List<NotificationItemData>) {
        this.items = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var itemBinding =
            MyaccountNotificationsToggleItemBinding.bind(itemView)
        var layout: RelativeLayout = itemView.findViewById(R.id.setting_item_container)
    }
}
