package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.Userpolicygroup
import unnamed.PPSAnimationUtil

/**
 * ScreenTimeActiveAdapter implements screen time schedule/time span inflating and handling
 */

class ScreenTimeActiveAdapter(
    var timeSpanList: ArrayList<Userpolicygroup>,
    var context: Context,
    val onItemClicked: (list: Userpolicygroup) -> Unit
) : RecyclerView.Adapter<ScreenTimeActiveAdapter.ScreenTypeActiveViewHolder>() {

    /**
     * inflate view for screen time and toggles
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTypeActiveViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.screen_time_active_item, parent, false)
        return ScreenTypeActiveViewHolder(itemView)
    }

    /**
     * bind time span/schedule data to holder
     */
    override fun onBindViewHolder(holder: ScreenTypeActiveViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * toggle switch on and off according to active state
     */
    inner class ScreenTypeActiveViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val screenTimeToggle: LottieAnimationView = itemView.findViewById(R.id.screen_time_toggle)
        val scheduleName: TextView = itemView.findViewById(R.id.name)

        /**
         * play the toggle animation opposite to the current state and pass the item to the click callback
         */
        private fun onToggleClick(position: Int, it: View) {
            // Plays the opposite of the stored state because isEnabled is not changed here; the
            // callback is expected to flip it.
            PPSAnimationUtil.startAnimation(
                screenTimeToggle,
                if (timeSpanList[position].isEnabled) R.raw.toggle_off else R.raw.toggle_on,
                0,
                4.0f,
                null
            )
            // Passes the item itself, so any change the callback makes to the object shows up in
            // this list on the next bind.
            onItemClicked(timeSpanList[position])
        }

        /**
         * apply data on views
         */
        fun bind(position: Int) {
            scheduleName.text = timeSpanList[position].name
            // Replays the toggle animation on every bind, so a scrolled or recycled row animates
            // to its state again instead of being set statically.
            PPSAnimationUtil.startAnimation(
                itemView.findViewById(R.id.screen_time_toggle),
                if (timeSpanList[position].isEnabled) R.raw.toggle_on else R.raw.toggle_off,
                0,
                4.0f,
                null
            )
            // The captured position goes stale if items are inserted or removed without rebinding.
            screenTimeToggle.setOnClickListener { onToggleClick(position, it) }
        }
    }

    /**
     * get schedule/time span count
     */
    override fun getItemCount(): Int {
        return timeSpanList.size
    }

}
