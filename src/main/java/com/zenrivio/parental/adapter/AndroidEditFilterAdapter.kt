/*
 * Lists app categories, each with a toggle animation and an Allowed or Blocked label, and lets the
 * user move a category into or out of blockedList. It changes that list in place. Callers read the
 * edited state back through getBlackList, which keeps only ids of listed categories in category
 * order, or through updatedList, which returns the list itself.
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
import com.zenrivio.parental.networkservice.model.AppCategory

import unnamed.PPSAnimationUtil

class AndroidEditFilterAdapter(
    var categoryList: List<AppCategory>,
    var blockedList: ArrayList<String>,
    var context: Context
) :
    RecyclerView.Adapter<AndroidEditFilterAdapter.AndroidEditFilterViewHolder>() {


    inner class AndroidEditFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up again on every bind instead of being cached in the holder.
         */
        fun bind(position: Int) {
            val categoryName = itemView.findViewById<TextView>(R.id.tvFiltersName)
            val status = itemView.findViewById<TextView>(R.id.tvCategory)
            val lottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.toggle)

            categoryName.text = categoryList[position].label

            // The on animation means allowed, so a category whose id is absent from blockedList
            // shows toggle_on.
            if (!blockedList.contains(categoryList[position].id))
                PPSAnimationUtil.startAnimation(lottieAnimationView, R.raw.toggle_on, 0, 4f, null)
            else
                PPSAnimationUtil.startAnimation(lottieAnimationView, R.raw.toggle_off, 0, 4f, null)

            updateStatus(status, position)

            lottieAnimationView.setOnClickListener {

                // The animation is chosen from the state before the flip. For example, an
                // unblocked category plays toggle_off, then its id is added below and the label
                // turns to Blocked.
                if (!blockedList.contains(categoryList[position].id))
                    PPSAnimationUtil.startAnimation(lottieAnimationView, R.raw.toggle_off, 0, 4f, null)
                else
                    PPSAnimationUtil.startAnimation(lottieAnimationView, R.raw.toggle_on, 0, 4f, null)

                // The id is added only when it is absent, so a tap never creates a duplicate. A
                // removal drops only the first matching entry.
                if (!blockedList.contains(categoryList[position].id))
                    blockedList.add(categoryList[position].id)
                else
                    blockedList.remove(categoryList[position].id)

                updateStatus(status, position)
            }
        }
    }

    override fun onBindViewHolder(holder: AndroidEditFilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidEditFilterViewHolder {
        val itemLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.android_edit_filters_list_item, parent, false)

        return AndroidEditFilterViewHolder(itemLayout)
    }

    /**
     * Filters blockedList against categoryList. With categories [a, b] and blockedList [c, b], the
     * result is [b]: ids with no matching category are dropped, and the order follows
     * categoryList.
     */
    fun getBlackList(): ArrayList<String> {
        val newBlockedAppList = ArrayList<String>()
        for (i in categoryList.indices) {
            if (blockedList.contains(categoryList[i].id))
                newBlockedAppList.add(categoryList[i].id)
        }
        return newBlockedAppList
    }


    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Returns the same list object that the toggles change, unfiltered, so later taps show up in
     * it.
     */
    fun updatedList(): List<String> {
        return blockedList
    }

    /**
     * Shared by bind and the click listener so that the label and its color always match the
     * current membership in blockedList.
     */
    fun updateStatus(status: TextView, position: Int) {
        if (!blockedList.contains(categoryList[position].id)) {
            status.text = "Allowed"
            status.setTextColor(Color.parseColor("#3DA288"))
        } else {
            status.text = "Blocked"
            status.setTextColor(Color.parseColor("#FF3838"))
        }
    }

    companion object
}
