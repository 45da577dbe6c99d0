/*
 * Shows one row per category with a Lottie toggle and an Allowed/Blocked label, and lets the user
 * flip each category in or out of a list of blocked codes. The adapter reads and changes the same
 * `blockedList` object it was given, so the block state lives in that list and not in the views.
 * Binding picks the toggle animation and label from membership in that list. A tap changes
 * membership, refreshes the row, and notifies the caller through `onSwitchItemClicked`.
 * `updatedList` hands that same list back.
 */
package com.zenrivio.homeprotection.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.zenrivio.homeprotection.model.Category
import com.zenrivio.homeprotection.ui.R

import unnamed.PPSAnimationUtil

/**
 * `categoryList` fixes the row count and order, while `blockedList` holds category codes; a
 * category counts as blocked only when its `code` is in that list.
 */
class SHPWebEditFiltersAdapter(
    var categoryList: List<Category>,
    var blockedList: ArrayList<String>,
    var context: Context,
    val onSwitchItemClicked: (Boolean) -> Unit
) : RecyclerView.Adapter<SHPWebEditFiltersAdapter.WebEditFilterViewHolder>() {

    companion object {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebEditFilterViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.web_edit_filters_list_item, parent, false)
        return WebEditFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: WebEditFilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class WebEditFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up the row's views on each bind and rebuilds the toggle, label and click listener
         * from the current block state, so a recycled row shows no leftover state from its
         * previous category.
         */
        fun bind(position: Int) {
            val categoryName: TextView = itemView.findViewById(R.id.tvFiltersName)
            val status: TextView = itemView.findViewById(R.id.tvCategory)
            val onOffSwitch: LottieAnimationView = itemView.findViewById(
                R.id.toggle)
            categoryName.text = categoryList[position].label
            // Toggle shows "on" while the category is allowed
            PPSAnimationUtil.startAnimation(
                onOffSwitch,
                if (!blockedList.contains(categoryList[position].code)) {
                    R.raw.toggle_on
                } else {
                    R.raw.toggle_off
                },
                0,
                4.0f,
                null
            )
            updateStatus(status, position)
            // The animation is chosen before membership changes, so it shows the new state: with
            // `blockedList` = ["c1"] and code "c1", a tap plays `toggle_on`, removes "c1", and the
            // label becomes "Allowed".
            onOffSwitch.setOnClickListener {
                PPSAnimationUtil.startAnimation(
                    onOffSwitch,
                    if (!blockedList.contains(categoryList[position].code)) R.raw.toggle_off else R.raw.toggle_on,
                    0,
                    4.0f,
                    null
                )
                if (!blockedList.contains(categoryList[position].code)) {
                    blockedList.add(categoryList[position].code)
                } else blockedList.remove(categoryList[position].code)
                updateStatus(status, position)
                // Always passes `true`, so the callback only signals that a change happened; the
                // caller reads the new state through `updatedList`.
                onSwitchItemClicked.invoke(true)
            }
        }
    }

    /**
     * Uses the same membership test as the toggle, so the label and the animation agree after both
     * bind and tap.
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
     * Returns the list object the adapter has been changing, not a copy, so it includes every tap
     * made so far.
     */
    fun updatedList(): List<String> = blockedList
}
