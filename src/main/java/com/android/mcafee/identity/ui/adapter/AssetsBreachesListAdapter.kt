/*
 * Shows one row per asset type with its breach count, and marks as selected the row whose
 * assetType matches the type given at construction. Rows come from setBreachesEmailsListItems,
 * which replaces the whole list and redraws all rows; until it is called the list is empty. Each
 * row is bound through a data binding object, and two style helpers switch its background and text
 * colors between the selected and default look. A tap styles the row as selected and passes its
 * model to the optional click listener.
 */
package com.android.mcafee.identity.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.BreachesEmailListCountItemBinding
import com.android.mcafee.identity.ui.data.AssetBreachesListModel
import com.android.mcafee.ui.ViewAdjustmentHandler

class AssetsBreachesListAdapter(
    private var assetsType: String,
    private var breachEmailsItemClickListener: BreachEmailsItemClickListener?,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<AssetsBreachesListAdapter.EmailViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 before the first call to the setter.
     */
    private var emailBreachesListItems: List<AssetBreachesListModel> = listOf()

    fun setBreachesEmailsListItems(emailBreachesListItems: List<AssetBreachesListModel>) {
        this.emailBreachesListItems = emailBreachesListItems
        // The list is replaced wholesale, so all rows are rebound rather than sent per-item change
        // notifications.
        notifyDataSetChanged()
    }

    class EmailViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per view holder and reused across binds.
         */
        var itemBinding: BreachesEmailListCountItemBinding = BreachesEmailListCountItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.breaches_email_list_count_item, parent, false)

        viewAdjustmentHandler?.adjustTextSize(itemView)

        return EmailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val itemModel = emailBreachesListItems[position]
        holder.itemBinding.let {
            it.itemModel = itemModel
        }

        // The comparison ignores case, so "SSN" and "ssn" match. Both branches are needed because
        // a recycled holder may still carry the other style from its previous row.
        if (itemModel.assetType.equals(assetsType, true)) {
            applySelectedStyle(holder)
        } else
            applyDefaultStyle(holder)

        holder.itemView.setOnClickListener {
            applySelectedStyle(holder)
            // The listener is nullable; with none set, a tap only changes the row's style.
            breachEmailsItemClickListener?.breachEmailsItemClickListener(itemModel)
        }
    }

    override fun getItemCount(): Int {
        return emailBreachesListItems.size
    }

    private fun applySelectedStyle(holder: EmailViewHolder) {
        holder.itemBinding.itemContainer.setBackgroundResource(R.drawable.email_selected_bg)
        holder.itemBinding.itemTitle.setTextColor(
            holder.itemView.context.resources.getColor(
                R.color.primaryColor,
                holder.itemView.context.theme
            )
        )
        holder.itemBinding.itemBreachCount.setTextColor(
            holder.itemView.context.resources.getColor(
                R.color.primaryColor,
                holder.itemView.context.theme
            )
        )
    }

    /**
     * Uses a plain white color for the background rather than a drawable, and gives the title and
     * count different text colors, whereas the selected style uses the primary color for both.
     */
    private fun applyDefaultStyle(holder: EmailViewHolder) {
        holder.itemBinding.itemContainer.setBackgroundColor(
            holder.itemView.context.resources.getColor(
                R.color.white,
                holder.itemView.context.theme
            )
        )

        holder.itemBinding.itemTitle.setTextColor(
            holder.itemView.context.resources.getColor(
                R.color.primaryTextColor,
                holder.itemView.context.theme
            )
        )
        holder.itemBinding.itemBreachCount.setTextColor(
            holder.itemView.context.resources.getColor(
                R.color.secondaryTextColor,
                holder.itemView.context.theme
            )
        )
    }

    interface BreachEmailsItemClickListener {
        fun breachEmailsItemClickListener(item: AssetBreachesListModel)
    }
}
