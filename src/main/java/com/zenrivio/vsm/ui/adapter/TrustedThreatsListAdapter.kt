/*
 * Shows trusted threats in a RecyclerView, one row per BaseThreat with an app icon, a display name
 * and a remove-trust control. onCreateViewHolder inflates each row and onBindViewHolder fills it
 * from threatList. A tap on the remove control goes to the supplied OnThreatItemClickListener with
 * REMOVE_THREAT, the threat and its adapter position. updateList replaces the list that
 * getItemCount and onBindViewHolder both read.
 */
package com.zenrivio.vsm.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.listeners.OnThreatItemClickListener
import com.zenrivio.vsm.ui.model.ThreatOperationType
import com.zenrivio.vsm.ui.utils.Utils

class TrustedThreatsListAdapter(
    val activity: Activity,
    mTrustedList: List<BaseThreat>,
    onThreatItemClickListener: OnThreatItemClickListener,
    mViewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<TrustedThreatsListAdapter.TrustedThreatsItemViewHolder>() {
    /**
     * Backing list for every count and bind. It is set in init and replaced by updateList.
     */
    private var threatList: List<BaseThreat>
    private var threatItemListener: OnThreatItemClickListener
    private val viewAdjustmentHandler: ViewAdjustmentHandler?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedThreatsItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.trust_list_item, parent, false)
        // Text size is adjusted once per inflated row, not on each bind. The step is skipped when
        // no handler was passed.
        viewAdjustmentHandler?.adjustTextSize(itemView)
        return TrustedThreatsItemViewHolder(itemView)
    }

    override fun onBindViewHolder(itemViewHolder: TrustedThreatsItemViewHolder, position: Int) {
        val item = threatList[position]
        // The icon is looked up from the threat id, with the activity as the context for
        // Utils.getAppIcon.
        itemViewHolder.threatAPpIcon.setImageDrawable(
            Utils().getAppIcon(
                activity,
                item.getThreatId()
            )
        )
        bindThreatName(itemViewHolder, item)
        // The listener is set again on every bind, so a recycled row reports the threat and
        // position it is showing now.
        itemViewHolder.tvRemoveTrust.setOnClickListener {
            threatItemListener.threatItemClickListener(
                ThreatOperationType.REMOVE_THREAT,
                item,
                position
            )
        }
    }

    private fun bindThreatName(itemViewHolder: TrustedThreatsItemViewHolder, item: BaseThreat) {
        // App threats show their infected object name unchanged. Any other content type is passed
        // through Utils.getFileName first, so the row shows only what that helper returns for the
        // path.
        itemViewHolder.threatName.text = when (item.getInfectedContentType()) {
            VSMContentType.APP -> item.getInfectedObjectName()
            else -> Utils().getFileName(item.getInfectedObjectName())
        }
    }

    override fun getItemCount(): Int {
        return threatList.size
    }

    fun updateList(trustedList: List<BaseThreat>) {
        threatList = trustedList
    }

    inner class TrustedThreatsItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var threatAPpIcon: ImageView = itemView.findViewById(R.id.imgThreatTypeIcon)
        var threatName: TextView = itemView.findViewById(R.id.tvThreatName)
        var tvRemoveTrust: TextView = itemView.findViewById(R.id.tvRemoveTrust)
    }

    /**
     * Copies the constructor arguments into the private fields above, which have no initializers
     * of their own.
     */
    init {
        threatList = mTrustedList
        threatItemListener = onThreatItemClickListener
        viewAdjustmentHandler = mViewAdjustmentHandler
    }
}
