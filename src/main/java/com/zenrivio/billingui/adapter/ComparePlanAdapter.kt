package com.zenrivio.billingui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.fragment.ComparePlanFragment
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.ItemComparePlanExploreFeatureBinding
import com.zenrivio.sdk.billingui.databinding.ItemComparePlanFeatureLastBinding
import kotlin.math.min

/**
 * This is a RecyclerView.Adapter for comparing plans.
 * This has different type of item like Feature, Sub feature, Divider, Last feature and Explore feature
 * It needs list of [ComparePlanData] as data property, click listeners and an optional view adjustment handler
 */
class ComparePlanAdapter(
    var data: List<ComparePlanData>,
    val onExploreFeatureClick: () -> Unit,
    val onPlanSelected: ComparePlanFragment.OnPlanSelectedListener,
    val viewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The advanced column is highlighted until setPlan is called. bind() checks only for
     * BASIC_PLAN, so every other value takes the advanced branch.
     */
    private var selectedPlan: Int = ADVANCED_PLAN

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns different viewTypes for different type of items
     */
    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself, so each ComparePlanData must carry one of the
        // VIEW_TYPE_* constants to get a matching holder.
        val planData: ComparePlanData = data[position]
        return planData.viewType
    }

    /**
     * This function inflates the layout according to viewType and set adjustment Handler to it
     * Also returns different viewHolder type and assign viewItem to it
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FEATURE -> {
                val featureItemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_compare_plan_feature, parent, false)
                viewAdjustmentHandler?.adjustTextSize(featureItemView)
                FeatureViewHolder(featureItemView)
            }
            VIEW_TYPE_SUB_FEATURE -> {
                val featureSubItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_compare_plan_sub_feature, parent, false)
                viewAdjustmentHandler?.adjustTextSize(featureSubItem)
                SubFeatureViewHolder(featureSubItem)
            }
            VIEW_TYPE_FEATURE_LAST -> {
                // This binding is inflated without the parent, unlike the feature and divider
                // rows, so its root gets no RecyclerView layout params at creation.
                val planFeatureLastBinding = ItemComparePlanFeatureLastBinding
                    .inflate(LayoutInflater.from(parent.context))
                val planLastFeatureItem = planFeatureLastBinding.root
                viewAdjustmentHandler?.let {
                    it.adjustTextSize(planLastFeatureItem)
                    // The same 10dp bottom padding is applied to both value cells and the title so
                    // the last row's columns end level.
                    it.adjustMarginAndPadding(
                        planFeatureLastBinding.advancedValue, 0, 0,
                        ViewAdjustmentUtils.Padding.Builder().setBottom(it.getDimension(R.dimen.dimen_10dp)).build()
                    )
                    it.adjustMarginAndPadding(
                        planFeatureLastBinding.basicValue, 0, 0,
                        ViewAdjustmentUtils.Padding.Builder().setBottom(it.getDimension(R.dimen.dimen_10dp)).build()
                    )
                    it.adjustMarginAndPadding(
                        planFeatureLastBinding.txtFeatureTitle, 0, 0,
                        ViewAdjustmentUtils.Padding.Builder().setBottom(it.getDimension(R.dimen.dimen_10dp)).build()
                    )
                }
                FeatureLastViewHolder(planLastFeatureItem)
            }
            VIEW_TYPE_EXPLORE_FEATURE -> {
                // This is inflated without the parent, as with the last-feature row.
                val binding = ItemComparePlanExploreFeatureBinding
                    .inflate(LayoutInflater.from(parent.context))
                val exploreFeatureView = binding.root
                viewAdjustmentHandler?.let {
                    it.adjustTextSize(exploreFeatureView)
                    // Here a dimension resource id is passed in the third argument with no padding
                    // builder, unlike the last-feature row, which passes 0 and a Padding.
                    it.adjustMarginAndPadding(
                        binding.planExploreFeatureParent, 0, R.dimen.dimen_10dp, null
                    )
                }
                ExploreFeatureViewHolder(exploreFeatureView)
            }
            else -> {
                val dividerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_compare_plan_divider, parent, false)
                viewAdjustmentHandler?.adjustTextSize(dividerView)
                DividerViewHolder(dividerView)
            }
        }
    }

    /**
     * This function takes viewType of an item and calls a particular function of viewHolder
     * to show data on plan view
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast must match the holder made in onCreateViewHolder for the same viewType. A
        // viewType not listed here leaves a divider holder unbound, because onCreateViewHolder's
        // else branch made it.
        when (data[position].viewType) {
            VIEW_TYPE_FEATURE -> (holder as FeatureViewHolder).bind(position)
            VIEW_TYPE_SUB_FEATURE -> (holder as SubFeatureViewHolder).bind(position)
            VIEW_TYPE_DIVIDER -> (holder as DividerViewHolder).bind()
            VIEW_TYPE_FEATURE_LAST -> (holder as FeatureLastViewHolder).bind(position)
            VIEW_TYPE_EXPLORE_FEATURE -> (holder as ExploreFeatureViewHolder).bind()
        }
    }

    /**
     * This function sets selected plan and notifies item changes
     */
    fun setPlan(plan: Int) {
        // Any value other than BASIC_PLAN, including an unknown int, highlights the advanced
        // column in every bind below.
        selectedPlan = plan
        // The selected plan drives the highlight of every row kind, so every bound row is rebound,
        // not just the range that setPlanData touches.
        notifyDataSetChanged()
    }

    /**
     * This function sets data and notifies changes of up to the first 4 items
     */
    fun setPlanData(updatedData: List<ComparePlanData>) {
        this.data = updatedData
        // Refreshes at most VIEW_TYPE_SUB_FEATURE * 2 = 4 rows from position 0, clamped to the new
        // list size (a 2-item list notifies 0..1, an empty list notifies nothing). Rows beyond the
        // fourth are not rebound here, and a size change is not reported.
        notifyItemRangeChanged(0, min(VIEW_TYPE_SUB_FEATURE * 2, updatedData.size))
    }

    /**
     * This is the feature view holder class that represents description Basic and advanced plans.
     * This inherits RecyclerView.ViewHolder and its constructor accept View(item layout)
     */
    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtFeatureTitle: TextView = itemView.findViewById(R.id.txt_feature_title)
        private val basicValue: TextView = itemView.findViewById(R.id.basic_value)
        private val advancedValue: TextView = itemView.findViewById(R.id.advanced_value)
        private val basicValueImage: ImageView = itemView.findViewById(R.id.basic_value_image)
        private val advancedValueImage: ImageView = itemView.findViewById(R.id.advanced_value_image)

        private fun onBasicPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.BASIC)
        }

        private fun onAdvancedPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.ADVANCED)
        }

        /**
         * This function takes item position as parameter
         * gets data of the position uses that data to display on view
         * shows images if displayImage property is true
         * gets the selected plan uses that data to set its background color
         * sets clickListeners to its view
         */
        fun bind(position: Int) {
            // Every field is reset on each bind because holders are recycled across positions.
            // Skipping a branch would leave the previous row's text or icons showing.
            txtFeatureTitle.text = data[position].title
            if (data[position].displayImage) {
                basicValueImage.visibility = View.VISIBLE
                advancedValueImage.visibility = View.VISIBLE
                // The text is cleared when the icons show, so a recycled row's value never sits
                // beside the image.
                basicValue.text = ""
                advancedValue.text = ""
            } else {
                basicValueImage.visibility = View.GONE
                advancedValueImage.visibility = View.GONE
                basicValue.text = data[position].basicPlanValue
                advancedValue.text = data[position].advancedPlanValue
            }

            // Both columns are always set, one highlighted and one transparent, so a recycled
            // holder never keeps the old highlight.
            if (selectedPlan == BASIC_PLAN) {
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            } else {
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            }
            // The listeners are reassigned on every bind. Tapping either cell reports a plan to
            // the listener and does not change selectedPlan here. The highlight moves only when
            // setPlan is called.
            basicValue.setOnClickListener { onBasicPlanClick(it) }
            advancedValue.setOnClickListener { onAdvancedPlanClick(it) }
        }
    }

    /**
     * This is the last feature view holder class that represents description Basic and advanced plans.
     * This inherits RecyclerView.ViewHolder and its constructor accept View(item layout)
     */
    inner class FeatureLastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtFeatureTitle: TextView = itemView.findViewById(R.id.txt_feature_title)
        private val basicValue: TextView = itemView.findViewById(R.id.basic_value)
        private val advancedValue: TextView = itemView.findViewById(R.id.advanced_value)
        private val basicValueImage: ImageView = itemView.findViewById(R.id.basic_value_image)
        private val advancedValueImage: ImageView = itemView.findViewById(R.id.advanced_value_image)

        private fun onBasicPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.BASIC)
        }

        private fun onAdvancedPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.ADVANCED)
        }

        /**
         * This function takes item position as parameter
         * gets data of the position uses that data to display on view
         * shows images if displayImage property is true
         * gets the selected plan uses that data to set its background drawable
         * sets click listeners to its view
         */
        fun bind(position: Int) {
            txtFeatureTitle.text = data[position].title
            if (data[position].displayImage) {
                basicValueImage.visibility = View.VISIBLE
                advancedValueImage.visibility = View.VISIBLE
                basicValue.text = ""
                advancedValue.text = ""
            } else {
                basicValueImage.visibility = View.GONE
                advancedValueImage.visibility = View.GONE
                basicValue.text = data[position].basicPlanValue
                advancedValue.text = data[position].advancedPlanValue
            }

            // The last row uses a drawable for the selected cell, not a flat color, while the
            // other cell is reset to transparent.
            if (selectedPlan == BASIC_PLAN) {
                basicValue.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.compare_plan_selected_bottom_bg
                )
                advancedValue.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent_color))
            } else {
                advancedValue.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.compare_plan_selected_bottom_bg
                )
                basicValue.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent_color))
            }
            basicValue.setOnClickListener { onBasicPlanClick(it) }
            advancedValue.setOnClickListener { onAdvancedPlanClick(it) }
        }
    }

    /**
     * This is the subFeature view holder class represents description Basic and advanced plans
     * This inherits RecyclerView.ViewHolder and its constructor accept View(item layout)
     */
    inner class SubFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtFeatureSubTitle: TextView = itemView.findViewById(R.id.txt_feature_sub_title)
        private val basicValue: TextView = itemView.findViewById(R.id.basic_value)
        private val advancedValue: TextView = itemView.findViewById(R.id.advanced_value)

        private fun onBasicPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.BASIC)
        }

        private fun onAdvancedPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.ADVANCED)
        }

        /**
         * This function takes item position as parameter
         * gets data of the position uses that data to display on view
         * gets the selected plan uses that data to set its background color
         * sets click listeners to its view
         */
        fun bind(position: Int) {
            txtFeatureSubTitle.text = data[position].title
            basicValue.text = data[position].basicPlanValue
            advancedValue.text = data[position].advancedPlanValue
            // Sub-feature rows have no image views, so the plan values are always shown as text.
            if (selectedPlan == BASIC_PLAN) {
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            } else {
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            }
            basicValue.setOnClickListener { onBasicPlanClick(it) }
            advancedValue.setOnClickListener { onAdvancedPlanClick(it) }
        }
    }

    /**
     * This is the explore feature view holder class that opens the feature exploration on click
     * This inherits RecyclerView.ViewHolder and its constructor accept View(item layout)
     */
    inner class ExploreFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun onExploreFeatureClick(view: View) {
            onExploreFeatureClick.invoke()
        }

        /**
         * This function sets click listeners to its view
         */
        fun bind() {
            // The whole row is clickable and forwards to the adapter's onExploreFeatureClick. It
            // does not touch selectedPlan.
            itemView.setOnClickListener { onExploreFeatureClick(it) }
        }
    }

    /**
     * This is the divider view holder class that separates the Basic and advanced plan columns
     * This inherits RecyclerView.ViewHolder and its constructor accept View(item layout)
     */
    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val basicValue: LinearLayout = itemView.findViewById(R.id.basic_value)
        private val advancedValue: LinearLayout = itemView.findViewById(R.id.advanced_value)
        private fun onBasicPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.BASIC)
        }

        private fun onAdvancedPlanClick(view: View) {
            onPlanSelected.onPlanSelected(Plan.ADVANCED)
        }

        /**
         * This function sets click listeners to its view
         * gets the selected plan uses that data to set its background color
         */
        fun bind() {
            // The divider keeps the selected column's background going, so the highlight stays
            // unbroken between feature rows.
            if (selectedPlan == BASIC_PLAN) {
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            } else {
                advancedValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.breach_email_selected_color
                    )
                )
                basicValue.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.transparent_color
                    )
                )
            }
            basicValue.setOnClickListener { onBasicPlanClick(it) }
            advancedValue.setOnClickListener { onAdvancedPlanClick(it) }
        }
    }

    companion object {
        /**
         * The view types are 1..5 and the plan ids are 6 and 7. Their ranges don't overlap, and
         * setPlanData reuses VIEW_TYPE_SUB_FEATURE (2) as the numeric base for its refresh count.
         */
        const val VIEW_TYPE_FEATURE: Int = 1
        const val VIEW_TYPE_SUB_FEATURE: Int = 2
        const val VIEW_TYPE_DIVIDER: Int = 3
        const val VIEW_TYPE_FEATURE_LAST: Int = 4
        const val VIEW_TYPE_EXPLORE_FEATURE: Int = 5
        const val BASIC_PLAN: Int = 6
        const val ADVANCED_PLAN: Int = 7
    }
}
