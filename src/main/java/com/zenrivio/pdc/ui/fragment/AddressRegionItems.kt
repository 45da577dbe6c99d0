/*
 * Renders the region picker's dropdown list as lazy-list content, one tappable row per state in
 * the current region list, each followed by a thin divider. Tapping a row writes that state's
 * uppercased short name into both the region state and the region field, runs the address
 * validation callback, then closes the dropdown. Taps do nothing while creation is in progress.
 * That flag is captured when the object is built, so a new instance is needed to reflect a change.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.pdc.ui.viewmodel.PDCField

/**
 * LazyColumn content of the region list editor fields: one clickable Row per [States] entry;
 * picking one fills the region, validates the address and closes the dropdown.
 */
internal class AddressRegionItems(
    private val regionList: MutableState<List<States>>,
    private val isCreationInProgress: Boolean,
    private val region: MutableState<String>,
    private val regionField: PDCField,
    private val validateAddressField: () -> Unit,
    private val shouldShowDropDown: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Lets an instance be passed anywhere a LazyListScope content lambda is expected.
     */
    override fun invoke(lazyColumn: LazyListScope) = addRegionItems(lazyColumn)

    fun addRegionItems(lazyColumn: LazyListScope) {
        // The list is read once, and every item lambda indexes this same list, so the count and
        // the lookups agree.
        val states = regionList.value
        // With a null key, items are identified by position. The content type lambda touches the
        // item but returns null, so all rows share one content type.
        lazyColumn.items(
            count = states.size,
            key = null,
            contentType = { index -> states[index]; null },
        ) { index ->
            val item = states[index]
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clickable comes after padding in the chain, so taps on the 18dp start or 12dp
                // top and bottom padding do not select the region.
                Row(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.dimen_18dp),
                            top = dimensionResource(R.dimen.dimen_12dp),
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.dimen_12dp)
                        )
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                if (!isCreationInProgress) {
                                    // A null short name becomes an empty string, and "ca" becomes
                                    // "CA".
                                    region.value = (item.sortName ?: "").uppercase()
                                    regionField.value = (item.sortName ?: "").uppercase()
                                    // Validation runs only after both the region state and the
                                    // field hold the new value, so it checks the picked region.
                                    validateAddressField()
                                    shouldShowDropDown.value = false
                                }
                            }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same expression as the click handler, so the shown label always
                    // equals the stored value.
                    Text(
                        text = (item.sortName ?: "").uppercase(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ns_title_text_color,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily
                    )
                }
                // The divider sits outside the clickable row, so tapping it selects nothing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(ns_background_gray_color)
                )
            }
        }
    }
}
