/*
 * Builds the detail screen for a non-credit loan alert: a Scaffold whose toolbar back action calls
 * goBack, over a scrollable gray column that is filled only when the view model reports that
 * details are available. Values come from the view model's alert map through the keys
 * "LenderHeaderName" and "LenderAlertType". They feed a centered header, a reported-date line
 * formatted from alertDate, and three white cards that hand their content to other composables. A
 * second composable draws a full-width, rounded, primary-colored button below a spacer, tagged for
 * UI tests.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.util.CMDateUtility

/**
 * The opt-in is needed because testTagsAsResourceId is experimental. resources supplies the
 * strings, alertDate is only used for the date line, and learnMoreClick is passed only to the
 * third card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NonCreditLoanAlertDetailsCompose(
    resources: Resources,
    viewModel: CreditAlertDetailViewModel,
    goBack: () -> Unit,
    alertDate: String,
    learnMoreClick: () -> Unit
) {
    val toolBarTitle = resources.getString(R.string.what_we_found)
    // remember keeps the holder object returned on the first composition, so if the view model
    // later replaced the holder itself rather than its value, this screen would keep reading the
    // old one.
    val lenderAlertListValue =
        remember { viewModel.nclmAlertsListValue }
    // Cached the same way as the alert map; its boolean value decides whether anything below the
    // toolbar is drawn.
    val isAlertDetailsAvailable =
        remember { viewModel.nclmAlertDetailsAvailable }
    // Calling toString on a nullable map lookup turns a missing key into the text "null" rather
    // than null or an empty string, so a map without "LenderAlertType" passes "null" to both cards
    // below.
    var selectAlertType = lenderAlertListValue.value["LenderAlertType"].toString()
    // Prefix for every test tag on this screen, for example "alert_details_lender" on the first
    // card.
    val screenName = "alert_details"
    Scaffold(
        topBar = {
            ToolBarCompose(toolBarTitle, resources, { goBack() })
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bank_accounts_list_bg_color)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = dimensionResource(id = R.dimen.dimen_40dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When this is false, the screen shows only the toolbar above an empty background,
                // because the column has no other children.
                if (isAlertDetailsAvailable.value) {
                    // orEmpty makes a missing header key show as empty text instead of "null",
                    // unlike the alert type above.
                    val lenderHeader =
                        lenderAlertListValue.value["LenderHeaderName"].orEmpty()
                    Text(
                        text = lenderHeader,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dimen_26dp),
                                top = dimensionResource(R.dimen.dimen_37dp),
                                end = dimensionResource(R.dimen.dimen_22dp)
                            )
                            .align(Alignment.CenterHorizontally)
                            .testTag(tag = "${screenName}_details")
                            .semantics {
                                // Exposes the test tag as a view resource id, so UI Automator
                                // style tests can find this node by it.
                                testTagsAsResourceId = true
                            },

                        color = ns_gray_900_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily,
                        textAlign = TextAlign.Center
                    )

                    // The alertDate string is reformatted by CMDateUtility.getAlertReportedDate
                    // and then placed into the nclm_report_date format string. It uses the same
                    // "alert_details_details" tag as the header, so a lookup by that tag matches
                    // both texts.
                    Text(
                        text = resources.getString(
                            R.string.nclm_report_date,
                            CMDateUtility.getAlertReportedDate(alertDate)
                        ),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dimen_23dp),
                                top = dimensionResource(R.dimen.dimen_13dp),
                                end = dimensionResource(R.dimen.dimen_25dp)
                            )
                            .align(Alignment.CenterHorizontally)
                            .testTag(tag = "${screenName}_details")
                            .semantics {
                                testTagsAsResourceId = true
                            },

                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFontFamily,
                        textAlign = TextAlign.Center
                    )

                    // Gap between the date line and the first card; the column's 40dp bottom
                    // padding leaves a similar gap after the last card.
                    Spacer(
                        modifier = Modifier.height(dimensionResource(R.dimen.dimen_22dp))
                    )
                    // mergeDescendants folds the card's children into one semantics node, so
                    // accessibility and tests treat each card as a single element. Zero elevation
                    // leaves the card flat, set apart only by its white fill on the gray column.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp))
                            .testTag(tag = "${screenName}_lender")
                            .semantics(mergeDescendants = true) {
                                testTagsAsResourceId = true
                            },
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_14dp)),
                        backgroundColor = Color.White,
                        elevation = dimensionResource(id = R.dimen.dimen_0dp)
                    ) {
                        // Receives the map holder itself rather than its current value, together
                        // with the view model.
                        LenderInfoContent(resources, screenName, lenderAlertListValue, viewModel);
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_8dp)))
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp))
                            .testTag(tag = "${screenName}_loan")
                            .semantics(mergeDescendants = true) {
                                testTagsAsResourceId = true
                            },
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_14dp)),
                        backgroundColor = Color.White,
                        elevation = dimensionResource(id = R.dimen.dimen_0dp)
                    ) {
                        // The object is built again whenever this card's lambda recomposes, since
                        // it is not remembered. It gets the same map holder and the alert type
                        // read above, and its Content() draws the card body.
                        NonCreditLoanAlertDetailsCompose2_1_6(resources, screenName, lenderAlertListValue, selectAlertType).Content();
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_8dp)))
                    // wrapContentHeight lets this card take the height of its content instead of a
                    // measured minimum.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp))
                            .testTag(tag = "${screenName}_card")
                            .semantics(mergeDescendants = true) {
                                testTagsAsResourceId = true
                            },
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_14dp)),
                        backgroundColor = Color.White,
                        elevation = dimensionResource(id = R.dimen.dimen_0dp)
                    ) {
                        // Built with the alert type and the learn-more callback, so tapping learn
                        // more here is passed straight back to the screen's caller.
                        NonCreditLoanAlertDetailsContent(
                            resources,
                            screenName,
                            selectAlertType,
                            learnMoreClick
                        ).Content()
                    }
                }
            }
        },

        )
}


/**
 * Emits a spacer and a column straight into the caller's layout, so the 33dp gap is vertical only
 * when the caller is a column-like parent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowViewAllAlertsButton(resources: Resources) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_33dp)))
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the padded width, with a minimum height taken from a dimension resource, and uses
        // "view_alerts_btn" as its test tag and resource id.
        Button(
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                )
                .align(Alignment.CenterHorizontally)
                .testTag(tag = "view_alerts_btn")
                .semantics {
                    testTagsAsResourceId = true
                },
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_primary_color,
                contentColor = colorResource(
                    R.color.primary_btn_text_selector
                )
            ),
            contentPadding = PaddingValues(
                dimensionResource(id = R.dimen.dimen_10dp)
            )
        ) {
        }
    }
}
