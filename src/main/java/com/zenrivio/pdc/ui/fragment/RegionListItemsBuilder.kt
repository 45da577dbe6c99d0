/*
 * Fills a lazy list with one clickable row per region in regionList, each showing its sortName in
 * uppercase with a thin divider below. Picking a row writes the same uppercased value into both
 * the region state and regionField, runs validateAddressField, then closes the dropdown through
 * shouldShowDropDown. The builder is passed where a LazyListScope lambda is expected, so invoke is
 * its only entry point.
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
import androidx.compose.foundation.lazy.itemsIndexed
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
import java.util.Locale

/**
 * isCreationInProgress is a plain Boolean fixed at construction, so the click handlers keep that
 * value until a new builder is made.
 */
class RegionListItemsBuilder(
    private val regionList: MutableState<List<States>>,
    private val isCreationInProgress: Boolean,
    private val region: MutableState<String>,
    private val regionField: PDCField,
    private val validateAddressField: () -> Unit,
    private val shouldShowDropDown: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.populateRegionItems()
    }

    /**
     * The index from itemsIndexed is unused; each States entry yields one Column holding a row and
     * its divider.
     */
    private fun LazyListScope.populateRegionItems() =
        itemsIndexed(regionList.value) { _, states ->
            Column {
                Row(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_18dp),
                            top = dimensionResource(id = R.dimen.dimen_12dp),
                            bottom = dimensionResource(id = R.dimen.dimen_12dp)
                        )
                        .fillMaxWidth()
                        .clickable {
                            // While creation is in progress, clicks change nothing: the selection,
                            // the field and the dropdown all stay as they were.
                            if (!isCreationInProgress) {
                                // A null sortName becomes an empty string. Locale.ROOT keeps
                                // casing independent of the device locale, so "ca" always becomes
                                // "CA".
                                val value = states.sortName?.uppercase(Locale.ROOT) ?: ""
                                region.value = value
                                regionField.value = value
                                // Runs only after region and regionField both hold the new value.
                                validateAddressField()
                                // The dropdown closes last, after validation has run.
                                shouldShowDropDown.value = false
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Derived the same way as in the click handler, so the label shown matches the
                    // value that gets stored.
                    val sortName = states.sortName?.uppercase(Locale.ROOT) ?: ""
                    Text(
                        sortName, modifier = Modifier
                            .align(Alignment.CenterVertically),
                        color = ns_title_text_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily
                    )
                }
                // Full-width, one-dp gray divider under each row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = ns_background_gray_color)
                )
            }
        }
}
