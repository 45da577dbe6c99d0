/*
 * Shows UpsellPlan cards, each with a name, price, radio button and nested feature list; the card
 * at currentItem is drawn as selected. onCreateViewHolder inflates item_catalog_plan and gives the
 * nested list a vertical LinearLayoutManager with a divider. It also records the parent's context.
 * onBindViewHolder fills the card and hands plan.features to a new UpsellPlanAdapter. Selection
 * state lives only in currentItem, which callers set directly.
 */
package com.zenrivio.billingui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.widget.RelativeLayout
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.sdk.billingui.R

internal class UpsellCatalogViewPagerUpdater(
    val data: List<UpsellPlan>,
    val onPlanSelectedListener: (UpsellPlan) -> Unit
) : RecyclerView.Adapter<UpsellCatalogViewPagerUpdater.ViewHolder>() {

    /**
     * Setting this triggers no rebind by itself; cards pick up a new value only when they are
     * bound again.
     */
    var currentItem = 0 // Default first item selected.
    private var context: Context? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of item_catalog_plan must be this RelativeLayout type, or the cast throws.
         */
        val view: RelativeLayout = itemView as RelativeLayout
        val tvPlanName: TextView = itemView.findViewById(R.id.text_plan_name)
        val tvPlanPrice: TextView = itemView.findViewById(R.id.text_plan_price)
        val rbSelected: RadioButton = itemView.findViewById(R.id.rb_plan)
        val featuresRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_catalog_plan)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_plan, parent, false)

        // Setup features recyclerview
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_catalog_plan)
        // The layout manager and divider are set once per holder rather than per bind, so a
        // recycled holder does not stack extra dividers.
        recyclerView.run {
            layoutManager = LinearLayoutManager(parent.context)

            val dividerItemDecoration =
                DividerItemDecoration(parent.context, DividerItemDecoration.VERTICAL)

            // Set Divider line
            dividerItemDecoration.setDrawable(parent.context.resources.getDrawable(R.drawable.list_divider_line))
            addItemDecoration(dividerItemDecoration)
        }

        // Store context reference inside adapter.
        context = parent.context

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        McLog.d("ADAPTER", "onBIndVewHolder position=$position currentItem=$currentItem")
        holder.run {
                val plan = data[position]
                tvPlanName.text = plan.name
                tvPlanPrice.text = plan.price
                // Clips the card's content to its background outline, such as the rounded
                // drawables chosen below.
                view.clipToOutline = true

                // With a single plan the radio is hidden. Otherwise only the card at currentItem
                // is checked: with 3 plans and currentItem 1, only the second card's radio is
                // checked.
                if (data.size == 1) {
                    // Only 1 plan exist then no need to show radio button.
                    rbSelected.visibility = View.GONE
                } else {
                    // Show radio button
                    rbSelected.visibility = View.VISIBLE
                    rbSelected.isChecked = (position == currentItem)
                }

                context?.run {
                    // The selected card gets the blue rounded background and every other card gets
                    // the gray one.
                    val backgroundRes =
                        if (position == currentItem) R.drawable.bg_rounded_blue else R.drawable.bg_rounded_gray
                    view.setBackgroundResource(backgroundRes)
                }

                //  Bind feature data in recyclerview for each plan.
                featuresRecyclerView.adapter = UpsellPlanAdapter(plan.features, bindingAdapterPosition)
            }
    }

    override fun getItemCount() = data.size
}
