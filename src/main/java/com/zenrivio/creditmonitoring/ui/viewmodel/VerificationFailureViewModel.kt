/*
 * Supplies a verification-failure screen with the support URL, which is read from the injected
 * user info provider on every call rather than stored.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import javax.inject.Inject

class VerificationFailureViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
    var userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    fun getMcafeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

}
