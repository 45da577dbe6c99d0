package com.zenrivio.vsm.ui.fragments

import android.content.res.Resources
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vsm.ui.R

/**
 * Title of the VSM screens' top bar.
 */
@Composable
fun TopBarTitle(title: String) {
    Text(text = title, fontFamily = poppinsFontFamily, fontWeight = FontWeight.SemiBold)
}

/**
 * Back arrow of the VSM screens' top bar; a tap runs goBack.
 */
@Composable
fun TopBarNavigation(goBack: () -> Unit, resources: Resources) {
    IconButton(onClick = goBack) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_navigate_back),
            contentDescription = resources.getString(R.string.go_back)
        )
    }
}
