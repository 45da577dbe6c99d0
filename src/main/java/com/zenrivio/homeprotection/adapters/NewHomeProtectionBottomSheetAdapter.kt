/*
 * Supplies dataSize identical pages for a carousel, each inflated from
 * home_protection_view_pager_item; the pages carry no per-position data.
 */
package com.zenrivio.homeprotection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zenrivio.homeprotection.ui.R

class NewHomeProtectionBottomSheetAdapter(private val dataSize: Int) :
    RecyclerView.Adapter<NewHomeProtectionBottomSheetAdapter.CarouselVH>() {
    inner class CarouselVH(itemView: View) : ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_protection_view_pager_item, parent, false)
        return CarouselVH(view)
    }

    /**
     * There is nothing to bind because the inflated layout is static; only the page count varies.
     */
    override fun onBindViewHolder(holder: CarouselVH, position: Int) {
    }

    override fun getItemCount(): Int {
        // A dataSize of zero yields an empty carousel.
        return dataSize
    }

}
