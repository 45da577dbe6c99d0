/*
 * Shows the editable screen-time schedules in a RecyclerView: each row has the schedule name,
 * start and end times in 12-hour form, counts of blocked and allowed categories, a horizontal list
 * of days and an animated on/off toggle. init must run before any row is bound, because binding
 * reads the lateinit context, view model, listener and activity. Row actions do not change the
 * list here. They call the view model (updateFromTime, updateToTime, toggleSwitch), and the caller
 * puts changed rows back through refreshItem or initList. The end-time picker is accepted only
 * when a start time is set and the end is at least 15 minutes after it.
 */
package com.zenrivio.parental.adapter

import android.app.TimePickerDialog
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zenrivio.parental.R
import com.zenrivio.parental.fragment.ScreenTimeEditScheduleDialog
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleEditViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.PPSAnimationUtil

class ScreenTimeScheduleEditAdapter :
    RecyclerView.Adapter<ScreenTimeScheduleEditAdapter.ScreenTimeEditViewHolder>() {
    /**
     * initList stores the caller's list object itself, so the caller and this adapter share one
     * list.
     */
    private var screenTimeList: ArrayList<ScreenTimeResponse> = ArrayList()
    /**
     * Holds the last end time picked, in "HH:mm" form, while that choice is checked.
     */
    private var pickedTime = ""
    lateinit var context: Context
    lateinit var viewModel: ScreenTimeScheduleEditViewModel
    lateinit var onClickListener: OnScreenTimeItemListener
    /**
     * Used for the toasts and for the fragment manager that shows the edit dialog.
     */
    lateinit var requireActivity: FragmentActivity

    override fun onBindViewHolder(holder: ScreenTimeEditViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTimeEditViewHolder {
        return ScreenTimeEditViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.screen_time_schedule_edit_item, parent, false)
        )
    }

    /**
     * Turns stored "HH:mm" text into display text; in an English locale "14:05" becomes "02:05
     * PM". Input that cannot be parsed returns an empty string.
     */
    private fun formatTo12Hour(time: String): String {
        return try {
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val outputFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            val date = inputFormat.parse(time)
            outputFormat.format(date!!).uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            "" // Return an empty string if parsing fails
        }
    }

    /**
     * Both arguments must be in "hh:mm aa" form. Example: "09:00 AM" to "09:10 AM" gives 600 s, so
     * 0 hours and 10 minutes, and the result is 10. When the second time is earlier, Kotlin's %
     * keeps the negative sign: "10:00 PM" to "09:00 AM" gives -46800 s, so -13 hours and 0
     * minutes, and the result is -780. An end time before the start is therefore rejected by the
     * 15-minute check.
     */
    private fun minutesBetween(time1: String, time2: String): Long {
        val dateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val date1 = dateFormat.parse(time1)
        val date2 = dateFormat.parse(time2)
        // Get the difference in milliseconds
        val diffInMillis = date2!!.time - date1!!.time
        // Convert milliseconds to seconds
        val diffInSeconds = diffInMillis / 1000
        val hours = diffInSeconds % (24 * 3600) / 3600
        val minutes = diffInSeconds % 3600 / 60
        return hours * 60 + minutes
    }

    override fun getItemCount(): Int {
        return screenTimeList.size
    }

    fun initList(list: ArrayList<ScreenTimeResponse>) {
        screenTimeList = list
        notifyDataSetChanged()
    }

    fun init(
        context: Context,
        onClickListener: OnScreenTimeItemListener,
        viewModel: ScreenTimeScheduleEditViewModel,
        requireActivity: FragmentActivity
    ) {
        this.context = context
        this.onClickListener = onClickListener
        this.viewModel = viewModel
        this.requireActivity = requireActivity
    }

    // Underline the text in a TextView
    private fun underlineText(title: TextView?) {
        val spannableString = SpannableString(title?.text)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        title?.text = spannableString
    }

    /**
     * Swaps in the new schedule at the same index and redraws only that row; pos must be a valid
     * index.
     */
    fun refreshItem(pos: Int, screenTime: ScreenTimeResponse) {
        screenTimeList.removeAt(pos)
        screenTimeList.add(pos, screenTime)
        notifyItemChanged(pos)
    }

    // Show TimePickerDialog
    private fun showTimePicker(time: String, position: Int) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            context, { view, selectedHour, selectedMinute ->
                if (time.equals("from", true)) {
                    viewModel.updateFromTime(
                        String.format("%02d:%02d", selectedHour, selectedMinute),
                        screenTimeList[position].scheduleName,
                        position,
                        screenTimeList[position].daysOfWeek
                    )
                } else {
                    pickedTime = String.format("%02d:%02d", selectedHour, selectedMinute)
                    // The gap is measured from the start time, so an end time cannot be checked
                    // until a start exists.
                    if (screenTimeList[position].from.isEmpty()) {
                        Toast.makeText(
                            requireActivity,
                            "Select start time",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (minutesBetween(
                            formatTo12Hour(screenTimeList[position].from),
                            formatTo12Hour(pickedTime)
                        ) >= 15
                    ) {
                        viewModel.updateToTime(
                            pickedTime,
                            screenTimeList[position].scheduleName,
                            position,
                            screenTimeList[position].daysOfWeek
                        )
                    } else {
                        Toast.makeText(
                            requireActivity,
                            "Time gap should be 15 minutes",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, hour, minute, false // false for 12-hour format (set true for 24-hour format)
        )
        timePickerDialog.show()
    }

    inner class ScreenTimeEditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.screen_time_edit_title)
        val from: TextView = view.findViewById(R.id.from_time)
        val filters: TextView = view.findViewById(R.id.app_filters)
        val to: TextView = view.findViewById(R.id.to_time)
        val edit: ImageView = view.findViewById(R.id.ic_edit)
        val next: ImageView = view.findViewById(R.id.ic_next)
        val rView: RecyclerView = view.findViewById(R.id.days_recyclerview)
        val toggle: LottieAnimationView = view.findViewById(R.id.screen_time_toggle)
        val manageAppFilters: RelativeLayout =
            view.findViewById(R.id.manageAppFilters)

        /**
         * Rebuilds every view and listener of the row from the schedule at this position,
         * including a new days adapter each time.
         */
        fun bind(position: Int) {
            val screenTime = screenTimeList[position]
            // Plays the toggle_on or toggle_off animation to match the stored enabled state.
            PPSAnimationUtil.startAnimation(
                itemView.findViewById(R.id.screen_time_toggle), if (screenTime.enabled) {
                    R.raw.toggle_on
                } else {
                    R.raw.toggle_off
                }, 0, 1.0f, null
            )
            title.text = screenTime.scheduleName
            // An empty time shows the start or end placeholder text; a set time is shown formatted
            // and underlined.
            if (screenTime.from.isEmpty()) {
                from.text = context.resources.getString(R.string.start)
            } else {
                from.text = formatTo12Hour(screenTime.from)
                underlineText(from)
            }
            if (screenTime.to.isEmpty()) {
                to.text = context.resources.getString(R.string.end)
            } else {
                to.text = formatTo12Hour(screenTime.to)
                underlineText(to)
            }
            filters.text =
                screenTime.blacklistedCategory.size.toString() + " " + context.resources.getString(
                    R.string.apps_blocked
                ) + ", " + screenTime.whitelistedCategory.size.toString() + " " + context.resources.getString(
                    R.string.apps_allowed
                )

            val scheduleDaysAdapter = ScreenTimeScheduleDaysAdapter(
                screenTime.daysOfWeek,
                screenTime.from,
                screenTime.to,
                screenTime.scheduleName,
                position,
                viewModel,
                context
            )
            rView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
            rView.setHasFixedSize(true)
            rView.adapter = scheduleDaysAdapter

            // Passes the current state to the view model. The row changes only when it is redrawn
            // with updated data.
            toggle.setOnClickListener {
                viewModel.toggleSwitch(position, screenTime.enabled)
            }

            // The dialog gets the row position and the title as it is currently shown.
            edit.setOnClickListener {
                ScreenTimeEditScheduleDialog(
                    position,
                    title.text.toString()
                ).show(
                    requireActivity.supportFragmentManager,
                    "EditScheduleDialog"
                )
            }

            // These listeners keep the position from this bind; they point at the right item only
            // while the row stays at that index.
            from.setOnClickListener {
                showTimePicker("from", position)
            }

            to.setOnClickListener {
                showTimePicker("to", position)
            }

            manageAppFilters.setOnClickListener {
                onClickListener.onItemClicked(position, screenTime.scheduleName)
            }
        }
    }

    interface OnScreenTimeItemListener {
        fun onItemClicked(pos: Int, scheduleName: String)
    }
}
