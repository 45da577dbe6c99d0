/*
 * Backs a quick-tour pager with one page per carousel entry supplied at construction, each page
 * inflated from the learn-more pager item layout. Binding sets nothing on the page, so every page
 * shows that layout as inflated, and getData exposes the same list.
 */
package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCQuickTourInfoViewModel

class PDCQuickTourInfoViewPagerAdapter(data: List<PDCQuickTourInfoViewModel.PDCCarouselViewData>) : RecyclerView.Adapter<PDCQuickTourInfoViewPagerAdapter.CarouselVH>() {

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val carouselData: List<PDCQuickTourInfoViewModel.PDCCarouselViewData>

    init {
        carouselData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.pdc_learn_more_pager_item, parent, false)
        return CarouselVH(layoutView)
    }

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {}

    fun getData(): List<PDCQuickTourInfoViewModel.PDCCarouselViewData> {
        return carouselData
    }

    /**
     * The page count never changes after construction, because the list is fixed when the adapter
     * is created.
     */
    override fun getItemCount(): Int {
        return carouselData.size
    }
}
