/*
 * Displays security freeze items as a two-level expandable list. Group rows come from titleList,
 * and each group's children come from dataList, looked up with that group's item as the key. Each
 * child row shows the item's name and a logo loaded for the host of the item's URL. Tapping a
 * child row passes its item to the click listener. Card margins on each child depend on its
 * position in the group, and group rows swap an up or down arrow to match whether they are
 * expanded. Views are inflated only when no recycled view is passed in, so every field set on a
 * row is reassigned on each bind.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.zenrivio.creditmonitoring.provider.ConfigProvider
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel

import java.net.URL

/**
 * The order of titleList fixes the group positions. Every title must be a key in dataList, because
 * the child lookups assert the entry is non-null. mViewAdjustmentHandler may be null, and then
 * text sizes are left as inflated.
 */
class CustomExpandableAdapter(
    private val configProvider: ConfigProvider,
    private val context: Context,
    private val titleList: List<AccountFreezeViewModel.IdentityFreezeItem>,
    private val dataList: Map<AccountFreezeViewModel.IdentityFreezeItem, List<AccountFreezeViewModel.IdentityFreezeItem>>,
    private val onSecurityFreezeItemClickListener: OnSecurityFreezeItemClickListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) :
    BaseExpandableListAdapter() {
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // A title missing from dataList throws NullPointerException here, and a childPosition past
        // the end of the list throws IndexOutOfBoundsException.
        return dataList[titleList[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are only positions, which matches hasStableIds returning false.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val item = getChild(groupPosition, childPosition) as AccountFreezeViewModel.IdentityFreezeItem
        // A recycled convertView is reused as is, so adjustTextSize runs only once, on a freshly
        // inflated row.
        val freezeItemView = convertView ?: run {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.list_item, null)
                .also { mViewAdjustmentHandler?.adjustTextSize(it) }
        }

        val layout: RelativeLayout = freezeItemView.findViewById(R.id.securityFreezeChildContainer)
        val txtListChild: TextView = freezeItemView.findViewById(R.id.title)
        val imgLogo: ImageView = freezeItemView.findViewById(R.id.img_site_logo)

        txtListChild.text = item.name
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        layout.setOnClickListener {
            onSecurityFreezeItemClickListener.onSecurityFreezeItemClick(item)
        }

        val url = URL(item.url)

        PicassoUtil.loadImage(
            configProvider.iconProviderBaseUrl,
            url.host,
            imgLogo
        )

        // getDimension returns pixels as a float, and toInt truncates them.
        val leftMargin = context.resources.getDimension(R.dimen.dimen_16dp).toInt()
        val rightMargin = context.resources.getDimension(R.dimen.dimen_14dp).toInt()
        val topMargin = context.resources.getDimension(R.dimen.dimen_10dp).toInt()
        val bottomMargin = context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        val freezeItemContainer: CardView = freezeItemView.findViewById(R.id.freezeChildItemContainer)
        val params = freezeItemContainer.layoutParams as LinearLayout.LayoutParams
        // The first child gets topMargin above it and later children get the smaller bottomMargin.
        // None get a bottom margin yet.
        when (childPosition) {
            0 -> {
                params.setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    0
                )
            }
            else -> {
                params.setMargins(leftMargin, bottomMargin, rightMargin, 0)
            }
        }
        // The last child also gets topMargin below it, closing the group. In a one-child group
        // that child is both first and last, so topMargin goes on both sides. With three children,
        // child 0 has top=topMargin, child 1 has top=bottomMargin, and child 2 has
        // top=bottomMargin and bottom=topMargin.
        if (isLastChild) {
            when (getChildrenCount(groupPosition)) {
                1 -> {
                    params.setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        topMargin
                    )
                }
                else -> {
                    params.setMargins(
                        leftMargin,
                        bottomMargin,
                        rightMargin,
                        topMargin
                    )
                }
            }
        }
        // The params object is mutated in place. Reassigning it and requesting layout makes a
        // recycled card drop the margins from its previous position.
        freezeItemContainer.layoutParams = params
        freezeItemContainer.requestLayout()

        return freezeItemView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // This makes the same non-null assumption about dataList as getChild.
        return dataList[titleList[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return titleList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val item = getGroup(groupPosition) as AccountFreezeViewModel.IdentityFreezeItem
        val groupView: View = convertView ?: run {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            inflater!!.inflate(R.layout.list_header, null).also { mViewAdjustmentHandler?.adjustTextSize(it) }
        }
        val groupText = groupView.findViewById<TextView>(R.id.title)
        groupText.text = item.name as CharSequence?
        val idpsArrow = groupView.findViewById<android.widget.ImageView>(R.id.idpsArrow)
        // The drawable is set in both branches, because a recycled header may still show the arrow
        // from another group's state.
        if (isExpanded) {
            idpsArrow.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_faq_item_up_arrow,
                    context.theme
                )
            )
        }
        else {
            idpsArrow.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_faq_item_down_arrow,
                    context.theme
                )
            )
        }
        return groupView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning false keeps the list from selecting children. Taps on a child are handled by
        // the container click listener set in getChildView.
        return false
    }

    /**
     * Receives the exact child item whose row was tapped.
     */
    interface OnSecurityFreezeItemClickListener {
        fun onSecurityFreezeItemClick(securityFreezeItem: AccountFreezeViewModel.IdentityFreezeItem)
    }
}
