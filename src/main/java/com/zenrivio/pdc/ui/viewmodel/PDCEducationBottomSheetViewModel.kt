/*
 * Supplies the content of a three-page education bottom sheet, in display order. Each page has a
 * title, a description, secondary text with its color, a button label and an illustration, taken
 * from string and drawable resources. The only state the code reads is the injected
 * AppStateManager. Its setup-done and scan-running flags choose the last page's button label.
 * mAppStateManager is field-injected after construction, so getPDCEducationData and both flag
 * readers must run only after injection. Reading a lateinit property before then throws
 * UninitializedPropertyAccessException.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.red_required_indicator_color
import com.google.gson.annotations.SerializedName
import com.zenrivio.pdc.ui.R
import javax.inject.Inject

class PDCEducationBottomSheetViewModel @Inject constructor(context: Application) : AndroidViewModel(context){

    /**
     * Describes one page of the sheet. The color and icon have no defaults, so every page must
     * give them. The SerializedName keys let Gson map the fields by these names.
     */
    data class Data(
            @SerializedName("title") val title : String = "",
            @SerializedName("description") val description : String = "",
            @SerializedName("sec_description") val sec_description : String = "",
            @SerializedName("sec_description_color") val sec_description_color : Color,
            @SerializedName("button_label") val button_label : String = "",
            @SerializedName("icon") val icon : Int
    )

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Resolves strings through the given context on each call, so the text follows that context's
     * resources. Pages two and three pair an empty secondary text with the red color. The last
     * page shows the setup label only when setup is not done and no scan is running. If either
     * flag is true, for example when setup is already done, it shows the "got it" label.
     */
    fun getPDCEducationData(context: Context): List<Data> {

        return listOf(

            Data(title = context.resources.getString(R.string.pdc_bottom_sheet_title1) ,
                description = context.resources.getString(R.string.pdc_bottom_sheet_desc1),
                sec_description = context.resources.getString(R.string.pdc_bottom_sheet_sec_desc1),
                sec_description_color = ns_gray_800_color,
                button_label = context.resources.getString(R.string.next),
                icon = R.drawable.ic_illo0169
            ),

            Data(title = context.resources.getString(R.string.pdc_bottom_sheet_title2) ,
                description = context.resources.getString(R.string.pdc_bottom_sheet_desc2),
                sec_description = "",
                sec_description_color = red_required_indicator_color,
                button_label = context.resources.getString(R.string.next),
                icon = R.drawable.ic_illo0170
            ),
            Data(title = context.resources.getString(R.string.pdc_bottom_sheet_title3) ,
                description = context.resources.getString(R.string.pdc_bottom_sheet_desc3),
                sec_description = "",
                sec_description_color = red_required_indicator_color,
                button_label = if (!isPersonalDataCleanupSetupDone() && !isPersonalDataCleanupScanRunning()) context.resources.getString(R.string.pdc_setup_btn) else context.resources.getString(R.string.btn_text_got_it),
                icon = R.drawable.ic_illo0171
            )
        )

    }

    /**
     * Reads the flag live from the state manager on each call and does not cache it.
     */
    fun isPersonalDataCleanupSetupDone(): Boolean {
        return mAppStateManager.isPersonalDataCleanupSetupDone
    }

    fun isPersonalDataCleanupScanRunning(): Boolean {
        return mAppStateManager.isPersonalDataCleanupScanRunning
    }


}
