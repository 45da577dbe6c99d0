/*
 * Builds the compare-plans list from ComparePlanData rows, where each row's viewType picks its
 * layout. A feature row shows a title with a tick or cross icon. Any other row is an
 * explore-features row that calls onExploreFeatureClick when tapped. The view type comes from the
 * data in getItemViewType and then drives both the holder onCreateViewHolder builds and the branch
 * onBindViewHolder takes. setPlanData swaps in a new list, and setPlan stores a plan id and
 * rebinds every row.
 */
package com.zenrivio.billingui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.fragment.SubscriptionFragment
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.ItemComparePlanExploreFeatureBinding

internal class PlansAdapter(
    var data: List<ComparePlanData>,
    val onExploreFeatureClick: () -> Unit,
    val onPlanSelected: SubscriptionFragment.OnPlanSelectedListener,
    val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as ADVANCED_PLAN and is written only by setPlan.
     */
    private var selectedPlan = ADVANCED_PLAN

    /**
     * The first two values match ComparePlanData.viewType; BASIC_PLAN and ADVANCED_PLAN are the
     * plan ids used with setPlan.
     */
    companion object {
        const val VIEW_TYPE_FEATURE = 1
        const val VIEW_TYPE_EXPLORE_FEATURE = 5
        const val BASIC_PLAN = 6
        const val ADVANCED_PLAN = 7
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only VIEW_TYPE_FEATURE gets item_features; any other value, not just
        // VIEW_TYPE_EXPLORE_FEATURE, gets the explore layout.
        return when(viewType) {
            VIEW_TYPE_FEATURE ->{
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_features, parent,false)
                viewAdjustmentHandler?.adjustTextSize(v)
                FeatureViewHolder(v)
            } else ->{
                // When a handler is present, the explore row gets text sizing and an equal
                // dimen_10dp padding on all four sides of planExploreFeatureParent.
                val binding = ItemComparePlanExploreFeatureBinding.inflate(LayoutInflater.from(parent.context))
                val v2: LinearLayout = binding.root
                if (viewAdjustmentHandler != null) {
                    viewAdjustmentHandler.adjustTextSize(v2)
                    val parent = binding.planExploreFeatureParent
                    val padding = viewAdjustmentHandler.getDimension(R.dimen.dimen_10dp)
                    viewAdjustmentHandler.adjustMarginAndPadding(parent, padding = ViewAdjustmentUtils.Padding(padding, padding, padding, padding))
                }
                ExploreFeatureViewHolder(v2)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types other than 1 and 5 match no branch and get no binding.
        when(getItemViewType(position)) {
            VIEW_TYPE_FEATURE -> {
                val viewHolder = holder as FeatureViewHolder
                // The holder reads the adapter's current data by position, so rows rebound after
                // setPlanData show the new list.
                viewHolder.bind(position)
            }
            VIEW_TYPE_EXPLORE_FEATURE -> {
                val viewHolder = holder as ExploreFeatureViewHolder
                viewHolder.bind()
            }
        }
    }

    fun setPlan(plan: Int) {
        selectedPlan = plan
        notifyDataSetChanged()
    }

    inner class FeatureViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.txt_feature_title)
        private val availableIcon: ImageView = itemView.findViewById(R.id.img_feature_available)
        fun bind(position: Int) {
            titleText.text = data.get(position).title
            // If displayImage is true the row shows the green success icon; otherwise it shows the
            // red failure icon.
            if (data.get(position).displayImage)
                availableIcon.setImageResource(R.drawable.ic_success_green)
            else
                availableIcon.setImageResource(R.drawable.ic_failure_red)
        }
    }

    inner class ExploreFeatureViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Each bind sets the row's single click listener again, replacing the earlier one
            // rather than adding another.
            itemView.setOnClickListener { onExploreFeatureClick() }
        }
    }

    fun setPlanData(updatedData: List<ComparePlanData>) {
        data = updatedData
        // Only the first min(4, size) rows are notified. With 10 rows, positions 0 to 3 rebind;
        // with 2 rows, only 0 and 1 do.
        notifyItemRangeChanged(0, minOf(4, data.size))
    }
}
