/*
 * Feeds a RecyclerView with a flat list of SettingDataModel rows, each drawn either as a section
 * header or as a clickable setting item according to its viewType. setServicesListItems replaces
 * the list and triggers a full rebind. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all key off the same model viewType, so header rows get HeaderViewHolder and every other value
 * gets ItemViewHolder. Rows whose settingType is SecuritySettingType are greyed out from the
 * constructor flags (headers) or from each model's shouldEnabled (items). Item taps are passed
 * back with their model through OnSettingItemListener.
 */
package com.android.mcafee.ui.dashboard.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.framework.R
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView

/**
 *  SettingItemsListAdapter(recyclerView Adapter)
 *  - Used to set the Setting list values
 */
class SettingItemsListAdapter
    ( private var settingItemListener : OnSettingItemListener,
      val isVPNSetup: Boolean,
      val isPrimaryEmailVerified: Boolean,
      private val isWifiSetup: Boolean,
      private val mViewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Two separate code families live here: settingType values compared against model.settingType,
    // and viewType values compared against model.viewType; a row can share the number 0 in both
    // without conflict.
    companion object {
        const val GeneralSettingType:Int = 0;
        const val SecuritySettingType:Int = 1;

        const val SignoutType:Int = 3;

        const val SETTING_HEADER: Int = 0
        const val SETTING_ITEM: Int = 1

        /**
         * None of these view types is tested anywhere in this adapter, so rows carrying them are
         * inflated and bound exactly like SETTING_ITEM rows.
         */
        const val IDENTITY_SETTING_ITEM: Int = 4
        const val FEEDBACK_ITEM: Int = 6
        const val NEW_FEATURES: Int = 7

        const val CREDIT_MONITORING_SETTING_ITEM : Int = 8
        const val PDC_SETTING_ITEM : Int = 9
        const val FINANCIAL_TRANSACTION_MONITORING_SETTING_ITEM : Int = 9
        const val HOME_PROTECTION_SETTING_ITEM : Int = 10
    }

    // Empty until setServicesListItems is called, so getItemCount reports zero and nothing is
    // drawn before then.
    private var settingItems: List<SettingDataModel> = emptyList()

    // Receives the very model bound to the tapped row, so the caller decides what to do from that
    // model's fields.
    interface OnSettingItemListener {
        fun settingItemClick(cardItem: SettingDataModel)
    }

    // Views are looked up once when the holder is created and then reused across rebinds, so each
    // bind has to reset every look it may have changed for an earlier row.
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settingItemContainer: LinearLayout
        var itemIcon : ImageView
        var itemTitle: TextView
        var bottomDivider: View

        init {
            settingItemContainer = itemView.findViewById(R.id.setting_item_container)
            itemIcon = itemView.findViewById(R.id.img_card_icon)
            itemTitle = itemView.findViewById(R.id.itemTitle)
            bottomDivider = itemView.findViewById(R.id.bottomDivider)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemHeader: TextView
        var itemHeaderContainer : LinearLayout

        init {
            itemHeader = itemView.findViewById(R.id.itemHeader)
            itemHeaderContainer = itemView.findViewById(R.id.itemHeaderContainer)
        }
    }

    // Applies one of two fixed looks. Enabled gives a white background, primary text colour and
    // full icon opacity. Disabled uses the settings background, the disabled stroke colour for
    // text, 0.4 icon alpha, and turns the container off so its click listener stops firing.
    private fun setItemEnabledState(itemViewHolder: ItemViewHolder, shouldEnable: Boolean) {
        val context = itemViewHolder.itemIcon.context
        val resources = context.resources

        if (shouldEnable) {
            itemViewHolder.settingItemContainer.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.white, context.theme))
            itemViewHolder.settingItemContainer.isEnabled = true
            itemViewHolder.itemTitle.setTextColor(
                ResourcesCompat.getColor(resources, R.color.primaryTextColor, context.theme))
            itemViewHolder.itemIcon.alpha = 1.0f
        } else {
            itemViewHolder.settingItemContainer.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.setting_bg_color, context.theme))
            itemViewHolder.settingItemContainer.isEnabled = false
            itemViewHolder.itemTitle.setTextColor(
                ResourcesCompat.getColor(resources, R.color.buttonSecondaryDisableStroke, context.theme))
            itemViewHolder.itemIcon.alpha = 0.4f
        }
    }

    override fun getItemCount(): Int {
        return settingItems.size
    }

    // RecyclerView passes this value to onCreateViewHolder, and the casts in onBindViewHolder
    // depend on it matching the holder type made there.
    override fun getItemViewType(position: Int): Int {
        return settingItems[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = settingItems[position]

        if (model.viewType == SETTING_HEADER) {
            val headerHolder = holder as HeaderViewHolder

            // Resets the header to enabled with secondary text first, so a recycled holder that
            // was greyed out for the security section does not carry that look into another
            // section.
            headerHolder.itemHeaderContainer.isEnabled = true
            headerHolder.itemHeader.setTextColor(
                ResourcesCompat.getColor(
                    headerHolder.itemHeader.resources,
                    R.color.secondaryTextColor,
                    headerHolder.itemHeader.context.theme
                )
            )

            // An empty title hides only the text; the header container still occupies its row.
            if (model.cardTitle.isEmpty()) {
                headerHolder.itemHeader.visibility = View.GONE
            } else {
                headerHolder.itemHeader.visibility = View.VISIBLE
                headerHolder.itemHeader.text = model.cardTitle
            }

            if(model.settingType == SecuritySettingType) {
                val context: Context = headerHolder.itemHeader.getContext()
                val resources = context.resources

                if(isWifiSetup) {
                    headerHolder.itemHeaderContainer.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.setting_bg_color, context.theme)
                    )
                    headerHolder.itemHeaderContainer.isEnabled = true
                    headerHolder.itemHeader.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.secondaryTextColor,
                            context.theme
                        )
                    )
                } else {
                    headerHolder.itemHeaderContainer.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.setting_bg_color, context.theme)
                    )
                    headerHolder.itemHeaderContainer.isEnabled = false
                    headerHolder.itemHeader.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.buttonSecondaryDisableStroke,
                            context.theme
                        )
                    )
                }

                // This check runs after the Wi-Fi one and sets the same background, enabled flag
                // and text colour in both branches, so the final header look depends only on these
                // two flags: it is disabled only when VPN is not set up and the primary email is
                // unverified. For example, isWifiSetup=false with isVPNSetup=true ends enabled.
                if(!isVPNSetup && !isPrimaryEmailVerified){
                    headerHolder.itemHeaderContainer.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.setting_bg_color, context.theme)
                    )
                    headerHolder.itemHeaderContainer.isEnabled = false
                    headerHolder.itemHeader.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.buttonSecondaryDisableStroke,
                            context.theme
                        )
                    )
                }
                else
                {
                    headerHolder.itemHeaderContainer.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.setting_bg_color, context.theme)
                    )
                    headerHolder.itemHeaderContainer.isEnabled = true
                    headerHolder.itemHeader.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.secondaryTextColor,
                            context.theme
                        )
                    )
                }
            }
        } else {
            val itemHolder = holder as ItemViewHolder
            // The listener is set again on every bind so the lambda captures this position's model
            // rather than the one a recycled holder showed before.
            itemHolder.settingItemContainer.setOnClickListener {
                settingItemListener.settingItemClick(
                    model
                )
            }
            itemHolder.itemIcon.setImageResource(model.cardIcon)
            itemHolder.itemTitle.text = model.cardTitle
            // Items are reset to enabled first; only security items are then overridden by their
            // own shouldEnabled, so every other item always shows as enabled.
            setItemEnabledState(itemHolder, true)

            itemHolder.itemIcon.setImageResource(model.cardIcon)
            itemHolder.itemTitle.text = model.cardTitle

            if(model.settingType == SecuritySettingType) {
                setItemEnabledState(itemHolder, model.shouldEnabled)
            }

            // Check if bottom divider needed
            val shouldShow = model.shouldShowBottomDivider

            // Both branches set visibility because a recycled holder may still show the previous
            // row's divider.
            if (shouldShow) {
                itemHolder.bottomDivider.visibility = View.VISIBLE
            } else {
                itemHolder.bottomDivider.visibility = View.GONE
            }
        }
    }

    // Picks the layout from viewType: SETTING_HEADER inflates the header layout, any other value
    // the item layout. Inflating with attachToRoot false leaves attaching to RecyclerView. The
    // optional handler adjusts text size once per inflated view, not on every bind.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder = if (viewType == SETTING_HEADER) {
            val headerView = inflater.inflate(
                R.layout.setting_item_header_view,
                parent, false)

            mViewAdjustmentHandler?.adjustTextSize(headerView)
            HeaderViewHolder(headerView)
        } else {
            val view = inflater.inflate(R.layout.setting_list_item_view, parent,
                false)
            mViewAdjustmentHandler?.adjustTextSize(view)
            ItemViewHolder(view)
        }

        return holder
    }

    /**
     * This method is used for setting the item values
     */
    fun setServicesListItems(settingItems: List<SettingDataModel>) {
        // Stores the caller's list reference as is; notifyDataSetChanged then rebinds every
        // visible row, as no per-item difference is computed.
        this.settingItems = settingItems
        notifyDataSetChanged()
    }
}
