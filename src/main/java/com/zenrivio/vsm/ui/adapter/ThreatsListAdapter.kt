/*
 * Shows scan results as a RecyclerView list whose first row is always a header and whose remaining
 * rows are the threats in mThreatList, shifted down by one. The header text and icon depend on
 * whether the list is empty and, if it is, on AppStateManager.cleanScanDone. Each threat row gets
 * an icon, a name and a type label, plus action buttons whose visibility, colour, clickability and
 * accessibility text are chosen by content type, risk level, storage permission and child flow.
 * Every button tap goes to OnThreatItemClickListener with a ThreatOperationType, the threat and
 * the adapter position. updateThreatList only swaps the backing list, so the caller has to notify
 * the adapter afterwards.
 */
package com.zenrivio.vsm.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.AccessibilityUtils
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.Category
import com.zenrivio.vsm.fw.scan.model.RISK
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.adapter.cache.AppIconCatcher
import com.zenrivio.vsm.ui.listeners.OnThreatItemClickListener
import com.zenrivio.vsm.ui.model.ThreatOperationType
import com.zenrivio.vsm.ui.utils.Utils

/**
 * isStoragePermissionGranted is fixed when the adapter is built, so a permission change only shows
 * up once a new adapter is created. mThreatList is replaced through updateThreatList.
 */
@StabilityInferred(parameters = 0)
class ThreatsListAdapter(
    val activity: Activity,
    private var mThreatList: List<BaseThreat>,
    val isStoragePermissionGranted: Boolean,
    private var onThreatItemClickListener: OnThreatItemClickListener,
    private val mAppIconCatcher: AppIconCatcher?,
    private val mAppStateManager: AppStateManager,
    private val mNavController: NavController,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view type ids connect getItemViewType to onCreateViewHolder. Only position 0 gets
     * HEADER_VIEW, and every other position gets ITEM_VIEW.
     */
    private val HEADER_VIEW = 0x01
    private val ITEM_VIEW = 0x02

    companion object {}

    /**
     * One row is added for the header, so three threats give four rows. An empty list still gives
     * one row, which lets the header show its "no threats" state.
     */
    override fun getItemCount(): Int {
        return mThreatList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_VIEW else ITEM_VIEW
    }

    /**
     * Binding depends on how onCreateViewHolder created the holder. Header holders get header
     * text, and all other holders are treated as threat rows.
     */
    override fun onBindViewHolder(itemViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (itemViewHolder is ThreatItemHeaderViewHolder) {
            itemViewHolder.let { holder ->
                holder.tvHandlingThreatsInfo.setOnClickListener {
                    // This listener is attached each time the header is bound, so a recycled
                    // header holder always navigates to the learn-more screen.
                    NavigationHelper.navigate(
                        mNavController,
                        R.id.action_threatsListFragment_to_handleThreatsLearnMoreFragment,
                        R.id.handleThreatsLearnMoreFragment
                    )
                }
                val resources = activity.resources
                // The all-threats-resolved analytics event is published every time the header is
                // bound with an empty list. A rebind therefore publishes it again.
                if (mThreatList.isEmpty()) {
                    AVScreenAnalytics(
                        "all_threats_resolved",
                        category = "protection",
                        screenType = "screen",
                        screenDetails = "all_threats_resolved"
                    ).publish()
                    holder.threatScreenTopIcon.setImageResource(R.drawable.ic_no_threat_list_icon)
                    // Both empty-list branches set the description on tvThreatListHeaderDesc.
                    if (mAppStateManager.cleanScanDone) {
                        holder.tvThreatListHeaderTitle.text =
                            resources.getString(R.string.threat_list_title_clean_scan)
                        holder.tvThreatListHeaderDesc.text =
                            resources.getString(R.string.threat_list_desc_clean_scan)
                    } else {
                        holder.tvThreatListHeaderTitle.text =
                            resources.getString(R.string.vsm_no_threat_list_header_title)
                        holder.tvThreatListHeaderDesc.text =
                            resources.getString(R.string.vsm_no_threat_list_header_desc)
                    }
                } else {
                    // If any threat is present, the threat icon and result text are used, whatever
                    // cleanScanDone says.
                    holder.threatScreenTopIcon.setImageResource(R.drawable.ic_threat_list_icon)
                    holder.tvThreatListHeaderTitle.text =
                        resources.getString(R.string.threat_results_title)
                    holder.tvThreatListHeaderDesc.text =
                        resources.getString(R.string.vsm_threat_list_header_desc)
                }
            }
        } else {
            // This cast holds because only positions after 0 get ITEM_VIEW, and onCreateViewHolder
            // builds a ThreatItemViewHolder for that type.
            val holder = itemViewHolder as ThreatItemViewHolder
            // The index is shifted by one to skip the header. Adapter position 1 maps to
            // mThreatList[0].
            val item: BaseThreat = mThreatList[position - 1]

            // Wi-Fi threats use a fixed red Wi-Fi icon. Every other category looks up an app icon
            // through Utils, using the threat id.
            if (item.getCategory() == Category.WIFI) {
                holder.threatAPpIcon.setImageResource(R.drawable.ic_red_wifiicon)
            } else {
                holder.threatAPpIcon.setImageDrawable(
                    Utils().getAppIcon(activity, item.getThreatId())
                )
            }
            bindThreatName(holder, item)
            // The category check matches the icon choice above. Wi-Fi rows show a fixed
            // description, and other rows show the name of the threat type enum.
            if (item.getCategory() == Category.WIFI) {
                holder.threatType.text = activity.getString(R.string.risky_wifi_desc)
            } else {
                holder.threatType.text = item.getThreatType().name
            }

            // Listeners are attached again on every bind, so a recycled holder reports the item it
            // now shows. The position passed on is the adapter position, so it includes the header
            // offset.
            holder.threatName.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.THREAT_INFO,
                    item,
                    position
                )
            }

            holder.tvUninstallApp.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.UNINSTALL_APP,
                    item,
                    position
                )
            }

            // bindActionButtons never sets the visibility of tvDisableAPp, so whether it shows
            // comes from the layout.
            holder.tvDisableAPp.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.DISABLE_APP,
                    item,
                    position
                )
            }

            holder.tvTrustApp.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.TRUST_APP,
                    item,
                    position
                )
            }

            holder.tvDeleteFile.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.DELETE_FILE,
                    item,
                    position
                )
            }

            holder.tvKeepFile.setOnClickListener {
                onThreatItemClickListener.threatItemClickListener(
                    ThreatOperationType.KEEP_FILE,
                    item,
                    position
                )
            }

            // This must run after the click listeners above are set. In Android,
            // setOnClickListener makes a view clickable, which would undo the setClickable(false)
            // calls in bindActionButtons if it ran later.
            bindActionButtons(
                holder,
                contentType = item.getInfectedContentType(),
                risk = item.getRiskLevel()
            )
        }
    }

    /**
     * The name comes from the infected content type. Apps show the raw object name, files show
     * only the name part from Utils.getFileName, and Wi-Fi shows a fixed title.
     */
    private fun bindThreatName(itemViewHolder: ThreatItemViewHolder, item: BaseThreat) {

        // This when is used as a value and has no else branch. Kotlin therefore requires every
        // VSMContentType case to be handled here.
        val content = when (item.getInfectedContentType()) {
            VSMContentType.APP -> item.getInfectedObjectName()
            VSMContentType.FILE -> {
                val fileName: String =
                    Utils().getFileName(item.getInfectedObjectName())
                fileName
            }

            VSMContentType.WIFI -> {
                activity.getString(R.string.risky_wifi_title)
            }
        }

        itemViewHolder.threatName.text = content
    }

    /**
     * Each branch sets the visibility of the uninstall, trust, delete and keep buttons explicitly.
     * This stops a recycled holder from keeping the button state of the row it showed before.
     */
    private fun bindActionButtons(
        itemViewHolder: ThreatItemViewHolder,
        contentType: VSMContentType, risk: RISK
    ) {
        when (contentType) {
            VSMContentType.APP -> {
                itemViewHolder.tvUninstallApp.visibility = View.VISIBLE
                // The texts saved when the holder was created are restored here, because a Wi-Fi
                // row bound earlier in the same holder may have replaced them.
                itemViewHolder.tvUninstallApp.text = itemViewHolder.defaultUninstallText
                itemViewHolder.tvTrustApp.text = itemViewHolder.defaultTrustText
                // In child flow, apps cannot be trusted, so the button is removed from layout
                // rather than just disabled.
                itemViewHolder.tvTrustApp.visibility =
                    if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
                itemViewHolder.tvDeleteFile.visibility = View.GONE
                itemViewHolder.tvKeepFile.visibility = View.GONE
                when (risk) {
                    // High-risk apps keep the trust button visible but greyed out and not
                    // clickable. The accessibility label is switched to the disabled wording, so
                    // screen readers report the same state.
                    RISK.HIGH -> {
                        itemViewHolder.tvTrustApp.setTextColor(
                            ResourcesCompat.getColor(
                                activity.resources, R.color
                                    .disabled_trust_btn_text_color, activity.theme
                            )

                        )
                        itemViewHolder.tvTrustApp.setClickable(false)
                        AccessibilityUtils.setAccessibilityDelegate(
                            itemViewHolder.tvTrustApp,
                            activity.resources.getString(R.string.vsm_threat_info_ignore_threat_btn_text_disabled)
                        )
                    }

                    else -> {
                        itemViewHolder.tvTrustApp.setTextColor(
                            ResourcesCompat.getColor(
                                activity.resources, R.color.primaryActionTextColor,
                                activity.theme
                            )
                        )
                        itemViewHolder.tvTrustApp.setClickable(true)
                        AccessibilityUtils.setAccessibilityDelegate(
                            itemViewHolder.tvTrustApp,
                            activity.resources.getString(R.string.vsm_threat_info_ignore_threat_btn_text)
                        )
                    }
                }
            }

            // File threats never use the app buttons. Delete and keep only appear when storage
            // permission was granted.
            VSMContentType.FILE -> {
                itemViewHolder.tvUninstallApp.visibility = View.GONE
                itemViewHolder.tvTrustApp.visibility = View.GONE
                if (isStoragePermissionGranted) {
                    itemViewHolder.tvDeleteFile.visibility = View.VISIBLE
                    itemViewHolder.tvKeepFile.visibility =
                        if (!mAppStateManager.isChildFlow) View.VISIBLE else View.GONE
                    // The check reads the visibility set just above. Outside child flow the keep
                    // button is visible and gets the normal label, and in child flow it gets the
                    // disabled label.
                    val keepResId =
                        if (itemViewHolder.tvKeepFile.visibility == View.VISIBLE) {
                            R.string.file_threat_keep_file
                        } else {
                            R.string.file_threat_keep_file_disabled
                        }
                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvKeepFile,
                        activity.resources.getString(keepResId)
                    )
                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvDeleteFile,
                        activity.resources.getString(R.string.file_threat_delete)
                    )

                } else {
                    // Without storage permission both file buttons are hidden, and their
                    // accessibility labels are set to the disabled wording.
                    itemViewHolder.tvKeepFile.visibility = View.GONE
                    itemViewHolder.tvDeleteFile.visibility = View.GONE
                    AccessibilityUtils.setAccessibilityDelegate(
                        (itemViewHolder.tvKeepFile),
                        activity.resources.getString(R.string.file_threat_keep_file_disabled)
                    )
                    AccessibilityUtils.setAccessibilityDelegate(
                        (itemViewHolder.tvDeleteFile),
                        activity.resources.getString(R.string.file_threat_delete_disabled)
                    )
                }

                // Risk styling on the keep button is applied even when the button is hidden, so it
                // is already correct if it is shown later. High risk greys it and makes it not
                // clickable.
                when (risk) {
                    RISK.HIGH -> {
                        itemViewHolder.tvKeepFile.setTextColor(
                            ResourcesCompat.getColor(
                                activity.resources, R.color
                                    .disabled_trust_btn_text_color, activity.theme
                            )
                        )
                        itemViewHolder.tvKeepFile.setClickable(false)
                    }

                    else -> {
                        itemViewHolder.tvKeepFile.setTextColor(
                            ResourcesCompat.getColor(
                                activity.resources, R.color.primaryActionTextColor, activity.theme
                            )
                        )
                        itemViewHolder.tvKeepFile.setClickable(true)
                    }
                }
            }

            // Wi-Fi rows reuse the uninstall and trust buttons as review and ignore/disconnect.
            // Taps on them still reach the listener as UNINSTALL_APP and TRUST_APP with the Wi-Fi
            // item.
            VSMContentType.WIFI -> {
                itemViewHolder.tvUninstallApp.visibility = View.VISIBLE
                itemViewHolder.tvUninstallApp.text =
                    activity.getString(R.string.risky_wifi_action_review)
                itemViewHolder.tvTrustApp.visibility = View.VISIBLE
                // In child flow the second Wi-Fi action reads as disconnect instead of ignore.
                if (mAppStateManager.isChildFlow) {
                    itemViewHolder.tvTrustApp.text =
                        activity.getString(R.string.child_dashboard_wifi_scan_disconnect_text)
                } else {
                    itemViewHolder.tvTrustApp.text =
                        activity.getString(R.string.risky_wifi_action_ignore)
                }
                itemViewHolder.tvDeleteFile.visibility = View.GONE
                itemViewHolder.tvKeepFile.visibility = View.GONE

                // All compound drawables are removed from the name view on Wi-Fi rows.
                itemViewHolder.threatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // The keep button is hidden for Wi-Fi, but it is still greyed and made not
                // clickable.
                itemViewHolder.tvKeepFile.setTextColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.disabled_trust_btn_text_color,
                        activity.theme
                    )
                )
                itemViewHolder.tvKeepFile.setClickable(false)
                // The trust button is always clickable for Wi-Fi, whatever the risk level.
                itemViewHolder.tvTrustApp.setTextColor(
                    ResourcesCompat.getColor(
                        activity.resources, R.color.primaryActionTextColor, activity.theme
                    )
                )
                itemViewHolder.tvTrustApp.setClickable(true)
            }
        }
    }

    /**
     * The view type picks the layout. Views are inflated with attachToRoot false because
     * RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        return if (HEADER_VIEW == viewType) {
            val view: View = inflater.inflate(
                R.layout.threats_list_fragment_header_container, parent,
                false
            )
            // Text size is adjusted once per created view, not per bind, and only when a
            // ViewAdjustmentHandler was supplied.
            mViewAdjustmentHandler?.adjustTextSize(view)
            ThreatItemHeaderViewHolder(view)
        } else {
            val view: View = inflater.inflate(
                R.layout.threat_list_item, parent,
                false
            )
            mViewAdjustmentHandler?.adjustTextSize(view)
            ThreatItemViewHolder(view)
        }
    }

    /**
     * Only the reference is replaced; no notify call is made here. getItemCount and binding use
     * the new list only after the caller notifies the adapter.
     */
    fun updateThreatList(threatList: List<BaseThreat>) {
        mThreatList = threatList
    }


    /**
     * These views are looked up once per holder and reused on every bind of a threat row.
     */
    inner class ThreatItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var threatAPpIcon: ImageView = itemView.findViewById(R.id.imgThreatTypeIcon)
        var threatName: TextView = itemView.findViewById(R.id.tvThreatName)
        var threatType: TextView = itemView.findViewById(R.id.tvThreatType)
        var tvUninstallApp: TextView = itemView.findViewById(R.id.tvUninstallApp)
        var tvTrustApp: TextView = itemView.findViewById(R.id.tvTrustApp)
        var tvDisableAPp: TextView = itemView.findViewById(R.id.tvDisableAPp)
        var tvDeleteFile: TextView = itemView.findViewById(R.id.tvDeleteFile)
        var tvKeepFile: TextView = itemView.findViewById(R.id.tvKeepFile)
        /**
         * These values capture the layout's original button texts before any bind changes them.
         * The APP branch of bindActionButtons restores them after a Wi-Fi row has overwritten
         * them.
         */
        val defaultUninstallText: CharSequence = tvUninstallApp.text
        val defaultTrustText: CharSequence = tvTrustApp.text
    }

    /**
     * The header holder's views are filled in onBindViewHolder according to whether the threat
     * list is empty.
     */
    inner class ThreatItemHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var threatScreenTopIcon: ImageView = itemView.findViewById(R.id.threatScreenTopIcon)
        var tvThreatListHeaderTitle: TextView = itemView.findViewById(R.id.tvThreatListHeaderTitle)
        var tvThreatListHeaderDesc: TextView =
            itemView.findViewById(R.id.tvThreatListHeaderDesc)
        var tvHandlingThreatsInfo: TextView = itemView.findViewById(R.id.tvHandlingThreatsInfo)
    }
}
