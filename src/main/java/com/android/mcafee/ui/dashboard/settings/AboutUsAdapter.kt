package com.android.mcafee.ui.dashboard.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.AboutusListItemViewBinding
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView

/**
 * The AboutUsAdapter class is a RecyclerView adapter that displays a list of items in the app settings
 */
@StabilityInferred(parameters = 0)
class AboutUsAdapter(var onAboutUsItemClickListener: OnAboutUsItemClickListener,private val mViewAdjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<AboutUsAdapter.AboutUsItemViewHolder>() {

    /**
     * Starts empty so getItemCount reports zero and nothing binds until setAboutUsItems supplies a
     * list.
     */
    private var aboutUsItems = emptyList<AboutUsDataModel>()

    override fun onBindViewHolder(itemViewHolder: AboutUsItemViewHolder, position: Int) {
        val aboutUsItem = aboutUsItems[position]

        // Both branches set color and description, so recycled views never keep values from
        // another type; a viewType other than 1 or 2 keeps whatever the view had before.
        when (aboutUsItem.viewType) {
            ABOUT_US_WEB_ITEM -> {
                itemViewHolder.aboutUsTitle.setTextColor(itemViewHolder.itemView.context.resources.getColor(R.color.primaryActionTextColor))
                // The tab-separated suffix tells screen readers that web items open in the
                // browser; the visible title is unchanged.
                itemViewHolder.itemView.contentDescription = aboutUsItem.cardTitle+",\t"+itemViewHolder.itemView.context.getString(R.string.opens_in_browser)
            }

            ABOUT_US_FEEDBACK_ITEM -> {
                itemViewHolder.aboutUsTitle.setTextColor(itemViewHolder.itemView.context.resources.getColor(R.color.primaryTextColor))
                itemViewHolder.itemView.contentDescription = aboutUsItem.cardTitle
            }
        }
        itemViewHolder.itemBinding.itemModel = aboutUsItem
        // The listener is replaced on each bind, so a recycled cell always reports the item now at
        // its position.
        itemViewHolder.aboutUsCell.setOnClickListener { view: View ->
            dispatchItemClick(this, aboutUsItem, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutUsItemViewHolder {
        // Passing the parent with attachToRoot false keeps the parent's layout params while
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aboutus_list_item_view, parent, false)
        // Text size is adjusted once per inflated view, not per bind; with a null handler the
        // layout sizes stay as they are.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return AboutUsItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aboutUsItems.size
    }

    /**
     * Sets the items for the about us adapter
     * @param aboutUsItems - items to be set for about us adapter
     */
    fun setAboutUsItems(aboutUsItems: List<AboutUsDataModel>) {
        // The list is stored by reference, so later changes by the caller show up only after
        // another notify.
        this.aboutUsItems = aboutUsItems
        // Redraws every row, since no diff against the old list is made.
        notifyDataSetChanged()
    }

    /**
     * Dispatches the click event of the item to the listener
     * @param aboutUsItemsAdapter - adapter instance of about us items
     * @param aboutUsItem - item that was clicked
     * @param view - view that was clicked
     */
    private fun dispatchItemClick(aboutUsItemsAdapter: AboutUsAdapter, aboutUsItem: AboutUsDataModel, view: View) {
        // Only the item reaches the listener; the clicked view is not passed on.
        aboutUsItemsAdapter.onAboutUsItemClickListener.onItemClicked(aboutUsItem)
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     * The AboutUsViewHolder class is used to display an item in the RecyclerView
     */
    @StabilityInferred(parameters = 0)
    class AboutUsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding and the two looked-up views come from the same inflated view, so they stay
         * in step for the holder's lifetime.
         */
        var itemBinding = AboutusListItemViewBinding.bind(itemView)
        var aboutUsCell: RelativeLayout = itemView.findViewById(R.id.rlAboutUSCell)
        var aboutUsTitle: TextView = itemView.findViewById(R.id.tvTitle_aboutUsItem)
    }

    interface OnAboutUsItemClickListener {
        /**
         * Called when the item is clicked
         * @param cardItem - item that was clicked
         */
        fun onItemClicked(cardItem: AboutUsDataModel)
    }

    companion object {
        /**
         * The ABOUT_US_WEB_ITEM constant is used to identify the web item
         */
        const val ABOUT_US_WEB_ITEM = 1

        /**
         * The ABOUT_US_FEEDBACK_ITEM constant is used to identify the feedback item
         */
        const val ABOUT_US_FEEDBACK_ITEM = 2
    }
}
