/*
 * Shows plan detail pages in a pager, plus an arrow under the pager that marks the selected entry.
 * Each page is inflated from plan_details and text-sized by the optional handler. It is then
 * filled from the entry at currentPosition, including a nested StayProtectedAdapter for that
 * entry's features. Callers move the selection with setArrowPosition, which stores the index and
 * rebinds every page so content and arrow follow it together.
 */
package com.zenrivio.billingui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.sdk.billingui.R

internal class PlanDetailsViewPagerAdapter(
    val data: List<PlanDetailsData>,
    val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<PlanDetailsViewPagerAdapter.ViewHolder>() {

    /**
     * Index into data used by every bind; it starts at 0 and changes only through
     * setArrowPosition.
     */
    private var currentPosition = 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mPlanName: TextView = itemView.findViewById(R.id.planName)
        val mTxtDiscount: TextView = itemView.findViewById(R.id.txt_discount)
        val mRvStayProtected: RecyclerView = itemView.findViewById(R.id.rv_stay_protected)
        val mTxtBestOffer: TextView = itemView.findViewById(R.id.txt_best_offer)
        val mImgSelectedArrow: ImageView = itemView.findViewById(R.id.img_selected_arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.plan_details, parent, false
        )
        viewAdjustmentHandler?.adjustTextSize(v)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads data[currentPosition] rather than data[position], so every bound page shows the
        // same entry.
        val item = data[currentPosition]
        if (item.isIntroductoryPrice) {
            holder.mTxtDiscount.visibility = View.VISIBLE
        } else {
            holder.mTxtDiscount.visibility = View.GONE
        }
        holder.mPlanName.text = item.packageName

        // A new nested adapter is built on each bind and given no icon, so feature rows keep the
        // icon their own layout defines.
        holder.mRvStayProtected.adapter = StayProtectedAdapter(item.featureData, viewAdjustmentHandler)

        holder.mTxtBestOffer.visibility = if (item.plan == Plan.ADVANCED) View.VISIBLE else View.GONE

        bindArrow(holder, currentPosition)
    }

    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * The arrow is hidden for a single entry. Otherwise the screen width is split into data.size
     * equal segments and the arrow is offset towards the middle of the selected one. For example,
     * with 1080 px and 3 entries at position 1, the segment is 360 and the offset is 360 * 2 -
     * (180 + 9) = 531 px.
     */
    private fun bindArrow(holder: ViewHolder, position: Int) {
        if (data.size > 1) {
            val screenWidth = getScreenWidth()
            val segmentWidth = screenWidth / data.size
            var arrowOffset = segmentWidth * (position + 1) - (segmentWidth / 2 + 9)

            // Create a new LayoutParams object for the ImageView
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT  // height
            )
            layoutParams.setMargins(arrowOffset, 0, 0, 0)
            // The start margin is set as well as the left one; once resolved, a start margin takes
            // precedence over left, so in a right-to-left layout the offset counts from the right
            // edge.
            layoutParams.setMarginStart(arrowOffset)
            layoutParams.setMarginEnd(0)

            // Apply the LayoutParams to the ImageView
            holder.mImgSelectedArrow.layoutParams = layoutParams
            holder.mImgSelectedArrow.visibility =  View.VISIBLE
        } else {
            holder.mImgSelectedArrow.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // 1 view plan detail can shown in view pager.
        // Need to show the details based on preselected value.
        return data.size
    }

    /**
     * Sets arrow position on viewpager pre selected item below viewpager.
     * @param arrowPosition: Current position selected in viewpager
     */
    fun setArrowPosition(arrowPosition: Int = 0) {
        currentPosition = arrowPosition
        // Every page depends on currentPosition, so all of them are rebound rather than a single
        // item.
        notifyDataSetChanged()
    }
}
