/*
 * Binds a list of subscription features to collapsible RecyclerView rows. Each row starts
 * collapsed and shows only its title. Tapping the row container shows or hides the HTML
 * description and the learn-more link together, and swaps the arrow icon and its accessibility
 * text. Tapping learn-more passes the row's item to the listener. Expansion state lives only in
 * view visibility, not in the data.
 */
package com.zenrivio.identityinsurancerestoration.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.identityinsurancerestoration.R
import com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem

class SubscriptionDetailsAdapter(
    private val items: List<SubscriptionDetailsItem>,
    private val itemClickListener: SubsFeatureItemClickListener,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<SubscriptionDetailsAdapter.ViewHolder>() {
    interface SubsFeatureItemClickListener {
        fun subsFeatureItemClick(subscriptionItem: SubscriptionDetailsItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.subscription_list_item,
            parent, false
        )
        // The handler is optional; when it is null, inflated rows keep the text sizes set in the
        // layout.
        viewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemTitle.text = item.featureTitle
        // featureDesc is parsed as HTML, so any markup in it is rendered rather than shown
        // literally.
        holder.itemDesc.text = HtmlCompat.fromHtml(item.featureDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Each bind resets the row to collapsed, because a recycled holder may still be expanded
        // from an earlier position. As a result, expansion is lost when a row scrolls off screen
        // and back.
        holder.itemDesc.visibility = View.GONE
        holder.learnMore.visibility = View.GONE
        holder.arrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
        holder.arrow.contentDescription =
            holder.itemView.getContext().getString(R.string.subscription_details_expand_text)
        // Listeners are set again on each bind so they capture the current holder and item, not
        // those from an earlier position.
        holder.subscriptionItemContainer.setOnClickListener { view -> toggleDescription(holder, view) }
        holder.learnMore.setOnClickListener{view -> notifyItemClicked(this, item, view)}
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subscriptionItemContainer: LinearLayout = itemView.findViewById(R.id.subscriptionListItemContainer)
        var itemTitle: TextView = itemView.findViewById(R.id.itemTitle)
        var itemDesc: TextView = itemView.findViewById(R.id.itemDesc)
        var arrow: ImageView = itemView.findViewById(R.id.subscriptionDetailsListDropdownArrow)
        var learnMore: LinearLayout = itemView.findViewById(R.id.learnMore)
    }

    /**
     * The visibility of itemDesc serves as the expanded flag, and learnMore and the arrow are kept
     * in step with it.
     */
    private fun toggleDescription(holder: ViewHolder, view: View) {
        if(holder.itemDesc.visibility == View.GONE) {
            holder.itemDesc.visibility = View.VISIBLE
            holder.arrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
            holder.arrow.contentDescription =
                holder.itemView.getContext().getString(R.string.subscription_details_collapse_text)
            holder.learnMore.visibility = View.VISIBLE
        } else {
            holder.itemDesc.visibility = View.GONE
            holder.learnMore.visibility = View.GONE
            holder.arrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
            holder.arrow.contentDescription =
                holder.itemView.getContext().getString(R.string.subscription_details_expand_text)
        }
    }

    /**
     * Forwards the bound item to the click listener passed in at construction.
     */
    private fun notifyItemClicked(adapter: SubscriptionDetailsAdapter, item: SubscriptionDetailsItem, view: View) {
        adapter.itemClickListener.subsFeatureItemClick(item)
    }
}
