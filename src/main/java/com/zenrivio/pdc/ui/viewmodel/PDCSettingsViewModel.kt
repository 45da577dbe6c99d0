/*
 * Supplies the fixed list of profile categories shown on the personal-data settings screen: names,
 * date of birth, locations, email addresses and phone numbers. Each entry pairs a category with a
 * themed icon and a label resource. The list is built fresh on each call from the application's
 * resources, and the state manager is exposed for callers.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import javax.inject.Inject

class PDCSettingsViewModel @Inject constructor(
    application: Application,
    val mStateManager: AppStateManager
): AndroidViewModel(application) {

    companion object {
        const val ERROR_CODE = "code"
        const val ERROR_MESSAGE = "message"
        const val STATUS = "status"
    }

    /**
     * Five entries are returned in this order: NAMES, DOB, LOCATIONS, EMAIL_ADDRESSES,
     * PHONE_NUMBERS. Each add uses an index equal to the list's current size, so it acts as an
     * append. If an entry is removed or moved without renumbering the others, an index can exceed
     * the size and add throws IndexOutOfBoundsException.
     */
    fun getSettingsModel(): List<PDCSettingModel> {
        val settingList : MutableList<PDCSettingModel> = ArrayList()
        // Drawables are resolved against the application theme, so themed attributes in the icons
        // take the app theme rather than an activity's.
        val resources : Resources = getApplication<Application>().resources

        // The same two -1 arguments are passed for every entry.
        settingList.add(0,
            PDCSettingModel(ProfileFieldType.NAMES,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_pdc_settings_names, getApplication<Application>().theme),
                R.string.pdc_field_names,
                -1,
                -1
            ))

        settingList.add(1,
            PDCSettingModel(ProfileFieldType.DOB,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_pdc_dob, getApplication<Application>().theme),
                R.string.pdc_field_dob,
                -1,
                -1
            ))

        settingList.add(2,
            PDCSettingModel(ProfileFieldType.LOCATIONS,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_pdc_location, getApplication<Application>().theme),
                R.string.pdc_field_locations,
                -1,
                -1
            ))

        settingList.add(3,
            PDCSettingModel(ProfileFieldType.EMAIL_ADDRESSES,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_pdc_email, getApplication<Application>().theme),
                R.string.pdc_field_email_adresses,
                -1,
                -1
            ))

        settingList.add(4,
            PDCSettingModel(ProfileFieldType.PHONE_NUMBERS,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_pdc_phone, getApplication<Application>().theme),
                R.string.pdc_field_phone_numbers,
                -1,
                -1
            ))
        // The list is a new mutable ArrayList on each call, returned as a read-only List.
        return settingList
    }
}
