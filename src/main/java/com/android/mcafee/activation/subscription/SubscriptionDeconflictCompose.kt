/*
 * Draws a screen that lists conflicting subscription entries as single-choice rows, with a
 * continue button below the list. SubscriptionConflictCompose stores the view model, list and
 * navigation controller in file-level variables, then draws SubscriptionCompose, which stacks a
 * logo, a lazy one-column grid of rows and the button. Selection lives in two remembered integer
 * states owned by ComposeSubscriptionList and handed to each ComposeItemRow, and every tap also
 * writes the chosen index to the file-level mIndex. Rows read mViewModel to format the expiry, so
 * SubscriptionConflictCompose must run before any row is drawn.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel.DeconflictionData
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily

/**
 * Entry point for the screen; it has no state of its own and only publishes its arguments before
 * drawing.
 */
@Composable
fun SubscriptionConflictCompose(
    subscriptionList: MutableList<OnBoardingCreateAccountAuth0ViewModel.DeconflictionData>,
    viewModel : OnBoardingCreateAccountAuth0ViewModel,
    navController : NavController,
) {
    // These assignments repeat on every recomposition, so the file-level variables always hold the
    // latest arguments; drawing SubscriptionCompose without this step leaves mViewModel unset and
    // the first row fails when it formats the expiry.
    mViewModel = viewModel
    mSubList = subscriptionList
    mNavController = navController
    SubscriptionCompose(subscriptionList)
}

/**
 * Splits the screen into a growing list area and a fixed button area, both on a white background
 * filling the whole screen.
 */
@Composable
fun SubscriptionCompose(
    subscriptionList: MutableList<OnBoardingCreateAccountAuth0ViewModel.DeconflictionData>
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .testTag("{$screenName}_column_parent")
            .semantics { }
    ) {
        // weight(1f) gives this column all height left over after the button column is measured,
        // which keeps the button pinned at the bottom however long the list is.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_16dp),
                    end = dimensionResource(id = R.dimen.dimen_16dp)
                )
                .fillMaxHeight()
                .weight(1f)
                .testTag("{$screenName}_column_child_list")
                .semantics { }
        ) {
            ComposeTitleAndDesc(subscriptionList.size)
            ComposeSubscriptionList(subscriptionList)
        }
        ComposeCtaButton(screenName)
    }
}

@Composable
private fun ComposeTitleAndDesc(size: Int) {
    // The logo sits 12dp from the start and 24dp from the top at its natural size.
    Image(
        painter = painterResource(id = R.drawable.mc_afee_text_logo),
        contentDescription = stringResource(id = R.string.mcafee_logo),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dimen_12dp),
                top = dimensionResource(id = R.dimen.dimen_24dp)
            )
            .wrapContentSize()
            .testTag("{$screenName}_iv_mcafee_logo")
            .semantics { }
    )

}

@Composable
private fun ComposeSubscriptionList(list: List<DeconflictionData>) {
    // Selection starts at index 2, so with three or more entries the third row appears chosen
    // before any tap, and with fewer entries no row does; destructuring yields the current value
    // and its setter.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(2) }
    // Separate state for the name color, written in the same click handlers as the selection so
    // the two always hold the same index.
    val textColor = remember { mutableStateOf(2) }
    // A grid fixed at one column behaves as a vertical list, with 14dp of padding above the first
    // row and below the last.
    LazyVerticalGrid(columns = GridCells.Fixed(1), modifier = Modifier.background(Color.White), contentPadding = PaddingValues(top = dimensionResource(id = R.dimen.dimen_14dp), bottom = dimensionResource(id = R.dimen.dimen_14dp))) {
        itemsIndexed(list) { index, item ->
            ComposeItemRow(index, item, textColor, onOptionSelected, selectedOption)
        }
    }
}

/**
 * Draws one entry as a radio image beside a column of name, admin email and expiry. It takes the
 * selection as a plain value, so the change comes from the parent's state. Example: tapping row 0
 * sets textColor to 0, mIndex to 0 and the selection to 0, so on recomposition row 0 shows the
 * selected radio and a blue name while every other row shows the unselected radio and a grey name.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeItemRow(index: Int, item: DeconflictionData, textColor: MutableState<Int>, onOptionSelected: (Int) -> Unit, selectedOption : Int) {
    Row(modifier = Modifier
        .testTag("{$screenName}_list_child_row")
        .semantics {
            // The package name becomes the row's accessibility state description, and
            // testTagsAsResourceId exposes the test tags below as resource ids to UI automation
            // tools.
            this.stateDescription = item.packageName
            testTagsAsResourceId = true
        }) {
        // The icon and the text column run the same three writes, so tapping either part of a row
        // selects it.
        IconButton(
            onClick = {
                textColor.value = index;mIndex = index;onOptionSelected(mIndex)
            },modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_0dp),
                    top = dimensionResource(id = R.dimen.dimen_0dp),
                    bottom = dimensionResource(id = R.dimen.dimen_0dp)
                ),
        ) {
            // The radio image depends only on whether the parent's selection equals this row's
            // index.
            Image(painter = painterResource(id= if (selectedOption == index) R.drawable.radio_selected else R.drawable.radio_unselected), contentDescription = "radio_button")
        }
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_16dp),
                    bottom = dimensionResource(id = R.dimen.dimen_16dp)
                )
                .testTag("{$screenName}_list_child_column")
                .semantics { }
                .clickable {
                    textColor.value = index;mIndex = index;onOptionSelected(mIndex)
                }
        ){
            // The name is blue only when textColor matches this row; the font size reuses the
            // dimension's numeric value as sp.
            Text(
                color = if (textColor.value == index) Color(0xFF4258FF) else Color(0xFF6E6E6E),
                text = item.packageName,
                modifier = Modifier
                    .testTag("{$screenName}_list_child_column_tv_pkg_name")
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_1dp),
                        end = dimensionResource(id = R.dimen.dimen_8dp),
                    ),
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
            // The admin email is inserted into the formatted string resource.
            Text(
                color = Color(0xFF6E6E6E),
                text = stringResource(id = R.string.admin_email,item.adminEmail),
                modifier = Modifier
                    .testTag("{$screenName}_list_child_column_tv_admin_mail")
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_1dp),
                        end = dimensionResource(id = R.dimen.dimen_8dp),
                    ),
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontFamily = poppinsFontFamily,
            )
            // The expiry is a Long turned into text by the view model's convertLongToTime before
            // being inserted into the string resource.
            Text(
                color = Color(0xFF6E6E6E),
                text = stringResource(id = R.string.expires, mViewModel.convertLongToTime(item.expiry)),
                modifier = Modifier
                    .testTag("{$screenName}_list_child_column_tv_expiry")
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_1dp),
                        end = dimensionResource(id = R.dimen.dimen_8dp),
                    ),
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontFamily = poppinsFontFamily,
            )
        }
    }
}

/**
 * Draws a full-width rounded button in the primary color with a minimum height of 44dp. Padding
 * placed before the width and size modifiers lies outside the button, while the final 32dp start
 * and end padding comes after them and so insets the content inside the button.
 */
@Composable
private fun ComposeCtaButton(screenName: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("${screenName}_Column_continue_button")
            .semantics { },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OutlinedButton(
            onClick = ComposeCtaButton2_3,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_14dp),
                    bottom = dimensionResource(id = R.dimen.dimen_24dp)
                )
                .testTag("${screenName}_btn_continue")
                .semantics { }
                .fillMaxWidth()
                .fillMaxWidth()
                .testTag("${screenName}_button")
                .semantics { }
                .align(alignment = Alignment.CenterHorizontally)
                .defaultMinSize(minHeight = dimensionResource(id = R.dimen.dimen_44dp))
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    top = dimensionResource(id = R.dimen.dimen_15dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp)
                ),
            enabled = true,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_24dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_primary_color,
                contentColor = Color.White
            ),

            ) {
            Text(
                text = stringResource(id = R.string.str_continue),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .testTag("${screenName}_button_text")
                    .semantics { },
                fontFamily = poppinsFontFamily
            )
        }

    }

}

/**
 * Index of the last tapped row; it starts at 2 to match the initial remembered selection and is
 * overwritten by every row click.
 */
var mIndex = 2
/**
 * Prefix shared by every test tag on this screen.
 */
const val screenName = "subscriptionDeConfliction"
/**
 * Assigned only in SubscriptionConflictCompose; reading it before that throws
 * UninitializedPropertyAccessException.
 */
lateinit var mViewModel : OnBoardingCreateAccountAuth0ViewModel
/**
 * Set together with mViewModel on every call to SubscriptionConflictCompose.
 */
lateinit var mSubList: MutableList<OnBoardingCreateAccountAuth0ViewModel.DeconflictionData>
lateinit var mNavController: NavController
