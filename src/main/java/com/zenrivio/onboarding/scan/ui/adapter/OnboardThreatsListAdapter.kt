/*
 * Shows device threats (apps, files and risky Wi-Fi) as RecyclerView rows, with action buttons
 * that pass an operation type and the row's threat to one shared click listener.
 * onCreateViewHolder inflates a row, and its holder caches the row's views plus the layout's
 * original uninstall and trust labels. onBindViewHolder fills in the name, icon and type and wires
 * every button. It then calls updateActionButtons, which shows, relabels and enables buttons
 * according to content type, risk and child-flow state. updateThreatList only swaps the list
 * reference, so the caller must still call a RecyclerView notify method before the rows change.
 */
package com.zenrivio.onboarding.scan.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.AccessibilityUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.ThreatRisk
import com.zenrivio.onboarding.scan.ui.listeners.OnThreatItemClickListener
import com.zenrivio.onboarding.scan.ui.model.OnboardThreatOperationType
import com.zenrivio.onboarding.scan.ui.utils.ThreatContentType
import com.zenrivio.onboarding.scan.ui.utils.Utils

class OnboardThreatsListAdapter(
    private val mAppStateManager: AppStateManager,
    private val activity: Activity,
    private var mThreatList: List<DeviceThreat>,
    private var onThreatItemClickListener: OnThreatItemClickListener
) : RecyclerView.Adapter<OnboardThreatsListAdapter.ThreatItemViewHolder>() {

    /**
     * Caches the row's views once per inflated layout. The two default texts are read here, before
     * any bind relabels the buttons, so they always hold the layout's own labels.
     */
    inner class ThreatItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var threatAPpIcon : ImageView = itemView.findViewById(R.id.imgThreatTypeIcon)
        var threatName : TextView = itemView.findViewById(R.id.tvThreatName)
        var threatType : TextView = itemView.findViewById(R.id.tvThreatType)
        var tvUninstallApp : TextView = itemView.findViewById(R.id.tvUninstallApp)
        var tvTrustApp : TextView = itemView.findViewById(R.id.tvTrustApp)
        var tvDisableAPp : TextView = itemView.findViewById(R.id.tvDisableAPp)
        var tvDeleteFile : TextView = itemView.findViewById(R.id.tvDeleteFile)
        var tvKeepFile : TextView = itemView.findViewById(R.id.tvKeepFile)
        /**
         * An APP row restores these labels, which undoes the review and ignore or disconnect text
         * that a Wi-Fi row may have left on a recycled holder.
         */
        val defaultUninstallText : CharSequence = tvUninstallApp.text
        val defaultTrustText : CharSequence = tvTrustApp.text
    }

    override fun onBindViewHolder(itemViewHolder: ThreatItemViewHolder, position: Int) {
        val item = mThreatList[position]
        // Looks up the icon by threatId through Utils. For Wi-Fi rows this icon is replaced at the
        // end of the bind.
        itemViewHolder.threatAPpIcon.setImageDrawable(Utils().getAppIcon(activity, item.threatId))
        bindThreatName(itemViewHolder, item)
        itemViewHolder.threatType.text = item.type

        // The listeners are set again on every bind so each lambda captures the current item.
        // Otherwise a recycled holder would report the threat of the row it showed before.
        itemViewHolder.threatName.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.THREAT_INFO, item)
        }
        itemViewHolder.tvUninstallApp.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.UNINSTALL_APP, item)
        }
        itemViewHolder.tvDisableAPp.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.DISABLE_APP, item)
        }
        itemViewHolder.tvTrustApp.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.TRUST_APP, item)
        }
        itemViewHolder.tvDeleteFile.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.DELETE_FILE, item)
        }
        itemViewHolder.tvKeepFile.setOnClickListener { v ->
            onThreatItemClickListener.threatItemClickListener(OnboardThreatOperationType.KEEP_FILE, item)
        }

        // This must run after the listeners above are set. View.setOnClickListener makes a view
        // clickable again, and this call sets isClickable to false for HIGH-risk trust and keep
        // buttons. A content type other than APP, FILE or WIFI matches no branch, so the buttons
        // keep the state the holder already had.
        updateActionButtons(itemViewHolder, item.threatContentType, item.risk)

        // Runs last so it overrides the icon and type text set earlier. Passing zeros removes any
        // compound drawable from every side of the name.
        if(ThreatContentType.WIFI.toString() == item.threatContentType){
            itemViewHolder.threatAPpIcon.setImageResource(R.drawable.ic_red_wifiicon)
            itemViewHolder.threatType.text = activity.resources.getString(R.string.risky_wifi_desc)
            itemViewHolder.threatName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }

    /**
     * Compares the stored content-type string with each enum's toString(). For example, a threat
     * of type FILE shows Utils().getFileName(item.name) rather than the raw name, and an unmatched
     * type gets empty text.
     */
    private fun bindThreatName(
        itemViewHolder: ThreatItemViewHolder,
        item: DeviceThreat
    ) {
        val threatContentType = item.threatContentType
        val name = if (threatContentType == ThreatContentType.APP.toString()) {
            item.name
        } else if (threatContentType == ThreatContentType.FILE.toString()) {
            Utils().getFileName(item.name)
        } else if (threatContentType == ThreatContentType.WIFI.toString()) {
            activity.resources.getString(R.string.risky_wifi_title)
        } else {
            ""
        }
        itemViewHolder.threatName.text = name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreatItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.onboard_threatlist_item, parent, false)
        return ThreatItemViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return mThreatList.size
    }

    /**
     * No notify call is made here, and getItemCount reads the new size at once.
     */
    fun updateThreatList(threatList: List<DeviceThreat>) {
        this.mThreatList = threatList
    }

    /**
     * Each branch sets the visibility of all four of the uninstall, trust, delete and keep
     * buttons, because holders are reused across content types. The disable button is not changed
     * here.
     */
    private fun updateActionButtons(
        itemViewHolder: ThreatItemViewHolder,
        vsmContentType: String,
        risk: ThreatRisk
    ) {
        if (vsmContentType == ThreatContentType.APP.toString()) {
            itemViewHolder.tvUninstallApp.visibility = View.VISIBLE
            itemViewHolder.tvUninstallApp.text = itemViewHolder.defaultUninstallText
            itemViewHolder.tvTrustApp.text = itemViewHolder.defaultTrustText
            // In child flow the trust button is hidden, but its color and clickability are still
            // set below.
            itemViewHolder.tvTrustApp.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
            itemViewHolder.tvDeleteFile.visibility = View.GONE
            itemViewHolder.tvKeepFile.visibility = View.GONE
            // A HIGH-risk app gets a greyed, non-clickable trust button, and the accessibility
            // delegate announces the disabled label. Every other risk restores the normal color,
            // clickability and label.
            when (risk) {
                ThreatRisk.HIGH -> {
                    itemViewHolder.tvTrustApp.setTextColor(
                        ResourcesCompat.getColor(activity.resources, R.color.disabled_trust_btn_text_color, activity.theme)
                    )
                    itemViewHolder.tvTrustApp.isClickable = false

                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvTrustApp,
                        activity.resources.getString(R.string.handle_threats_trust_app_title_disabled)
                    )

                }
                else -> {
                    itemViewHolder.tvTrustApp.setTextColor(
                        ResourcesCompat.getColor(activity.resources, R.color.primaryActionTextColor, activity.theme)
                    )
                    itemViewHolder.tvTrustApp.isClickable = true
                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvTrustApp,
                        activity.resources.getString(R.string.handle_threats_trust_app_title)
                    )
                }
            }
        } else if (vsmContentType == ThreatContentType.FILE.toString()) {
            itemViewHolder.tvUninstallApp.visibility = View.GONE
            itemViewHolder.tvTrustApp.visibility = View.GONE
            itemViewHolder.tvDeleteFile.visibility = View.VISIBLE
            // Child flow hides Keep, which leaves Delete as the only file action shown.
            itemViewHolder.tvKeepFile.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
            // Same rule as the app branch: HIGH risk turns off Keep, and any other risk turns it
            // back on.
            when (risk) {
                ThreatRisk.HIGH -> {
                    itemViewHolder.tvKeepFile.setTextColor(
                        ResourcesCompat.getColor(activity.resources, R.color.disabled_trust_btn_text_color, activity.theme)
                    )
                    itemViewHolder.tvKeepFile.isClickable = false

                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvKeepFile,
                        activity.resources.getString(R.string.file_threat_keep_file_disabled)
                    )

                }
                else -> {
                    itemViewHolder.tvKeepFile.setTextColor(
                        ResourcesCompat.getColor(activity.resources, R.color.primaryActionTextColor, activity.theme)
                    )
                    itemViewHolder.tvKeepFile.isClickable = true
                    AccessibilityUtils.setAccessibilityDelegate(
                        itemViewHolder.tvKeepFile,
                        activity.resources.getString(R.string.file_threat_keep_file)
                    )
                }
            }
        } else if (vsmContentType == ThreatContentType.WIFI.toString()) {
            // Wi-Fi threats reuse the app action buttons for review and ignore/disconnect
            itemViewHolder.tvUninstallApp.visibility = View.VISIBLE
            itemViewHolder.tvTrustApp.visibility = View.VISIBLE
            itemViewHolder.tvDeleteFile.visibility = View.GONE
            itemViewHolder.tvKeepFile.visibility = View.GONE

            // Wi-Fi rows relabel the app buttons; an APP row that later reuses this holder restores
            // the layout text, and their click listeners still send
            // UNINSTALL_APP and TRUST_APP.
            itemViewHolder.tvUninstallApp.text = activity.resources.getString(R.string.onboarding_wifi_scan_review_text)

            // The trust button's label depends on the flow: disconnect in child flow, ignore
            // otherwise.
            if (mAppStateManager.isChildFlow) {
                itemViewHolder.tvTrustApp.text = activity.resources.getString(R.string.child_onboarding_wifi_scan_disconnect_text)

            } else {
                itemViewHolder.tvTrustApp.text = activity.resources.getString(R.string.onboarding_wifi_scan_ignore_text)
            }
            // The color and clickability are reset even though Wi-Fi has no risk check, because a
            // HIGH-risk APP row may have left this holder's trust button grey and unclickable.
            itemViewHolder.tvTrustApp.setTextColor(
                ResourcesCompat.getColor(activity.resources, R.color.primaryActionTextColor, activity.theme)
            )
            itemViewHolder.tvTrustApp.isClickable = true
            // The spoken label is taken from the text just set, so it matches whichever of the
            // child or non-child labels was chosen.
            AccessibilityUtils.setAccessibilityDelegate(
                itemViewHolder.tvTrustApp,
                itemViewHolder.tvTrustApp.text.toString()
            )

        }
    }

    /**
     * Returns the AppStateManager given to the constructor; its isChildFlow decides which buttons
     * rows show.
     */
    fun getMAppStateManager(): AppStateManager {
        return mAppStateManager
    }

    /**
     * Returns the Activity given to the constructor, which supplies resources and theme for every
     * bind.
     */
    fun getActivity(): Activity {
        return activity
    }

}
