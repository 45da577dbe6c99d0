/*
 * Shows device entries in a RecyclerView and passes row taps to a listener. Each row is inflated
 * from my_devices_list_item, and the optional ViewAdjustmentHandler adjusts its text size. The row
 * is then data-bound to its MyDevicesDataModel. A click on the row's RelativeLayout hands that
 * item to OnMyDevicesItemClickListener. setMyDevicesList replaces the whole list and redraws every
 * row.
 */
package com.android.mcafee.usermanagement.mydevices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.databinding.MyDevicesListItemBinding
import com.android.mcafee.widget.RelativeLayout

class MyDevicesAdapter(
    private val itemClickListener: OnMyDevicesItemClickListener,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<MyDevicesAdapter.MyDevicesItemViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setMyDevicesList is called.
     */
    private var mDevicesList =
        listOf<MyDevicesDataModel>()


    override fun onBindViewHolder(
        myDeviceViewHolder: MyDevicesItemViewHolder,
        position: Int
    ) {
        val myDeviceItem = mDevicesList[position]
        myDeviceViewHolder.itemBinding.itemModel = myDeviceItem
        // The lambda captures this position's item; rebinding a recycled holder replaces the
        // listener, so a tap always reports the item the row currently shows.
        myDeviceViewHolder.rlMyDevicesItem.setOnClickListener { view ->
            dispatchItemClick(
                this@MyDevicesAdapter,
                myDeviceItem,
                view
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyDevicesItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_devices_list_item, parent, false)
        // With a null handler, rows keep their inflated text sizes.
        viewAdjustmentHandler?.adjustTextSize(view)
        return MyDevicesItemViewHolder(view)
    }

     private fun dispatchItemClick(
        adapter: MyDevicesAdapter,
        myDeviceItem: MyDevicesDataModel,
        view: View
    ) {
        // Only the item reaches the listener.
        adapter.itemClickListener.onItemClicked(myDeviceItem)
    }

    override fun getItemCount() = mDevicesList.size

    /**
     * Stores the given list itself without copying it, and notifyDataSetChanged rebinds every row
     * because no diff is computed.
     */
    fun setMyDevicesList(myDevicesList: List<MyDevicesDataModel>) {
        this.mDevicesList = myDevicesList
        notifyDataSetChanged()
    }

    interface OnMyDevicesItemClickListener {
        fun onItemClicked(cardItem: MyDevicesDataModel)
    }

    /**
     * Looks up the binding and the clickable row container once, when the holder is created.
     */
    class MyDevicesItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var itemBinding = MyDevicesListItemBinding.bind(itemView)
        var rlMyDevicesItem: RelativeLayout =
            itemView.findViewById(R.id.rlMyDevicesItem)
    }
}
