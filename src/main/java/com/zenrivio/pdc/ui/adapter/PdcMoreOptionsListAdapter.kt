package com.zenrivio.pdc.ui.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.databinding.PdcMoreOptionsListItemBinding
import com.zenrivio.pdc.ui.model.PDCMoreOptionsModel

/**
 * Adapter for the more-options list; each row shows a title and an icon, and clicks are forwarded
 * with the bound position and item.
 */
class PdcMoreOptionsListAdapter(
    private var learnMoreItems: ArrayList<PDCMoreOptionsModel>,
    private var moreOptionsClickListener: OnPDCMoreOptionsClickListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<PdcMoreOptionsListAdapter.MoreOptionsItemViewHolder>() {

    inner class MoreOptionsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: PdcMoreOptionsListItemBinding = PdcMoreOptionsListItemBinding.bind(itemView)
        var llItemContainer: LinearLayout = binding.llItemContainer
        var imgIconArrow: ImageView = binding.imgArrow
        var tvItemTitle: TextView = binding.tvItemTitle
        val defaultTitleColors = binding.tvItemTitle.textColors

    }

    interface OnPDCMoreOptionsClickListener {
        fun pdcMoreOptionsItemClick(position: Int, item: PDCMoreOptionsModel)
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionsItemViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.pdc_more_options_list_item, parent, false)

        val viewHolder = MoreOptionsItemViewHolder(view)

        // Padding and text size are adjusted only when a handler is given; otherwise the row keeps
        // the sizes from the layout.
        mViewAdjustmentHandler?.let {
            // The handler is used directly because it is a val, so the null check in let still
            // holds inside the block.
            mViewAdjustmentHandler.adjustTextSize(view)
            val paddingTop = mViewAdjustmentHandler.getDimension(R.dimen.dimen_10dp)
            val paddingBottom = mViewAdjustmentHandler.getDimension(R.dimen.dimen_5dp)

            // Only top and bottom padding are set: 10dp above and 5dp below the item container.
            val padding =
                ViewAdjustmentUtils.Padding.Builder().setTop(paddingTop).setBottom(paddingBottom).build()

            mViewAdjustmentHandler.adjustMarginAndPadding(
                viewHolder.llItemContainer, padding = padding
            )
        }

        return viewHolder
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: MoreOptionsItemViewHolder, position: Int) {
        val item = learnMoreItems[position]

        holder.tvItemTitle.text = item.itemTitle
        holder.imgIconArrow.setImageResource(item.optionIcon)
        // A color of zero or less is treated as no color, and the title and arrow keep their
        // layout colors. A recycled holder that earlier got a color is reset to those colors.
        if (item.color > 0) {
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(holder.tvItemTitle.context, item.color))
            // SRC_IN swaps the icon's pixels for the item color and keeps the icon's alpha, so the
            // arrow shape stays the same.
            holder.imgIconArrow.setColorFilter(
                ContextCompat.getColor(holder.imgIconArrow.context, item.color),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            holder.tvItemTitle.setTextColor(holder.defaultTitleColors)
            holder.imgIconArrow.clearColorFilter()
        }

        holder.llItemContainer.setOnClickListener {
            // The position is captured when the row is bound. If items move and are not rebound,
            // this can report a stale position.
            moreOptionsClickListener.pdcMoreOptionsItemClick(position, item)
        }

        // The title doubles as the content description, so accessibility services read the same
        // text as the row.
        holder.llItemContainer.contentDescription = item.itemTitle

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return learnMoreItems.size
    }
}
