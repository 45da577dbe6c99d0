/*
 * Feeds a RecyclerView from a list of Device items that mixes header rows and device rows, and
 * picks the row kind from each item's itemViewType. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Headers get HTML-rendered text. Device rows get a type
 * icon, an online tint, an OS badge, the name, the manufacturer and a new-device marker. Taps on a
 * device row go back to the caller through onEditItemClicked, with the row position, the item id,
 * and whether the edit icon or the row itself was hit.
 */
package com.zenrivio.homeprotection.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.homeprotection.model.Device
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.util.CommonMethods
import java.util.Locale

/**
 * mList is read by index on every bind and every click, so its order and size must match what the
 * adapter was last told. onEditItemClicked receives true for the edit icon and false for the row.
 */
class DeviceListAdapter(
    val mList: List<Device>,
    private val context: Context,
    val onEditItemClicked: (position: Int, action: Boolean, accountId: String) -> Unit
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Only VIEW_TYPE_HEADER (1002) produces a header row in onCreateViewHolder; every other value,
     * including 0, is inflated as a device row.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].itemViewType
    }

    inner class DeviceListViewHolder(itemView: View) : ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivComputer)
        val osVersionImage: ImageView = itemView.findViewById(R.id.ivOSVersion)
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)
        val tvManufacturers: TextView = itemView.findViewById(R.id.tvManufacturers)
        val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        val edit: ImageView = itemView.findViewById(R.id.ivEdit)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val newDeviceIcon: ImageView = itemView.findViewById(R.id.newDeviceDetectedIcon)
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvHeaderName: TextView = itemView.findViewById(R.id.tvHeaderName)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        lateinit var holder: ViewHolder
        // Both branches assign holder, so the lateinit is always set before it is returned.
        if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.device_list_header_item, parent, false)
            holder = HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.device_list_item, parent, false)
            holder = DeviceListViewHolder(view)
        }
        return holder
    }

    /**
     * Reports a tap on the whole row: action false plus the id of the item at the bound position.
     */
    private fun onLayoutClick(deviceListAdapter: DeviceListAdapter, position: Int, view: View) {
        onEditItemClicked(position, false, deviceListAdapter.mList[position].id)
    }

    /**
     * Reports a tap on the edit icon: action true plus the id of the item at the bound position.
     */
    private fun onEditClick(deviceListAdapter: DeviceListAdapter, position: Int, view: View) {
        onEditItemClicked(position, true, deviceListAdapter.mList[position].id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatch is on the holder's class, which follows from the view type chosen in
        // onCreateViewHolder.
        if (holder is HeaderViewHolder) {
            val header = holder
            // set Header View details
            val htmlTitle = Html.fromHtml(mList[position].name, Html.FROM_HTML_MODE_LEGACY)
            // The header name is parsed as legacy-mode HTML, so markup in the name is rendered
            // rather than shown as text.
            header.tvHeaderName.text = htmlTitle
        } else if (holder is DeviceListViewHolder) {
            mList[position]
            // set Device List Detail
            val deviceCard = holder

            val type: String? = mList[position].type

            // A type picks an icon only if it appears verbatim in the device_keys string array; a
            // null, empty or unlisted type falls back to ic_unknown_device.
            if (!type.isNullOrEmpty()) {
                val arrayOfCommonTypes = context.resources.getStringArray(R.array.device_keys)

                // Example: type "Smart TV" becomes "@drawable/ic_smart tv", and replacing hyphens
                // and spaces with underscores gives "@drawable/ic_smart_tv", which getIdentifier
                // looks up in this app's package. Lowercasing with Locale.ROOT keeps the name
                // independent of the device language.
                if (arrayOfCommonTypes.contains(type)) {
                    // get proper name for image with removing spaces
                    val imageName = "@drawable/ic_" + type.lowercase(Locale.ROOT)

                    // get logo id
                    val resID: Int = context.resources.getIdentifier(
                        imageName.replace("-", "_").replace(" ", "_"), null,
                        context.packageName
                    )
                    // If setting the looked-up resource throws, the row shows the unknown-device
                    // icon instead and the exception is printed.
                    try {
                        // set image
                        deviceCard.imageView.setImageResource(resID)
                    } catch (e: Exception) {
                        deviceCard.imageView.setImageResource(R.drawable.ic_unknown_device)
                        e.printStackTrace()
                    }
                } else {
                    deviceCard.imageView.setImageResource(R.drawable.ic_unknown_device)
                }
            } else {
                deviceCard.imageView.setImageResource(R.drawable.ic_unknown_device)
            }

            // The tint is requested only when isDeviceOnline equals 1; any other value passes
            // false.
            CommonMethods.setDeviceStatusTintToIV(
                isTintRequired = mList[position].isDeviceOnline == 1,
                targetIV = deviceCard.imageView
            )

            val os = mList[position].os

            // The OS badge appears only for android, mac os, ios or windows, matched ignoring
            // case; any other or missing OS hides it. Visibility is set on every branch because
            // recycled holders keep the previous row's state.
            if (!os.isNullOrEmpty()) {
                deviceCard.osVersionImage.visibility = View.VISIBLE
                when (os.lowercase(Locale.ROOT)) { // running os
                    "android" -> deviceCard.osVersionImage.setImageResource(R.drawable.ic_android)
                    "mac os" -> deviceCard.osVersionImage.setImageResource(R.drawable.ic_mac_os)
                    "ios" -> deviceCard.osVersionImage.setImageResource(R.drawable.ic_ios)
                    "windows" -> deviceCard.osVersionImage.setImageResource(R.drawable.ic_windows)
                    else -> deviceCard.osVersionImage.visibility = View.GONE
                }
            } else {
                deviceCard.osVersionImage.visibility = View.GONE
            }
            deviceCard.tvDeviceName.text = mList[position].name

            if (mList[position].isNewDevice) {
                deviceCard.newDeviceIcon.visibility = View.VISIBLE
            } else {
                deviceCard.newDeviceIcon.visibility = View.GONE
            }

            // Manufacturer text is hidden when it is null or empty, so no blank line is left in
            // the row.
            val manufacturer = mList[position].manufacturer

            if (!manufacturer.isNullOrEmpty()) {
                deviceCard.tvManufacturers.visibility = View.VISIBLE
                deviceCard.tvManufacturers.text = mList[position].manufacturer
            } else {
                deviceCard.tvManufacturers.visibility = View.GONE
            }

            // The listeners are replaced on each bind and capture position as it was at bind time.
            deviceCard.edit.setOnClickListener {
                onEditClick(this, position, it)
            }

            deviceCard.layout.setOnClickListener {
                onLayoutClick(this, position, it)
            }

            // isSwipeActivated switches the trailing control, so exactly one of the edit icon and
            // the arrow is visible.
            if (mList[position].isSwipeActivated) {
                deviceCard.edit.visibility = View.VISIBLE
                deviceCard.ivArrow.visibility = View.GONE
            } else {
                deviceCard.edit.visibility = View.GONE
                deviceCard.ivArrow.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Header items count toward the size, so positions index mList directly with no offset.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    companion object {
        /**
         * The value an item must carry in itemViewType to be drawn as a header.
         */
        const val VIEW_TYPE_HEADER = 1002
    }
}
