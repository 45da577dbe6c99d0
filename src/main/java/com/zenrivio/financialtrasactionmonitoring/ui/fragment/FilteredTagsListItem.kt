/*
 * Draws one chip for a chosen filter: a grey rounded row holding the filter's name and a close
 * icon. The name comes from transactionFilterData at this item's index. Tapping the icon hands the
 * same index and filter model to selectTransactionFilterItem on the injected
 * TransactionDashboardInterfaceImpl, which handles what follows. Content is composable, so it can
 * only be called from another composable.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * index must be a valid position in transactionFilterData. The label reads
 * transactionFilterData[index] during composition, so an out-of-range index throws
 * IndexOutOfBoundsException.
 */
internal class FilteredTagsListItem(
    val index: Int,
    val transactionFilterData: List<TransactionMonitoringDashboardViewModel.FilterTransactionModel>,
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    /**
     * The opt-in is needed because testTagsAsResourceId is marked experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        // The background is applied before the padding, so the 8 dp inset sits inside the grey
        // shape. The test tag joins "filter" and the index, giving "filter2" for index 2. It is
        // exposed as a resource id for UI tests.
        Row(
            Modifier
                .background(color = image_border_gray_color, shape = RoundedCornerShape(4.dp))
                .padding(8.dp).testTag("filter$index").semantics { testTagsAsResourceId = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One line with an ellipsis stops a long filter name from wrapping inside the chip.
            // The font size takes the dimension resource's number and reuses it in sp.
            Text(
                transactionFilterData[index].filterName,
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The spacer keeps a fixed 6 dp gap between the label and the close icon.
            Spacer(modifier = Modifier.width(6.dp))
            // With a null contentDescription, screen readers get no label for this icon.
            Image(
                painterResource(R.drawable.ic_filter_close_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // Both arguments come from this item's own fields, and the list element is
                        // looked up when the tap happens.
                        transactionDashboardInterfaceImpl.selectTransactionFilterItem(
                            index,
                            transactionFilterData[index]
                        )
                    }

            )
        }
    }
}
