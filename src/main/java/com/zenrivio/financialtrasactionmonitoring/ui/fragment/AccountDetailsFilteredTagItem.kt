/*
 * Draws one removable filter chip: a gray rounded row with the name of the filter at `index` in
 * the shared filter list, followed by a close icon. Tapping the icon runs an
 * `AccountDetailsFilteredTagItemClick` built from the same interface, index and list, so the
 * handler works on the list the chip was drawn from. The index must still be valid for the list
 * each time `Content` composes, or the lookup throws.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel

/**
 * The mutable list is stored as the caller's own object, so changes made to it elsewhere show up
 * here on the next composition.
 */
internal class AccountDetailsFilteredTagItem(
    private val transactionFilterData: MutableList<AccountDetailViewModel.AccountFilterTransactionModel>,
    private val index: Int,
    private val accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
) {
    /**
     * Reads `transactionFilterData[index]` during composition; an index outside the list throws
     * `IndexOutOfBoundsException` instead of drawing an empty chip.
     */
    @Composable
    fun Content() {
        // The background comes before the padding in the modifier chain, so the 8dp padding sits
        // inside the gray rounded shape. The name's font size takes the dimension resource's
        // numeric value and reuses it as sp.
        Row(
            modifier = Modifier
                .background(
                    shape = RoundedCornerShape(4.dp),
                    color = image_border_gray_color
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //----------------------------------------- Name -----------------------------------------
            Text(
                text = transactionFilterData[index].filterName,
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The spacer keeps a 6dp gap between the name and the icon. The row aligns children to
            // the top, but the icon overrides this to centre itself vertically. It has no content
            // description.
            Spacer(modifier = Modifier.width(6.dp))
            //------------------------------------ Filter Cancel Icon ----------------------------------
            Image(
                painter = painterResource(id = R.drawable.ic_filter_close_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = AccountDetailsFilteredTagItemClick(
                        accountDetailsInterfaceImpl,
                        index,
                        transactionFilterData
                    ))
            )
        }
    }
}
