/*
 * Renders one page of a carousel bottom sheet in Compose: a centred icon, a bold title, and then
 * either a plain description or a hyperlink block built from two string resources. The constructor
 * fixes the page list, the screen name used as a test-tag prefix, the Resources and the view
 * model. itemContent(index) is then called for each page and reads only items[index].
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel

/**
 * Holds no mutable state, so one instance can compose any page; the view model is only forwarded
 * to the hyperlink block.
 */
internal class CarouselItemContent(
    private val items: List<CarouselViewBottomSheetViewModel.Data>,
    private val screenName: String,
    private val resources: Resources,
    private val viewModel: CarouselViewBottomSheetViewModel,
) {
    /**
     * Composes the icon, title and description of the carousel page at [index].
     *
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun itemContent(index: Int) {
        // index must lie in 0 until items.size, because every child reads items[index] and an
        // out-of-range value throws IndexOutOfBoundsException.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The dimen_150dp resource caps the icon on each side, and the icon is centred even
            // though the column aligns its children to the start; a null contentDescription keeps
            // it out of accessibility announcements.
            Image(
                painter = painterResource(id = items[index].icon),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                    .widthIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag(tag = "${screenName}_icon")
                    .semantics(mergeDescendants = false) {
                        // Exposes the test tag as a resource id for UI Automator tests, so
                        // screenName "home" gives the id "home_icon".
                        testTagsAsResourceId = true
                    }
            )
            // The font size reuses the numeric value of a Dp dimension as sp, so a dimension of 18
            // becomes 18.sp.
            Text(
                text = items[index].title,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                    .testTag(tag = "${screenName}_title")
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )
            // When showHyperLink is false, the page's own description is shown; otherwise that
            // field is ignored.
            if (!items[index].showHyperLink) {
                Text(
                    text = items[index].description,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_10dp))
                        .testTag(tag = "${screenName}_description")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily
                )
            } else {
                val hyperLinkDesc = resources.getString(R.string.get_started_desc1)
                val basicDesc = resources.getString(R.string.get_started_desc2)
                // Both strings come from resources, not from the page data, so every hyperlink
                // page gets the same text whatever its index.
                ShowContentWithHyperLink(resources, viewModel, screenName, hyperLinkDesc, basicDesc, ". ")
            }
        }
    }
}
