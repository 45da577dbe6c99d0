/*
 * Lists the titles of QuickTourLearnMore entries in a RecyclerView, one row each, inflated from
 * quick_tour_security_item. Text sizing from the optional handler is applied when a row is
 * created, and binding only sets the title for that position. An empty list, which is the default,
 * gives no rows.
 */
package com.android.mcafee.activation.onboarding.b.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView

class QuickTourSecurityListAdapter(private val items : List<OnBoardingViewModel.QuickTourLearnMore> =  ArrayList(), private val adjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<QuickTourSecurityListAdapter.SecurityListViewHolder>() {

    override fun onBindViewHolder(holder: SecurityListViewHolder, position: Int) {
        // Only the title is bound; no other field of the entry reaches the row.
        holder.title.text = items[position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.quick_tour_security_item, parent, false)
        adjustmentHandler?.adjustTextSize(view)
        return SecurityListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SecurityListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val title : TextView = itemView.findViewById(R.id.tv_security_item_title)
    }
}
