/*
 * Builds the rows for a list of data brokers from parallel string-array resources, pairing each
 * title with the description and button text at the same index. Every row gets the same drawable,
 * and the typed-array resource is opened and then released before the list is returned.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.R
import javax.inject.Inject

class PDCSeeAllBrokersListViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    fun getPdcBrokersListInfoData(context: Context): List<PDCCarouselViewData> {
        val infoTitleArray =
            context.resources.getStringArray(R.array.pdc_brokers_info_title_array)
        val infoDesc1Array =
            context.resources.getStringArray(R.array.pdc_brokers_info_desc1_array)
        val infoButtonTextArray =
            context.resources.getStringArray(R.array.pdc_brokers_info_btn_text_array)
        val infoTypeArray = context.resources.obtainTypedArray(R.array.pdc_quick_tour_info_bg)
        // The row count comes from the title array alone, so the description and button-text
        // arrays must have at least as many entries, or indexing them throws. For example, 5
        // titles with 4 descriptions fails at index 4.
        return List(infoTitleArray.size) { index ->
            PDCCarouselViewData(
                infoTitleArray[index],
                infoDesc1Array[index],
                infoButtonTextArray[index],
                R.drawable.ic_illo0177
            )
        }.also {
            // The TypedArray is recycled in also, after the list is fully built. It must not be
            // read after this call.
            infoTypeArray.recycle()
        }
    }
    data class PDCCarouselViewData(
        val title: String,
        val desc1: String,
        val btnText: String,
        val resource: Int
    )
}
