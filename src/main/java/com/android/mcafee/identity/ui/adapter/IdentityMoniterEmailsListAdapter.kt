/*
 * Shows a list of Asset entries, emails and phones, in a RecyclerView, marking the row whose email
 * matches emailId and flagging it further when its dwsMonitor meta is DISABLED. Callers push data
 * through setIdentityEmailsListItems, which swaps the whole list and redraws it. Each row click is
 * forwarded to OnIdentityEmailItemListener with that row's Asset. When a ViewAdjustmentHandler is
 * given, text sizes are adjusted once per created holder, not on every bind.
 */
package com.android.mcafee.identity.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdentityMoniterEmailItemBinding
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType

class IdentityMoniterEmailsListAdapter(private val listener: OnIdentityEmailItemListener,
                             var emailId: String,
                             private val viewAdjustmentHandler: ViewAdjustmentHandler?)
    : RecyclerView.Adapter<IdentityMoniterEmailsListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setIdentityEmailsListItems is called.
     */
    private var listItems = emptyList<Asset>()
    /**
     * Assigned from the parent in each onCreateViewHolder; reading it before any holder exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.identity_moniter_email_item, parent, false)
        val holder = ViewHolder(itemView)
        viewAdjustmentHandler?.apply {
            setBodyTextSize(holder.itemTitle)
            setBodyTextSize(holder.subTitle)
            setBodyTextSize(holder.emailStatus)
        }
        mContext = parent.context
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        // Both views are reset to GONE first because holders are recycled; without this a row
        // could keep a subtitle or status left over from a previous item.
        holder.subTitle.visibility = View.GONE
        holder.emailStatus.visibility = View.GONE
        if (item.value?.email.orEmpty().equals(emailId, true)) {
            holder.subTitle.visibility = View.VISIBLE
            // The disabled marker can only appear on the matching row, and only when dwsMonitor
            // equals "DISABLED" ignoring case.
            if(item.meta.dwsMonitor.equals("DISABLED", true)){
                holder.emailStatus.visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener{
            listener.onIdentityEmailItemListener(item)
        }
        holder.itemBinding.itemModel = item
        // Phone rows always show the subtitle with the asset label, whatever the email check
        // decided; rows of any other type get no title text set here.
        if(item.meta.type == AssetType.EMAIL.value) {
            holder.itemTitle.text = item.value?.email.orEmpty()
        }
        else if(item.meta.type == AssetType.PHONE.value){
            holder.subTitle.visibility = View.VISIBLE
            holder.itemTitle.text = item.value?.phone.orEmpty()
            holder.subTitle.text = item.label
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Replaces the list reference and redraws every row, with no diffing.
     */
    fun setIdentityEmailsListItems(listItems: List<Asset>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var itemBinding: IdentityMoniterEmailItemBinding = IdentityMoniterEmailItemBinding.bind(view)
        var itemTitle: TextView = itemBinding.itemTitle
        var subTitle: TextView= itemBinding.itemSubTitle
        var emailStatus: TextView = itemBinding.itemMonitoringOff
    }
    interface OnIdentityEmailItemListener {
        fun onIdentityEmailItemListener(item: Asset)
    }
}
