/*
 * Supplies the pages of a carousel, one page per entry in data, each inflated from the same
 * layout. The entries only fix the page count; no field of a CarouselViewData is read, so every
 * page looks the same.
 */
package com.android.mcafee.identity.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.viewmodel.DWSInfoViewModel

class DWSInfoViewPagerAdapter(
    val data: List<DWSInfoViewModel.CarouselViewData>
) :
    RecyclerView.Adapter<DWSInfoViewPagerAdapter.CarouselVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.learn_more_pager_item, parent, false)
            return CarouselVH(itemView)
    }

    override fun onBindViewHolder(holder: CarouselVH, position: Int) {
        // The page layout is static; nothing is bound per item.
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
