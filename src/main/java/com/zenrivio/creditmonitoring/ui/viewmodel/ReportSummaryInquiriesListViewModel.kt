/*
 * Formats phone numbers for display, using the country of the device's default locale.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import java.util.Locale
import javax.inject.Inject

class ReportSummaryInquiriesListViewModel @Inject constructor(application: Application, val featureManager: FeatureManager,
                                                              val appStateManager: AppStateManager): AndroidViewModel(application) {

    /*
    Format the phone number as per the country
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        var mPhone = ""
        if (phoneNumber.isEmpty()) {
            return ""
        } else {
            // formatNumber returns null when it cannot format the number for that country, so in
            // that case the raw input is returned unchanged.
            mPhone = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry()) ?: phoneNumber
        }

        return mPhone
    }

}
