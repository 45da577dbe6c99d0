/*
 * Lists states for searching, narrowing the visible rows by a case-insensitive substring match on
 * the name. The list passed in is the display list and also the filter's output: publishResults
 * clears and refills it, so the caller's list changes too. Matching always runs over a copy taken
 * at construction. Row taps pass the bound States to the callback.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.States

import com.zenrivio.creditmonitoring.ui.R

class SearchAdapter(
    searchList: MutableList<States>,
    val callback: (states: States) -> Unit,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?

) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(), Filterable {

    /**
     * Same object as the constructor argument, not a copy.
     */
    private val states: MutableList<States> = searchList
    /**
     * Never reassigned, so each query searches the full starting set, not the last result, and an
     * empty or null query restores every entry.
     */
    private var filteredStates: List<States> = ArrayList<States>(states)

    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredList =
                ArrayList<States>()
            if (charSequence == null || charSequence.isEmpty()) {
                filteredList.addAll(filteredStates)
            } else {
                // Example: "  Ne " becomes "ne", which matches a name like Nevada and also
                // Tennessee, since contains matches anywhere in the name.
                val filterPattern = charSequence.toString().lowercase().trim { it <= ' ' }
                for (item in filteredStates) {
                    if (item.name!!.lowercase().contains(filterPattern))
                        filteredList.add(item)
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            states.clear()
            states.addAll((results.values as List<States>))
            // Full refresh, since the result can differ in size from what was shown.
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var code: TextView = itemView.findViewById(R.id.code)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (name, code) = states[position]
        holder.name.text = name
        holder.code.text = code

        holder.itemView.setOnClickListener{
            callback(states[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.auto_complete_state_list, parent, false)
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    override fun getFilter(): Filter = filter

    override fun getItemCount() = states.size
}
