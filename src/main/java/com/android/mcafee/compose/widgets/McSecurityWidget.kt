/*
 * Renders a row with a lock image beside two lines of text: a grey heading, then an underlined,
 * semi-bold link-styled line. The styled text is built once as an annotated string and passed to
 * ClickableText, whose click handler runs the caller's action. Both test tags are built from the
 * given screen name plus a fixed suffix and are exposed as resource ids so tests can find them.
 */
package com.android.mcafee.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.framework.R
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily

/**
 * Custom Composable view for showing text with clickable region
 * @param modifier Modifier of this composable
 * @param heading Text to show above clickable region
 * @param hyperLinkText Text inside a clickable region
 * @param actionClick Method to execute when clickable region is clicked
 * @param testTagScreenName Test tag is corresponding to this composable. helps in testing
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun McSecurityWidget(
    modifier: Modifier = Modifier,
    heading: String = "",
    hyperLinkText: String = "",
    actionClick: () -> Unit,
    testTagScreenName: String
) {
    // The styled text is rebuilt on every recomposition from the current heading and link text, so
    // new values show up on the next recomposition.
    val requiredInfo = buildAnnotatedString {
        withStyle(SpanStyle(color = Color(0xFF706E6E),
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily)) {
            append(heading)
        }
        // The newline is always appended, so with the default empty heading the link still sits on
        // a second line below an empty first line.
        append("\n")
        // The range starts at the current length, which is the heading plus the newline, and
        // covers exactly the link text appended next; for example, heading "Safe" gives start 5
        // and end 5 plus the link length.
        addStringAnnotation(
            tag = "learnMore",
            annotation = "text url",
            start = length,
            end = length + hyperLinkText.length
        )
        withStyle(
            style = SpanStyle(
                color = ns_primary_color,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(hyperLinkText)
        }
    }

    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Top alignment keeps the lock beside the first line of text, while the row centres its
        // other children vertically.
        Image(
            modifier = Modifier
                .align(Alignment.Top)
                .testTag("${testTagScreenName}_lock")
                .semantics { testTagsAsResourceId = true },
            painter = painterResource(R.drawable.ic_pdc_lock),
            contentDescription = "")
        Spacer(modifier = Modifier.width(4.dp))
        // The click lambda ignores the tapped character offset, so a tap on the heading also runs
        // actionClick. The font size takes the dimension resource's numeric value and reuses it as
        // sp.
        ClickableText(text = requiredInfo,
            modifier = Modifier
                .testTag("${testTagScreenName}_go_learn_more")
                .semantics { testTagsAsResourceId = true },
            style = TextStyle(fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp),
            onClick = {
                actionClick.invoke()
            }
        )
    }
}
