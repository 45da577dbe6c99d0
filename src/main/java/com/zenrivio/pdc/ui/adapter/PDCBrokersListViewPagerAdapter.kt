/*
 * Gives a pager one page per carousel entry in the list passed at construction; each page is
 * inflated from the learn-more pager item layout. Binding leaves the inflated page unchanged, and
 * getData returns that same list for callers to read.
 */
package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCSeeAllBrokersListViewModel

class PDCBrokersListViewPagerAdapter(data: List<PDCSeeAllBrokersListViewModel.PDCCarouselViewData>) :
    RecyclerView.Adapter<PDCBrokersListViewPagerAdapter.CarouselVH>() {

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val carouselData: List<PDCSeeAllBrokersListViewModel.PDCCarouselViewData>

    init {
        carouselData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.pdc_learn_more_pager_item, parent, false)
        return CarouselVH(layoutView)
    }

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {}

    fun getData(): List<PDCSeeAllBrokersListViewModel.PDCCarouselViewData> {
        return carouselData
    }

    /**
     * The count comes straight from the constructor list, so an empty list gives a pager with no
     * pages.
     */
    override fun getItemCount(): Int {
        return carouselData.size
    }
}
