/*
 * Builds the text rows for the battery permission screen and its retry variant from the
 * application's string resources. Each getter returns a title row with no span list, then a
 * message row whose span list starts with one entry covering the whole message. The first-run
 * message also gets entries for the CTA button text and the allow text where they occur. A span
 * entry is a Triple of start index, exclusive end index and a flag: false for the base span, true
 * for matched text.
 */
package com.android.mcafee.ui.north_star.battery_permission

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.ui.framework.R
import javax.inject.Inject

class NorthStarBatteryPermissionViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    fun getBatteryPermissionDetails(): List<BatteryPermissionDetailsItemData> {
        val itemList = arrayListOf<BatteryPermissionDetailsItemData>()
        // first line
        var str = getString(R.string.battery_permission_details_title)
        val item = BatteryPermissionDetailsItemData(str, null, true)
        itemList.add(item)

        // 2nd line
        var spanStyleList = arrayListOf<Triple<Int, Int, Boolean>>()
        str = getString(R.string.battery_permission_details_message)

        spanStyleList.add(Triple(0, str.length, false))
        // Matching ignores case and takes only the first occurrence. If the text is absent, no
        // entry is added.
        highlightCtaButtonText(str, spanStyleList)
        highlightAllowText(str, spanStyleList)
        itemList.add(BatteryPermissionDetailsItemData(str, spanStyleList))
        return itemList
    }

    private fun highlightCtaButtonText(
        text: String,
        spanStyleList: MutableList<Triple<Int, Int, Boolean>>
    ) {
        val openText = getString(R.string.battery_permission_cta_btn_text)
        // Example: for the message "Tap Open below" and the CTA text "open", the match is at 4, so
        // (4, 8, true) is added.
        val openIndex = text.indexOf(openText, 0, true)
        if (openIndex > -1) {
            val spanItem = Triple(openIndex, openIndex + openText.length, true)
            spanStyleList.add(spanItem)
        }
    }
    private fun highlightAllowText(
        text: String,
        spanStyleList: MutableList<Triple<Int, Int, Boolean>>
    ) {
        val openText = getString(R.string.battery_permission_allow_text)
        val openIndex = text.indexOf(openText, 0, true)
        if (openIndex > -1) {
            val spanItem = Triple(openIndex, openIndex + openText.length, true)
            spanStyleList.add(spanItem)
        }
    }

    fun getBatteryPermissionRetryDetails(): List<BatteryPermissionDetailsItemData> {
        var itemList = arrayListOf<BatteryPermissionDetailsItemData>()
        // first line
        var str = getString(R.string.battery_permission_retry_details_title)
        val item = BatteryPermissionDetailsItemData(str, null, true)
        itemList.add(item)

        // 2nd line
        var spanStyleList = arrayListOf<Triple<Int, Int, Boolean>>()
        str = getString(R.string.battery_permission_retry_details_message)
        // Unlike the first-run message, this message gets no highlight entries after the base
        // span.
        spanStyleList.add(Triple(0, str.length, false))

        itemList.add(BatteryPermissionDetailsItemData(str, spanStyleList))
        return itemList
    }

    private fun getString(resId: Int): String {
        return getApplication<Application>().resources.getString(resId)
    }
}
