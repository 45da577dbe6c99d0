/*
 * Draws a full-screen white page with a close button at the top end, a title, a message in which
 * one phrase becomes a tappable link, and a centred illustration below. The caller supplies a
 * listener, a Context used to look up the title and message strings, and the URL that the link
 * opens. Close taps go straight to the listener. Link taps are resolved through a string
 * annotation on the message and opened with the composition's URI handler, so the screen never
 * navigates by itself.
 */
package com.android.mcafee.feedback.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.feedback.R
import com.android.mcafee.theme.openSansFontFamily

/**
 * Stateless composable, so every recomposition rebuilds the annotated message from the current
 * strings and link. The customerCareTeamLink value is stored as the annotation unchanged and
 * handed to the URI handler exactly as given.
 */
@Composable
fun FeedbackCompletionScreenCompose(
    feedbackCompletionUIEventListener: FeedbackCompletionUIEventListener,
    context: Context,
    customerCareTeamLink: String
) {
    // The image size is fixed by these two dimension resources. Because the image uses
    // ContentScale.Fit, the drawable is scaled to fit within this box without cropping.
    val heightImage = dimensionResource(id = R.dimen.dimen_320dp)
    val widthImage = dimensionResource(id = R.dimen.dimen_312dp)
    // The outer column paints the white background over the whole available area. The inner column
    // only lays out the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row has top and end padding but no start padding, which keeps the close button
            // near the top-end corner.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 0.dp,
                        top = dimensionResource(id = R.dimen.dimen_8dp),
                        end = dimensionResource(id = R.dimen.dimen_14dp),
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With weight 1 the spacer takes all width the button does not use, which pushes
                // the button to the end of the row.
                Spacer(
                    modifier = Modifier.weight(
                        weight = 1.0f,
                    )
                )
                // The labelled button only forwards the tap to the listener. Closing the
                // screen is left to the listener's implementation.
                TextButton(
                    onClick = {
                        feedbackCompletionUIEventListener.onCloseButtonClick()
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    content = ComposableSingletonsFeedbackCompletionScreenComposeKt.lambda_1,
                )
            }
            // The title is resolved through the passed Context rather than through stringResource,
            // so it follows that Context's resources.
            val strFeedbackCompletionTitle =
                context.getString(R.string.feedback_completion_title)
            // fontSize takes the numeric value of the Dp from the dimension resource and reuses it
            // as sp.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_29dp),
                        top = dimensionResource(id = R.dimen.dimen_18dp),
                        end = dimensionResource(id = R.dimen.dimen_29dp),
                        bottom = 0.dp
                    ),
                text = strFeedbackCompletionTitle,
                color = Color(0xFF383434),
                fontSize = dimensionResource(id = R.dimen.textSize_11sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
            // The link phrase has to appear inside this message for any link to be created.
            val customerCareTeamText = context.getString(R.string.feedback_completion_message)
            val annotatedString =
                AnnotatedString.Builder().apply {
                    // The search is case-insensitive and finds only the first occurrence, giving
                    // -1 when the phrase is absent. For example, with the message "Contact our
                    // Customer Care team" and the phrase "customer care team", the start is 12.
                    val startIndexOfLink =
                        customerCareTeamText.indexOf(
                            string = stringResource(R.string.feedback_completion_message_link_part),
                            startIndex = 0,
                            ignoreCase = true
                        )
                    if (startIndexOfLink > -1) {
                        // The end index is exclusive. Continuing the example, 12 + 18 = 30, which
                        // equals the message length, so the link runs to the end of the text.
                        val endIndexOfLink =
                            startIndexOfLink + stringResource(R.string.feedback_completion_message_link_part).length
                        append(customerCareTeamText)
                        // The link range is drawn blue and underlined so it stands out from the
                        // dark surrounding text.
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFF4258FF),
                                fontSize = dimensionResource(id = R.dimen.textSize_11sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily,
                                textDecoration = TextDecoration.Underline
                            ), start = startIndexOfLink, end = endIndexOfLink
                        )
                        // This styles the text before the link. When the link starts at index 0,
                        // the range is empty.
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFF383434),
                                fontSize = dimensionResource(id = R.dimen.textSize_11sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily
                            ), start = 0, end = startIndexOfLink
                        )
                        // This styles the text after the link. In the example it covers 30 to 30,
                        // an empty range, which is allowed.
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFF383434),
                                fontSize = dimensionResource(id = R.dimen.textSize_11sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily
                            ), start = endIndexOfLink, end = customerCareTeamText.length
                        )
                        // The "URL" tag must match the tag that onClick looks up. Without this
                        // annotation the link is only styled and tapping it does nothing.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = customerCareTeamLink,
                            start = startIndexOfLink,
                            end = endIndexOfLink
                        )
                    } else {
                        // When the phrase is not found, the whole message gets the plain style and
                        // no annotation, so every tap on the text is ignored.
                        append(customerCareTeamText)
                        addStyle(
                            style = SpanStyle(
                                color = Color(0xFF383434),
                                fontSize = dimensionResource(id = R.dimen.textSize_11sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily
                            ), start = 0, end = customerCareTeamText.length
                        )
                    }
                }.toAnnotatedString()
            // CompositionLocal values can only be read during composition, so the handler is
            // captured here for use inside the non-composable onClick lambda.
            val uriHandler = LocalUriHandler.current
            // onClick receives the character offset that was tapped. A zero-width query at that
            // offset returns only annotations whose range covers it, so taps outside the link
            // return nothing and firstOrNull yields null.
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_29dp),
                        top = dimensionResource(id = R.dimen.dimen_18dp),
                        end = dimensionResource(id = R.dimen.dimen_29dp),
                        bottom = dimensionResource(id = R.dimen.dimen_27dp)
                    ),
                onClick = { offset ->
                    // We check if there is an *URL* annotation attached to the text
                    // at the clicked position
                    annotatedString.getStringAnnotations(
                        tag = "URL",
                        start = offset,
                        end = offset
                    )
                        .firstOrNull()?.let { annotation ->
                            // If yes, we open its value
                            uriHandler.openUri(annotation.item)
                        }
                }
            )
            // This column centres the illustration horizontally, while the text above stays
            // start-aligned.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is decorative. With contentDescription null, accessibility services
                // skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_illustration_feedback_completion),
                    contentDescription = null,
                    modifier = Modifier
                        .width(widthImage)
                        .height(heightImage),
                    contentScale = ContentScale.Fit,
                    colorFilter = null,
                )
            }
        }
    }
}
