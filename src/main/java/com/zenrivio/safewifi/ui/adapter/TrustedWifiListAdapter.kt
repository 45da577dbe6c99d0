/*
 * Shows trusted Wi-Fi entries in a RecyclerView, with one data-bound row for each
 * TrustedWifiListModel. The host passes a new list through setTrustedWifiList, which redraws every
 * row, and is told of taps on a row's icon through OnTrustedWifiItemClickListener. When a
 * ViewAdjustmentHandler is given, each new row has its text adjusted and its sub-text fixed at
 * size 14.
 */
package com.zenrivio.safewifi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.databinding.TrustedWifiListItemBinding
import com.zenrivio.safewifi.ui.viewmodel.TrustedWifiListModel

class TrustedWifiListAdapter(
    private var mTrustedWifiItemClickListener: OnTrustedWifiItemClickListener,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<TrustedWifiListAdapter.ViewHolder>() {

    /**
     * Every assignment, even of the same list, calls notifyDataSetChanged. The list starts empty,
     * so getItemCount returns 0 until a list is set.
     */
    private var trustedWifiItems: List<TrustedWifiListModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnTrustedWifiItemClickListener {
        fun wifiSettingItemClick(item: TrustedWifiListModel)
    }

    fun setTrustedWifiList(mList: List<TrustedWifiListModel>) {
        trustedWifiItems = mList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = trustedWifiItems[position]
        holder.itemBinding.wifiItemModel = model
        // The listener is set on every bind so that a recycled row reports the model it now shows.
        holder.itemBinding.imgCardSecIcon.setOnClickListener {
            mTrustedWifiItemClickListener.wifiSettingItemClick(model)
        }
        // Both branches set visibility because a recycled row may still be GONE from an earlier
        // item. The title is hidden when the sub-title text is empty.
        if (model.trustedItemSubTitle.length == 0) {
            holder.itemBinding.itemTitle.visibility = View.GONE
        } else {
            holder.itemBinding.itemTitle.visibility = View.VISIBLE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trusted_wifi_list_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(view)
        val holder = ViewHolder(view)
        if (viewAdjustmentHandler != null) {
            // This runs after adjustTextSize, so this size is the one itemsubText keeps.
            holder.itemBinding.itemsubText.setTextSize(14F)
        }
        return holder
    }


    override fun getItemCount(): Int {
        return trustedWifiItems.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var itemBinding: TrustedWifiListItemBinding = TrustedWifiListItemBinding.bind(view)
    }
}
