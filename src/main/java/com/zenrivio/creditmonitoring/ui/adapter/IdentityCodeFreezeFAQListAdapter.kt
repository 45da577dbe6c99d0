/*
 * Lists FAQ entries for security freezes as tappable RecyclerView rows. Each row shows a title and
 * an HTML-rendered description. When the item's flag is set, the row also shows a bullet list
 * built from a string array resource. Tapping a row logs an analytics event with the row's 1-based
 * position, then toggles the description, the bullets and the arrow. Expanded or collapsed state
 * lives only in the views' visibility, not in the data list.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.IdentitySecurityFreezesActionAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel

class IdentityCodeFreezeFAQListAdapter(private val creditFreezesData: List<AccountFreezeViewModel.IdentityCreditFreezeFAQITem>,
                                       private val mViewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<IdentityCodeFreezeFAQListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = creditFreezesData[position]
        holder.faqListTitle.text = currentItem.FaqTitle
        // Legacy mode renders block-level HTML tags with blank lines between them.
        holder.faqDesc.text = HtmlCompat.fromHtml(currentItem.FaqDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // If the description is hidden and its text is blank, a tap toggles only the bullet list.
        // If the description is hidden and has text, a tap shows it together with the bullets and
        // an up arrow. If the description is visible, a tap hides both and shows a down arrow.
        holder.faqItemContainer.setOnClickListener {
            // The position is captured when the row is bound, so the third row (position 2) logs
            // "faq3".
            trackFaqOpened(position + 1)
            if (holder.faqDesc.visibility == View.GONE) {
                if (holder.faqDesc.text.isNullOrBlank()) {
                    // Reached only when the description is blank, so the visibility of bulletDesc
                    // alone records whether the row is open.
                    if (holder.bulletDesc.visibility == View.VISIBLE) {
                        holder.faqDesc.visibility = View.GONE
                        holder.bulletDesc.visibility = View.GONE
                        holder.faqArrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
                    } else {
                        holder.faqDesc.visibility = View.GONE
                        holder.bulletDesc.visibility = View.VISIBLE
                        holder.faqArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
                    }
                } else {
                    holder.faqDesc.visibility = View.VISIBLE
                    holder.faqArrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
                    holder.bulletDesc.visibility = View.VISIBLE
                }
            } else {
                holder.faqDesc.visibility = View.GONE
                holder.bulletDesc.visibility = View.GONE
                holder.faqArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
            }
        }
        // bulletDesc is cleared before rows are added, so a rebound holder shows only this item's
        // bullet rows.
        holder.bulletDesc.removeAllViews()
        // Every flagged item shows the same steps from the resource array, one inflated row per
        // string, with its step icon forced visible.
        if (currentItem.shouldShowBulletPoints) {
            val bulletPoints = holder.itemView.context.resources.getStringArray(R.array.credit_freezes_steps_array)
            for (bullet in bulletPoints) {
                val stepsLayout = LayoutInflater.from(holder.itemView.context).inflate(R.layout.freeze_safer_steps_item, null)
                stepsLayout.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility = View.VISIBLE
                stepsLayout.findViewById<TextView>(R.id.breachSaferStepName).text = bullet
                holder.bulletDesc.addView(stepsLayout)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.credit_freezes_faq_list_item, parent, false)
               .also{ mViewAdjustmentHandler?.adjustTextSize(it) }
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var faqItemContainer: LinearLayout = itemView.findViewById(R.id.faqItemContainer)
        var faqListTitle: TextView = itemView.findViewById(R.id.faqListTitle)
        var faqDesc: TextView = itemView.findViewById(R.id.faqListDesc)
        var faqArrow: ImageView = itemView.findViewById(R.id.faqArrow)
        var bulletDesc: LinearLayout = itemView.findViewById(R.id.bulletDesc)
    }

    /**
     * Sends a click event with fixed names for the screen ("bottom_sheet"), the section
     * ("freeze_faq") and "na" for the last label. Only the position suffix of label 3 changes
     * between rows. It is published on every tap, whether the tap opens the row or closes it.
     */
    private fun trackFaqOpened(faqPosition: Int) {
        IdentitySecurityFreezesActionAnalytics(
            "pps_security_freeze_click", "pps_security_freeze_click",
            screenName = "bottom_sheet", hitLabel2 = "freeze_faq",
            hitLabel3 = "faq$faqPosition", hitLabel4 = "na").publish()
    }

    override fun getItemCount(): Int {
        return creditFreezesData.size
    }

}
