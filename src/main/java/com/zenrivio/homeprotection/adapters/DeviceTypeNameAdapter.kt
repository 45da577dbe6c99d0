/*
 * Shows each string of mList as one row of the item_spinner layout and reports which one was
 * tapped. Each holder sets its text and a click listener in bind. A tap tints that row grey and
 * passes the row's displayed text and its position to onItemClicked.
 */
package com.zenrivio.homeprotection.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.android.mcafee.widget.TextView
import com.zenrivio.homeprotection.ui.R

class DeviceTypeNameAdapter(
    private val mList: Array<String>,
    val context: Context,
    val onItemClicked: (item: String, position: Int) -> Unit
) :
    RecyclerView.Adapter<DeviceTypeNameAdapter.DeviceTypeViewHolder>() {

    /**
     * Binding is delegated to the holder, which reads mList itself through the inner-class
     * reference.
     */
    override fun onBindViewHolder(holder: DeviceTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false)
        return DeviceTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class DeviceTypeViewHolder(itemView: View) : ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)

        private fun onItemClick(
            holder: DeviceTypeViewHolder,
            deviceTypeNameAdapter: DeviceTypeNameAdapter,
            position: Int,
            view: View?
        ) {
            holder.tvName.setBackgroundColor(deviceTypeNameAdapter.context.getColor(R.color.grey_background))
            // The reported item is the text currently on screen, which bind took from mList at the
            // same position.
            deviceTypeNameAdapter.onItemClicked(holder.tvName.text.toString(), position)
        }

        fun bind(position: Int) {
            tvName.text = mList[position]

            itemView.setOnClickListener {
                onItemClick(this, this@DeviceTypeNameAdapter, position, it)
            }
        }
    }
}
