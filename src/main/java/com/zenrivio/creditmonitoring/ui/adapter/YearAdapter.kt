/*
 * Shows a list of year strings as selectable cells in a RecyclerView, sizing each cell to a third,
 * a half or the full width of the parent depending on how many years there are. Selection state
 * comes from a SelectionTracker keyed by the year string, which callers assign after construction.
 * Binding reads the tracker to pick the cell background and reports the selected year to the
 * listener. A click selects a year only while nothing is selected, and until a tracker is set,
 * cells are neither bound nor selectable.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.YearDetailsLookUp
import java.util.ArrayList

class YearAdapter(private val yearList: ArrayList<String>,private val mViewAdjustmentHandler: ViewAdjustmentHandler?, private val yearItemClickListener: YearItemClickListener) :
    RecyclerView.Adapter<YearAdapter.ItemViewHolder>() {
    /**
     * While this is null, onBindViewHolder binds nothing and clicks select nothing, so it must be
     * set before items are shown.
     */
    var mSelectionTracker: SelectionTracker<String>? = null

 override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
         val item = yearList[position]
        // Without a tracker, a recycled holder keeps the text and background from its previous
        // item.
        mSelectionTracker?.let {
            holder.bind(item, it.isSelected(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

          val inflateView =
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.year_item,
                    parent,
                    false)
        val dimension = parent.context.resources.getDimension((R.dimen.dimen_48dp)).toInt()
        val measuredWidth = parent.measuredWidth
        var layoutParams: LinearLayout.LayoutParams

        // Uses the parent's width at creation time, e.g. a 900px-wide parent with five years gives
        // 300px cells so three fit across, two years give 450px each and one year gives 900px.
        if (yearList.size >= 3)
            layoutParams = LinearLayout.LayoutParams(measuredWidth/3, dimension)
        else if (yearList.size == 2)
            layoutParams = LinearLayout.LayoutParams(measuredWidth/2, dimension)
        else
            layoutParams = LinearLayout.LayoutParams(measuredWidth, dimension)


        inflateView.layoutParams = layoutParams
        mViewAdjustmentHandler?.adjustTextSize(inflateView)

        return ItemViewHolder(
            inflateView
        )
    }

    fun getItem(position: Int): String {
        return yearList[position]
    }

    override fun getItemCount(): Int {
        return yearList.size
    }

    /**
     * The id comes from the string's hash, so equal year strings get the same id.
     */
    override fun getItemId(position: Int): Long {
        return yearList[position].hashCode().toLong()
    }

    /**
     * Returns -1 when the year is not in the list.
     */
    fun getPosition(year: String): Int {
        return yearList.indexOf(year)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvItemName: TextView = itemView.findViewById(R.id.yearTitle)

        /**
         * Pairs the holder's current adapter position with its year string, which is the key the
         * selection tracker uses.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> {
            val pos = absoluteAdapterPosition
            val mu = yearList[pos]
            return YearDetailsLookUp(pos, mu)
        }

        fun bind(item: String?, isSelected: Boolean) {
           itemView.setOnClickListener {
               selectItem(this@YearAdapter, item)
           }
            tvItemName.text = item

            // The listener runs on every bind of a selected cell, so rebinding or scrolling back
            // reports the same year again.
            if (isSelected) {
                tvItemName.setBackgroundResource(R.drawable.selector_text_selected_indicator)
                yearItemClickListener.yearItemClick(item.toString())
            } else {
                tvItemName.setBackgroundResource(R.drawable.selector_text_default_indicator)
            }

        }


        // Selects the clicked year only while nothing is selected yet
        private fun selectItem(adapter: YearAdapter, item: String?) {
            if (adapter.mSelectionTracker != null && adapter.mSelectionTracker?.selection?.size() == 0) {
                adapter.mSelectionTracker?.select(item!!)
            }
        }
    }

    /**
     * Receives the year as text each time its cell is bound in the selected state.
     */
    interface YearItemClickListener  {
        fun yearItemClick(selectedYear : String)
     }
}
