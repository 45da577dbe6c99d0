package com.zenrivio.pdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.pdc.ui.databinding.PdcAutoCompleteStateListBinding
import java.util.Locale

/**
 * Shows states for an auto-complete search; the callback receives the tapped state.
 */
class PdcSearchAdapter(
    private val searchList: MutableList<States>,
    val callback: (States) -> Unit,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<PdcSearchAdapter.ViewHolder>(), Filterable {
    /**
     * Full copy of the starting list; performFiltering always reads this copy, never the displayed
     * list, so each new query filters from every state rather than from the last result.
     */
    private var filteredStates: MutableList<States> = mutableListOf()

    init {
        filteredStates.addAll(searchList)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PdcAutoCompleteStateListBinding.bind(itemView)
        var name: TextView = binding.name
        var code: TextView = binding.code
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows read searchList, the filtered view, so positions refer to the current filter
        // result.
        val (stateName, stateCode) = searchList[position]
        holder.name.text = stateName
        holder.code.text = stateCode
        holder.itemView.setOnClickListener {
            // The position is captured at bind time; a click reads searchList at that index after
            // any later filter has changed it.
            callback(searchList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdc_auto_complete_state_list, parent, false)
        val viewHolder = ViewHolder(itemView)
        // Size and margin adjustment happens once per created holder, not on each bind.
        mViewAdjustmentHandler?.let { viewAdjustmentHandler ->
            viewAdjustmentHandler.adjustTextSize(itemView)
            viewAdjustmentHandler.adjustMarginAndPadding(viewHolder.binding.divider,R.dimen.dimen_5dp)
        }
        return viewHolder
    }

    /**
     * Count follows the filtered list, so it drops to zero when nothing matches.
     */
    override fun getItemCount(): Int = searchList.size

    override fun getFilter(): Filter {
        return stateFilter
    }

    /**
     * A Filter that typically runs on a worker thread:
     * performFiltering(CharSequence constraint)
     * and the results are sent back to the UI Thread:
     *  publishResults(CharSequence constraint, FilterResults results)
     */
    private val stateFilter: Filter = object : Filter() {

        /**
         * Invoked in a worker thread to filter the data according to the constraint
         *
         * Parameter
         * constraint
         * the constraint used to filter the data
         * Return FilterResults
         * the results of the filtering operation
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: MutableList<States> = ArrayList()

            // An empty or null query restores every state from the full copy.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(filteredStates)
            } else {
                // The query is lowercased and trimmed, e.g. " New " becomes "new", which matches
                // "New York" and "New Jersey" by substring on the lowercased name.
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
                for (item in filteredStates) {
                    // Only the name is matched, never the code; a state with a null name throws
                    // here.
                    if (item.name!!.lowercase(Locale.ROOT).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        /**
         * Invoked in the UI thread to publish the filtering results in the user interface.
         *
         * Parameters
         * constraint
         * the constraint used to filter the data
         * results
         * the results of the filtering operation
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // searchList is both the shown data and the list passed in by the caller, so clearing
            // it here also empties the caller's list before it is refilled.
            searchList.clear()
            searchList.addAll(results.values as List<States>)
            notifyDataSetChanged()
        }
    }
}
