/*
 * Shows a list of PDCAsset values in a RecyclerView. Each row has its displayable text, a delete
 * icon, and a top view that only the first row shows. Tapping delete hands the row's position and
 * asset to the listener, which decides what happens. setData swaps the whole list and rebinds
 * every row, and addLinkable switches rows to clickable link text.
 */
package com.zenrivio.pdc.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.utils.PDCAsset
import com.zenrivio.pdc.ui.utils.PDCUtils

class PDCAssetListAdapter(
    data: List<PDCAsset>,
    private val listener: OnPDCOptionSelectionListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<PDCAssetListAdapter.PDCAssetsViewHolder>() {

    private var assets: List<PDCAsset>
    private var linkable = false
    init {
        assets = data
    }

    inner class PDCAssetsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val value: TextView = itemView.findViewById(R.id.pdc_asset)
        val delete: ImageView = itemView.findViewById(R.id.pdc_delete)
        val viewTop: View = itemView.findViewById(R.id.view_top)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDCAssetsViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdc_asset_list_item, parent, false)
        mViewAdjustmentHandler?.adjustTextSize(itemView)
        return PDCAssetsViewHolder(itemView)
    }

    /**
     * Indexes assets with the position captured at bind time, so the index matches only while the
     * list is unchanged; setData's full rebind refreshes every captured position.
     */
    private fun selectItem(position: Int) {
        listener.onItemSelected(position, assets[position])
    }

    /**
     * Sends no notify, so only rows bound after this call pick up the new mode.
     */
    fun addLinkable(addLinkable: Boolean) {
        this.linkable = addLinkable
    }
    override fun getItemCount(): Int {
        return assets.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(updatedData: List<PDCAsset>) {
        assets = updatedData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PDCAssetsViewHolder, position: Int) {
        val value = assets[position].displayableData
        holder.value.text = value

        // The lambda captures this bind's position: with three assets, tapping the third row's
        // icon sends position 2 and assets[2].
        holder.delete.setOnClickListener { view -> onDeleteClick(this, position, view) }
        holder.viewTop.visibility = if (position == 0) View.VISIBLE else View.GONE

        // The plain text set above is replaced by a spannable that uses the value as both text and
        // URL. LinkMovementMethod makes that span clickable, and the transparent highlight means a
        // press shows no highlight color.
        if (linkable) {
            holder.value.setLinkTextColor(
                ResourcesCompat.getColor(
                    holder.value.context.resources,
                    R.color.primaryActionTextColor,
                    mContext?.theme
                )
            )
            holder.value.setHighlightColor(Color.TRANSPARENT)
            holder.value.text =
                PDCUtils.getSpannableStringWithUrl(holder.value.context, value, value)
            holder.value.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    private fun onDeleteClick(pdcAssetListAdapter: PDCAssetListAdapter, position: Int, view: View) {
        pdcAssetListAdapter.selectItem(position)
    }

    /**
     * Set from the parent in onCreateViewHolder and read only for its theme when the link color is
     * resolved; it is null until the first view holder is created.
     */
    var mContext: Context? = null
}
