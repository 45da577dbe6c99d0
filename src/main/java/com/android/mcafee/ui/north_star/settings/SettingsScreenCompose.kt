/*
 * Renders a settings screen in Jetpack Compose from three state flows: activation details, an
 * optional subscription banner card and a list of setting rows. SettingsScreenCompose collects the
 * activation and list flows and, once activation details are non-null, stacks the title with its
 * sign-in link, the subscription area and the lazy settings list. Each list entry goes through
 * PopulateSettingsItem, which picks a section header, a tappable row or a dimmed RowDisable. Taps
 * are handed to SettingInterfaceImpl (clickToNavigate with a row model or null, clickSignout), and
 * SettingsViewModel is queried during composition for setup checks, subscription status and
 * whether to show the switch link. Most text sizes use nonScaledSp, so the system font scale does
 * not enlarge them.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.green_active_text_color
import com.android.mcafee.theme.red_expired_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.ui.dashboard.settings.SettingActivation
import com.android.mcafee.ui.dashboard.settings.SettingDataModel
import com.android.mcafee.ui.dashboard.settings.SettingsViewModel
import com.android.mcafee.ui.framework.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * Draws one entry of the settings list. The kind of row comes from the model's viewType and
 * shouldEnabled flag, plus two setup checks on the view model. RenderSettingsList calls it once
 * per distinct item.
 */
@Composable
fun PopulateSettingsItem(
    model: SettingDataModel,
    settingInterfaceImpl: SettingInterfaceImpl,
    viewModel: SettingsViewModel
) {


    // viewType 0 marks a section header, and every other value is treated as a setting row, so a
    // new row kind needs its own branch before else.
    when (model.viewType) {
        0 -> {
            // Header row with no click handler. The title is upper-cased with Locale.ROOT so the
            // result does not depend on the device locale; for example "privacy" becomes "PRIVACY"
            // even under a Turkish locale, where the default locale would produce a dotted capital
            // I.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_5dp),
                        top = dimensionResource(id = R.dimen.dimen_25dp),
                        end = dimensionResource(id = R.dimen.dimen_10dp),
                        bottom = dimensionResource(id = R.dimen.dimen_7dp),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // title of the row
                Text(
                    text = model.cardTitle.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(id = R.dimen.dimen_8dp),
                            end = 0.dp,
                            bottom = dimensionResource(id = R.dimen.dimen_4dp)
                        ),
                    color = ns_subtitle_text_color,
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                )

            }
        }

        else -> {

            // check if the feature works
            if (model.shouldEnabled) {


                // The VPN row is recognised by comparing its displayed title to the localized
                // string resource, so the model's title must come from that same resource in the
                // same locale. If the view model reports VPN as not set up, the row is shown
                // dimmed and untappable even though shouldEnabled is true.
                if (model.cardTitle == stringResource(id = R.string.secure_vpn_title) && !viewModel.isVpnSetup()) {
                    // vpn is not set up
                    RowDisable(model)
                    // Returning here ends this composable call after RowDisable has been emitted,
                    // so the clickable row below is never added for this item.
                    return
                }



                // Same title-match check for identity monitoring, using isIDMSetup. A row that
                // passes both checks falls through to the clickable row.
                if (model.cardTitle == stringResource(id = R.string.identity_monitoring_setting_item_title) && !viewModel.isIDMSetup()) {
                    RowDisable(model)
                    return
                }


                // if the feature works, then enabled the feature
                val interactionSource = remember { MutableInteractionSource() }

                // clickable comes before padding in the modifier chain, so the ripple and touch
                // area cover the whole row including its vertical padding. The tap passes this
                // row's own model to clickToNavigate, whereas the account card passes null.
                Row(
                    modifier = Modifier
                        .clickable(interactionSource = interactionSource,
                            indication = ripple(color = Color.LightGray),
                            onClick = {
                                // navigate to the view of the selected setting
                                settingInterfaceImpl.clickToNavigate(model)
                            })
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.dimen_10dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The three children share the row width by weights 1:8:1. On a 300dp-wide
                    // row, the icon slot gets 30dp, the title 240dp and the arrow column 30dp.
                    Image(
                        painter = painterResource(id = model.cardIcon),
                        contentDescription = " ",
                        modifier = Modifier
                            .size(17.dp)
                            .weight(1f),
                    )
                    // The title takes the 8-weight middle slot, so a long title wraps inside that
                    // slot instead of pushing the arrow off the row.
                    Text(
                        text = model.cardTitle,
                        modifier = Modifier
                            .weight(8f),
                        color = ns_title_text_color,
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // fillMaxWidth inside a weighted slot fills only that slot, and End alignment
                    // pins the arrow to the row's right edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                            contentDescription = "",
                            modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_24dp))
                        )

                    }

                }


            } else {
                // if the feature does not work, then disable the feature
                RowDisable(model)

            }
        }
    }

}

/**
 * Builds the scrollable list from the deduplicated setting rows, followed by one trailing slot for
 * sign-out.
 */
@Composable
fun RenderSettingsList(
    settingActivation: SettingActivation,
    settingData: ArrayList<SettingDataModel>,
    settingInterfaceImpl: SettingInterfaceImpl,
    settingsViewModel: SettingsViewModel
) {


    // LazyColumn composes only the visible rows. Inside the parent Column it gets the height left
    // after the title and banner, so those two stay fixed while the list scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(id = R.dimen.dimen_10dp)),


        ) {

        // remove duplicates, if any
        val uniqueItems = settingData.distinct()

        // distinct() keeps the first of each group of equal models in list order, using the
        // model's equals; for example [A, B, A] gives [A, B]. Rows are addressed by index with no
        // key, so item identity follows position.
        items(uniqueItems.size) {

            PopulateSettingsItem(
                model = uniqueItems[it],
                settingInterfaceImpl = settingInterfaceImpl,
                viewModel = settingsViewModel
            )
        }

        // add the sign out option if the user has activated the account
        item {
            // This slot is always appended to the list, but it emits nothing when the account is
            // not activated, leaving only the setting rows.
            if (settingActivation.isActivated) {
                RenderSignOut(settingInterfaceImpl = settingInterfaceImpl)
            }
        }

    }

}

/**
 * Sign-out link, right-aligned below the list; a tap calls clickSignout on the interface.
 */
@Composable
fun RenderSignOut(settingInterfaceImpl: SettingInterfaceImpl) {
    // The top padding separates the link from the last setting row, and End alignment pushes the
    // text-and-icon pair to the right edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.dimen_40dp)),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Center
    ) {



        // remember keeps one interaction source across recompositions, so a running ripple is not
        // reset when the screen recomposes.
        val interactionSource = remember { MutableInteractionSource() }

        // sign out
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.LightGray),
                onClick = {
                    settingInterfaceImpl.clickSignout()
                }),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is placed before the image, so the icon sits to the right of the label.
            Text(
                text = stringResource(id = R.string.signout_text),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_2dp)),
                color = ns_title_text_color,
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_signout),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_22dp))
            )
        }


    }
}

/**
 * Draws the area under the title. Users who are not activated get a banner card when one is
 * available. Activated users get a tappable account card with their e-mail, the subscription
 * status, a button when the status is not ACTIVE, and an optional switch-subscription link.
 * getSubscriptionStatus is called on every recomposition, before the early return below.
 */
@Composable
fun RenderSubscriptionBanner(
    subscriptionDetailAsFlow: StateFlow<SubscriptionBannerCard?>,
    activationDetail: SettingActivation,
    appStateManager: AppStateManager,
    subscriptionName: String,
    settingInterfaceImpl: SettingInterfaceImpl,
    settingsViewModel: SettingsViewModel
) {


    // retrieve the account status for the user
    val accountstatus = settingsViewModel.getSubscriptionStatus()
    // Reading .value from collectAsState makes this composable recompose whenever the flow emits a
    // new card or null.
    val bannerDetails = subscriptionDetailAsFlow.collectAsState().value

    // Nothing is drawn when the user is not activated and no banner card has arrived. Once the
    // flow emits a card, this function recomposes and reaches the layout below.
    if (!activationDetail.isActivated && bannerDetails == null) {
        return
    }

    // The outer ConstraintLayout spans the full width. Neither branch sets constraints, so each
    // child is placed at the parent's top-start.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        if (!activationDetail.isActivated) {
            // render the subscription details banner only if the user is not activated
            if (bannerDetails != null) {
                // Banner card for users who are not activated, filled with the primary color and
                // given rounded corners.
                ConstraintLayout(
                    modifier = Modifier
                        .background(
                            color = ns_primary_color,
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                        )
                        .fillMaxWidth()
                ) {
                }
            }
        } else {
            // render subscription status if the user is signed in
            val interactionSource = remember { MutableInteractionSource() }

            // Modifier order matters here: the background covers the full box, padding then insets
            // it, and clickable comes after padding, so the touch and ripple area is the inset
            // region rather than the whole grey card. A tap passes null to clickToNavigate.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.gray_banner),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_10dp))
                    )
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_5dp),
                        top = dimensionResource(id = R.dimen.dimen_15dp),
                        end = dimensionResource(id = R.dimen.dimen_10dp),
                        bottom = dimensionResource(id = R.dimen.dimen_5dp)
                    )
                    .clickable(interactionSource = interactionSource,
                        indication = ripple(color = ns_grey_color),
                        onClick = {

                            // navigate to my account page
                            settingInterfaceImpl.clickToNavigate(null)

                        })


            ) {
                // e-mail of the signed in user
                Text(
                    text = appStateManager.email,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_10dp),
                            top = 0.dp,
                            end = dimensionResource(id = R.dimen.dimen_10dp),
                            bottom = dimensionResource(id = R.dimen.dimen_3dp)
                        ),
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )

                // right arrow
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The arrow column fills the box width with End alignment, so the arrow sits
                    // at the top-right corner. A Box stacks its children, so the arrow shares the
                    // top area with the e-mail text.
                    Image(
                        painter = painterResource(id = R.drawable.ic_card_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_22dp))
                    )
                }

                // Because Box layers its children, this column also starts at the box top. The
                // 20dp top padding on the status row is what moves the status below the e-mail
                // line.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    // The bottom padding switches between two dimension resources by status,
                    // because only the non-active case adds the button below this row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_10dp),
                                top = 20.dp,
                                end = dimensionResource(id = R.dimen.dimen_10dp),
                                bottom = dimensionResource(
                                    id = if (accountstatus.first != DeviceStatus.ACTIVE) R.dimen.dimen_0dp else R.dimen.dimen_5dp
                                )
                            )
                    ) {
                        // Only DeviceStatus.ACTIVE takes this branch. Every other status takes the
                        // else branch, with the expired icon, red text and the button.
                        if (accountstatus.first == DeviceStatus.ACTIVE) {

                            // A fixed-size status icon whose top padding lines it up with the text
                            // that follows.
                            Image(
                                painter = painterResource(id = R.drawable.ic_activate_success),
                                contentDescription = "",
                                modifier = Modifier.padding(
                                    top = dimensionResource(id = R.dimen.dimen_5dp)
                                ).size(dimensionResource(id = R.dimen.dimen_14dp))
                            )



                            // subscription active
                            Text(
                                text = buildAnnotatedString {
                                    // Only the status text is colored green through the span; the
                                    // subscription name appended after it keeps the Text's default
                                    // color.
                                    withStyle(
                                        style = SpanStyle(
                                            color = green_active_text_color
                                        )
                                    ) {
                                        // The second value of the pair is appended as given, so
                                        // its capitalization comes from the view model, unlike the
                                        // expired label below, which is re-capitalized here.
                                        append( accountstatus.second )
                                    }

                                    // Two spaces separate the status from the name; for example
                                    // "Active" and "Basic" give "Active  Basic".
                                    append("  ")
                                    append(subscriptionName)

                                },
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dimen_5dp),
                                        top = dimensionResource(id = R.dimen.dimen_2dp)
                                    ),
                                fontSize = 12.nonScaledSp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )

                        } else {


                            // The expired icon takes the same slot and size as the success icon,
                            // so both states line up the same way.
                            Image(
                                painter = painterResource(id = R.drawable.ic_expired),
                                contentDescription = "",
                                modifier = Modifier.padding(
                                    top = dimensionResource(id = R.dimen.dimen_5dp)
                                ).size(dimensionResource(id = R.dimen.dimen_14dp))
                            )
                            // subscription expired
                            Text(
                                text = buildAnnotatedString {
                                    // The red span wraps only the status word, leaving the name in
                                    // the default color as in the active branch.
                                    withStyle(
                                        style = SpanStyle(
                                            color = red_expired_text_color
                                        )
                                    ) {

                                        // Calling stringResource inside buildAnnotatedString and
                                        // withStyle works because both take inline lambdas that
                                        // run during composition.
                                        val name = stringResource(id = R.string.expired_account)
                                        // Upper-cases only the first character, using the device
                                        // locale, and keeps the rest unchanged. For example
                                        // "expired" becomes "Expired", while "Expired" or a string
                                        // starting with a digit stays as it is.
                                        val formattedName = if (name.isNotEmpty()) {
                                            (if (name[0].isLowerCase()) name[0].titlecase(Locale.getDefault()) else name[0].toString()) + name.substring(1)
                                        } else {
                                            // An empty resource would make name[0] throw, so it is
                                            // appended unchanged.
                                            name // In case the string is empty, avoid crashing
                                        }

                                        append( formattedName )
                                    }

                                    // The same two-space separator and name as the active branch,
                                    // so both states read as status followed by subscription name.
                                    append("  ")
                                    append(subscriptionName)

                                },
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dimen_5dp),
                                        top = dimensionResource(id = R.dimen.dimen_2dp)
                                    ),
                                fontSize = 12.nonScaledSp,

                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )

                        }

                    }

                    // if the account status is anything other than active, then show the button
                    if (accountstatus.first != DeviceStatus.ACTIVE) {
                        // Button column shown only for non-active statuses. End alignment
                        // right-aligns the button under the status line.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // RoundedCornerShape(50) sets a 50 percent corner radius, which gives
                            // a pill shape. Its click navigates with null, like a tap on the card.
                            OutlinedButton(
                                onClick = {
                                    settingInterfaceImpl.clickToNavigate(null)
                                },
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = dimensionResource(id = R.dimen.dimen_0dp),
                                    end = dimensionResource(id = R.dimen.dimen_5dp)
                                ),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = ns_primary_color,
                                    contentColor = ns_primary_color
                                )
                            ) {

                                Text(text = "")
                            }
                        }
                    }

                    // display the switch subscription layout if required
                    if (settingsViewModel.showSwitchLayout()) {
                        // The view model's showSwitchLayout() decides this on each recomposition.
                        // The whole full-width column is clickable, not just the label, and it
                        // navigates with null. Since no indication is passed, the default ripple
                        // is used.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick={
                                    settingInterfaceImpl.clickToNavigate(null)
                                }),
                            horizontalAlignment = Alignment.End,
                            verticalArrangement = Arrangement.Center
                        ) {


                            // wrapContentWidth together with align(End) keeps the label and icon
                            // together at the right edge of the full-width column.
                            Row(
                                modifier = Modifier
                                    .padding(dimensionResource(id = R.dimen.dimen_8dp))
                                    .align(Alignment.End)
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This label uses plain sp, unlike the rest of the file, so it
                                // does grow with the system font scale.
                                Text(
                                    text = stringResource(id = R.string.switch_subcription),
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = ns_primary_color,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFontFamily
                                )
                                // The image carries the label as its content description, so
                                // screen readers announce it; it sits to the right of the text.
                                Image(
                                    painter = painterResource(id = R.drawable.switch_user),
                                    contentDescription = stringResource(id = R.string.switch_subcription),
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.dimen_5dp),
                                            end = dimensionResource(id = R.dimen.dimen_5dp)
                                        )
                                )
                            }


                        }

                    }

                }

            }

        }
    }
}

/**
 * Header of the screen: the title on the left and, for users who are not activated, a sign-in link
 * pinned to the right edge on the same line.
 */
@Composable
fun RenderTitleWithActivation(title: String, activationDetail: SettingActivation) {


    // At font scale 1.5 this gives 28/1.5 ≈ 18.67 sp, which is drawn the same size as 28 sp at
    // scale 1.
    val titlesize = 28.nonScaledSp

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dimen_3dp),
                top = dimensionResource(id = R.dimen.dimen_60dp),
                end = 0.dp,
                bottom = dimensionResource(id = R.dimen.dimen_20dp)
            )
    ) {
        // Two references from createRefs: the title has an empty constraint block, so it stays at
        // the parent's top-start, while the sign-in row is linked only at its end.
        val (titleRef, signIn) = createRefs()

        // title
        Text(
            title,
            modifier = Modifier.constrainAs(titleRef) { },
            fontSize = titlesize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )

        if (!activationDetail.isActivated) {

            // Created only inside the not-activated branch, so the remembered source exists only
            // while the sign-in link is shown.
            val interactionSource = remember { MutableInteractionSource() }

            Row(
                modifier = Modifier
                    .clickable(interactionSource = interactionSource,
                        indication = ripple(color = Color.LightGray),
                        onClick = {

                        })
                    .constrainAs(signIn) {
                        // Linking only the end places the row at the right edge and leaves it at
                        // the top, so it lines up with the title's top rather than its baseline.
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {

                // Label followed by icon, matching the layout of the sign-out link.
                Text(
                    text = stringResource(id = R.string.sign_in_text),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dimen_2dp),
                        ),
                    color = ns_title_text_color,
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_signin),
                    contentDescription = "",
                    modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_22dp))
                )

            }

        }

    }
}


/**
 * Dimmed, non-clickable version of a setting row, used when a feature is disabled or not set up.
 * Its layout mirrors the enabled row so both kinds align in the list.
 */
@Composable
fun RowDisable(model: SettingDataModel) {


    // There is no clickable modifier, so tapping a disabled row does nothing and clickToNavigate
    // is never called for it.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(vertical = dimensionResource(id = R.dimen.dimen_10dp))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Alpha 0.25 is applied to each child rather than to the Row, fading all three parts to
        // 25% opacity. The weights are the same 1:8:1 as the enabled row.
        Image(
            painter = painterResource(id = model.cardIcon),
            contentDescription = "content description",
            modifier = Modifier
                .alpha(0.25f)
                .size(17.dp)
                .weight(1f)
        )
        // Black text without SemiBold, unlike the title color and weight of the enabled row.
        Text(
            text = model.cardTitle,
            modifier = Modifier
                .alpha(0.25f)
                .weight(8f),
            color = Color.Black,
            fontSize = 14.nonScaledSp,
            fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Start
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                contentDescription = "",
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.dimen_24dp))
                    .alpha(0.25f)
            )

        }

    }

}


/**
 * To render the settings screen, the compose is used
 */

@Composable
fun SettingsScreenCompose(
    title: String,
    activationDetailAsFlow: MutableStateFlow<SettingActivation?>,
    subscriptionDetailAsFlow: MutableStateFlow<SubscriptionBannerCard?>,
    settingListAsFlow: MutableStateFlow<ArrayList<SettingDataModel>>,
    settingsViewModel: SettingsViewModel,
    settingInterfaceImpl: SettingInterfaceImpl,
    appStateManager: AppStateManager,
    subscritionName: String
) {


    // retrieve the activation and settings details from the stateflow
    val activationDetail = activationDetailAsFlow.collectAsState().value
    // Nothing below renders until activationDetailAsFlow holds a non-null value. The list flow has
    // no null state, and an empty list still gets the sign-out slot for activated users.
    val settingsData = settingListAsFlow.collectAsState().value


    // white background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
    }

    // The horizontal padding is shared by the title, banner and list. Children are placed top to
    // bottom in that order, and the list takes the height that is left over.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                PaddingValues(
                    start = dimensionResource(id = R.dimen.dimen_30dp),
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.dimen_30dp),
                    bottom = dimensionResource(id = R.dimen.dimen_34dp)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // render the title
        if (activationDetail != null) {
            // pass on the activation details
            RenderTitleWithActivation(title = title, activationDetail = activationDetail)
        }

        // render the subscription banner
        if (activationDetail != null) {
            // The flow itself is passed rather than its value, so the banner collects it and
            // recomposes on its own when a card arrives.
            RenderSubscriptionBanner(
                subscriptionDetailAsFlow,
                activationDetail = activationDetail,
                appStateManager,
                subscritionName,
                settingInterfaceImpl,
                settingsViewModel
            )
        }


        // render the list here
        if (activationDetail != null) {
            // activationDetail is passed down so the list can decide on the sign-out slot without
            // collecting the flow again.
            RenderSettingsList(
                settingActivation = activationDetail,
                settingData = settingsData,
                settingInterfaceImpl,
                settingsViewModel
            )
        }


    }


}


/**
 * To get the non scaled sp
 */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
