/*
 * Renders the terms details screen as a full-screen white ConstraintLayout with a centered header
 * title, a back arrow beside it, a divider, a scrolling list of terms entries and a pill-shaped
 * button pinned to the bottom. The list is built from the supplied TermsDetailsListItemData
 * entries. TermsDetailsListItem draws each entry either as a bold section title or as body text
 * whose spanDetails ranges are restyled and, when they carry a URL, made tappable. Both the back
 * arrow and the bottom button report to the listener through onGotItButtonClick. Link taps are
 * opened through the platform URI handler.
 */
package com.android.mcafee.ui.north_star.terms_details

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.android.mcafee.theme.line_divider_color
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Composable to show the Terms of condition details
 * @param termsDetailsUIEventListener handles the back arrow and got it button clicks for terms details page
 */
@Composable
fun TermsDetailsCompose(
    context: Context,
    termsDetailsUIEventListener: TermsDetailsUIEventListener,
    termsAndOfferDetails: List<TermsDetailsListItemData>
) {
    // Fills the whole screen, and every child is placed only through the constraints declared in
    // its constrainAs block.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White)
    ) {
        // Each child's constrainAs uses one of these references, so the header, arrow, divider,
        // list and button can be positioned relative to each other.
        val (headerContainer, backArrowImage, headerDivider, list, gotItBtn) = createRefs()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(R.dimen.terms_details_dp_2dp),
                    top = dimensionResource(R.dimen.common_dp_16dp),
                    end = dimensionResource(R.dimen.common_dp_24dp),
                    bottom = dimensionResource(R.dimen.common_dp_14dp)
                )
                .constrainAs(headerContainer) {
                    // The header spans from the arrow's end to the parent's end, while the arrow
                    // is centered vertically on the header, so each depends on the other. The
                    // title is therefore centered in the width beside the arrow rather than across
                    // the whole screen.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(backArrowImage.end)
                    end.linkTo(parent.end)
                }

        ) {
            // The dimension's numeric value is converted straight to sp, so a dimen of 14 yields
            // 14.sp whatever unit the resource declares.
            Text(
                text = stringResource(id = R.string.terms_details_header_title),
                color = ns_title_text_color,
                fontSize = dimensionResource(R.dimen.catalog_testSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = dimensionResource(id = R.dimen.terms_details_dp_12))
            )
        }
        // The back arrow sits at the parent's start edge, vertically aligned with the header box's
        // top and bottom.
        Image(
            painter = painterResource(id = R.drawable.ic_terms_details_back_arrow),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = dimensionResource(id = R.dimen.common_dp_24dp))
                .constrainAs(backArrowImage) {
                    top.linkTo(headerContainer.top)
                    bottom.linkTo(headerContainer.bottom)
                    start.linkTo(parent.start)
                }
                .clickable {
                    // Back navigation reuses the same listener callback as the bottom button, so
                    // both controls trigger the same handling.
                    termsDetailsUIEventListener.onGotItButtonClick()
                })
        // A thin line spans the full width directly below the header, and the list is anchored to
        // its bottom edge.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dimen_1dp))
                .background(line_divider_color)
                .constrainAs(headerDivider) {
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(headerContainer.bottom)
                }

        )
        // The button's outer padding is part of its constrained bounds, so the list, which is
        // linked to the button's top, ends at the top of that padded area. A 50 percent corner
        // radius gives fully rounded ends at any button height.
        OutlinedButton(
            onClick = { termsDetailsUIEventListener.onGotItButtonClick() },
            shape = RoundedCornerShape(50), // = 50% percent
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_blue_out_circle_color,
                contentColor = Color.White
            ),

            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(R.dimen.common_dp_32dp),
                    top = dimensionResource(R.dimen.common_dp_24dp),
                    end = dimensionResource(R.dimen.common_dp_32dp),
                    bottom = dimensionResource(R.dimen.common_dp_40dp)
                )
                .constrainAs(gotItBtn) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // The button's content comes from renderGotItButton, called with
            // TermsDetailsGotItButton as its receiver.
            with(TermsDetailsGotItButton) { renderGotItButton() }
        }
        // The list's height fills the band between the divider and the button, so long content
        // scrolls inside that band instead of pushing the button off screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.common_dp_30dp),
                    top = dimensionResource(R.dimen.dimen_30dp),
                    end = dimensionResource(R.dimen.common_dp_30dp)
                )
                .constrainAs(list) {
                    height = Dimension.fillToConstraints
                    top.linkTo(headerDivider.bottom)
                    bottom.linkTo(gotItBtn.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // Each entry becomes one TermsDetailsListItem, and because no keys are given, items
            // are identified by position.
            items(termsAndOfferDetails) { item ->
                TermsDetailsListItem(
                    item
                )
            }
        }
    }
}

/**
 * Draws one terms entry. A title item shows itemText as an 18sp semibold heading, and any other
 * item shows itemText as clickable text with its spanDetails applied.
 */
@Composable
fun TermsDetailsListItem(
    termsDetailsItemData: TermsDetailsListItemData
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Only one of the two references is used per item, depending on the item type.
        val (title, link) = createRefs()
        // Title items ignore spanDetails entirely, so their ranges and URLs have no effect.
        if (termsDetailsItemData.isTitleTypeItem) {
            Text(
                text = termsDetailsItemData.itemText,
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.catalog_testSize_18sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = dimensionResource(R.dimen.dimen_25dp)
                    )
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        } else {
            // Each spanDetails triple is read as a start offset, an exclusive end offset and an
            // optional URL, all applied to itemText. For example, itemText "Read the terms" with
            // (9, 14, url) colors "terms" with the primary color and tags it with that URL. With a
            // null third value, the same range gets the title color and no tag. Text outside every
            // span keeps ClickableText's default style.
            val annotatedLinkString = buildAnnotatedString {
                append(termsDetailsItemData.itemText)
                // A null spanDetails leaves the whole text in the default style and makes nothing
                // tappable.
                termsDetailsItemData.spanDetails?.forEach {
                    val linkColor =
                        if (it.third != null) ns_primary_color else ns_title_text_color
                    addStyle(
                        SpanStyle(
                            color = linkColor,
                            fontSize = dimensionResource(id = R.dimen.catalog_testSize_16sp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        ), it.first, it.second
                    )
                    // Only ranges that carry a URL get an annotation, so only those ranges react
                    // to taps.
                    if (it.third != null) {
                        addStringAnnotation(
                            tag = "URL",
                            annotation = it.third.toString(),
                            start = it.first,
                            end = it.second
                        )
                    }
                }
            }
            // The handler is read here during composition because the click lambda below runs
            // outside composition, where it could not be read.
            val uriHandler = LocalUriHandler.current
            // Opens the link annotated at the clicked offset, if any
            val openLinkAtOffset: (Int) -> Unit = { position: Int ->
                annotatedLinkString.getStringAnnotations(position, position)
                    .firstOrNull()?.let { stringAnnotation ->
                        uriHandler.openUri(stringAnnotation.item)
                    }
            }
            // Continuing the example, a tap at offset 11 falls inside 9..14 and opens the URL,
            // while a tap at offset 3 finds no annotation and does nothing. Annotations are
            // matched regardless of tag, and where ranges overlap, only the first one found is
            // opened.
            ClickableText(
                text = annotatedLinkString, onClick = openLinkAtOffset,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = dimensionResource(R.dimen.dimen_5dp)
                    )
                    .constrainAs(link) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }
    }
}
