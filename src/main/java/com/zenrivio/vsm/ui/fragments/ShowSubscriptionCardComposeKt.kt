/*
 * Renders a subscription prompt as a white, rounded Compose card with a description, a filled
 * primary button and a centred text link below it. All text and both click actions come from the
 * SubscriptionComposeDetail, so the caller decides what each action does. Sizes, colours and fonts
 * come from dimension and colour resources and from theme values.
 */
package com.zenrivio.vsm.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.vsm.ui.R

@Composable
fun ShowSubscriptionCardCompose(details: SubscriptionComposeDetail) {
    // The dp value of the resource is turned straight back into dp for the corner radius, so
    // whatever the resource resolves to is used unchanged.
    val dimen = dimensionResource(id = R.dimen.dashboard_padding_dp_15dp)
    val subscriptionCardShape = RoundedCornerShape(dimen.value.dp)
    // The start and end margins come from separate resources. The card then fills the remaining
    // width.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dimen_15dp),
                end = dimensionResource(id = R.dimen.dimen_14dp)
            )
            .fillMaxWidth(),
        shape = subscriptionCardShape,
        backgroundColor = Color.White
    ) {
        // The column has no bottom padding. The gap under the card's content comes only from the
        // link's bottom padding further down.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_20dp),
                    top = dimensionResource(id = R.dimen.dimen_21dp),
                    end = dimensionResource(id = R.dimen.dimen_22dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text size is read as a dimension, and its bare number is reused as sp. This lets
            // the text follow the user's font scale rather than staying in fixed dp.
            Text(
                text = details.description,
                modifier = Modifier,
                fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )

            // This shadows the outer dimen within the column, so the card's corner radius computed
            // earlier is not affected.
            val dimen = dimensionResource(id = R.dimen.dimen_32dp)
            val buttonShape = RoundedCornerShape(dimen.value.dp)
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            )
            // With zero content padding, the caption's position depends only on its centre
            // alignment. The button's height is set by the minimum size below.
            val contentPadding = PaddingValues(0.dp)

            // Because padding comes before defaultMinSize, the minimum height applies to the
            // button itself and the top gap is added outside it. Passing filled button colours
            // gives this outlined button a solid background.
            OutlinedButton(
                onClick = { details.primaryBtn.handler.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.dimen_16dp))
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dimen_44dp)
                    )
                    .align(Alignment.CenterHorizontally),
                shape = buttonShape,
                colors = buttonColors,
                contentPadding = contentPadding
            ) {
                // An explicit white colour overrides the content colour that buttonColors would
                // otherwise give the caption.
                Text(
                    details.primaryBtn.buttonCaption,
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                    textAlign = TextAlign.Center,
                )
            }

            // ClickableText passes the tapped character offset to onClick. The handler ignores it,
            // so a tap anywhere on the caption runs the secondary action.
            ClickableText(
                text = AnnotatedString(details.secondaryBtn.buttonCaption),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_25dp),
                        bottom = dimensionResource(id = R.dimen.dimen_29dp)
                    )
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = ns_primary_color,
                    fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily
                ),
                onClick = { details.secondaryBtn.handler.invoke() }

            )
        }
    }
}
