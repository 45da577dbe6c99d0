/*
 * Shows a read-only list of app categories, labelling each one Blocked or Allowed with string and
 * color resources. It has no toggles and never changes blockedList. That list decides the label
 * for every row.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.AppCategory

class AndroidFiltersAdapter(
    var categoryList : List<AppCategory>,
    var blockedList : List<String>,
    var context: Context) :
    RecyclerView.Adapter<AndroidFiltersAdapter.AndroidFiltersViewHolder>() {

    inner class AndroidFiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once, when the holder is created, and reused each time it is
         * bound to another position.
         */
        val name: TextView =  itemView.findViewById(R.id.tvFiltersName)
        val status: TextView =  itemView.findViewById(R.id.status)
        fun bind(position: Int) {
            name.text =  categoryList[position].label

            // A category counts as blocked only when its id appears in blockedList. Every other
            // category, including all of them when the list is empty, shows as allowed.
            if (blockedList.contains(categoryList[position].id))
            {
                status.text =  context.getString(R.string.app_filters_blocked)
                status.setTextColor(context.getColor(R.color.blocked_color))
            } else {
                status.text =  context.getString(R.string.app_filters_allowed)
                status.setTextColor(context.getColor(R.color.allowed_color))
            }
        }
    }

    override fun onBindViewHolder(holder: AndroidFiltersViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidFiltersViewHolder {
        val itemLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.android_filters_list_item,parent,false)
        return AndroidFiltersViewHolder(itemLayout)
    }

    override fun getItemCount(): Int {
      return categoryList.size
    }

}
