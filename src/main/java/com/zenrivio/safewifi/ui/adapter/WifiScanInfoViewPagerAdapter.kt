/*
 * Supplies pages to a RecyclerView-based pager, one page for each entry of data. Each page is
 * inflated from the same layout and passed to adjustLayoutParam when a ViewAdjustmentHandler is
 * given.
 */
package com.zenrivio.safewifi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.viewmodel.WifiScanInfoViewModel

class WifiScanInfoViewPagerAdapter(
    val data: List<WifiScanInfoViewModel.CarouselViewData>,
    val viewAdjustmentHandler: ViewAdjustmentHandler?

) : RecyclerView.Adapter<WifiScanInfoViewPagerAdapter.CarouselVH>() {

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wifi_learn_more_pager_item, parent, false)
        viewAdjustmentHandler?.adjustLayoutParam(view)
        return CarouselVH(view)
    }

    override fun getItemCount(): Int {
        // The page count follows data.size, and the list is set only at construction.
        return data.size
    }
}
