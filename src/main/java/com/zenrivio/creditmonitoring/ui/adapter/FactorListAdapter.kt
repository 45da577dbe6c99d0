/*
 * Shows credit score factors in a RecyclerView, one row per factor. A row has the factor's title
 * and a check mark icon when the factor is positive, or a caution icon otherwise. Rows are
 * inflated and text-size adjusted once per created holder, and binding only sets the title and
 * icon.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.report.CreditScoreFactor
import com.zenrivio.creditmonitoring.ui.R

class FactorListAdapter(private val scoreFactorData: List<CreditScoreFactor>,
                        private val mViewAdjustmentHandler: ViewAdjustmentHandler?) :
    RecyclerView.Adapter<FactorListAdapter.ViewHolder>() {

    private val spanCount: Int = 4

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = scoreFactorData[position]
        holder.scoreListTitle.text = currentItem.title
        // Both branches set an icon, so a recycled holder never keeps the icon of the factor it
        // showed before.
        if (currentItem.isPositive) {
            holder.icon.setImageResource(R.drawable.ic_checkmarkcircle)
        } else {
            holder.icon.setImageResource(R.drawable.ic_caution)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent with attachToRoot false applies the row's layout params
        // while leaving the RecyclerView to add the view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.factors_list, parent, false)
                .also{ mViewAdjustmentHandler?.adjustTextSize(it) }
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return scoreFactorData.size
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var scoreItemContainer: LinearLayout = itemView.findViewById(R.id.creditScoreItemContainer)
        var scoreListTitle: TextView = itemView.findViewById(R.id.scoreFactorTitle)
        var icon: ImageView = itemView.findViewById(R.id.factorImage)
    }

}
