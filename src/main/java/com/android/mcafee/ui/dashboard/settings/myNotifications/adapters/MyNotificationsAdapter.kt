/*
 * Shows MyNotificationsData rows in a RecyclerView and reports row taps to a listener. Each row is
 * inflated from one layout and passed to the optional view-adjustment handler. It is then wrapped
 * in a ViewHolder whose title, subtitle and icon are filled on bind. The list starts empty, so
 * callers must supply rows through setItems.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.dashboard.settings.myNotifications.MyNotificationsData
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.MyNotificationsItemViewBinding
import com.android.mcafee.widget.LinearLayout

class MyNotificationsAdapter(
    private var itemClickListener: ItemClickListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<MyNotificationsAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns zero and no rows show until setItems is called.
     */
    private var items: List<MyNotificationsData> = listOf()

    override fun onBindViewHolder(itemViewHolder: ViewHolder, position: Int) {
        val item = items[position]
        itemViewHolder.itemBinding.itemTitle.text = item.title
        itemViewHolder.itemBinding.itemSubTitle.text = item.subTitle
        itemViewHolder.itemBinding.imgItemIcon.setImageResource(item.iconId)
        // The listener is set again on every bind, so a recycled holder reports the item at its
        // current position, not one it showed earlier.
        itemViewHolder.layout.setOnClickListener {

            itemClickListener.onItemClicked(
                item
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.my_notifications_item_view,
            parent, false
        ).also {
            // Runs once per inflated row, before the holder exists; a null handler skips the
            // adjustment.
            mViewAdjustmentHandler?.adjustTextSize(it)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<MyNotificationsData>) {
        this.items = list
        // Keeps the caller's list reference as given and rebinds every visible row.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemBinding =
            MyNotificationsItemViewBinding.bind(itemView)
        /**
         * Assigned to a non-null field, so the row layout must contain setting_item_container or
         * creating the holder fails.
         */
        var layout: LinearLayout = itemView.findViewById(R.id.setting_item_container)
    }

    interface ItemClickListener {
        fun onItemClicked(item: MyNotificationsData)
    }
}
