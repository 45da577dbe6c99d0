/*
 * Feeds an auto-complete field with states whose names start with the typed text, ignoring case.
 * The constructor list is only the search source; getItem, getCount and getView read
 * filteredStates, which publishResults rewrites. A picked suggestion puts its name into the field.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.data.States
import com.zenrivio.creditmonitoring.ui.R

class StateAutoCompleteAdapter(context: Context, val statesList: ArrayList<States>, val resource: Int = R.layout.auto_complete_state_list) : ArrayAdapter<States>(context, resource, statesList) , Filterable{

    /**
     * Starts as a copy of every state, so all show before any query.
     */
    private var filteredStates = ArrayList<States>(statesList)

    override fun getItem(position: Int): States {
        return filteredStates[position]
    }

    override fun getCount(): Int {
        return filteredStates.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any): String {
                return (resultValue as States).name ?: ""
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                // A null constraint leaves values null and count 0, which publishResults reads as
                // no filter. An empty non-null constraint matches every name, since any string
                // starts with "".
                if (constraint != null) {
                    val searchStates = ArrayList<States>()
                    statesList.forEach {
                        // Example: "NE" or "ne" selects Nebraska and Nevada but not Tennessee; a
                        // null name counts as "" and matches only the empty constraint.
                        if ((it.name?.lowercase() ?: "").startsWith(constraint.toString().lowercase())) {
                            searchStates.add(it)
                        }
                    }

                    filterResults.values = searchStates
                    filterResults.count = searchStates.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Cleared before either branch, so a non-null constraint with no matches leaves
                // the list empty.
                filteredStates.clear()
                if (results.count > 0) {
                    for (item in results.values as List<*>) {
                        if (item is States) {
                            filteredStates.add(item)
                        }
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    filteredStates.addAll(statesList)
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // The adapter's context must be an Activity; any other Context makes this cast throw.
            val inflater = (context as Activity).layoutInflater
            convertView = inflater.inflate(resource, parent, false)
            holder = ViewHolder(convertView)
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.nameView.text = filteredStates[position].name
        holder.codeView.text = filteredStates[position].sortName
        // Storing the holder lets a recycled convertView skip the findViewById lookups.
        convertView?.tag = holder
        return convertView!!
    }

    inner class ViewHolder(rowView: View) {
        val nameView: TextView = rowView.findViewById<View>(R.id.name) as TextView
        val codeView: TextView = rowView.findViewById<View>(R.id.code) as TextView
    }



}
