/*
 * Renders the carousel's primary button inside a ConstraintLayout scope. Each tap either moves the
 * pager forward one page or calls goToNextScreen. The label changes from next to got it on the
 * final item. The class is itself a composable lambda, so a layout can invoke it as content. Its
 * body is wrapped between a scope reset and a helper hash check, so the owner learns when
 * constraint helpers change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel
import kotlinx.coroutines.launch

private class ConstraintLayoutCarouselContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val screenName: String?,
    private val state: PagerState,
    private val items: List<CarouselViewBottomSheetViewModel.Data>,
    private val goToNextScreen: () -> Unit,
    private val resources: Resources
) : @Composable () -> Unit {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke() {
        // Captured before reset so that, once the content is emitted, a different hash shows that
        // constraint helpers were added or altered during this composition.
        val scopeHelpersHashCode = scope.helpersHashCode
        scope.reset()
        // A coroutine scope is needed because scrollToPage suspends; rememberCoroutineScope keeps
        // it across recompositions and cancels it when this content leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        val shape =
            RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp))
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(
                R.color.primary_button_tint_color
            ),
            contentColor = colorResource(
                R.color.primary_btn_text_selector
            ),
        )

        val contentPadding = PaddingValues(
            all = dimensionResource(id = R.dimen.dimen_10dp),
        )


        // The tag is screenName followed by _button, and a null screenName gives null_button
        // through Kotlin's nullable string plus; testTagsAsResourceId exposes the tag as a
        // resource id to UI Automator.
        val finalModifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_35dp),
                    end = dimensionResource(id = R.dimen.dimen_35dp),
                    top = 0.dp,
                    bottom = 0.dp,
                ).testTag(screenName + "_button")
                .semantics { testTagsAsResourceId = true }
        Button(
            onClick = {
                // Advance to the next page, or leave the carousel after the last one
                coroutineScope.launch {
                    // Both checks must hold to scroll: with 3 items, a tap on page 1 scrolls to
                    // page 2, while a tap on page 2 fails the index check and calls goToNextScreen
                    // instead.
                    if (state.canScrollForward && state.currentPage < items.size - 1) {
                        state.scrollToPage(state.currentPage + 1)
                    } else {
                        goToNextScreen()
                    }
                }
            }, shape = shape, colors = colors, contentPadding = contentPadding,
            modifier = finalModifier
        ) {
            // got_it is shown only when currentPage equals the final index, the same index at
            // which the check above stops scrolling.
            Text(
                text = if (state.currentPage == items.size - 1) resources.getString(
                    R.string.got_it
                ) else resources.getString(R.string.next),
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_36dp))
            )
        }
        // onHelpersChanged runs only when the hash differs, so an unchanged set of helpers causes
        // no callback.
        if (scope.helpersHashCode != scopeHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
