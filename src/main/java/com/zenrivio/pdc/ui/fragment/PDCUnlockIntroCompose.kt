/*
 * Builds an intro screen for personal data cleanup as a Scaffold with a toolbar on top, a
 * scrollable body in the middle and a card pinned at the bottom. Control leaves the screen only
 * through the two callbacks passed in. goBack is wired to both the toolbar's back action and the
 * card's "maybe later" button, and handleNavigation is wired to the card's primary button. Almost
 * every element carries a test tag built from screenName, plus testTagsAsResourceId, so UI tests
 * can find it as a resource ID. The file-level opt-in covers that experimental semantics property.
 * All text comes from the passed Resources rather than from Compose string lookups.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.pdc.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.utils.ToolBarCompose

/**
 * Entry point for the screen, with no state of its own. The caller supplies the primary button's
 * text and both navigation callbacks, so this composable never decides where the user goes next.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PDCUnlockIntroCompose(resources: Resources, primaryButtonLabel: String,
                          handleNavigation: () -> Unit, goBack: () -> Unit) {
    val title = resources.getString(R.string.personal_data_cleanup)
    // Prefix for the test tags on this screen; for example, the scroll column becomes
    // "pdc_unlock_intro_layout". It is passed down to both child composables, so renaming it
    // changes every tag derived from it.
    val screenName = "pdc_unlock_intro"
    // The bottom card sits in bottomBar, so it stays fixed while the body scrolls behind the
    // toolbar and above the card.
    Scaffold(
        topBar = { ToolBarCompose(title, resources, { goBack() }) },
        bottomBar = { showBottomCard(resources, primaryButtonLabel, goBack,  handleNavigation, screenName)}
    ) {
        // Only the Scaffold's bottom inset is applied, which stops the scrolled content from
        // ending underneath the bottom card. The verticalScroll lets the illustration and text
        // scroll on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = it.calculateBottomPadding())
                .verticalScroll(rememberScrollState())
                .testTag("${screenName}_layout")
                .semantics { testTagsAsResourceId = true }
        ) {
            // Body content is delegated so the scroll container and the layout of the body stay
            // separate.
            ShowContentsScreen(resources, screenName)
        }
    }
}

/**
 * Lays out the body: illustration, heading and description inside a single ConstraintLayout, with
 * horizontal side padding and a white background. screenName is used only to build test tags.
 */
@Composable
fun ShowContentsScreen(resources: Resources, screenName: String) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(start = dimensionResource(id = R.dimen.common_dp_26dp), end =
            dimensionResource(id = R.dimen.common_dp_26dp))
            .testTag("${screenName}_content")
            .semantics { testTagsAsResourceId = true }
    ) {
        // Only one reference is taken from createRefs, because the layout holds a single column.
        val (header) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {
                    // Linking all four edges to the parent centers the header column in both
                    // directions within the layout. fillMaxWidth makes the horizontal centering
                    // have no visible effect.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(bottom = dimensionResource(id = R.dimen.dimen_41dp))
                .testTag("${screenName}_header")
                .semantics { testTagsAsResourceId = true }
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_illo0181),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_42dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_icon")
                    .semantics { testTagsAsResourceId = true }
            )
            // The heading has no align modifier, so it sits at the column's default start edge,
            // unlike the centered image and description. Its font size reads a dimension resource
            // and turns the number it holds into sp; a 24 dp resource, for example, becomes 24.sp.
            Text(
                text = resources.getString(R.string.pdc_unlock_intro_title),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_25dp))
                    .testTag("${screenName}_heading")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.common_sp_24sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )
            Text(
                text = resources.getString(R.string.pdc_unlock_intro_desc),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_description")
                    .semantics { testTagsAsResourceId = true },
                color = ns_black_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }
    }
}

/**
 * Builds the pinned action card: a short description, then a full-width primary button, then a
 * centered "maybe later" text button. The card only invokes the callbacks it receives and holds no
 * state.
 */
@Composable
fun showBottomCard(resources: Resources, primaryButtonLabel: String, goBack: () -> Unit,
                   handleNavigation: () -> Unit, screenName: String) {
    // Padding is applied before fillMaxWidth, so the card's width is the available width minus 16
    // dp on each side.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dimen_16dp),
                top = dimensionResource(id = R.dimen.dimen_6dp),
                end = dimensionResource(id = R.dimen.dimen_16dp),
                bottom = dimensionResource(id = R.dimen.dimen_21dp),
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("${screenName}_intro_card"),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_16dp)),
        backgroundColor = Color.White,
        elevation = dimensionResource(id = R.dimen.dimen_4dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${screenName}_card")
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_20dp),
                    top = dimensionResource(id = R.dimen.dimen_14dp),
                    end = dimensionResource(id = R.dimen.dimen_20dp),
                    bottom = dimensionResource(id = R.dimen.dimen_16dp)
                ).semantics { testTagsAsResourceId = true }
        ) {
            Text(
                text = resources.getString(R.string.pdc_unlock_intro_card_desc),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_card_description")
                    .semantics { testTagsAsResourceId = true },
                color = ns_black_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
            // The test tag here is fixed and does not use screenName. Setting contentDescription
            // to the visible label makes screen readers announce the same text that is shown on
            // the button.
            Button(
                onClick = { handleNavigation.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag("pdc_make_payment_button")
                    .padding(top = dimensionResource(id = R.dimen.dimen_44dp))
                    .semantics {
                        testTagsAsResourceId = true
                        contentDescription = primaryButtonLabel
                    },
                shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp)),
            ) {
                // The label's color is fixed to white, so the contentColor given to buttonColors
                // above does not decide the color of this text.
                Text(
                    text = primaryButtonLabel,
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }

            // Invokes the same goBack callback as the toolbar, so dismissing from here and
            // pressing back lead to the same result. Its test tag is also fixed rather than built
            // from screenName.
            TextButton(
                onClick = {
                    goBack.invoke()
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_21dp))
                    .testTag("pdc_unlock_intro_cancel")
                    .semantics {
                        testTagsAsResourceId = true
                        // The button and its inner Text both set the same "maybe later" content
                        // description.
                        contentDescription = resources.getString(R.string.maybe_later)
                    }
            ) {
                Text(
                    text = resources.getString(R.string.maybe_later),
                    modifier = Modifier
                        .semantics {
                            testTagsAsResourceId = true
                            contentDescription = resources.getString(R.string.maybe_later)
                        },
                    color = ns_primary_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

}
