package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
 fun ShowNoAccountsContent(resources: Resources, transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl, viewModel: TransactionMonitoringDashboardViewModel) {
    // All four corners use the same 12dp radius, matching the card style of the account list
    // background colour.
    val cardShape = RoundedCornerShape(
        topStart = dimensionResource(R.dimen.dimen_12dp),
        topEnd = dimensionResource(R.dimen.dimen_12dp),
        bottomEnd = dimensionResource(R.dimen.dimen_12dp),
        bottomStart = dimensionResource(R.dimen.dimen_12dp)
    )
    // The padding is applied in the modifier passed to Card, so it lands outside the card's shape
    // and background and acts as a vertical margin of 18dp.
    Card(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dimen_18dp)
        ),
        shape = cardShape,
        backgroundColor = bank_accounts_list_bg_color
    ) {
         // The outer column fills the card and stacks the message block above the full-width
         // button, both aligned to the start.
         Column(
             modifier = Modifier
                 .fillMaxSize(),
             verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
             // The 38dp top padding spaces the illustration and texts from the card's top edge
             // without affecting the button below.
             Column(
                 modifier = Modifier.padding(top =  dimensionResource(R.dimen.dimen_38dp)),
                 verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                 // contentDescription is null so accessibility services skip the illustration. The
                 // title and description texts carry the meaning.
                 Image(
                     painter = painterResource(R.drawable.ic_illo0315),
                     contentDescription = null,
                     modifier = Modifier
                         .align(Alignment.CenterHorizontally)
                         .height(dimensionResource(R.dimen.dimen_100dp))
                         .width(dimensionResource(R.dimen.dimen_100dp)),
                 )
                 // The font size comes from a dimen resource read as Dp, and only its number is
                 // reused as sp. A 24dp resource therefore becomes 24.sp and scales with the
                 // user's font size setting. The description text below follows the same rule with
                 // 16sp.
                 Text(text = resources.getString(R.string.no_accounts),
                     modifier = Modifier
                         .padding(
                             start = dimensionResource(R.dimen.dimen_20dp),
                             top =  dimensionResource(R.dimen.dimen_16dp),
                             end =  dimensionResource(R.dimen.dimen_20dp),
                         )
                         .testTag("ftm_summary_no_accounts")
                         .semantics {
                             // testTagsAsResourceId exposes the testTag above as a view resource
                             // id, so UI Automator tests can locate this node by
                             // "ftm_summary_no_accounts". It applies only to this node's
                             // semantics, which is why each tagged element repeats the block.
                             testTagsAsResourceId = true
                         },
                     color = ns_gray_900_color,
                     fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                     fontWeight = FontWeight.SemiBold,
                     fontFamily = poppinsFontFamily,
                     textAlign = TextAlign.Center,)

                 Text(text = resources.getString(R.string.no_accounts_text),
                     modifier = Modifier
                         .padding(
                             start = dimensionResource(R.dimen.dimen_20dp),
                             top =  dimensionResource(R.dimen.dimen_16dp),
                             end =  dimensionResource(R.dimen.dimen_20dp),
                         )
                         .testTag("ftm_summary_no_accounts_desc")
                         .semantics {
                             // This exposes "ftm_summary_no_accounts_desc" as a resource id for UI
                             // Automator lookups.
                             testTagsAsResourceId = true
                         }
                     ,
                     color = ns_gray_800_color,
                     fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                     fontWeight = FontWeight.Normal,
                     fontFamily = poppinsFontFamily,)
             }
             // A 32dp corner size on a button whose minimum height is 24dp plus padding gives
             // fully rounded, pill-shaped ends.
             val buttonShape = RoundedCornerShape(corner = CornerSize(dimensionResource(R.dimen.dashboard_padding_dp_32dp)))
                // The click only forwards to AddAccountClick with the interface implementation; no
                // view model state is touched here. The button sits outside the padded inner
                // column, so the 38dp top offset does not apply to it.
                Button(onClick = { AddAccountClick(transactionDashboardInterfaceImpl) },
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.dimen_20dp),
                            top =  dimensionResource(R.dimen.dimen_16dp),
                            end =  dimensionResource(R.dimen.dimen_20dp),
                            bottom =  dimensionResource(R.dimen.dimen_20dp),
                        )
                        .fillMaxWidth()
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                        )
                        .testTag("ftm_summary_add_button")
                        .semantics {
                            // This exposes "ftm_summary_add_button" as a resource id so tests can
                            // click the button by id.
                            testTagsAsResourceId = true
                        },
                    enabled = true,
                   shape = buttonShape,
                   colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(
                       id = R.color.primary_button_tint_color),
                       contentColor = colorResource(id = R.color.primary_btn_text_selector)
                   ),
                   contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
                ) {
                   // The label is produced by addAccountsLabel from the same Resources instance
                   // that the texts use.
                   addAccountsLabel(resources)
                }
        }
    }
}
