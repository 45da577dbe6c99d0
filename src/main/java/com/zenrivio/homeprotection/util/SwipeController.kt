package com.zenrivio.homeprotection.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.homeprotection.adapters.DeviceListAdapter

/**
 * Swiping a device row left shows its edit action, swiping it right hides it again; header rows
 * do not swipe. The row is rebound at once, so it stays in the list.
 */
class SwipeController : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    var onSwipeListener: OnSwipeListener? = null

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.itemViewType == DeviceListAdapter.VIEW_TYPE_HEADER) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipeListener?.onSwipe(viewHolder.bindingAdapterPosition, direction == ItemTouchHelper.LEFT)
        viewHolder.bindingAdapter?.notifyDataSetChanged()
    }
}
