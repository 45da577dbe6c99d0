/*
 * Draws one row of an account selection list: a small checkbox-like card followed by the account
 * name for the item at a given index. The row reads and changes two caller-owned lists in place:
 * selectedAccountIds holds account ids as strings and selectedValues holds account names, so the
 * caller sees every toggle. A remembered checked flag mirrors whether the row's id is in
 * selectedAccountIds, and it drives the border, fill and tick. Tapping the box runs
 * toggleAccountSelection, which updates both lists and then the flag.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.checkbox_disabled_stroke_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * One instance serves every row. The two selection lists stay paired only because
 * toggleAccountSelection always adds or removes an id and a name together.
 */
@OptIn(ExperimentalComposeUiApi::class)
class AccountItemContent(
    private val items: List<Accounts>,
    private val selectedAccountIds: ArrayList<String>,
    private val selectedValues: ArrayList<String>
) {
    /**
     * Item content lambda with a LazyItemScope receiver. The index must lie within items, or
     * items[index] throws.
     */
    val invoke: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val itemAccount = items[index]
        val checkedState = remember { mutableStateOf(false) }

        // Individual list item for an account
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_14dp),
                    vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_14dp)
                )
                .heightIn(
                    max = dimensionResource(id = R.dimen.dimen_48dp)
                ),

            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The id list decides the state, and the flag is reset from it on every composition of
            // this row. For example, with ids ["3"] the row for account id 3 shows as checked. The
            // flag is Compose state, and writing it is what makes the row recompose, because
            // Compose does not observe changes to the plain ArrayLists.
            checkedState.value = selectedAccountIds.contains(itemAccount.id.toString())
            // When checked, the card's 2dp border uses the primary colour; otherwise it uses the
            // disabled stroke colour.
            Card(
                modifier = Modifier
                    .background(color = Color.White)
                    .width(dimensionResource(id = R.dimen.dashboard_padding_dp_20dp))
                    .height(dimensionResource(id = R.dimen.dashboard_padding_dp_20dp))
                    .testTag("check_account")
                    .semantics {
                        // Exposes the test tag as the resource id, so tests outside Compose can
                        // find the element.
                        testTagsAsResourceId = true
                    },
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_4dp)),
                border = BorderStroke(
                    width = 2.dp,
                    color = if (checkedState.value) ns_primary_color else checkbox_disabled_stroke_color
                ),
                elevation = 0.dp,

                ) {

                // When checked, the tappable fill is the primary colour with a white tick;
                // otherwise it is plain white. Calling toggleAccountSelection during composition
                // only builds the click lambda, and the lists change only on a tap.
                Box(
                    modifier = Modifier
                        .background(color = if (checkedState.value) ns_primary_color else Color.White)
                        .testTag("account_checkbox")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                        .clickable(
                            onClick = toggleAccountSelection(
                                selectedAccountIds,
                                itemAccount,
                                selectedValues,
                                checkedState
                            )
                        ),
                    contentAlignment = Alignment.Center

                ) {

                    if (checkedState.value) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            tint = Color.White,
                            contentDescription = null
                        )
                    }

                }
            }

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dimen_8dp)))

            // The text size reads a dimension resource and reuses its numeric value as sp.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_2dp))
                    .testTag("account_name")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                text = itemAccount.accountName,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.Normal,
                color = ns_gray_900_color,
            )
        }
    }
}

/**
 * Click handler of an account's checkbox: adds the account's id (as a string) and name to the
 * selection, or removes them when already selected, and sets the box's checked state to match.
 */
private fun toggleAccountSelection(
    selectedAccountIds: ArrayList<String>,
    account: Accounts,
    selectedValues: ArrayList<String>,
    checkedState: MutableState<Boolean>
): () -> Unit = {
    val accountId = account.id.toString()
    if (selectedAccountIds.contains(accountId)) {
        // With ids ["3","7"], a tap on account 3 removes "3" and that account's name, and the flag
        // then becomes false. The name is removed as the first equal string in selectedValues.
        selectedAccountIds.remove(accountId)
        selectedValues.remove(account.accountName)
    } else {
        // A later tap adds the id and name back at the end of each list.
        selectedAccountIds.add(accountId)
        selectedValues.add(account.accountName)
    }
    checkedState.value = selectedAccountIds.contains(accountId)
}
