/*
 * Renders a vertical column of labelled loan fields for a non-credit loan alert, reading each
 * value from the map held in nclmAlertDataList. The date row is always shown. A time row appears
 * only when the raw DateTimeOfActivity text has a time part that is not midnight. A loan type row
 * appears only for the new-loan and loan-account-status-change alert types. The last four SSN
 * digits close the block, and every text gets a test tag prefixed with screenName and exposed as a
 * resource id.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.CMDateUtil

/**
 * Renders the loan details block of a non-credit loan alert. The values are read from
 * nclmAlertDataList.value inside Content, so a new map assigned to the state recomposes this
 * block. alertType is the alert type the caller read for this composition.
 */
internal class NonCreditLoanAlertDetailsCompose2_1_6(
    val resources: Resources,
    val screenName: String,
    val nclmAlertDataList: MutableState<Map<String, String>>,
    val alertType: String,
) {
    /**
     * The opt-in is needed because testTagsAsResourceId is marked experimental; each semantics
     * block sets it so that test tools which look elements up by resource id can find these tags.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {

        // Padding uses dimen_26dp for start and top and dimen_22dp for end, with no bottom
        // padding; the trailing spacer supplies the bottom gap instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dimen_26dp),
                    top = dimensionResource(R.dimen.dimen_26dp),
                    end = dimensionResource(R.dimen.dimen_22dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Section heading; its tag is screenName plus _loan_info, so a screenName of alert
            // gives alert_loan_info.
            Text(
                text = resources.getString(R.string.loan_info),
                modifier = Modifier.testTag("${screenName}_loan_info").semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // Label for the date; its dimen_11dp top padding sets it off from the heading, while
            // each value row below uses dimen_6dp.
            Text(
                text = resources.getString(R.string.date_of_activity),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_11dp),
                    )
                    .testTag("${screenName}_doa").semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )


            // A null or blank DateTimeOfActivity yields an empty string without calling
            // CMDateUtil, which is also what keeps the !! assertion below from failing; otherwise
            // every period in the formatted date is removed by replace.
            val doa =
                (if (nclmAlertDataList.value["DateTimeOfActivity"].isNullOrBlank()) "" else CMDateUtil.getMonthNameYearDate(
                    nclmAlertDataList.value["DateTimeOfActivity"]!!
                )).replace(".", "")
            // The value row is emitted even when doa is empty, so the label and an empty line
            // always appear.
            Text(
                text = doa,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_6dp),
                    )
                    .testTag("${screenName}_doa_value").semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )


            // Reads the same key again as raw text, so the time row is decided from the
            // unformatted timestamp, using the segment between the first and second T.
            val timeofActivity = nclmAlertDataList.value["DateTimeOfActivity"]
            if (timeofActivity != null) {
                if (timeofActivity.contains("T")) {
                    if (timeofActivity.split("T").size > 1) {
                        // The row is hidden when that segment contains 00:00:00, so T10:15:00
                        // shows it while T00:00:00 or T00:00:00Z hides it.
                        if (!timeofActivity.split("T")[1].contains("00:00:00")) {
                            // getTimeOfActivity is given the whole timestamp, not just the segment
                            // after T.
                            val date_time = CMDateUtil.getTimeOfActivity(timeofActivity)

                            // The dimen_21dp spacer sits inside the condition, so no gap is left
                            // when the time row is skipped.
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_21dp)))

                            Text(
                                text = resources.getString(R.string.time_of_activity),
                                modifier = Modifier.testTag("${screenName}_toa")
                                    .semantics { testTagsAsResourceId = true },
                                color = ns_gray_800_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )

                            Text(
                                text = date_time,
                                modifier = Modifier
                                    .padding(
                                        top = dimensionResource(id = R.dimen.dimen_6dp),
                                    )
                                    .testTag("${screenName}_toa_value")
                                    .semantics { testTagsAsResourceId = true },
                                color = ns_gray_900_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = poppinsFontFamily
                            )
                        }
                    }
                }
            }

            // Loan type shows only when alertType equals the type string of NEW_LOAN or
            // LOAN_ACCOUNT_STATUS_CHANGE; any other alert type skips both rows and their spacer.
            if (alertType == AlertCategory.NEW_LOAN.type || alertType == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type) {

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_21dp)))

                Text(
                    text = resources.getString(R.string.loan_type),
                    modifier = Modifier.testTag("${screenName}_toa")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )

                Text(
                    text = "${nclmAlertDataList.value["LoanType"]}",
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dimen_6dp),
                        )
                        .testTag("${screenName}_toa_value")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
            }


            // The SSN section always renders after a dimen_20dp gap, whatever the alert type.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_20dp)))

            Text(
                text = resources.getString(R.string.four_digits_ssn),
                modifier = Modifier.testTag("${screenName}_ssn")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // Last4SSN is shown as read from the map, with no formatting or masking applied here.
            Text(
                text = "${nclmAlertDataList.value["Last4SSN"]}",
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_6dp),
                    )
                    .testTag("${screenName}_ssn_value").semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
            // This trailing spacer gives the column its bottom space, since the Column padding
            // sets none.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_20dp)))
        }

    }
}
