/*
 * Renders credit score factors as expandable rows. Each row shows a title and either a checkmark
 * or a caution icon, and a row with a description can be tapped to reveal the description, a
 * divider and a what-can-I-do title and text. onBindViewHolder fills every field and resets the
 * row to collapsed. onFactorClick then toggles those views and the arrow icon, and it publishes an
 * analytics event on every tap. The expanded state is kept only in view visibility, so it is lost
 * when a row is rebound.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.getSpannableHtmlList
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.data.report.CreditScoreFactor
import com.zenrivio.creditmonitoring.ui.R

class CreditScoreFactorAdapter(
    private val scoreFactorData: List<CreditScoreFactor>,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<CreditScoreFactorAdapter.ViewHolder>() {

    /**
     * Caches the row's child views. factorDesc and scoreFactorDesc look up the same id, so both
     * refer to one TextView.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var scoreItemContainer: LinearLayout = itemView.findViewById(R.id.creditScoreItemContainer)
        var factorDesc: TextView = itemView.findViewById(R.id.factorDesc)
        var divider: com.android.mcafee.widget.View = itemView.findViewById(R.id.divider)
        var scoreListTitle: TextView = itemView.findViewById(R.id.scoreFactorTitle)
        var scoreFactorDesc: TextView = itemView.findViewById(R.id.factorDesc)
        var arrow: ImageView = itemView.findViewById(R.id.arrows)
        var factorIcon: ImageView = itemView.findViewById(R.id.factorImage)
        var whatCanIDoTitle: TextView = itemView.findViewById(R.id.whatCanIDoTitle)
        var whatCanIDoDesc: TextView = itemView.findViewById(R.id.whatCanIDoDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.credit_score_factors_list, parent, false)
        // Text size is adjusted once for each inflated row, and a null handler skips the
        // adjustment.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scoreFactor = scoreFactorData[position]
        scoreFactor?.apply {
            holder.scoreListTitle.text = title
            // A non-empty desc becomes a spannable HTML list. Otherwise the title is parsed as
            // legacy-mode HTML, so the description text is still replaced on every rebind. That
            // fallback never appears on screen, because an empty desc leaves the row collapsed and
            // with no click listener.
            val factorDesc = if (desc.isNotEmpty()) getSpannableHtmlList(
                holder.scoreFactorDesc.context,
                desc
            ) else HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.scoreFactorDesc.text = factorDesc

            // isPositive chooses both the icon and the heading. For example, true gives
            // ic_checkmarkcircle with what_can_i_do_positive_title.
            if (scoreFactor.isPositive) {
                holder.factorIcon.setImageResource(R.drawable.ic_checkmarkcircle)
                holder.whatCanIDoTitle.text = holder.itemView.context.getString(R.string.what_can_i_do_positive_title)
            }else {
                holder.factorIcon.setImageResource(R.drawable.ic_caution)
                holder.whatCanIDoTitle.text = holder.itemView.context.getString(R.string.what_can_i_do_negative_title)
            }

            // The advice text is always set, so a recycled row never shows the previous item's
            // advice.
            holder.whatCanIDoDesc.text = scoreFactor.whatCanIDo
            // Every bind starts the row collapsed, whatever state the recycled row was in before.
            holder.scoreFactorDesc.visibility = View.GONE
            holder.divider.visibility = View.GONE
            holder.whatCanIDoTitle.visibility = View.GONE
            holder.whatCanIDoDesc.visibility = View.GONE
            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_down)
            if (desc.isEmpty()) {
                // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                holder.arrow.visibility = View.INVISIBLE
                holder.scoreItemContainer.setOnClickListener(null)
            } else {
                holder.arrow.visibility = View.VISIBLE
                // The empty-description branch clears the listener, so a recycled row never
                // keeps one from an earlier bind.
                holder.scoreItemContainer.setOnClickListener { view ->
                    onFactorClick(
                        holder,
                        view
                    )
                }
            }
        }
    }

    // Expands or collapses the details of the clicked factor
    private fun onFactorClick(holder: ViewHolder, view: View) {
        // Analytics are published before the toggle, once per tap, whether the row is expanding or
        // collapsing.
        publishFactorClickAnalytics()
        // Expanded state is read from the description's visibility, not from any stored flag;
        // bind resets it to collapsed.
        if (holder.scoreFactorDesc.visibility == View.GONE) {
            holder.scoreFactorDesc.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
            holder.whatCanIDoTitle.visibility = View.VISIBLE
            holder.whatCanIDoDesc.visibility = View.VISIBLE
            // The arrow shows the state: up while expanded, and down while collapsed, which is the
            // same icon that bind sets.
            holder.arrow.setImageResource(R.drawable.ic_resolved_breach_arrow_up_icon)
        } else {
            holder.scoreFactorDesc.visibility = View.GONE
            holder.divider.visibility = View.GONE
            holder.whatCanIDoTitle.visibility = View.GONE
            holder.whatCanIDoDesc.visibility = View.GONE
            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_down)
        }
    }

    private fun publishFactorClickAnalytics() {
        // The event uses only fixed values and no data about the factor, so a tap on any factor
        // reports the same event.
        CreditMonitoringActionAnalytics(
            "pps_credit_factor_click",
            hitScreenName = "credit_score_factors",
            result = "success",
            label2 = ""
        ).publish()
    }

    override fun getItemCount(): Int {
        return scoreFactorData.size
    }

}
