/*
 * Feeds a RecyclerView pager where each page shows one upsell plan: its name, its price and a
 * nested list of protection features built by the view model. A single arrow index is kept in the
 * adapter and changed through setArrowPosition. Every bind places the arrow using that index, the
 * screen width and the number of plans.
 */
package com.zenrivio.billingui.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.billingui.viewmodel.UpsellVIewModel
import com.zenrivio.sdk.billingui.R

class UpsellExploreFeaturePagerAdapter(
    val viewModel: UpsellVIewModel,
    private val upsellPlanList: List<UpsellPlan>,
    val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<UpsellExploreFeaturePagerAdapter.ViewHolder>() {

    /**
     * Shared by all pages rather than tied to the bound position, so every page shows the arrow
     * under the same slot.
     */
    private var arrowPosition = 0
    /**
     * Refreshed on each onCreateViewHolder and handed to every StayProtectedAdapter built while
     * binding; null until the first holder is created.
     */
    private var checkDrawable: Drawable? = null

    /**
     * Reads the full display width from system resources, not the RecyclerView's width, so the
     * slot math assumes the pager spans the screen.
     */
    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    // Places the arrow under the middle of the selected plan's slot; hidden when only one plan exists
    private fun positionArrow(holder: ViewHolder, pos: Int) {
        val size = upsellPlanList.size

        if(size > 1) {

            val itemW = getScreenWidth() / size

            // Middle of slot pos pulled 9 pixels toward the start; e.g. width 1080 and 3 plans
            // give itemW 360, and pos 1 gives 720 - (180 + 9) = 531.
            var marginStart = ((pos + 1) * itemW) - ((itemW / 2) + 9)

            val marginLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The offset is written both as the left margin and as marginStart, with marginEnd
            // cleared, so it holds from the leading edge.
            marginLayoutParams.setMargins(marginStart, 0, 0, 0)
            marginLayoutParams.marginStart = marginStart
            marginLayoutParams.marginEnd = 0
            holder.mImgSelectedArrow.layoutParams = marginLayoutParams

            holder.mImgSelectedArrow.visibility = View.VISIBLE
        } else {
            holder.mImgSelectedArrow.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.plan_details, parent, false
        )

        checkDrawable = parent.context.getDrawable(R.drawable.ic_success_2)

        viewAdjustmentHandler?.adjustTextSize(view)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return upsellPlanList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = upsellPlanList[position]
        McLog.d("UpsellExplore", "onBindViewHolder $position ${plan.name}")
        holder.mPlanName.text = plan.name

        plan.pfResponse?.let { pfResponsePlan ->
            val numOfDevices = pfResponsePlan.packageInfo?.pkgEntitledCount ?: 0
            val stayProtectedData =
                viewModel.getStayProtectedData(numOfDevices, pfResponsePlan.features)
            holder.mRvStayProtected.adapter =
                StayProtectedAdapter(stayProtectedData, viewAdjustmentHandler, checkDrawable)
        }

        holder.mTxtBestOffer.text = plan.price
        holder.mTxtBestOffer.background = null

        positionArrow(holder, arrowPosition)

    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mPlanName: TextView = itemView.findViewById<TextView>(R.id.planName)
        val mRvStayProtected: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_stay_protected)
        val mTxtBestOffer: TextView = itemView.findViewById<TextView>(R.id.txt_best_offer)
        val mTxtDiscount: TextView = itemView.findViewById<TextView>(R.id.txt_discount)
        val mImgSelectedArrow: com.android.mcafee.widget.ImageView = itemView.findViewById<com.android.mcafee.widget.ImageView>(R.id.img_selected_arrow)
    }

    /**
     * The default argument 0 resets the arrow to the first slot; notifyDataSetChanged rebinds
     * every page so positionArrow runs again with the new index.
     */
    fun setArrowPosition(arrowPosition: Int = 0) {
        this.arrowPosition = arrowPosition
        notifyDataSetChanged()
    }

}
