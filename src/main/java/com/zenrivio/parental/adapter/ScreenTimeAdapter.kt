/*
 * Shows a list of screen-time choices, one row per ScreenTimeModel, and reports taps to the caller
 * through onItemClicked. onCreateViewHolder inflates the timer_item_spinner row, and the holder's
 * init looks up its three views once. onBindViewHolder hands the position to bind, which paints
 * the selected or unselected style, sets the label from the model's time and installs a click
 * listener. The array is only read by position here, so a change of selection shows only after the
 * caller updates isSelected and rebinds the rows.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.ScreenTimeModel

/**
 * Adapter class for the screen time options list
 */
class ScreenTimeAdapter(
    private val mList: Array<ScreenTimeModel>,
    val context: Context,
    val onItemClicked: (String, Int) -> Unit
) :
    RecyclerView.Adapter<ScreenTimeAdapter.ScreenTimerViewHolder>() {

    override fun onBindViewHolder(holder: ScreenTimerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenTimerViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.timer_item_spinner, parent, false)
        return ScreenTimerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ScreenTimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameText: TextView
        private val checkIcon: ImageView
        private val spinnerContainer: LinearLayout

        /**
         * Whenever user clicks on list items, we will get callback from here
         *
         * @param screenAdapter
         * @param view
         * @param position
         * @param itemView
         */
        private fun handleItemClick(
            screenAdapter: ScreenTimeAdapter,
            view: ScreenTimerViewHolder, position: Int, itemView: View?
        ) {
            // The callback gets the text the row is showing, which bind set from the model's time,
            // and the position captured when the row was last bound.
            onItemClicked(
                view.nameText.text.toString(),
                position
            )
        }

        /**
         * Update selection view in the list. If it selected then make check visible
         *
         * @param position
         */
        private fun applySelectionState(position: Int) {
            // Both branches set the icon visibility and the background, so a recycled row never
            // keeps the look of the row it showed before.
            if (mList[position].isSelected) {
                checkIcon.setVisibility(View.VISIBLE)
                spinnerContainer.setBackgroundColor(
                    spinnerContainer.getContext()
                        .getColor(R.color.background_light_grey)
                )
            } else {
                checkIcon.setVisibility(View.GONE)
                spinnerContainer.setBackgroundColor(
                    spinnerContainer.getContext().getColor(R.color.white)
                )
            }
        }

        /**
         * Bind adapter with data
         *
         * @param position
         */
        fun bind(position: Int) {
            applySelectionState(position)
            nameText.text = mList[position].time
            // The listener is replaced on every bind, so a reused holder reports the position of
            // its current row rather than an earlier one.
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                handleItemClick(
                    this@ScreenTimeAdapter, this,
                    position, view
                )
            })
        }

        init {
            // Views are looked up once per holder here, not on every bind.
            nameText = itemView.findViewById(R.id.tvName)
            checkIcon = itemView.findViewById(R.id.iv_check)
            spinnerContainer =
                itemView.findViewById(R.id.spinnerConstraints)
        }
    }
}
