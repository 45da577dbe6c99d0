/*
 * Shows a read-only list of web categories, each with its label and a Blocked or Allowed status;
 * nothing here changes the state. Status comes from whether the category's code appears in
 * blockedList. Text and colours come from string and colour resources through the given context.
 * Rows are inflated from android_filters_list_item and filled in bind.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.Category

class WebFiltersAdapter(
    var categoryList: ArrayList<Category>,
    var blockedList: List<String>,
    var context: Context
) : RecyclerView.Adapter<WebFiltersAdapter.WebFiltersViewHolder>() {

    override fun onBindViewHolder(holder: WebFiltersViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebFiltersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.android_filters_list_item, parent, false)
        return WebFiltersViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class WebFiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused every time the holder is rebound.
         */
        val name: TextView = itemView.findViewById(R.id.tvFiltersName)
        val status: TextView = itemView.findViewById(R.id.status)

        fun bind(position: Int) {
            name.text = categoryList[position].label
            // Both branches set text and colour, so a recycled row never keeps the status of the
            // row it showed before.
            if (blockedList.contains(categoryList[position].code)) {
                status.text = context.getString(R.string.app_filters_blocked)
                status.setTextColor(context.getColor(R.color.blocked_color))
            } else {
                status.text = context.getString(R.string.app_filters_allowed)
                status.setTextColor(context.getColor(R.color.allowed_color))
            }
        }
    }
}
