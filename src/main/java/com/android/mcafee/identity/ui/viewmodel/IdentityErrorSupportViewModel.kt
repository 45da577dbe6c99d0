/*
 * Gives an error or support screen read-only access to the support URL and to the onboarding and
 * initial-scan state held in AppStateManager. userInfoProvider is field-injected, so
 * getMcafeeSupportURL must not run before injection.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class IdentityErrorSupportViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    fun getMcafeeSupportURL() : String{
        return userInfoProvider.mcafeeSupportURL
    }

    fun getOnBoardingStatus() = mStateManager.onBoardingStatus

    fun isInitialScanPerformed() = mStateManager.isInitialScanPerformed

}
