/*
 * Supplies one pager page per CarouselViewData entry, each inflated from
 * vpn_learn_more_pager_item; the holder keeps no view references.
 */
package com.zenrivio.vpn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.viewmodel.VpnInfoViewModel

class VpnInfoViewPagerAdapter(
    val data: List<VpnInfoViewModel.CarouselViewData>
) : RecyclerView.Adapter<VpnInfoViewPagerAdapter.CarouselVH>() {


    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        return CarouselVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.vpn_learn_more_pager_item, parent, false
            )
        )
    }

    /**
     * The page count follows data.size, e.g. three entries give three pages.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {

    }

}
