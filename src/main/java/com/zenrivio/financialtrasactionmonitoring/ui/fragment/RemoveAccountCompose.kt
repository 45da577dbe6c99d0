/*
 * Draws the bottom-sheet content that asks the user to confirm removing a bank account, and sends
 * the user's choice to `bankAccountSettingInterfaceImpl`. All visible text comes from
 * `removalItem`, and `resources` supplies strings used for the divider description and for a title
 * check. An outer ConstraintLayout pins a text column to the top and places a nested button block
 * directly under it. The primary button calls `deleteBankAccount()` and the secondary text button
 * calls `keepAccount()`. The file-level opt-in is needed because every element sets
 * `testTagsAsResourceId`, which is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.red_expired_text_color
import com.zenrivio.financialtrasactionmonitoring.ui.R

@Composable
fun RemoveAccountCompose(
    resources: Resources,
    viewModel: RemoveAccountBottomSheetViewModel,
    removalItem: RemoveAccountBottomSheetViewModel.RemoveAccount,
    bankAccountSettingInterfaceImpl: BankAccountSettingInterfaceImpl,
) {

    // The background is applied before the bottom padding, so the white rounded shape also covers
    // the padded area.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(18.dp))
            .padding(bottom = dimensionResource(id = R.dimen.dimen_45dp))
            .testTag("remove_account_layout")
            .semantics {
                // This exposes the test tag as a resource id so UI-automation tools outside
                // Compose can find the node. Every tagged element below repeats this block.
                testTagsAsResourceId = true
            }
    ) {
        // These are the two constraint references. `column` holds the illustration and text, and
        // `button` holds the action area that is linked beneath it.
        val (column, button) = createRefs()

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp))
                .testTag("remove_account_column")
                .semantics {
                    testTagsAsResourceId = true
                }
                .constrainAs(column) {
                    // The column is linked to both the start and end of the parent, so it is
                    // centred horizontally and anchored to the top.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This is the top handle graphic of the sheet. It is centred on its own even though
            // the column aligns its children to the start.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                    .testTag("remove_account_divider")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
                contentDescription = resources.getString(R.string.bottom_sheet_divider_description)
            )

            // The illustration appears only when the title text exactly equals the
            // `remove_only_account` string in the current locale. For example, a title built from
            // that same resource shows the image, while any other title skips it. The comparison
            // is by string content, so the caller's title and this resource must match character
            // for character.
            if (removalItem.title == resources.getString(R.string.remove_only_account)) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                        .testTag("remove_account_icon")
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    painter = painterResource(R.drawable.ic_illo0240),
                    contentDescription = null
                )
            }

            // The font size reads the dimension resource as Dp and reuses its number as sp. A
            // resource of 24dp therefore becomes 24.sp, which then scales with the user's font
            // setting.
            Text(
                text = removalItem.title,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                    .testTag("remove_account_title")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )

            // The description sits 10dp below the title. It uses the same font family as the title
            // but a lighter weight and colour.
            Text(
                text = removalItem.description,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_10dp))
                    .testTag("remove_account_description")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }

        // This modifier chain is built inside the ConstraintLayout scope, which is why
        // `constrainAs(button)` is available here. `apply` runs its block with this modifier as
        // the receiver, so the nested layout emitted inside uses it. The modifier that `apply`
        // returns is discarded.
        Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp))
            .constrainAs(button) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Linking the top to `column.bottom` keeps the buttons below the text however tall
                // the title and description become.
                top.linkTo(column.bottom)
            }
            .testTag("remove_account_button_layout")
            .semantics {
                testTagsAsResourceId = true
            }
            .apply {

                // This nested layout creates no references of its own, so its single Column child
                // is placed at the default top-start position.
                ConstraintLayout(
                    modifier = this
                ) {


                    // The 32dp top padding is what separates the description from the primary
                    // button.
                    Column(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Tapping this button hands deletion to `deleteBankAccount()`. The button
                        // fills the width, and its minimum height comes from the 24dp dimension
                        // resource.
                        Button(
                            onClick = { bankAccountSettingInterfaceImpl.deleteBankAccount() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(
                                    minWidth = ButtonDefaults.MinWidth,
                                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                                )
                                .testTag("remove_account_button")
                                .semantics {
                                    testTagsAsResourceId = true
                                }
                            ,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = red_expired_text_color,
                                contentColor = colorResource(id = R.color.primary_btn_text_selector)
                            ),
                            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp)),
                            enabled = true,
                            ) {
                            // The row puts the delete icon before the label, both centred
                            // vertically inside the button.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                ) {
                                Image(
                                    modifier = Modifier
                                        .height(dimensionResource(id = R.dimen.dimen_20dp))
                                        .width(dimensionResource(R.dimen.dimen_20dp))
                                        .testTag("remove_account_delete_icon")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        },
                                    painter = painterResource(R.drawable.ic_delete_bank_account_icon),
                                    contentDescription = null
                                )

                                // This spacer sets a fixed 6dp gap between the icon and the label.
                                Spacer(modifier = Modifier.width(6.dp))

                                // The label sets `Color.White` explicitly, which takes precedence
                                // over the `contentColor` supplied by the button colours.
                                Text(
                                    text = removalItem.primaryButtonText,

                                    modifier = Modifier
                                        .testTag("remove_account_primary_button_text")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        },
                                    color = Color.White,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFontFamily,
                                    letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // This text-styled secondary action is centred under the primary button.
                        // It calls `keepAccount()` instead of deleting anything.
                        TextButton(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                                .testTag("remove_account_secondary_btn")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            onClick = { bankAccountSettingInterfaceImpl.keepAccount() }){
                            // The label uses the primary theme colour with the same size, weight
                            // and font as the primary button's label, so the two actions differ
                            // mainly in emphasis.
                            Text(
                                text = removalItem.secondaryButton,
                                color = ns_primary_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = openSansFontFamily,
                                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                                textAlign = TextAlign.Center
                            )
                        }

                    }

                }
            }
    }
}
