/*
 * Backs a carousel of learn-more pages, one page per item in data, each inflated from the same
 * pager item layout.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel

@StabilityInferred(parameters = 0)
class CreditMonitoringQuickTourInfoViewPagerAdapter(val data: List<CreditMonitoringLearnMoreViewModel.CreditMonitoringCarouselViewData>):
    RecyclerView.Adapter<CreditMonitoringQuickTourInfoViewPagerAdapter.CarouselVH>() {

    /**
     * Holds only the root view; no child views are looked up.
     */
    inner class CarouselVH(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cm_learn_more_pager_item, parent, false)
        return CarouselVH(v)
    }

    /**
     * Binding does nothing, so every page shows the inflated layout unchanged and data contributes
     * only its size.
     */
    override fun onBindViewHolder(holder: CarouselVH, position: Int) {
    }
    override fun getItemCount(): Int {
        return data.size
    }
}
