/*
 * Shows each web category as a row with a toggle and an Allowed or Blocked label, and lets the
 * user change which category codes are blocked. A row's state is never stored on its own. It is
 * worked out each time from whether the category's code is in blockedList. A tap changes
 * blockedList in place, replays the toggle animation and refreshes the label. updatedList then
 * returns that same list, so the caller reads the edited set from it.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.Category

import unnamed.PPSAnimationUtil

/**
 * blockedList is the caller's own ArrayList reference, not a copy, so toggles here also change the
 * list the caller passed in.
 */
class WebEditFiltersAdapter(
    var categoryList: List<Category>,
    var blockedList: ArrayList<String>,
    var context: Context
) : RecyclerView.Adapter<WebEditFiltersAdapter.WebEditFilterViewHolder>() {

    companion object {}

    override fun onBindViewHolder(
        holder: WebEditFilterViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebEditFilterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row correct layout params.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.android_edit_filters_list_item, parent, false)
        return WebEditFilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class WebEditFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val name: TextView = itemView.findViewById(R.id.tvFiltersName)
            val status: TextView = itemView.findViewById(R.id.tvCategory)
            val onOffSwitch: LottieAnimationView = itemView.findViewById(R.id.toggle)
            name.text = categoryList[position].label
            // A code missing from blockedList means allowed, so the toggle shows toggle_on; for
            // example, a blocked code shows toggle_off instead.
            PPSAnimationUtil.startAnimation(onOffSwitch, if (!blockedList.contains(categoryList[position].code)) {
                R.raw.toggle_on
            }  else {
                R.raw.toggle_off
            }, 0, 4.0f, null)
            updateStatus(status, position)

            // Tapping the toggle flips the category between allowed and blocked
            onOffSwitch.setOnClickListener {
                // The animation is chosen from the state before the flip below, so an allowed
                // category plays toggle_off as it becomes blocked.
                PPSAnimationUtil.startAnimation(onOffSwitch, if (!blockedList.contains(categoryList[position].code)) {
                    R.raw.toggle_off
                }  else {
                    R.raw.toggle_on
                }, 0, 4.0f, null)
                // A code is added only when absent, so taps keep at most one copy of each code in
                // the list.
                if (!blockedList.contains(categoryList[position].code)) {
                    blockedList.add(categoryList[position].code)
                } else {
                    blockedList.remove(categoryList[position].code)
                }
                updateStatus(status, position)
            }
        }

    }

    /**
     * Called on every bind and after every tap, so the label always matches the current contents
     * of blockedList.
     */
    fun updateStatus(status: TextView, position: Int) {
        if (!blockedList.contains(categoryList[position].code)) {
            status.text = "Allowed"
            status.setTextColor(Color.parseColor("#3DA288"))
        } else {
            status.text = "Blocked"
            status.setTextColor(Color.parseColor("#FF3838"))
        }
    }

    /**
     * Returns the live list the taps have edited, typed as read-only, not a snapshot.
     */
    fun updatedList(): List<String> {
        return blockedList
    }
}
