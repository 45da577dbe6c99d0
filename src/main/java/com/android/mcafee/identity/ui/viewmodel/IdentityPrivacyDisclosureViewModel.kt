/*
 * Exposes the privacy URL stored in AppStateManager to a privacy-disclosure screen and keeps no
 * state of its own.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class IdentityPrivacyDisclosureViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    fun getPrivacyURL(): String {
        return mStateManager.privacyURL
    }

}
