/*
 * Shows apps in a RecyclerView, each row with its name, a protection status text, a toggle icon
 * and a more-info icon shown only for apps whose protection is disabled. Toggle and more-info taps
 * go to the listener with the item and its position. The adapter keeps its own copy of the list.
 * As a SectionIndexer it maps rows to section codes derived from each name's uppercased first
 * letter, and codes back to rows.
 */
package com.zenrivio.vpn.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.AppListItemBinding
import com.zenrivio.vpn.ui.viewmodel.AppListItemModel

import java.util.Locale

@StabilityInferred(parameters = 0)
class AppListAdapter(app_list: List<AppListItemModel>,
    private var appListItemClickListner: OnAppSelectedItemListener,
    private var mContext: Context,private val viewAdjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<AppListAdapter.ViewHolder>(),
    SectionIndexer {

    /**
     * A copy, so later edits to the caller's list have no effect until updateData is called.
     */
    private var appList: MutableList<AppListItemModel> =  ArrayList(app_list)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = appList[position]
        holder.appName.text = app.appName
        holder.appPackageName.text = getStatusText(app.checkedStatus)
        holder.moreInfo.visibility = if (app.protectionDisabled) { View.VISIBLE } else { View.GONE }
        holder.appIcon.setImageDrawable(app.appIcon)
        // Positions are stored in the view tags so the shared click handlers can find the row's
        // item; the value is the position at bind time.
        holder.appToggle.tag = position
        holder.moreInfo.tag = position
        holder.appToggle.setImageResource(getToggleIcon(app.checkedStatus))
        holder.appToggle.setOnClickListener {
            onToggleClick(it)
        }
        holder.moreInfo.setOnClickListener {
            onMoreInfoClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.app_list_item, parent, false)
        viewAdjustmentHandler?.adjustTextSize(root)
        return ViewHolder(root)
    }

    /**
     * Status 0 shows the enable icon; 1 and any other value show the disable icon.
     */
    private fun getToggleIcon(checkedStatus: Int): Int {

        return when(checkedStatus) {
            0 -> R.drawable.ic_enable
            1 -> R.drawable.ic_disable
            else -> R.drawable.ic_disable
        }
    }

    /**
     * Status 0 reads as protected, 1 as not protected, and any other value as not available.
     */
    private fun getStatusText(checkedStatus: Int): String {
        return when (checkedStatus) {
            0 -> {
                mContext.resources.getString(R.string.vpn_app_protected)
            }
            1 -> {
                mContext.resources.getString(R.string.vpn_app_not_protected)
            }
            else -> mContext.resources.getString(R.string.vpn_app_not_available)
        }
    }

    private fun onToggleClick(v: View) {
        val position = v.tag as Int
        // Toggle taps on apps with protection disabled are dropped, leaving more-info as their
        // only action.
        if (appList[position].protectionDisabled) {
            //If app protection_disabled then don't update events.
        } else {
            appListItemClickListner.appItemClick(appList[position], v.tag as Int)
        }
    }
    private fun onMoreInfoClick(v: View) {
        val position = v.tag as Int
        appListItemClickListner.moreInfoItemClick(appList[position], position)
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    /**
     * Maps a section code back to a row. Code 35 ('#') gives row 0 and 8230 gives 91. Otherwise
     * rows are scanned in order, with first letters in U+0080..U+00FF counted as code 0. The first
     * row whose code matches is returned; at the first larger code, the row before it is returned.
     * Example: names starting A, C, D and section 'B' (66) stop at C and return row 0. The answer
     * is only meaningful if rows are in ascending order. Returns -1 if no row reaches the code.
     */
    override fun getPositionForSection(position: Int): Int {
        val count: Int = itemCount
        if (position == 35 /* '#' */) {
            return 0
        }
        if (position == 8230 /* '…' */) {
            return 91 /* '[' */
        }
        for (i in 0 until count) {
            var first: Char = appList[i].appName.uppercase(Locale.getDefault())[0]
            if (first in '\u0080'..'\u00ff') { /* first is non-english */
                first = '\u0000'
            }
            if (first.code == position) {
                return i
            } else if (first.code > position) {
                return if (i > 0) i - 1 else 0
            }
        }
        return -1
    }

    /**
     * Gives -1 past the end, 0 for negative positions and empty names. Names starting in
     * U+0080..U+00FF or below 'A' give 35 ('#'). Names above 'Z' give 8230, and A to Z give the
     * letter's code, e.g. "maps" becomes 'M', which is 77.
     */
    override fun getSectionForPosition(position: Int): Int {
        // Past the last position, there is no item to look up
        if (position >= appList.size) {
            return -1
        }

        // Before the first position, there is no item to look up
        if (position < 0) return 0
        val app = appList[position]
        val name = app.appName
        if (!TextUtils.isEmpty(name)) {
            var first = name.uppercase(Locale.getDefault())[0]
            if (first in '\u0080'..'\u00ff') { /* first is non-english */
                first = '#'
            } else if (first < 'A') {
                return 35 /* '#' */
            }
            if (first > 'Z') {
                return 8230 /* '…' */
            } else {
                return first.code
            }
        }
        return 0
    }

    override fun getSections(): Array<Any> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    fun notifyChange() {
        notifyDataSetChanged()
    }

    /**
     * Only swaps the list; call notifyChange afterwards or the rows keep showing the old data.
     */
    fun updateData(data: List<AppListItemModel>) {
        appList = ArrayList(data)
    }

    /**
     * Binds the row layout once and caches its views so rebinding only updates their contents.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val binding = AppListItemBinding.bind(view)
        var appName = binding.appName
        var appPackageName = binding.appPackage
        var appIcon = binding.appIcon
        var appToggle = binding.toggleButton
        var moreInfo = binding.iconMoreInfo
    }

    /**
     * Receives row taps with the item and the position it was bound at.
     */
    interface OnAppSelectedItemListener {
        fun appItemClick(appListItemModel: AppListItemModel, position: Int)
        fun moreInfoItemClick(appListItemModel: AppListItemModel, position: Int)
    }
}
