/*
 * Lists screen-time schedules as cards, each with a name, a time range, an on/off icon, a count of
 * allowed and blocked categories and a nested horizontal strip of days. Each bind builds a new
 * ScreenTimeScheduleDaysActiveAdapter from that schedule's daysOfWeek, from, to and name, so the
 * day strip follows the current list entry. initList swaps the whole list and redraws every row.
 * The inner holder and formatTime read screenTimeList and context from the outer adapter.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse

import java.text.SimpleDateFormat
import java.util.Locale

class ScreenTimeScheduleActiveAdapter(var screenTimeList: List<ScreenTimeResponse>, var context: Context) :
    RecyclerView.Adapter<ScreenTimeScheduleActiveAdapter.ScreenTimeActiveViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTimeActiveViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.screen_time_schedule_active_item, parent, false)
        return ScreenTimeActiveViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ScreenTimeActiveViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    override fun getItemCount(): Int {
        return screenTimeList.size
    }

    /**
     * Only the list reference is replaced, and a full data change is signalled because no per-item
     * difference is worked out.
     */
    fun initList(list: List<ScreenTimeResponse>) {
        this.screenTimeList = list
        notifyDataSetChanged()
    }

    inner class ScreenTimeActiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val scheduleTitle: TextView
        val scheduleStatus: ImageView
        val scheduleTime: TextView
        val daysList: RecyclerView
        val categories: TextView

        fun bind(position: Int) {
            scheduleTitle.text = screenTimeList[position].scheduleName
            // With an empty start time the time text is cleared, so a recycled holder does not
            // keep whatever time the previous row showed.
            if (screenTimeList[position].from.isNotEmpty()) {
                val timeFrom = formatTime(screenTimeList[position].from)
                // Only from is checked for emptiness; if to cannot be parsed, formatTime returns
                // an empty string and the text reads like "09:00 AM - ".
                val timeTo = formatTime(screenTimeList[position].to)
                scheduleTime.text = "$timeFrom - $timeTo"
            } else {
                scheduleTime.text = ""
            }

            val daysAdapter = ScreenTimeScheduleDaysActiveAdapter(
                screenTimeList[position].daysOfWeek,
                screenTimeList[position].from,
                screenTimeList[position].to,
                screenTimeList[position].scheduleName,
                position,
                context
            )
            // A new layout manager and a new adapter are attached on every bind, so a recycled
            // row's day strip is rebuilt for its new schedule.
            daysList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            daysList.setHasFixedSize(true)
            daysList.adapter = daysAdapter

            scheduleStatus.background = if (screenTimeList[position].enabled)
                ContextCompat.getDrawable(context, R.drawable.ic_on)
            else ContextCompat.getDrawable(context, R.drawable.ic_off)

            // The whitelisted count is passed first and the blacklisted count second, so the
            // string resource's placeholders must follow that order.
            categories.text = context.getString(R.string.app_categories_active,
                screenTimeList[position].whitelistedCategory.size,
                screenTimeList[position].blacklistedCategory.size)
        }

        init {
            scheduleTitle = itemView.findViewById(R.id.schedule_title)
            scheduleStatus = itemView.findViewById(R.id.schedule_status)
            scheduleTime = itemView.findViewById(R.id.schedule_time)
            daysList = itemView.findViewById(R.id.daysList)
            categories = itemView.findViewById(R.id.categories)
        }
    }

    /**
     * Converts a 24-hour "HH:mm" time to upper-case 12-hour form, or "" if it cannot be parsed
     */
    private fun formatTime(time: String): String {
        return try {
            // Both formatters are created on each call with the default locale; for example
            // "13:45" parses and is formatted as a 12-hour time with its AM/PM marker, such as
            // "01:45 PM" after upper-casing.
            val twentyFour = SimpleDateFormat("HH:mm", Locale.getDefault())
            val twelveHour = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            val date = twentyFour.parse(time)
            // DateFormat.parse(String) throws on text it cannot read instead of returning null, so
            // the !! only narrows Kotlin's platform type.
            val strTime = twelveHour.format(date!!)
            strTime.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
