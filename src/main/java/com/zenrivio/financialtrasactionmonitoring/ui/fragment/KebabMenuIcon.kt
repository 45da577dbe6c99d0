/*
 * Composable lambda object that draws Material's MoreVert icon, with a content description taken
 * from the injected Resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Displays the kebab menu icon of a bank account item.
 */
internal class KebabMenuIcon(
    private val resources: Resources,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The label is read from the constructor's Resources on each recomposition, so it follows
        // that instance's configuration rather than LocalContext.
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = resources.getString(R.string.kebab_menu),
        )
    }

}
