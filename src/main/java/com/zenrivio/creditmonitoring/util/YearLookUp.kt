/*
 * Finds the year row under a touch event so the selection library can turn motion events into
 * selected items.
 */
package com.zenrivio.creditmonitoring.util

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.creditmonitoring.ui.adapter.YearAdapter

class YearLookUp(private val recyclerView: RecyclerView)  : ItemDetailsLookup<String>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        // findChildViewUnder returns null when the touch lands outside every child, and then null
        // is returned to mean that no item was hit.
        val view: View? = recyclerView.findChildViewUnder(e.x, e.y)
        view?.let {
           // The holder is cast to YearAdapter.ItemViewHolder, whose getItemDetails supplies that
           // row's position and key.
           return (recyclerView.getChildViewHolder(it) as YearAdapter.ItemViewHolder).getItemDetails()
        }
        return null
    }
}
