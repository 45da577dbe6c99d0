/*
 * Draws the editable day strip of a schedule and turns taps into calls on
 * ScreenTimeScheduleEditViewModel. Each card is labelled by its index from Sunday to Saturday, and
 * bind styles it as selected or not from the entry at that position, where -1 means unselected. A
 * tap reads the selection state that bind stored on the row layout and asks the view model either
 * to remove the day or to add it. The adapter's own code never changes days, so the strip redraws
 * only when the caller rebinds it.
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
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleEditViewModel

/**
 * Adapter class for the selectable days of a schedule
 */
class ScreenTimeScheduleDaysAdapter(
    val days: ArrayList<Int>,
    val from: String,
    val to: String,
    val name: String,
    val pos: Int,
    val viewModel: ScreenTimeScheduleEditViewModel,
    val context: Context
) :
    RecyclerView.Adapter<ScreenTimeScheduleDaysAdapter.ScreenTimeDaysViewHolder>() {

    override fun onBindViewHolder(viewHolder: ScreenTimeDaysViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTimeDaysViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View =
            inflater.inflate(R.layout.screen_time_schedule_days_item, parent, false)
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
         * Handle click events
         *
         * @param viewHolder
         * @param adapter
         * @param position
         * @param view
         */
        private fun handleDayClick(
            viewHolder: ScreenTimeDaysViewHolder,
            adapter: ScreenTimeScheduleDaysAdapter,
            position: Int, view: View
        ) {
            // bind set isSelected from the day's value, so this mirrors whether the entry was -1
            // at the last bind, not its value at the moment of the tap.
            if (viewHolder.itemLayout.isSelected) {
                // The view model gets the shared days list, the schedule index pos and the tapped
                // day index; for example, tapping Mo on schedule 2 calls removeScheduleDays(days,
                // 2, 1).
                viewModel.removeScheduleDays(days, pos, position)
            } else {
                // Adding passes the same indices together with the schedule's from, to and name.
                viewModel.updateScheduleDays(days, pos, position, from, to, name)
            }
        }

        /**
         * Maps the position, not the stored value, to a label, so entry 0 is Su and entry 6 is Sa;
         * positions from 7 on get an empty label.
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
            if (value == -1) {
                itemLayout.isSelected = false
                dayText.setTextColor(context.getColor(R.color.label_color))
                dayCard.setCardBackgroundColor(context.getColor(R.color.white))
                dayCard.strokeColor = context.getColor(R.color.label_color)
                // Unselected days get a white card with a 4-pixel outline, while selected days get
                // a filled card with no outline, so the states differ in fill, text colour and
                // border.
                dayCard.strokeWidth = 4
            } else {
                itemLayout.isSelected = true
                dayText.setTextColor(context.getColor(R.color.white))
                dayCard.setCardBackgroundColor(context.getColor(R.color.primaryActionTextColor))
                dayCard.strokeColor = context.getColor(R.color.primaryActionTextColor)
                dayCard.strokeWidth = 0
            }
            // The listener is installed again on every bind, so the position it captures matches
            // the row's current day after recycling.
            itemLayout.setOnClickListener { view ->
                handleDayClick(
                    this,
                    this@ScreenTimeScheduleDaysAdapter, position, view
                )
            }
        }

        init {
            itemLayout = itemView.findViewById(R.id.days_parent_item)
            dayCard = itemView.findViewById(R.id.daysBtn)
            dayText = itemView.findViewById(R.id.daysTxt)
        }
    }
}
