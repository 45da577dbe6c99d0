/*
 * Draws the read-only day strip of an active schedule, one small card per entry in days. Each card
 * is labelled by its index from Sunday to Saturday and styled as on or off. Each holder looks up
 * its views once in init, and bind reads the entry at its position. An entry of -1 means the day
 * is not in the schedule, and any other value means it is.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.zenrivio.parental.R

/**
 * Adapter class for the days of an active schedule
 */
class ScreenTimeScheduleDaysActiveAdapter(
    val days: ArrayList<Int>,
    val from: String,
    val to: String,
    val name: String,
    val pos: Int,
    val context: Context
) :
    RecyclerView.Adapter<ScreenTimeScheduleDaysActiveAdapter.ScreenTimeDaysViewHolder>() {

    override fun onBindViewHolder(viewHolder: ScreenTimeDaysViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTimeDaysViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View =
            inflater.inflate(R.layout.screen_time_schedule_active_days_item, parent, false)
        return ScreenTimeDaysViewHolder(view)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    inner class ScreenTimeDaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var itemLayout: RelativeLayout
        private var dayCard: MaterialCardView
        private val dayText: TextView

        /**
         * The label comes from the position, not the stored value, so entry 0 is labelled Su and
         * entry 6 Sa; any position from 7 on gets an empty label.
         */
        private fun dayName(position: Int): String {
            when (position) {
                0 -> return "Su"
                1 -> return "Mo"
                2 -> return "Tu"
                3 -> return "We"
                4 -> return "Th"
                5 -> return "Fr"
                6 -> return "Sa"

            }
            return ""
        }

        /**
         * Bind view and data
         *
         * @param position
         */
        fun bind(position: Int) {
            val value = days.get(position)
            dayText.text = dayName(position)
            // For example, days of [-1, 1, -1, -1, -1, -1, -1] show only Mo in the on style, since
            // any value other than -1 counts as on.
            if (value == -1) {
                // isSelected is set only as view state here; this strip installs no click
                // handling.
                itemLayout.isSelected = false
                dayText.setTextColor(context.getColor(R.color.days_inactive_text_color))
                dayCard.setCardBackgroundColor(context.getColor(R.color.days_inactive_box_color))
                dayCard.strokeColor = context.getColor(R.color.days_inactive_text_color)
                // With a stroke width of zero in both branches, the stroke colours are not drawn,
                // and only the text and fill colours tell the two states apart.
                dayCard.strokeWidth = 0
            } else {
                itemLayout.isSelected = true
                dayText.setTextColor(context.getColor(R.color.blue_500))
                dayCard.setCardBackgroundColor(context.getColor(R.color.days_inactive_text_color))
                dayCard.strokeColor = context.getColor(R.color.blue_500)
                dayCard.strokeWidth = 0
            }
        }

        init {
            itemLayout = itemView.findViewById(R.id.days_parent_item)
            dayCard = itemView.findViewById(R.id.daysBtn)
            dayText = itemView.findViewById(R.id.daysTxt)
        }
    }
}
