/*
 * Draws a screen where the user picks a VPN protocol from three labelled radio options.
 * VpnProtocolSelectionCompose builds a Scaffold whose top bar has a back action, and fills its
 * body with a column that hosts DisplayVpnProtocolOptions. That function shows a title and a
 * description, then a LazyColumn with one row per option. The selected label lives in remembered
 * state, and tapping a row, its radio button or its label writes the same state, which recomposes
 * every row's selected flag. Every test tag is the shared screen name plus a suffix, and each
 * tagged node opts into exposing its tag as a resource id.
 */
package com.zenrivio.vpn.ui.home

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vpn.ui.R

/**
 * Renders the protocol chooser and keeps the current choice as local Compose state, so nothing
 * outside this function sees which option is picked. Options are matched by their displayed text
 * rather than by index, so two resources resolving to the same string would both show as selected.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DisplayVpnProtocolOptions(navController: NavController, screenName: String) {
    // The labels are resolved from string resources on each composition, so they follow the device
    // locale. Their order is the order the rows appear in the list.
    val radioOptions: List<String> = listOf(
        stringResource(R.string.vpn_auto), stringResource(R.string.wireguard),
        stringResource(R.string.open_vpn)
    )
    // The state is destructured into a value and a setter. Because remember has no keys, the
    // chosen label survives recompositions as long as this composable stays in the composition.
    val (selectedOption, onOptionSelected) = remember {
        // The initial choice is index 0, the auto option the list leads with; reordering
        // radioOptions changes which option starts selected.
        mutableStateOf(radioOptions[0])
    }
    Column(
        modifier = Modifier
            .testTag(screenName + "_column_child_layout")
            .semantics {
                // Exposes the test tag as a view resource id, so UI automation tools that look up
                // elements by resource id can find this node.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .testTag(screenName + "_column_child_layout_2")
                .semantics {
                    testTagsAsResourceId = true
                }
                .fillMaxWidth()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding takes start, top, end and bottom in that order. This title's bottom of 1dp
            // and the description's top of 1dp leave the two texts only 2dp apart.
            Text(
                text = stringResource(R.string.select_vpn_protocol),
                modifier = Modifier
                    .testTag(screenName + "_tv_title")
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .padding(
                        dimensionResource(R.dimen.dimen_16dp),
                        dimensionResource(R.dimen.dimen_24dp),
                        dimensionResource(R.dimen.dimen_8dp),
                        dimensionResource(R.dimen.dimen_1dp)
                    ),
                color = Color(0xFF383434),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )
            // The description's 16dp bottom padding separates the heading block from the option
            // list below it.
            Text(
                text = stringResource(R.string.vpn_protocol_change_desc),
                modifier = Modifier
                    .testTag(screenName + "_tv_desc")
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .padding(
                        dimensionResource(R.dimen.dimen_16dp),
                        dimensionResource(R.dimen.dimen_1dp),
                        dimensionResource(R.dimen.dimen_8dp),
                        dimensionResource(R.dimen.dimen_16dp)
                    ),
                color = Color(0xFF454545),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
                fontFamily = openSansFontFamily
            )
        }
        // A top content padding of zero places the first option directly under the description's
        // padding.
        LazyColumn(
            contentPadding = PaddingValues(
                top = (dimensionResource(R.dimen.dimen_0dp))
            ),
            modifier = Modifier
                .testTag(screenName + "_vpn_protocol_option_list")
                .semantics {
                    testTagsAsResourceId = true
                }
        ) {
            // Emits one list item per label. For the three labels here, that gives three rows,
            // each with its own selected flag computed against selectedOption.
            items(radioOptions) { radioText ->
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .testTag(screenName + "_vpn_protocol_option_sub_column")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                        .selectable(
                            selected = (radioText == selectedOption),
                            onClick = { onOptionSelected(radioText) }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed 60dp height keeps every row the same size, whether or not it shows
                    // the extra recommended text.
                    Row(
                        modifier = Modifier
                            .height(60.dp)
                            .testTag(screenName + "_vpn_protocol_option_sub_row")
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The radio button has its own onClick that sets the same state as the
                        // row. Whichever element receives the tap, the result is the same selected
                        // label.
                        RadioButton(
                            selected = (radioText == selectedOption),
                            onClick = {
                                onOptionSelected(radioText)
                            },
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(R.dimen.dimen_8dp),
                                    bottom = dimensionResource(R.dimen.dimen_8dp)
                                )
                                .testTag(screenName + "_vpn_protocol_option_radio_button")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = Color(0xFF4258FF),
                                unselectedColor = Color(0xFF706E6E),
                                disabledColor = Color(0xFF706E6E)
                            )
                        )
                        // The label has its own clickable that sets the same state, so tapping the
                        // text selects the row just as tapping the radio button does.
                        Text(
                            text = radioText,
                            modifier = Modifier
                                .clickable(onClick = {
                                    onOptionSelected(radioText)
                                })
                                .padding(
                                    dimensionResource(R.dimen.dimen_2dp),
                                    dimensionResource(R.dimen.dimen_16dp),
                                    0.dp,
                                    dimensionResource(R.dimen.dimen_12dp)
                                )
                                .testTag(screenName + "_vpn_protocol_option_tv")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            color = Color(0xFF383434),
                            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = openSansFontFamily
                        )
                        // The recommended badge is chosen by comparing each label with the auto
                        // string. It follows that text wherever the auto option sits in
                        // radioOptions, not a fixed position.
                        if (radioText == stringResource(R.string.vpn_auto)) {
                            // The 3dp start padding sets the badge just after the protocol label
                            // on the same row. The top and bottom padding match the label's, so
                            // the two texts line up.
                            Text(
                                text = stringResource(R.string.vpn_recommended),
                                modifier = Modifier
                                    .padding(
                                        dimensionResource(R.dimen.dimen_3dp),
                                        dimensionResource(R.dimen.dimen_16dp),
                                        0.dp,
                                        dimensionResource(R.dimen.dimen_12dp)
                                    )
                                    .testTag(screenName + "_vpn_protocol_option_recommended_tv")
                                    .semantics {
                                        testTagsAsResourceId = true
                                    },
                                color = Color(0xFF454545),
                                fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily
                            )
                        }
                    }
                    // Drawn inside each item's column below the row, so a separator follows every
                    // option, including the last one.
                    Divider(
                        color = Color(0xFFE5E5E5),
                        startIndent = 0.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .width(0.1.dp)
                            .testTag(screenName + "_vpn_protocol_option_divider")
                            .semantics {
                                testTagsAsResourceId = true
                            }
                    )
                }
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VpnProtocolSelectionCompose(navController: NavController) {
    // The top bar title is an empty text that fills the width, so the bar shows no heading above
    // the screen's own title.
    Scaffold(topBar = {
        TopAppBar(
            title = {
                    Text(text = "", modifier = Modifier.fillMaxWidth())
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }, content = {
                })
            },
            backgroundColor = Color.White,
            contentColor = colorResource(id = R.color.primaryTextColor),
        )
    }) {
        // This prefix is shared by every test tag on the screen. For example, the title's tag
        // becomes "VpnProtocolSelection_tv_title".
        val screenName = "VpnProtocolSelection"
        // The parent column fills the full body area and paints the background that shows around
        // the white option rows.
        Column(
            modifier = Modifier
                .testTag(screenName + "_column_parent")
                .semantics {
                    testTagsAsResourceId = true
                }
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color(0xFFDEDBDB)),
            verticalArrangement = Arrangement.Top, // This places the child on the top
            horizontalAlignment = Alignment.Start
        ) {
            // The same screen name is passed down, so the child's tags carry the same prefix as
            // the parent column's.
            DisplayVpnProtocolOptions(navController, screenName)
        }
    }
}
