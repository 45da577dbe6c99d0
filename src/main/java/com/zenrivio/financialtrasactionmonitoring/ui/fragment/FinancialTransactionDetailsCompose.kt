/*
 * Builds a scrollable transaction-details screen with Jetpack Compose. The top-level composable
 * takes the transaction from the view model's holder once with remember. It passes that value and
 * the Accounts object into a Scaffold whose toolbar calls goBack. The content column shows a
 * header with the title and account line, then red alert chips for suspicious transactions, then
 * three white cards for transaction, account and merchant fields, and a contact box whose
 * clickable text passes taps to the view model. Insight names are compared against
 * FTMThresholdType constant names to pick the changed-amount layout or the plain-amount layout.
 * Most optional string fields fall back to the transaction_details_unavailable_text resource.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.disConnected_card_box_title_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_red_700_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.transaction_card_bg_color
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import com.zenrivio.financialtrasactionmonitoring.utils.FTMThresholdType
import java.util.Locale

/**
 * The lint suppression covers the Scaffold content lambda below, which takes no PaddingValues
 * parameter. The content is therefore laid out without the inset that the top bar would otherwise
 * supply through that padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialTransactionDetailsCompose(resources: Resources, viewModel: TransactionMonitoringDashboardViewModel,
                                       goBack: () -> Unit, accountInfo: Accounts,
                                       ftmBankBaseUrl: String, transactionDetailsInterfaceImpl: TransactionDetailsInterfaceImpl) {
    // remember keeps the holder object returned by transactionDetailsValue from the first
    // composition. Later recompositions read from that same holder, and only its value is read and
    // passed down, further down in this function.
    val transactionsInfo = remember {
        viewModel.transactionDetailsValue
    }
    // The title is read from resources on each composition, so it follows the current
    // configuration's string resources.
    val titleText: String = resources.getString(R.string.financial_transaction_details_title)
    // goBack is wrapped in a new lambda as the toolbar's back action. The toolbar's action icon
    // gets the settings description string as its accessibility label.
    Scaffold(
        topBar = {
            ToolBarCompose(titleText, resources, { goBack() }, actionIconDesc = resources.
                getString(R.string.settings_icon_desc))
        }){
        // The content function declares a non-null Transactions, so the holder's value is the
        // single transaction this screen describes. The same resources, view model, account, base
        // URL and interface instance are passed through unchanged.
        financialTransactionDetailsContent(
            resources,
            viewModel,
            transactionsInfo.value,
            accountInfo,
            ftmBankBaseUrl,
            transactionDetailsInterfaceImpl
        )
    }
}

/**
 * Lays out the body from top to bottom: a white header, three field cards and a contact box, all
 * in one vertically scrolling column. Each field follows the pattern of a SemiBold label, a 5dp
 * spacer, a Normal value, then a 20dp gap before the next label. All displayed values are read
 * directly from transactionsInfo and accountInfo during composition, and nothing is stored
 * locally. The view model is used for the insight list, the date formatting, the insight label
 * text and the URL opening on tap.
 */
@Composable
fun financialTransactionDetailsContent(resources: Resources, viewModel: TransactionMonitoringDashboardViewModel,
                                       transactionsInfo:Transactions,
                                       accountInfo: Accounts,
                                       ftmBankBaseUrl: String,
                                       transactionDetailsInterfaceImpl: TransactionDetailsInterfaceImpl){

    // The outer column fills the screen and scrolls as a whole. Its scroll state is remembered, so
    // the scroll position survives recomposition. The list background colour shows around the
    // white cards because of the cards' horizontal padding.
    Column(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(color = bank_accounts_list_bg_color)
        .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // The header section has a white background of its own and asymmetric padding: 16dp at the
        // sides, 30dp on top and 10dp at the bottom. The 25dp spacer at its end adds more space
        // below the header.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = dimensionResource(id = R.dimen.dimen_16dp),
                top = dimensionResource(id = R.dimen.dimen_30dp),
                end = dimensionResource(id = R.dimen.dimen_16dp),
                bottom = dimensionResource(id = R.dimen.dimen_10dp)),
            horizontalAlignment = Alignment.Start) {
            // The title prefers the simple merchant description. Either a null description object
            // or a null simple field gives an empty string here. That empty string triggers the
            // fallback to the provider name.
            var titleName = transactionsInfo.description?.simple ?: ""
            var accountNumber = ""
            var accountName = ""
            // Only titleName differs between the branches. Account number and name are taken from
            // accountInfo in both branches, so they never depend on the transaction.
            if(titleName.isEmpty()) {
                titleName = accountInfo.providerName
                accountNumber = accountInfo.accountNumber
                accountName = accountInfo.accountName
            }
            else {
                accountNumber = accountInfo.accountNumber
                accountName = accountInfo.accountName
            }
            // The title is centred both as a block, through align on the Column's horizontal axis,
            // and as text, through TextAlign.Center. Wrapped lines are therefore also centred. The
            // tag ftm_transaction_details is reused on each of the three card columns below.
            Text(
                text = titleName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("ftm_transaction_details")
                    .semantics {
                        contentDescription = "ftm_transaction_details"
                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center)

            // The account line puts the number in parentheses with inner spaces. For example, the
            // name Checking and the number 1234 give "Checking ( 1234 )". Empty values still keep
            // the parentheses and spaces.
            Text(
                text = "$accountName ( $accountNumber )",
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_7dp))
                    .testTag("ftm_transaction_account_name")
                    .semantics {
                        contentDescription = "ftm_transaction_account_name"
                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.Normal)

            // Comparing with true means a null flag is handled the same as false, and no alert
            // chips are drawn.
            if(transactionsInfo.isSuspicious == true){
                // The chip list comes from the view model's getTransactionInsightsList for this
                // transaction. The separate transactionsInfo.insights list drives the amount rows
                // further down. When the list is empty, the padded column is skipped entirely, so
                // no 27dp top padding appears.
                val insightList: List<String> = viewModel.getTransactionInsightsList(transactionsInfo)
                if (insightList.isNotEmpty()) {
                    Column(modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_27dp)),
                        horizontalAlignment = Alignment.Start) {
                        // Each string in the list becomes one AlertsUI chip, in list order, and is
                        // passed as its type. A type that appears twice gives two chips, each with
                        // its own analytics effect and click handler.
                        for (insightListName in insightList) {
                            AlertsUI(transactionsInfo, accountInfo, transactionDetailsInterfaceImpl, viewModel, insightListName)
                        }
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_25dp)))
        }

        // The first card holds the transaction fields. With mergeDescendants, the card's children
        // are merged into one accessibility node described as ftm_transaction_card. A screen
        // reader therefore reads the card as one item. The 8dp vertical padding also separates
        // this card from the header above and from the account card below.
        Card(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp),
                vertical = dimensionResource(id = R.dimen.dimen_8dp))
            .testTag("ftm_transaction_card")
            .semantics(mergeDescendants = true) {
                contentDescription = "ftm_transaction_card"
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
            backgroundColor = Color.White,
            elevation = dimensionResource(id = R.dimen.dimen_0dp))
        {
            // The column pads only the start and the bottom. The 20dp spacer that follows supplies
            // the top gap, and the right edge relies on the text's own width.
            Column(modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.dimen_24dp),
                bottom = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("ftm_transaction_details")
                .semantics {
                    contentDescription = "ftm_transaction_details"
                },
                horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                // This section heading uses 16sp, while the field labels use 14sp. Its content
                // description is the localized heading text, but its test tag
                // ftm_transaction_total_balance is shared by most texts on this screen. A test
                // lookup by that tag therefore matches many nodes.
                Text(
                    text = resources.getString(R.string.transaction_details_transaction_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = resources.getString(R.string.transaction_details_transaction_text)
                        },
                    color = ns_title_text_color,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_10dp)))

                // The status label is followed by a 5dp spacer and then the value. The same rhythm
                // of label, 5dp, value and 20dp gap repeats for every field below.
                Text(
                    text = resources.getString(R.string.transaction_details_status_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The status is lowercased first, and then only its first character is title-cased
                // with Locale.ROOT. The result does not depend on the device language. For
                // example, PENDING becomes "pending" and then "Pending", and IN_REVIEW becomes
                // "In_review".
                Text(
                    text = transactionsInfo.status?.lowercase()?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }.toString(),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                // On a suspicious transaction, the amount rows come only from matching insights. A
                // suspicious transaction whose insights list is empty, or has no name among the
                // five matched below, shows no amount label or value in this card.
                if(transactionsInfo.isSuspicious == true) {
                    // The loop runs over the transaction's own insights, and each matching insight
                    // adds its own block. Two matching insights therefore show the amount section
                    // twice, one after the other.
                    if(transactionsInfo.insights.isNotEmpty()){
                        for(insightListName in transactionsInfo.insights){
                            // The match compares the insight's string name with the enum
                            // constant's name. It is exact and case-sensitive, so a name such as
                            // bill_changed falls through both branches and shows nothing.
                            if(insightListName.insightName == FTMThresholdType.BILL_CHANGED.name
                                || insightListName.insightName == FTMThresholdType.SUBSCRIPTION_CHANGED.name) {
                                // The changed-amount layout shows two pairs in order: the size of
                                // the change, then the new amount.
                                Text(
                                    text = resources.getString(R.string.transaction_details_amount_changed),
                                    modifier = Modifier.testTag("ftm_transaction_amount_changed")
                                        .semantics {
                                            contentDescription = "ftm_transaction_amount_changed"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.SemiBold)

                                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                                // The difference is the previous amount minus the current one, and
                                // it stays null when no previous amount exists. For example, a
                                // previous amount of 50.0 and a current amount of 65.5 give -15.5.
                                var difference : Double ? = null
                                if(insightListName.previousTransactionAmount != null)
                                    difference = insightListName.previousTransactionAmount!!.minus(transactionsInfo.amount?.amount!!)

                                // A null difference shows the unavailable text. Otherwise the
                                // minus sign is removed from the number's string form before
                                // formatting. A drop and a rise of the same size look the same:
                                // -15.5 becomes 15.5 and is shown as "$" plus
                                // getCurrencyFormat(15.5).
                                Text(
                                    text = if (difference == null) resources.getString(R.string.transaction_details_unavailable_text)
                                    else "$" + Utils.getCurrencyFormat(difference.toString().replace("-","").toDouble()),
                                    modifier = Modifier.testTag("ftm_transaction_amount_changed_value")
                                        .semantics {
                                            contentDescription = "ftm_transaction_amount_changed_value"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.Normal)

                                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                                // The new-amount label is paired with the current transaction
                                // amount, not the previous one.
                                Text(
                                    text = resources.getString(R.string.transaction_details_new_amount),
                                    modifier = Modifier.testTag("ftm_transaction_new_amount")
                                        .semantics {
                                            contentDescription = "ftm_transaction_new_amount"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.SemiBold)

                                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                                Text(
                                    text = transactionsInfo.amount?.amount?.let { it1 ->
                                        "$" + Utils.getCurrencyFormat(
                                            it1.toDouble()
                                        )
                                    } ?: resources.getString(R.string.transaction_details_unavailable_text),
                                    modifier = Modifier.testTag("ftm_transaction_new_amount_value")
                                        .semantics {
                                            contentDescription = "ftm_transaction_new_amount_value"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.Normal)
                            }
                            else if(insightListName.insightName == FTMThresholdType.DUPLICATE_TRANSACTION.name
                                || insightListName.insightName == FTMThresholdType.LARGE_PURCHASE.name
                                || insightListName.insightName == FTMThresholdType.LARGE_DEPOSIT.name){
                                // Duplicate, large-purchase and large-deposit insights all use the
                                // same plain amount label and value. This layout matches the one
                                // for non-suspicious transactions further down.
                                Text(
                                    text = resources.getString(R.string.transaction_details_amount_text),
                                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                                        .semantics {
                                            contentDescription = "ftm_transaction_total_balance"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.SemiBold)

                                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                                Text(
                                    text = "$" + transactionsInfo.amount?.amount?.let { it1 ->
                                        Utils.getCurrencyFormat(
                                            it1.toDouble()
                                        )
                                    },
                                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                                        .semantics {
                                            contentDescription = "ftm_transaction_total_balance"
                                        },
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.Normal)
                            }
                        }
                    }
                } else {
                    // A transaction that is not suspicious always gets exactly one amount pair,
                    // whatever its insights list holds.
                    Text(
                        text = resources.getString(R.string.transaction_details_amount_text),
                        modifier = Modifier.testTag("ftm_transaction_total_balance")
                            .semantics {
                                contentDescription = "ftm_transaction_total_balance"
                            },
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.SemiBold)

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                    Text(
                        text = "$" + transactionsInfo.amount?.amount?.let { it1 ->
                            Utils.getCurrencyFormat(
                                it1.toDouble()
                            )
                        },
                        modifier = Modifier.testTag("ftm_transaction_total_balance")
                            .semantics {
                                contentDescription = "ftm_transaction_total_balance"
                            },
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.Normal)
                }

                // This 20dp gap follows either amount layout, or follows the status directly when
                // no insight matched.
                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_type_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // A null or empty type shows the unavailable text. Otherwise the type is
                // lowercased and its first character title-cased, so DEBIT becomes "Debit".
                Text(
                    text = if(transactionsInfo.type.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text) else {
                        transactionsInfo.type?.lowercase()?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.ROOT
                            ) else it.toString()
                        }.toString()
                    },
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_transaction_date_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The date's string form is passed to the view model, and setTransactionDate
                // returns the text shown. The formatting rules therefore live in the view model,
                // not in this screen.
                Text(
                    text = viewModel.setTransactionDate(transactionsInfo.transactionDate.toString()),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_transaction_method_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The method value comes from baseType and is cased the same way as type, so
                // CREDIT becomes "Credit". A null or empty baseType shows the unavailable text.
                Text(
                    text = if(transactionsInfo.baseType.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text) else {
                        transactionsInfo.baseType?.lowercase()?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.ROOT
                            ) else it.toString()
                        }.toString()
                    },
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_category_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The category is shown exactly as stored, with no change of case. Only a null or
                // empty value switches to the unavailable text.
                Text(
                    text = if (transactionsInfo.category.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text)
                    else transactionsInfo.category.toString(),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.ftm_show_statement_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The statement row shows the original description. The header title and the
                // merchant row use the simple description instead.
                Text(
                    text =  if (transactionsInfo.description?.original.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text)
                    else transactionsInfo.description?.original.toString(),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))
            }
        }

        // The account card has only horizontal padding. The vertical gaps come from the 8dp
        // vertical padding of the transaction card above it and of the merchant card below it.
        Card(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp))
            .testTag("ftm_transaction_card")
            .semantics(mergeDescendants = true) {
                contentDescription = "ftm_transaction_card"
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
            backgroundColor = Color.White,
            elevation = dimensionResource(id = R.dimen.dimen_0dp))
        {
            Column(modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.dimen_24dp),
                bottom = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("ftm_transaction_details")
                .semantics {
                    contentDescription = "ftm_transaction_details"
                },
                horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                // Like the transaction heading, this heading uses 16sp and the localized string as
                // its content description.
                Text(
                    text = resources.getString(R.string.transaction_details_account_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = resources.getString(R.string.transaction_details_account_text)
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_10dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_account_type_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = resources.getString(R.string.transaction_details_account_type_text)
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The account type comes from the transaction's CONTAINER field, not from
                // accountInfo. capitalize(Locale.ROOT) changes only the first character and leaves
                // the rest as is. For example, bank becomes "Bank", while BANK stays "BANK",
                // unlike the lowercase-then-title-case used for type and status.
                Text(
                    text = if (transactionsInfo.CONTAINER.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text)
                    else transactionsInfo.CONTAINER?.capitalize(Locale.ROOT).toString(),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                // The financial institution and account name rows below are read straight from
                // accountInfo, with no unavailable fallback.
                Text(
                    text = resources.getString(R.string.transaction_details_financial_institution_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                Text(
                    text = accountInfo.providerName,
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_account_name_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                Text(
                    text = accountInfo.accountName,
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))
            }
        }

        // The merchant card repeats the first card's padding, shape and merged semantics.
        Card(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp),
                vertical = dimensionResource(id = R.dimen.dimen_8dp))
            .testTag("ftm_transaction_card")
            .semantics(mergeDescendants = true) {
                contentDescription = "ftm_transaction_card"
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
            backgroundColor = Color.White,
            elevation = dimensionResource(id = R.dimen.dimen_0dp))
        {
            Column(modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.dimen_24dp),
                bottom = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("ftm_transaction_details")
                .semantics {
                    contentDescription = "ftm_transaction_details"
                },
                horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_merchant_info_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = resources.getString(R.string.transaction_details_merchant_info_text)
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_10dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_merchant_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = resources.getString(R.string.transaction_details_merchant_text)
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // The merchant name follows the same rule as the header title: the simple
                // description, or the provider name when that description is null or empty.
                Text(
                    text = if (transactionsInfo.description?.simple.isNullOrEmpty())
                        accountInfo.providerName
                    else transactionsInfo.description?.simple.toString(),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))

                Text(
                    text = resources.getString(R.string.transaction_details_address_text),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_5dp)))

                // Joins the non-empty address parts, each followed by ", "
                val address = transactionsInfo.merchant?.address
                val addressText = StringBuilder()
                // A null merchant or a null address leaves the builder empty, and an empty builder
                // selects the unavailable text below.
                if (address != null) {
                    if (!address.city.isNullOrEmpty()) {
                        addressText.append(address.city)
                        addressText.append(", ")
                    }
                    if (!address.state.isNullOrEmpty()) {
                        addressText.append(address.state)
                        addressText.append(", ")
                    }
                    if (!address.country.isNullOrEmpty()) {
                        addressText.append(address.country)
                        addressText.append(", ")
                    }
                }
                // Every appended part ends with ", ", so dropping the last two characters removes
                // only the final separator. For example, city A, no state and country C build "A,
                // C, ", which is trimmed to "A, C".
                Text(
                    text = if (addressText.isNullOrEmpty())
                        resources.getString(R.string.transaction_details_unavailable_text)
                    else addressText.toString().dropLast(2),
                    modifier = Modifier.testTag("ftm_transaction_total_balance")
                        .semantics {
                            contentDescription = "ftm_transaction_total_balance"
                        },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal)

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_20dp)))
            }
        }

        Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_4dp)))

        // The contact box has a gray background and 20dp horizontal padding, wider than the 16dp
        // of the cards above. The card itself does not fill the width, but its row does, so the
        // box still spans the padded width.
        Card(modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_20dp))
            .testTag("ftm_transaction_card")
            .semantics(mergeDescendants = true) {
                contentDescription = "ftm_transaction_card"
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
            backgroundColor = ns_background_gray_color,
            elevation = dimensionResource(id = R.dimen.dimen_0dp))
        {
            // The row has 13dp on every side around the illustration and text. It is vertically
            // centred through the image's CenterVertically alignment.
            Row(modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_13dp),
                    top = dimensionResource(id = R.dimen.dimen_13dp),
                    end = dimensionResource(id = R.dimen.dimen_13dp),
                    bottom = dimensionResource(id = R.dimen.dimen_13dp))
                .wrapContentHeight()
                .fillMaxWidth()
                .testTag("ftm_accounts_disconnected_item_row")
                .semantics {
                    contentDescription = "ftm_accounts_disconnected_item_row"
                }){

                // The illustration is decorative. A null content description keeps it out of what
                // a screen reader announces.
                Image(
                    painter = painterResource(id = R.drawable.ic_illo0315),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(dimensionResource(id = R.dimen.dimen_48dp))
                        .height(dimensionResource(id = R.dimen.dimen_48dp))
                )

                // The text column starts 8dp after the 48dp image and takes the rest of the row.
                Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_8dp)),
                    horizontalAlignment = Alignment.Start) {

                    Text(text = resources.getString(R.string.ftm_transaction_contact_text),
                        modifier = Modifier.testTag("ftm_transaction_disconnected_accounts_found")
                            .semantics {
                                contentDescription = "ftm_transaction_disconnected_accounts_found"
                            },
                        color = disConnected_card_box_title_color,
                        fontSize = dimensionResource(
                            id = R.dimen.dashboard_textSize_14sp
                        ).value.sp,
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.SemiBold)

                    // Composition locals can only be read during composition. The handler is
                    // therefore captured here, so the onClick lambda below can use it later.
                    val uriHandler = LocalUriHandler.current;

                    // An empty base URL gives only the generic contact text. Otherwise the
                    // sentence is the bank description, a space, the provider name in the primary
                    // colour, a space, the merchant description and a trailing space.
                    val smsAnnotatedString = if(ftmBankBaseUrl.isEmpty()) buildAnnotatedString {
                        append(resources.getString(R.string.ftm_transaction_contact_desc))
                    } else buildAnnotatedString {
                        append(resources.getString(R.string.ftm_transaction_contact_bank_desc))
                        append(" ")
                        withStyle(SpanStyle(color = ns_primary_color)) {
                            append(accountInfo.providerName)
                        }
                        append(" ")
                        append(resources.getString(R.string.ftm_transaction_contact_merchant_desc))
                        append(" ")
                    }

                    // ClickableText passes the character offset of the tap. The string carries
                    // styles but no string annotations, so openBankUrl receives the offset
                    // together with the account, transaction, base URL and handler. What gets
                    // opened is decided inside openBankUrl. The tap is forwarded even when the
                    // base URL is empty.
                    ClickableText(text = smsAnnotatedString, style = TextStyle(
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily
                    ),
                        onClick = { offset ->
                            viewModel.openBankUrl(accountInfo, transactionsInfo,
                                ftmBankBaseUrl, uriHandler, offset)
                        })
                }
            }
        }

        // The 6dp spacer after the contact box keeps it off the bottom edge once the content is
        // scrolled to the end.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_6dp)))

    }
}

/**
 * Draws one red alert chip for one insight type. Showing the chip posts a screen analytics event
 * for that transaction and type. Tapping it reports the type and account to
 * transactionDetailsInterfaceImpl. The chip's text comes from the view model's
 * getTransactionInsights for the same type string.
 */
@Composable
fun AlertsUI(transactionsInfo: Transactions,
             accountInfo: Accounts,
             transactionDetailsInterfaceImpl: TransactionDetailsInterfaceImpl,
             viewModel: TransactionMonitoringDashboardViewModel, type:String) {

    // This call sits in an effect keyed on the transaction and type, so the analytics event is
    // posted once per display, not on every recomposition.
    LaunchedEffect(transactionsInfo, type) {
        // The effect restarts only when the transaction or the type changes. A new pair of keys
        // posts one more event.
        viewModel.postTransactionsDetailsScreenAnalytics(transactionsInfo, type)
    }
    // The outer column fills the width and centres its content, while the card keeps its content's
    // width. The 10dp bottom padding separates stacked chips.
    Column(modifier = Modifier
        .padding(bottom = dimensionResource(id = R.dimen.dimen_10dp))
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("trans_details")
                .semantics {
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)),
            backgroundColor = transaction_card_bg_color,
            elevation = dimensionResource(id = R.dimen.dimen_0dp)

        ) {
            // The click handler sits on the padded row inside the card, so the clickable area is
            // the chip's content area. Only the type and the account are passed on, not the
            // transaction.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp),
                        vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_5dp)
                    ).clickable {
                        transactionDetailsInterfaceImpl.suspiciousItemClick(
                            type,
                            accountInfo
                        )
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically

            ) {
                // The alert icon has no content description, so only the label text below conveys
                // the alert.
                Image(
                    painter = painterResource(id = R.drawable.alert_icon_red)
                    , contentDescription = null
                )
                Spacer(Modifier.width(dimensionResource(id = R.dimen.dashboard_padding_dp_6dp)))
                // The label is fetched from the view model on every composition of this chip. The
                // same type string keys the analytics effect and is passed on click.
                val transactionInsights = viewModel.getTransactionInsights(type)
                Text(
                    text = transactionInsights,
                    modifier = Modifier.testTag("account_name").semantics {
                        contentDescription =""
                    },
                    color = ns_red_700_color,
                    fontSize = (dimensionResource(id = R.dimen.dashboard_textSize_12sp).value).sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

}
