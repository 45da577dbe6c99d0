/*
 * Shows a list of asset breach groups, each row an icon, title and description taken from one
 * AssetBreachGroupItem, and reports a tap on a row to the listener given at construction. The
 * adapter only reads the list passed in, so the row count stays fixed for this instance. The
 * listener is a var and can be swapped, with later taps going to the new one.
 */
package com.android.mcafee.identity.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.identity.R
import com.android.mcafee.identity.data.AssetBreachGroupItem
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView

class AssertBreachGroupListAdapter(
    val data: List<AssetBreachGroupItem>,
    var onClickListener: OnAssetBreachListItemClickListener
) :
    RecyclerView.Adapter<AssertBreachGroupListAdapter.ViewHolder>() {

    /**
     * Callback for a row tap; it receives the bound item itself, not its position.
     */
    interface OnAssetBreachListItemClickListener {
        fun onItemClick(item: AssetBreachGroupItem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val assetBreachContainer: LinearLayout = itemView.findViewById(R.id.assetBreachContainer)
        val assertBreachItemIcon: ImageView = itemView.findViewById(R.id.assertBreachItemIcon)
        val assertBreachItemTitle: TextView = itemView.findViewById(R.id.assertBreachItemTitle)
        val assertBreachItemDesc: TextView = itemView.findViewById(R.id.assertBreachItemDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.assert_breach_group_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = data[position]
        holder.assertBreachItemIcon.setImageResource(obj.assetBreachIcon)
        holder.assertBreachItemTitle.text = obj.assetBreachTitle
        holder.assertBreachItemDesc.text = obj.assetBreachDesc

        // The click is set on the container, not the root view, and each bind replaces the
        // previous handler, so a recycled row reports the item it now shows.
        holder.assetBreachContainer.setOnClickListener {
            onClickListener.onItemClick(obj)
        }
    }

    override fun getItemCount() = data.size

}
