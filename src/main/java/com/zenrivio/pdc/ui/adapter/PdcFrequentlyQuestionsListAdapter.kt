/*
 * Lists FAQ entries as rows that expand and collapse on tap. Each PDCFaqModel carries a state
 * flag. Bind reads that flag to choose the arrow icon, its spoken description and whether the
 * HTML-formatted answer is shown. A tap updates the row directly and then flips the same flag in
 * the shared list. Every tap also publishes an analytics event tagged with the auto or manual mode
 * given at construction and the one-based row number.
 */
package com.zenrivio.pdc.ui.adapter

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.databinding.PdcLearnMoreListItemBinding
import com.zenrivio.pdc.ui.model.PDCFaqModel

class PdcFrequentlyQuestionsListAdapter(learnMoreItems: ArrayList<PDCFaqModel>, isAutoRemediationOn: Boolean, mViewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<PdcFrequentlyQuestionsListAdapter.LearnMoreItemViewHolder>() {

    /**
     * The holder looks up its bound views once, when the row is created, so each bind reuses them
     * without searching the layout again.
     */
    inner class LearnMoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PdcLearnMoreListItemBinding = PdcLearnMoreListItemBinding.bind(itemView)
        var llItemContainer: LinearLayout
        var imgIconArrow: ImageView
        var tvItemTitle: TextView
        var tvItemDesc: TextView

        init {
            llItemContainer = binding.llItemContainer
            imgIconArrow = binding.imgArrow
            tvItemTitle = binding.tvItemTitle
            tvItemDesc = binding.tvItemDesc
        }
    }

    /**
     * The list is held by reference, so the state changes made on taps also land in the caller's
     * list and still apply when a row is rebound later.
     */
    private var learnMoreItems: ArrayList<PDCFaqModel>
    /**
     * Sets the feature label sent with every FAQ tap: true sends "auto" and false sends "manual".
     */
    private var autoRemediationOn: Boolean
    private val viewAdjustmentHandler: ViewAdjustmentHandler?

    init {
        this.learnMoreItems = learnMoreItems
        autoRemediationOn = isAutoRemediationOn
        viewAdjustmentHandler = mViewAdjustmentHandler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnMoreItemViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.pdc_learn_more_list_item, parent, false)
        val brokerSiteItemViewHolder = LearnMoreItemViewHolder(layoutView)
        // With no handler, the layout keeps its own sizes and spacing. With one, text is resized,
        // the container gets 10dp top and 5dp bottom padding, and the description is adjusted with
        // the 5dp dimension.
        viewAdjustmentHandler?.let {
            viewAdjustmentHandler.adjustTextSize(layoutView)
            val topPadding = it.getDimension(R.dimen.dimen_10dp)
            val bottomPadding = it.getDimension(R.dimen.dimen_5dp)
            viewAdjustmentHandler.adjustMarginAndPadding(
                brokerSiteItemViewHolder.llItemContainer,
                0,
                0,
                ViewAdjustmentUtils.Padding.Builder().setTop(topPadding).setBottom(bottomPadding)
                    .build()
            )
            viewAdjustmentHandler.adjustMarginAndPadding(brokerSiteItemViewHolder.tvItemDesc, 0, R.dimen.dimen_5dp)
        }
        return brokerSiteItemViewHolder
    }

    override fun onBindViewHolder(holder: LearnMoreItemViewHolder, position: Int) {
        val item = learnMoreItems[position]
        holder.tvItemTitle.text = item.itemTitle
        // The description is parsed as HTML on each bind, so tags in the text show as formatting
        // instead of raw markup.
        holder.tvItemDesc.text = formatDescription(item.itemDesc)
        holder.imgIconArrow.setImageResource(if (item.state) R.drawable.ic_expand_arrow_up else R.drawable.ic_learn_more_down_arrow)
        holder.tvItemDesc.visibility = if (item.state) View.VISIBLE else View.GONE
        holder.imgIconArrow.contentDescription = holder.itemView.context.getString(
            if (item.state) R.string.pdc_broker_details_collapse_text else R.string.pdc_broker_details_expand_text
        )
        // The position is captured when the row is bound. Tapping the third row calls
        // trackFaqClick(3), which reports the screen as pdc_faq_3.
        holder.llItemContainer.setOnClickListener { view ->
            trackFaqClick(position + 1)
            // Bind applies the state flag to the arrow and description, so a recycled row
            // matches its item.
            if (item.state) {
                // The row is changed in place, with no notify call, so only this holder updates
                // and no rebind is triggered.
                holder.imgIconArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
                holder.tvItemDesc.visibility = View.GONE
                holder.imgIconArrow.contentDescription = holder.itemView.context.getString(
                    R.string.pdc_broker_details_expand_text
                )
                learnMoreItems[position].state = false
            } else {
                holder.imgIconArrow.setImageResource(R.drawable.ic_expand_arrow_up)
                holder.tvItemDesc.visibility = View.VISIBLE
                holder.imgIconArrow.contentDescription = holder.itemView.context.getString(
                    R.string.pdc_broker_details_collapse_text
                )
                learnMoreItems[position].state = true
            }
        }
    }

    /**
     * Converts an HTML string into formatted text.
     */
    private fun formatDescription(pdcBrokerDetailsDesc: String): Spanned {
        // Legacy mode separates block elements, such as paragraphs, with blank lines.
        return HtmlCompat.fromHtml(pdcBrokerDetailsDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun trackFaqClick(faqPosition: Int) {
        // Example: with auto-remediation on and the first row tapped, label 3 is "auto" and label
        // 4 is "pdc_faq_1".
        val feature = if (autoRemediationOn) "auto" else "manual"
        val screen = "pdc_faq_$faqPosition"
        val pcmAnalyticsHelper = PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_faq_click",
            hitAction = "pps_pdc_faq_click",
            engagementInteractive = 0,
            hitScreenName = "personal_data_cleanup_faq",
            hitLabel3 = feature,
            hitLabel4 = screen
        )
        // A new analytics object is built and published for each tap, so every tap sends its own
        // event.
        pcmAnalyticsHelper.publish()
    }

    override fun getItemCount(): Int {
        return learnMoreItems.size
    }
}
