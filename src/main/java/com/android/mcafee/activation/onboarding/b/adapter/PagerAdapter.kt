/*
 * Backs a paged carousel in which each page shows one image, taken by position from a fixed list
 * of CarouselViewData resource ids. Pages are inflated from onboarding_bg_pager_item. On ChromeOS,
 * the image view's layout params are adjusted once at inflation, before the holder wraps the view.
 */
package com.android.mcafee.activation.onboarding.b.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView

class PagerAdapter(private val items: List<OnBoardingViewModel.CarouselViewData>,private val isChromeOs: Boolean) :
    RecyclerView.Adapter<PagerAdapter.CarouselVH>() {

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView =
            itemView.findViewById(R.id.img_quick_tour)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.onboarding_bg_pager_item, parent, false)
        if (isChromeOs) {
            val imgQuickTour = view.findViewById<View>(R.id.img_quick_tour)
            ViewAdjustmentUtils.adjustLayoutParam(imgQuickTour)
        }
        return CarouselVH(view)
    }

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {
        holder.icon.setImageResource(items[position].resource)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the same list the adapter was built with, so callers can look up the item behind a
     * page index.
     */
    fun getData() = items
}
