/*
 * Supplies the setup screen's link targets. The license and privacy URLs are read from the app
 * state manager on each call rather than cached, while yodleeURL is a fixed constant.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class FinancialMonitoringSetUpViewModel@Inject constructor(
    context: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(context){
    var mStateManager = mStateManager

    fun getLicenseURL(): String {
       return mStateManager.licenceURL
    }
    fun getPrivacyURL(): String {
       return mStateManager.privacyURL
    }

    val yodleeURL: String = "https://www.yodlee.com/company/secure-data"

}
