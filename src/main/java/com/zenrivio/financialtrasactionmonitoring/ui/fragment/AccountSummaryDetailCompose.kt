/*
 * Builds the account summary detail screen in Jetpack Compose. It shows a toolbar with a back
 * action, a summary card, a tappable heading with a filter icon, the accounts whose container
 * matches the current summary, and a button to link a new account. AccountSummaryDetailCompose
 * takes its state holders from the view model once and passes their current values to
 * BindAccountSummaryList. That function filters the accounts and hands each one to
 * PopulateAccountSummaryItemList, which draws one row. Taps go to accountSummaryInterfaceImpl, and
 * the view model's isAccountDisConnected decides whether a tap opens the account or reconnects it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.testTag
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * Lays out the whole screen inside a Scaffold, and the lint warning is suppressed because the
 * content lambda never applies innerPadding to its Column. Everything inside that Column scrolls
 * vertically as one unit, with a 40dp resource gap at the bottom so the link button is not flush
 * with the screen edge.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AccountSummaryDetailCompose(resources: Resources,viewModel: AccountSummaryDetailsViewModel,goBack :()-> Unit , accountSummaryInterfaceImpl: AccountSummaryInterfaceImpl){
    // Prefix for every test tag on the screen. For example, the card gets
    // "account_summary_detail_card" and each list row gets "account_summary_detail_list_item".
    val screenName = "account_summary_detail"
    val toolbarTitle = resources.getString(R.string.ftm_accounts)
    // remember keeps these same holder objects for the life of the composition. Their contents are
    // read through .value or through delegation further down, so a change in what a holder
    // contains shows up on screen. If the view model swaps in a new holder object, this screen
    // keeps the old one.
    val accountDetailsList = remember { viewModel.bankAccountsList }
    val accountSummaryHeader = remember { viewModel.accountSummaryItemValue }
    // Read through the by delegate, so every use of providerIcons reads the holder's current list
    // and not a copy made here.
    val providerIcons by remember { viewModel.bankProviderIconsValue }
    // The top bar's back action only forwards to goBack; what going back does is up to the caller.
    Scaffold(
        topBar = {
            ToolBarCompose(toolbarTitle, resources, { goBack() })
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = dimensionResource(id = R.dimen.dimen_40dp)
                    )
                    .testTag("${screenName}_parent")
                    .semantics(mergeDescendants = false) {
                        //Parent View Configured for Talkback
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same 20dp margin also sets the top padding of the heading row below, so
                // changing it moves the card and the heading together.
                val contentCardMarginDp = dimensionResource(id = R.dimen.dimen_20dp)
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = contentCardMarginDp,
                            top = contentCardMarginDp,
                            end = contentCardMarginDp,
                            bottom = 0.dp
                        )
                        .testTag("${screenName}_card")
                        .semantics(mergeDescendants = false) {
                        },
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
                    backgroundColor = ns_grey_color
                ) {
                    // AccountSummaryDetailComposeContent returns a function, and the trailing ()
                    // calls it at once so its content is drawn inside the card. The function
                    // receives the holders, not their values.
                    AccountSummaryDetailComposeContent(accountSummaryHeader, screenName, accountDetailsList,resources, viewModel)()
                }

                // The heading row is clickable as a whole, so the title and the filter icon share
                // one tap target. Its handler is built by AccountSummaryDetailComposeFilterClick
                // from the account list holder.
                val accountSummaryTitleStartEndPaddingDp = dimensionResource(id = R.dimen.dimen_24dp)
                Row(
                    modifier = Modifier.padding(
                        start = accountSummaryTitleStartEndPaddingDp,
                        top = contentCardMarginDp,
                        end = accountSummaryTitleStartEndPaddingDp,
                        bottom = 0.dp
                    ).clickable(onClick = AccountSummaryDetailComposeFilterClick(accountSummaryInterfaceImpl,accountDetailsList)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // dimensionResource returns a Dp, and .value.sp reuses its number as a font
                    // size. A 16dp resource therefore becomes 16sp text, which scales with the
                    // user's font setting.
                    val accountTitleTextSizeSp = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp
                    val accountTitleTextColor = ns_primary_color
                    Text(
                        text = accountSummaryHeader.value.description,
                        modifier = Modifier
                            .testTag("${screenName}_description")
                            .semantics(mergeDescendants = false) {
                                //Text View Configured for Talkback
                            },
                        color = accountTitleTextColor,
                        fontSize = accountTitleTextSizeSp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily
                    )

                    val accountImageStartMarginDp = dimensionResource(id = R.dimen.dimen_4dp)
                    Spacer(modifier = Modifier.width(accountImageStartMarginDp))

                    // contentDescription is null, so TalkBack treats the filter icon as decorative
                    // and announces only the heading text.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cash_filter),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("${screenName}_filter_icon")
                            .semantics(mergeDescendants = false) {
                                //Image View Configured for Talkback
                            },
                        alignment = Alignment.Center
                    )
                }
                val accountListStartEndPaddingDp = dimensionResource(id = R.dimen.dimen_24dp)
                Column(
                    modifier = Modifier.padding(
                        start = accountListStartEndPaddingDp,
                        top = 0.dp,
                        end = accountListStartEndPaddingDp,
                        bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Receives plain values read at this point, so a change in any holder
                    // recomposes the list with the new accounts, header or icons.
                    BindAccountSummaryList(resources,
                        accountDetailsList.value,
                        screenName,
                        viewModel,
                        accountSummaryHeader.value,
                        accountSummaryInterfaceImpl,
                        providerIcons
                    )
                }

                val linkNewAccountTopMarginDp = dimensionResource(id = R.dimen.dimen_30dp)
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_32dp),
                            top = linkNewAccountTopMarginDp,
                            end = dimensionResource(id = R.dimen.dimen_32dp),
                            bottom = 0.dp
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The corner radius comes from a 32dp resource, which gives the button a pill
                    // shape at its minimum height.
                    val linkNewAccountButtonShape = RoundedCornerShape(
                        dimensionResource(
                            id = R.dimen.dashboard_padding_dp_32dp
                        )
                    )
                    // This value is a minimum, not a fixed height. With 10dp content padding on
                    // every side, the label can make the button taller.
                    val buttonHeightDp = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    // The click handler is built once per composition by
                    // AccountSummaryLinkNewAccountAction and receives the header holder, so it can
                    // read the current summary when it runs.
                    Button(
                        onClick = AccountSummaryLinkNewAccountAction(accountSummaryInterfaceImpl,accountSummaryHeader),
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = buttonHeightDp)
                            .testTag("${screenName}_link_button")
                            .semantics(mergeDescendants = false) {

                            },
                        enabled = true,
                        // Define the button's shape
                        shape = linkNewAccountButtonShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                            contentColor = colorResource(R.color.primary_btn_text_selector)
                        ),
                        contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
                    ) {
                        // this is the Button's RowScope, so the label builder can add row-scoped
                        // content inside the button.
                        AccountSummaryLinkLabel(resources).renderLinkNewAccountLabel(this)
                    }
                }


            }
        }
    )
}

/**
 * Shows only the accounts whose CONTAINER equals the header's accountFilter, in their original
 * order. It uses a plain Column rather than a lazy list, so it sits inside the parent's vertical
 * scroll and every matching row is composed at once. If nothing matches, the Column is empty and
 * the heading sits directly above the link button.
 */
@Composable
fun BindAccountSummaryList(resources: Resources,accountList: List<Accounts>, screenName: String, viewModel: AccountSummaryDetailsViewModel, accountSummaryItem: AccountSummaryDetailsViewModel.AccountSummaryHeader, accountSummaryInterfaceImpl: AccountSummaryInterfaceImpl,providerIconsList : List<FtmProviderIconResponse>){
    // The comparison is exact string equality, so an account whose CONTAINER differs from the
    // filter only in letter case is left out.
    val filteredAccountList = accountList.filter { x-> x.CONTAINER == accountSummaryItem.accountFilter }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in filteredAccountList) {
            // The header title goes to every row so that the click callbacks know which summary
            // the tapped account came from.
            PopulateAccountSummaryItemList(resources,viewModel,screenName, item,accountSummaryInterfaceImpl, providerIconsList, accountSummaryItem.title)
        }
    }
}
/**
 * Draws one account row from left to right: a round provider icon, then the name and masked
 * account number, then the balance and refresh time, then a right arrow. Whether a tap opens the
 * account or reconnects it depends on isAccountDisConnected for that account.
 */
@Composable
fun PopulateAccountSummaryItemList(resources: Resources,viewModel: AccountSummaryDetailsViewModel,screenName: String, account: Accounts,accountSummaryInterfaceImpl: AccountSummaryInterfaceImpl,providerIconsList : List<FtmProviderIconResponse>,title : String) {
    // Passing this source with a null indication makes a tap on the row show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = dimensionResource(R.dimen.dimen_18dp),
                end = 0.dp,
                bottom = 0.dp
            )
            .clickable(interactionSource = interactionSource, indication = null) {
                // A tap on the row opens the account only while it is connected. For a
                // disconnected account, a tap on the row does nothing; reconnecting goes through
                // the refresh-time text instead.
                if (!viewModel.isAccountDisConnected(account)) {
                    accountSummaryInterfaceImpl.accountItemClick(account, title)
                }
            }
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag("${screenName}_list_item")
            .semantics(mergeDescendants = false) {
                //Row View Configured for Talkback
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon's providerId is turned into a string to compare it with the account's string
        // providerId, so a provider with id 123 matches an account whose providerId is "123". If
        // several icons match, only the first one is used.
        val providerList = providerIconsList.filter { x -> x.providerId.toString() == account.providerId }
        val providerIconUrl = if(providerList.isNotEmpty()) {
            providerList[0].favicon.toString()
        } else ""
        // The box is clipped to a circle before the border and background are drawn, so both
        // follow the 45dp circle instead of a square.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dimen_45dp))
                .clip(CircleShape)
                .border(1.5f.dp, image_border_gray_color, CircleShape)
                .background(ns_background_gray_color),
            contentAlignment = Alignment.TopStart // Aligns content inside the box
        ) {
            // The request is rebuilt on every recomposition. SvgDecoder.Factory lets SVG favicons
            // decode. The default bank drawable is shown while the icon loads and again if loading
            // fails.
            val mapBadgeImageRequest =
                ImageRequest.Builder(LocalContext.current).data(providerIconUrl)
                    .decoderFactory(
                        SvgDecoder.Factory()
                    ).error(R.drawable.ic_ftm_bank_default_icon)
                    .placeholder(R.drawable.ic_ftm_bank_default_icon).build()
            // Loads an SVG from a URL
            Image(
                painter = rememberAsyncImagePainter(
                    mapBadgeImageRequest
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.dimen_10dp))
                    .size(dimensionResource(id = R.dimen.dimen_40dp))
                    .align(Alignment.Center)
                    .testTag("ftm_setting_account_list_icon")
                    .semantics (mergeDescendants = false) {
                    },
                alignment = Alignment.Center
            )
        }
        // The weights 8, 4 and 1 split whatever width is left after the fixed 45dp icon box. For
        // example, if 260dp remain, this column gets 160dp, the balance column 80dp and the arrow
        // column 20dp.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_8dp),
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .weight(8.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val accountNameTextSizeSp = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp
            val accountNameTextColor = ns_gray_900_color
            Text(
                text = account.accountName,
                modifier = Modifier
                    .testTag("${screenName}_name")
                    .semantics(mergeDescendants = false) {
                        //Text View Configured for Talkback
                    },
                color = accountNameTextColor,
                fontSize = accountNameTextSizeSp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )

            val bankName = account.providerName
            val accountNumber = account.accountNumber

            // Keeps only the last four characters of a longer number, so "12345678" becomes
            // "5678".
            val accountNumLast4Digits: String = if (accountNumber.length > 4) {
                accountNumber.takeLast(4)
            } else {
                accountNumber // If the string length is 4 or less, return the entire string.
            }

            val providerAccNumTextSizeSp = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp
            val providerAccNumTextColor = no_accounts_desc_text_color
            // With a provider name X and the digits 5678, this reads "X (....5678)". The dots are
            // literal, so the full number never appears on screen.
            Text(
                text = "$bankName (....$accountNumLast4Digits)",
                modifier = Modifier
                    .testTag("${screenName}_provider_name")
                    .semantics(mergeDescendants = false) {
                        //Text View Configured for Talkback
                    },
                color = providerAccNumTextColor,
                fontSize = providerAccNumTextSizeSp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily

            )
        }
        Column(
            modifier = Modifier
                .weight(4.0f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val accountBalTextSizeSp = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp
            val accountBalTextColor = ns_gray_900_color
            val balanceCurrencyCode = account.balance.currency
            val balanceAmount = account.balance.amount
            // Joins the symbol for the currency code directly to the formatted amount, with no
            // space between them. Both parts come from Utils.
            Text(
                text = Utils.getCurrencySymbol(balanceCurrencyCode) + Utils.getCurrencyFormat(
                    balanceAmount
                ),
                modifier = Modifier
                    .testTag("${screenName}_account_balance")
                    .semantics(mergeDescendants = false) {
                        //Text View Configured for Talkback
                    },
                color = accountBalTextColor,
                fontSize = accountBalTextSizeSp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )

            // The view model supplies both the text and its color for each account, so a
            // disconnected account can look different from a connected one without any branching
            // here.
            val accountRefreshTime = viewModel.getRefreshTime(account)
            val accountRefreshTimeTextSizeSp = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp
            val accountRefreshTimeTextColor = viewModel.getRefreshTimeColor(account)
            Text(
                text = accountRefreshTime,
                modifier = Modifier
                    .testTag("${screenName}_reconnect")
                    .semantics(mergeDescendants = false) {
                        //Text View Configured for Talkback
                    }
                    .clickable {
                        // This inner clickable handles taps on the text itself and does not pass
                        // them on to the row. On a disconnected account, tapping the text
                        // reconnects it. On a connected account, tapping the text does nothing.
                        if(viewModel.isAccountDisConnected(account)) {
                            accountSummaryInterfaceImpl.reConnectAccountItemClick(
                                account,
                                title
                            )
                        }
                    },
                color = accountRefreshTimeTextColor,
                fontSize = accountRefreshTimeTextSizeSp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )
        }
        // The arrow column has its own clickable with the same connected-only rule as the row, so
        // a tap here behaves like a tap on the rest of the row. It also shows no ripple, because
        // it gets its own remembered interaction source and a null indication.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    if (!viewModel.isAccountDisConnected(account)) {
                        accountSummaryInterfaceImpl.accountItemClick(account,title)
                    }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The arrow is decorative: it has no content description, and the 8dp top padding
            // lines it up with the first line of text.
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 0.dp, top = dimensionResource(id = R.dimen.dimen_8dp),
                        end = 0.dp, bottom = 0.dp
                    )
                    .size(dimensionResource(id = R.dimen.dimen_20dp))
                    .testTag("${screenName}_right arrow")
                    .semantics(mergeDescendants = false) {
                        //Image View Configured for Talkback
                    },
                alignment = Alignment.Center

            )
        }
    }
}
