/*
 * View model for the VPN-unavailable screen; it only hands out the support URL held by the
 * field-injected user-info provider.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class VPNProtectionUnavailableViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager,
) : AndroidViewModel(context) {
    var mStateManager: AppStateManager = mStateManager

    /**
     * This is set by field injection after construction, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    fun getMcafeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }
}
