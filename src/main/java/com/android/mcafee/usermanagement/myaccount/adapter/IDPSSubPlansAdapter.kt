/*
 * Shows the sub-plan entries as collapsible RecyclerView rows. Each row has a title, an HTML
 * description whose links are re-spanned without underlines, a learn-more link and a coverage
 * line. Tapping a row toggles its detail views. The adapter keeps the last tapped row's views in
 * four fields, so opening another row closes the one left open, like an accordion. Learn-more taps
 * pass that row's data to the supplied listener.
 */
package com.android.mcafee.usermanagement.myaccount.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.myaccount.MyAccountFragment
import com.android.mcafee.usermanagement.myaccount.viewmodel.AccountBenefitViewModel
import com.android.mcafee.util.SpannableClickListener
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView

internal class IDPSSubPlansAdapter(
        val context: Context,
        private val idpsSubPlansData: List<AccountBenefitViewModel.SubPlusFreezesData>,
        private var learnMoreClickListener: ILearnMoreClickListener,
        private var clickListener: SpannableClickListener,
        private val idpsPlusSummaryOfBenefitsURL: String,
        private val mViewAdjustmentHandler: ViewAdjustmentHandler?)
    : RecyclerView.Adapter<IDPSSubPlansAdapter.ViewHolder>() {
    /**
     * These four fields hold the views of the most recently tapped row. They are shared by every
     * row's click handler, so one row can collapse another, and they stay null until the first
     * tap.
     */
    private var plusDescriptionView: TextView? = null
    private var learnMoreView: TextView? = null
    private var arrowView: ImageView? = null
    private var coverageView: TextView? = null
    internal interface ILearnMoreClickListener {
        fun onLearnMoreItemClick(idPlusFreezesData: AccountBenefitViewModel.SubPlusFreezesData)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subsPlanInfo = idpsSubPlansData[position]
        holder.idpsPlusTitle.text = subsPlanInfo.plusPlanTitle
        holder.idpsLearnMore.text = subsPlanInfo.learnMoreText
        // The description view's id is set to the plan id, so the click handler can tell rows
        // apart by comparing ids. Two plans with the same id would count as the same row.
        holder.idpsPlusDescription.id = subsPlanInfo.plusPlanId
        holder.idpsPlusDescription.text = HtmlCompat.fromHtml(subsPlanInfo.plusPlanDesc.toString(), 0)
        holder.idpsPlusDescription.movementMethod = LinkMovementMethod.getInstance()
        // The text read back from the view is cast to Spannable, and its URL spans are replaced in
        // place.
        replaceUrlSpans(holder.idpsPlusDescription.text as Spannable)
        holder.idpsCoverage.text = buildCoverageDescription()
        holder.idpsCoverage.movementMethod = LinkMovementMethod.getInstance()
        holder.idpsLearnMore.setOnClickListener {
            learnMoreClickListener.onLearnMoreItemClick(subsPlanInfo)
        }
        holder.idpsItemContainer.setOnClickListener {
            // The description's visibility decides the toggle. If it is hidden, the row expands
            // and shows learn-more and coverage only when the plan's flags allow it. Otherwise all
            // three views are hidden and the arrow points down.
            if (holder.idpsPlusDescription.visibility == View.GONE) {
                holder.idpsPlusDescription.visibility = View.VISIBLE
                holder.idpsLearnMore.visibility = if (subsPlanInfo.shouldShowLearnMore) View.VISIBLE else View.GONE
                holder.idpsCoverage.visibility = if (subsPlanInfo.shouldShowCoverage) View.VISIBLE else View.GONE
                holder.idpsArrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
            } else {
                holder.idpsPlusDescription.visibility = View.GONE
                holder.idpsLearnMore.visibility = View.GONE
                holder.idpsCoverage.visibility = View.GONE
                holder.idpsArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
            }
            // The remembered row is collapsed only when it is still open and has another plan id.
            // For example, tapping plan 2 while plan 1 is open closes plan 1, while tapping the
            // same row is already handled by the toggle above.
            if (plusDescriptionView != null && plusDescriptionView!!.visibility == View.VISIBLE && (plusDescriptionView == null || plusDescriptionView!!.id != holder.idpsPlusDescription.id)) {
                plusDescriptionView?.visibility = View.GONE
                learnMoreView?.visibility = View.GONE
                coverageView?.visibility = View.GONE
                arrowView?.setImageResource(R.drawable.ic_faq_item_down_arrow)
            }
            // This row is recorded only after the check above, so the check always compares
            // against the previous row.
            plusDescriptionView = holder.idpsPlusDescription
            learnMoreView = holder.idpsLearnMore
            arrowView = holder.idpsArrow
            coverageView = holder.idpsCoverage
        }
        if (position == idpsSubPlansData.size - 1) {
            holder.plusPlanDividerLine.visibility = View.GONE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.idps_subscription_plan_item, parent, false)
        // The text size is adjusted once per inflated view, and only when a handler was supplied.
        mViewAdjustmentHandler?.adjustTextSize(itemView)
        return ViewHolder(itemView)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var idpsItemContainer: LinearLayout = itemView.findViewById(R.id.IdpsItemContainer)
        var idpsPlusTitle: TextView = itemView.findViewById(R.id.idpsPlusTitle)
        var idpsPlusDescription: TextView = itemView.findViewById(R.id.idpsPlusDescription)
        var idpsLearnMore: TextView = itemView.findViewById(R.id.idpsLearnMore)
        var idpsArrow: ImageView = itemView.findViewById(R.id.idpsArrow)
        var idpsCoverage: TextView = itemView.findViewById(R.id.coverage)
        var plusPlanDividerLine: View = itemView.findViewById(R.id.plus_plan_divider_line)
    }

    /**
     * A new helper and builder are created on every bind. The helper receives the benefits URL,
     * the coverage and summary-of-benefits strings, an empty string and clickListener.
     */
    private fun buildCoverageDescription(): SpannableStringBuilder {
        val descriptionUtil = SupportDescriptionSpannableUtil(context, idpsPlusSummaryOfBenefitsURL)
        return descriptionUtil.getDescription(
            context.getString(R.string.idps_coverage_benefit),
            context.getString(R.string.idps_summary_of_benefit),
            "", clickListener)
    }
    // Swaps each URL span for one drawn without an underline
    private fun replaceUrlSpans(text: Spannable) {
        val urlSpans: Array<URLSpan> = text.getSpans(0, text.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val start: Int = text.getSpanStart(urlSpan)
            val end: Int = text.getSpanEnd(urlSpan)
            // The old span is removed before the replacement is set over the same start and end,
            // so each link keeps exactly one URL span.
            text.removeSpan(urlSpan)
            text.setSpan(MyAccountFragment.URLSpanNoUnderline(urlSpan.url), start, end, 0)
        }
    }
    override fun getItemCount(): Int = idpsSubPlansData.size
}
