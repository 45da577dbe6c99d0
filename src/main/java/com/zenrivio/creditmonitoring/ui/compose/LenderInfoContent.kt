/*
 * Renders the lender section of a credit alert detail screen as one vertical column: a heading,
 * then four label/value pairs for name, address, phone and description, with a spacer after each
 * pair. Labels come from string resources. Values are read by key from the map held in
 * nclmAlertDataList, and the phone value is passed through the view model's formatPhoneNumber.
 * Every text gets a test tag prefixed with screenName and exposes it as a resource id.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel

/**
 * The column pads only start, top and end, so its bottom gap comes from the final spacer. Labels
 * are read from the Resources object passed in, so they follow that object's locale and
 * configuration.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LenderInfoContent(
    resources: Resources,
    screenName: String,
    nclmAlertDataList: MutableState<Map<String, String>>,
    viewModel: CreditAlertDetailViewModel
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = dimensionResource(id = R.dimen.dimen_26dp),
            top = dimensionResource(id = R.dimen.dimen_26dp),
            end = dimensionResource(id = R.dimen.dimen_22dp)
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Each tag is screenName plus a fixed suffix, so a screenName of "detail" gives
    // "detail_lender_info". Setting testTagsAsResourceId in the semantics block lets UI Automator
    // see that tag as a resource id. Two instances on one screen with the same screenName would
    // produce duplicate tags.
    Text(
        modifier = Modifier
            .testTag("${screenName}_lender_info")
            .semantics { testTagsAsResourceId = true },
        text = resources.getString(R.string.lender_info),
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
    // dimensionResource returns a Dp, and taking .value and wrapping it in .sp reuses the bare
    // number as sp. A 14dp dimension therefore becomes 14.sp, which scales with the user's font
    // size setting.
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_11dp)
            )
            .testTag("${screenName}_lender_name")
            .semantics { testTagsAsResourceId = true },
        text = resources.getString(R.string.lender_name),
        color = ns_gray_800_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
    // orEmpty() on a missing key gives an empty string, so an alert without LenderName shows no
    // value on screen.
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_6dp)
            )
            .testTag("${screenName}_lender_name_value")
            .semantics { testTagsAsResourceId = true },
        text = nclmAlertDataList.value["LenderName"].orEmpty(),
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFontFamily
    )
    // This spacer uses dimen_21dp, while the gaps after the address and phone pairs use
    // dimen_20dp.
    Spacer(
        modifier = Modifier.height(
            dimensionResource(
                id = R.dimen.dimen_21dp
            )
        )
    )
    // Labels use ns_gray_800_color at SemiBold, and values use ns_gray_900_color at Normal weight.
    // Matching this pairing in any new row keeps captions visually distinct from data.
    Text(
        modifier = Modifier
            .testTag("${screenName}_lender_address")
            .semantics { testTagsAsResourceId = true },
        text = resources.getString(R.string.lender_address),
        color = ns_gray_800_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
    // A missing "Address" entry shows as empty text here too.
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_6dp)
            )
            .testTag("${screenName}_lender_address_value")
            .semantics { testTagsAsResourceId = true },
        text = nclmAlertDataList.value["Address"].orEmpty(),
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFontFamily
    )
    // Separates the address value from the phone label.
    Spacer(
        modifier = Modifier.height(
            dimensionResource(
                id = R.dimen.dimen_20dp
            )
        )
    )
    // The phone label follows the same caption style as the other labels.
    Text(
        modifier = Modifier
            .testTag("${screenName}_lender_phone")
            .semantics { testTagsAsResourceId = true },
        text = resources.getString(R.string.lender_phone),
        color = ns_gray_800_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
    // Unlike the other values, the phone entry is not defaulted with orEmpty(). The map value goes
    // straight to viewModel.formatPhoneNumber and may be null when LenderPhone is absent, so that
    // method decides what is shown.
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_6dp)
            )
            .testTag("${screenName}_lender_phone_value")
            .semantics { testTagsAsResourceId = true },
        text = viewModel.formatPhoneNumber(nclmAlertDataList.value["LenderPhone"]),
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFontFamily
    )
    // Separates the phone value from the description label.
    Spacer(
        modifier = Modifier.height(
            dimensionResource(
                id = R.dimen.dimen_20dp
            )
        )
    )
    // Description caption; its value below is read under the key LenderDescription.
    Text(
        modifier = Modifier
            .testTag("${screenName}_lender_desc")
            .semantics { testTagsAsResourceId = true },
        text = resources.getString(R.string.lender_description),
        color = ns_gray_800_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
    // A missing "LenderDescription" entry shows as empty text. The map is read through .value, so
    // replacing the state's map recomposes every value text in this column.
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_6dp)
            )
            .testTag("${screenName}_lender_desc_value")
            .semantics { testTagsAsResourceId = true },
        text = nclmAlertDataList.value["LenderDescription"].orEmpty(),
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFontFamily
    )
    // This trailing spacer is the only space below the description, because the column's padding
    // sets no bottom value.
    Spacer(
        modifier = Modifier.height(
            dimensionResource(
                id = R.dimen.dimen_20dp
            )
        )
    )
}
