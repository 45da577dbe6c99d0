/*
 * Renders a one-screen explanation of how the monitoring feature works, followed by a single
 * confirmation button whose tap is handed back to the caller through a callback.
 * SettingsAboutCompose builds the Scaffold, the header text and the scrolling body. It calls
 * ShowDescription once for each numbered step, passing the shared screen prefix so that every
 * element gets a predictable test tag. The file-level opt-in is needed because each element sets
 * testTagsAsResourceId, an experimental semantics property.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * The content lambda declares no parameter for the Scaffold's PaddingValues, so the lint check for
 * that is suppressed. All strings are read from the supplied Resources, and gotItClick is invoked
 * synchronously on every button tap.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SettingsAboutCompose(
    resources: Resources,
    gotItClick: () -> Unit
) {
    // The same toolbar title string is reused on other monitoring screens. The toolbar gets an
    // empty lambda and shouldShowNavigationIcon = false, so it shows no back action.
    val title = resources.getString(R.string.financial_monitoring_toolbar_title)
    // This prefix is used for every test tag on the screen; for example, the button is tagged
    // "settings_about_got_it_btn". Changing it renames every tag that UI tests look up.
    val screenName = "settings_about"
    // The Scaffold only supplies the top bar slot here. Spacing around the body comes from the
    // explicit padding on the Column below, not from the Scaffold.
    Scaffold(
        topBar = {
            ToolBarCompose(title = title, resources = resources, {}, shouldShowNavigationIcon = false)
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_32dp),
                        top = dimensionResource(id = R.dimen.dimen_28dp),
                        end = dimensionResource(id = R.dimen.dimen_19dp),
                        bottom = dimensionResource(id = R.dimen.dimen_30dp)
                    )
                    .testTag("${screenName}_parent")
                    .semantics {
                        // Setting this on the outer Column exposes the test tags as resource IDs,
                        // so tests that look up views by resource ID can find these nodes. The
                        // children set it again on their own nodes.
                        testTagsAsResourceId = true
                    }
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                // weight(1f) makes this Column take the height left over after the unweighted
                // button Column has been measured. Only this part scrolls, and the button stays
                // pinned at the bottom. Without the weight, a long description would push the
                // button off screen inside a Column that does not scroll.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // The illustration has a null contentDescription, so accessibility services
                    // skip it. It is the only child centred horizontally; everything else is
                    // start-aligned.
                    Image(
                        painter = painterResource(R.drawable.ic_illo0356),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("${screenName}_about_icon")
                            .semantics {
                                this.testTagsAsResourceId = true
                            },
                        contentDescription = null
                    )

                    // Font sizes come from dimen resources: dimensionResource returns a Dp, .value
                    // takes its raw number and .sp reinterprets it. A dimen of 24dp therefore
                    // becomes 24.sp and scales with the user's font scale.
                    Text(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                            .testTag("${screenName}_title")
                            .semantics {
                                this.testTagsAsResourceId = true
                            },
                        text = resources.getString(R.string.how_ftm_works),
                        color = ns_gray_900_color,
                        fontWeight = FontWeight.Bold,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                        fontFamily = poppinsFontFamily
                    )

                    Text(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                            .testTag("${screenName}_title_desc")
                            .semantics {
                                this.testTagsAsResourceId = true
                            },
                        text = resources.getString(R.string.how_ftm_works_desc),
                        color = ns_gray_800_color,
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                        fontFamily = poppinsFontFamily
                    )

                    // This gap sits between the description and the first numbered step, in
                    // addition to the description's own top padding.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_12dp)))

                    // The first argument is drawn bold and the second follows it in normal weight.
                    // Swapping these string resources would swap which part is bold. The index
                    // strings "1" to "3" are typed literally, so adding or reordering steps means
                    // renumbering them by hand.
                    ShowDescription(
                        resources.getString(R.string.settings_about_desc1),
                        resources.getString(R.string.add_your_accounts),
                        screenName,
                        "1"
                    )

                    ShowDescription(
                        resources.getString(R.string.settings_about_desc2),
                        resources.getString(R.string.alert_preference),
                        screenName,
                        "2"
                    )

                    ShowDescription(
                        resources.getString(R.string.settings_about_desc3),
                        resources.getString(R.string.review_transactions),
                        screenName,
                        "3"
                    )
                }

                // This Column has no weight, so it is measured first at its natural height. The 20
                // and 30 dimen paddings separate it from the scroll area and the outer bottom
                // padding.
                Column(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dashboard_padding_dp_20dp),
                            bottom = dimensionResource(id = R.dimen.dimen_30dp)
                        ),
                    verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start
                ) {
                    // The button is always enabled, and each tap calls gotItClick. Its minimum
                    // height comes from a dimen resource, while its minimum width is the Material
                    // default.
                    Button(
                        onClick = { gotItClick.invoke() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                            )
                            .testTag("${screenName}_got_it_btn")
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        enabled = true,
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                            contentColor = colorResource(id = R.color.primary_btn_text_selector)
                        ),
                        contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
                    ) {
                        // The label colour is fixed to white here. That overrides the contentColor
                        // given in buttonColors, and letterSpacing is taken from a 0sp dimen.
                        Text(
                            text = resources.getString(R.string.btn_text_got_it),
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = openSansFontFamily,
                            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp
                        )
                    }
                }
            }
        }
    )

}

/**
 * Draws one numbered step as a Row. The index text sits at the top left, and the body text wraps
 * beside it, so wrapped lines stay aligned after the number.
 */
@Composable
fun ShowDescription(content: String, description: String, screenName: String, index: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // The index is formatted with a period and trailing space; index "2" renders as "2. ".
        // This Text carries the same tag as the body Text, "settings_about_desc", in every row.
        Text(
            modifier = Modifier
                .testTag("${screenName}_desc")
                .semantics {
                    this.testTagsAsResourceId = true
                },
            text = "$index. ",
            color = ns_gray_800_color,
            fontFamily = openSansFontFamily,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal
        )

        // The body is built as a single annotated string so that the bold and normal parts wrap
        // together as one paragraph.
        Text(
            modifier = Modifier
                .testTag("${screenName}_desc")
                .semantics {
                    this.testTagsAsResourceId = true
                },
            text = buildAnnotatedString {
                append(content)
                append(" ")
                append(description)
                // The bold span covers only content, from 0 to content.length, and not the joining
                // space or the description. For example, content "Add" (length 3) with description
                // "accounts" gives "Add accounts", with only characters 0 to 2 bold. An empty
                // content produces no bold span.
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = 0,
                    end = content.length
                )
            },
            color = ns_gray_800_color,
            fontFamily = openSansFontFamily,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
