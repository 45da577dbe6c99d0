/*
 * Renders a settings list in a RecyclerView from VSMSettingsModel entries. Rows with viewType 0
 * use a header layout; every other row uses a setting-item layout bound through
 * VsmSettingItemBinding. setIdentitySettingsListItems supplies the list and refreshes the view;
 * until it is called the list is empty and no rows show. onBindViewHolder decides each item row's
 * visible controls and tap handling from its VSMSettingId, and reports taps to the
 * OnVSMSettingItemListener given at construction. The id 4 row holds a toggle whose state is read
 * from and written to VSMModuleStateManagerImpl and drawn by playing raw animation resources.
 */
package com.zenrivio.vsm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.VsmSettingItemBinding
import com.zenrivio.vsm.ui.model.VSMSettingsModel
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import unnamed.PPSAnimationUtil

class VSMSettingsAdapter(
    context: Context,
    onVSMSettingItemListener: OnVSMSettingItemListener,
    isStoragePermissionEnabled: Boolean = false,
    mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    private var settingItems: List<VSMSettingsModel> = emptyList()
    private var listener: OnVSMSettingItemListener
    /**
     * Read only when the id 1 row is bound. A change shows on screen only once that row is
     * rebound.
     */
    var isStoragePermissionEnabled: Boolean
    private val viewAdjustmentHandler: ViewAdjustmentHandler?

    interface OnVSMSettingItemListener {
        fun vsmSettingItemClick(item: VSMSettingsModel)
    }

    override fun getItemCount(): Int {
        return settingItems.size
    }

    /**
     * Returns the model's own viewType, so one value picks the layout in onCreateViewHolder and
     * the holder cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return settingItems[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 0 yields a header. Any other value, not just one fixed item type, gets the
        // setting-item layout, so there are exactly two holder kinds.
        return when (viewType) {
            0 -> {
                val itemView = inflater.inflate(R.layout.vsm_item_header_view, parent, false)
                viewAdjustmentHandler?.adjustTextSize(itemView)
                HeaderViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.vsm_setting_item, parent, false)
                viewAdjustmentHandler?.adjustTextSize(itemView)
                ItemViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingItem = settingItems[position]
        // The casts depend on onCreateViewHolder having made a HeaderViewHolder for viewType 0 and
        // an ItemViewHolder otherwise. Header rows always have their header text hidden here.
        if (settingItem.viewType == 0) {
            (holder as HeaderViewHolder).itemHeader.visibility = View.GONE
        } else {
            (holder as ItemViewHolder).itemBinding.itemModel = settingItem
            // Each of ids 1 to 4 sets the visibility of all four controls because holders are
            // recycled between ids. Otherwise a row could keep the previous row's switch or Allow
            // button. Any other id only sets the model on the binding.
            when (settingItem.VSMSettingId) {
                // Storage permission item
                1 -> {
                    holder.itemBinding.imgCardArrowIcon.visibility = View.GONE
                    holder.itemBinding.itemDesc.visibility = View.VISIBLE
                    holder.itemBinding.vsmFileScanOnOffSwitch.visibility = View.GONE
                    // When permission is granted, the Allow control is hidden and no listener is
                    // attached. Only the not-granted state wires tvAllow to the callback.
                    if (isStoragePermissionEnabled) {
                        holder.itemBinding.itemDesc.text = context.getString(R.string.vsm_setting_granted_text)
                        holder.itemBinding.tvAllow.visibility = View.GONE
                    } else {
                        holder.itemBinding.tvAllow.visibility = View.VISIBLE
                        holder.itemBinding.itemDesc.text = context.getString(R.string.vsm_setting_needed_text)
                        holder.itemBinding.tvAllow.setOnClickListener {
                            listener.vsmSettingItemClick(
                                settingItem
                            )
                        }
                    }
                }
                // The whole row is the tap target here, and each tap reaches the callback
                // unconditionally.
                2 -> {
                    holder.itemBinding.tvAllow.visibility = View.GONE
                    holder.itemBinding.imgCardArrowIcon.visibility = View.VISIBLE
                    holder.itemBinding.itemDesc.visibility = View.GONE
                    holder.itemBinding.vsmFileScanOnOffSwitch.visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        listener.vsmSettingItemClick(
                            settingItem
                        )
                    }
                }
                3 -> {
                    holder.itemBinding.tvAllow.visibility = View.GONE
                    holder.itemBinding.itemDesc.visibility = View.VISIBLE
                    holder.itemBinding.vsmFileScanOnOffSwitch.visibility = View.GONE
                    holder.itemBinding.imgCardArrowIcon.visibility = View.VISIBLE
                    holder.itemBinding.itemDesc.text = settingItem.VSMSettingDesc
                    // Title colour marks the enabled state. A disabled row keeps a click listener,
                    // but the check inside it stops the tap from reaching the callback.
                    if (settingItem.isEnabled) {
                        holder.itemBinding.itemTitle.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.primaryTextColor,
                                context.theme
                            )
                        )
                    } else {
                        holder.itemBinding.itemTitle.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.normalTextHintColor,
                                context.theme
                            )
                        )
                    }
                    holder.itemView.setOnClickListener {
                        if (settingItem.isEnabled) {
                            listener.vsmSettingItemClick(
                                settingItem
                            )
                        }
                    }
                }
                // File scan time toggle item
                4 -> {
                    holder.itemBinding.imgCardArrowIcon.visibility = View.GONE
                    holder.itemBinding.tvAllow.visibility = View.GONE
                    holder.itemBinding.itemDesc.visibility = View.VISIBLE
                    holder.itemBinding.itemDesc.text = settingItem.VSMSettingDesc

                    // The switch view is reused by whichever id 4 row is bound, so its animation
                    // and listener are set on every bind.
                    val vsmFileScanSwitch = holder.itemBinding.vsmFileScanOnOffSwitch
                    vsmFileScanSwitch.visibility = View.VISIBLE
                    // The toggle's state comes from this manager, not from the model's fields.
                    val vsmModuleStateManager = VSMModuleStateManagerImpl(context)

                    // Picks the idle resource for the stored state. A separate resource is used
                    // when CommonPhoneUtils.isRTL is true for the row title. For example, enabled
                    // and not RTL gives toggle_on_idle; disabled and RTL gives toggle_off_idle_ar.
                    var rawStatus = if (vsmModuleStateManager.isLastFileScanTimeEnabled()) {
                        if (CommonPhoneUtils.isRTL(settingItem.VSMSettingTitle)) {
                            R.raw.toggle_on_idle_ar
                        } else {
                            R.raw.toggle_on_idle
                        }
                    } else {
                        if (CommonPhoneUtils.isRTL(settingItem.VSMSettingTitle)) {
                            R.raw.toggle_off_idle_ar
                        } else {
                            R.raw.toggle_off_idle
                        }
                    }

                    // Played on each bind, so a recycled switch shows the stored state rather than
                    // whatever it last animated.
                    PPSAnimationUtil.startAnimation(
                        vsmFileScanSwitch,
                        rawStatus,
                        0,
                        1f,
                        null
                    )

                    // State is read again at tap time instead of reusing rawStatus from the bind.
                    // This keeps repeated taps on the same bound row alternating correctly.
                    vsmFileScanSwitch.setOnClickListener {
                        // Animate towards the opposite of the current state, then flip it
                        rawStatus = if (vsmModuleStateManager.isLastFileScanTimeEnabled()) {
                            if (CommonPhoneUtils.isRTL(settingItem.VSMSettingTitle)) {
                                R.raw.toggle_off_ar
                            } else {
                                R.raw.toggle_off
                            }
                        } else {
                            if (CommonPhoneUtils.isRTL(settingItem.VSMSettingTitle)) {
                                R.raw.toggle_on_ar
                            } else {
                                R.raw.toggle_on
                            }
                        }

                        PPSAnimationUtil.startAnimation(
                            vsmFileScanSwitch,
                            rawStatus,
                            0,
                            4f,
                            null
                        )
                        // The stored flag flips after the animation starts. For example, if it was
                        // true, toggle_off (or its RTL resource) plays and the flag becomes false,
                        // so the next bind shows toggle_off_idle.
                        if (VSMModuleStateManagerImpl(context).isLastFileScanTimeEnabled()) {
                            vsmModuleStateManager.setLastFileScanTimeEnabled(false)
                        } else {
                            vsmModuleStateManager.setLastFileScanTimeEnabled(true)
                        }
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var itemHeader: TextView =
            itemView.findViewById(R.id.itemHeader)
        var itemHeaderContainer: LinearLayout =
            itemView.findViewById(R.id.itemHeaderContainer)
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, and onBindViewHolder reaches every item control
         * through it.
         */
        var itemBinding = VsmSettingItemBinding.bind(itemView)
    }

    /**
     * Swaps the entire list and calls notifyDataSetChanged, so every visible row is rebound,
     * including a refresh of isStoragePermissionEnabled on the id 1 row.
     */
    fun setIdentitySettingsListItems(vsmSettingItems: List<VSMSettingsModel>) {
        settingItems = vsmSettingItems
        notifyDataSetChanged()
    }

    /**
     * Copies the constructor arguments into the fields above. settingItems stays empty until
     * setIdentitySettingsListItems is called.
     */
    init {
        this.context = context
        listener = onVSMSettingItemListener
        this.isStoragePermissionEnabled = isStoragePermissionEnabled
        viewAdjustmentHandler = mViewAdjustmentHandler
    }
}
