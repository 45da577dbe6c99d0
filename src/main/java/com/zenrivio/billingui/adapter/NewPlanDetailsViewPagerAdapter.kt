/*
 * Supplies plan-name pages for a pager from a list of PlanDetailsData. The item count follows the
 * list size, but every cell binds the entry at arrowPosition rather than its own position. All
 * pages therefore show the same plan until setArrowPosition picks another index and redraws them.
 * The shown text depends on the plan name and on isAdvancePlusPlanAvailable.
 */
package com.zenrivio.billingui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.sdk.billingui.R

class NewPlanDetailsViewPagerAdapter (
        val mContext: Context,
        val data : List<PlanDetailsData>,
        val  viewAdjustmentHandler: ViewAdjustmentHandler?,
        private val isAdvancePlusPlanAvailable: Boolean
) : RecyclerView.Adapter<NewPlanDetailsViewPagerAdapter.ViewHolder>() {

    private var arrowPosition = 0

    inner class ViewHolder(
            itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val mPlanName: TextView = itemView.findViewById(R.id.planName)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val planDetails  = data[arrowPosition]

        val planName = planDetails.plan.planName

        // The comparison ignores case. A plan named "BASIC" takes this branch and shows the basic
        // string with its entitledCount, and any other name falls through to the advance strings.
        if (planName.lowercase() == "basic") {
            holder.mPlanName.text = mContext.getString(R.string.basic_protection_devices,
                planDetails.entitledCount)
        } else {

            // When an advance plus plan is available, the advance plus string is shown with no
            // entitled count.
            if (isAdvancePlusPlanAvailable) {
                holder.mPlanName.text = mContext.getString(
                    R.string.advance_plus_protection_devices)

            } else {
                holder.mPlanName.text = mContext.getString(
                    R.string.advance_protection_devices, planDetails.entitledCount)

            }
        }



    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cell = inflater.inflate(R.layout.new_plan_details, parent, false)

        viewAdjustmentHandler?.adjustTextSize(cell)

        return ViewHolder(cell)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Called with no argument, it resets the index to 0, which shows the first plan.
     */
    fun setArrowPosition(arrowPosition : Int = 0) {
        this.arrowPosition = arrowPosition
        notifyDataSetChanged()
    }

}
