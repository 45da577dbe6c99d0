package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCEducationBottomSheetViewModel

/**
 * The pages of the view model's education data, one at a time; the button of the last page calls
 * proceed, the others show the next page.
 */
@Composable
fun PDCEducationCompose(
    resources: Resources,
    proceed: () -> Unit,
    viewModel: PDCEducationBottomSheetViewModel
) {
    val context = LocalContext.current
    val pages = remember { viewModel.getPDCEducationData(context) }
    val pageIndex = remember { mutableIntStateOf(0) }
    val page = pages[pageIndex.intValue]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dimen_18dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(page.icon), contentDescription = null)
        Text(text = page.title, fontWeight = FontWeight.SemiBold)
        Text(text = page.description)
        if (page.sec_description.isNotEmpty()) {
            Text(text = page.sec_description, color = page.sec_description_color)
        }
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                if (pageIndex.intValue < pages.size - 1) {
                    pageIndex.intValue = pageIndex.intValue + 1
                } else {
                    proceed()
                }
            }
        ) {
            Text(text = page.button_label)
        }
    }
}
