/*
 * Composable content that opens a ConstraintLayout and hands all of its children to
 * ShowContentsScreenText.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Lays out the screen contents inside a constraint layout.
 */
class ShowContentsLayoutContent(
    private val resources: Resources,
    private val screenName: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConstraintLayout {
            // Passes the layout scope as this and an empty lambda for the callback, so that
            // callback does nothing here.
            ShowContentsScreenText(this, {}, resources, screenName)
        }
    }
}
