/*
 * Backs the PDC intro screen: it reports whether the cached profile's subscription has auto
 * remediation and records that the intro was visited. The visit is written through a
 * PDCUIModuleStateManagerImpl built from the application in init, so it is kept outside this view
 * model. pdcRemediationOn repeats the check made in the FAQ view model.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManager
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.sdk.pdc.PDCManager
import javax.inject.Inject

class PDCIntroViewModel @Inject constructor(application: Application,
                                            var mStateManager: AppStateManager,
                                                private val mPDCManager: PDCManager) : AndroidViewModel(application)  {
    companion object {
        const val TAG = "pdcui.intro"
    }

    private val uiModuleStateManager: PDCUIModuleStateManager

    init {
        uiModuleStateManager = PDCUIModuleStateManagerImpl(application)

    }

    fun pdcRemediationOn() : Boolean {
        val pdcProfile = mPDCManager.userProfileService.cachedProfile
        return if ( pdcProfile != null )
            PDCSubscriptionType.pdfAutoRemediationOn(pdcProfile.subscriptionType?: "")
        else
            false
    }

    fun setVisitedToIntro() {
        // Writes 2 into the shared state field when the intro is visited.
        uiModuleStateManager.isFirstTimePDCScanCompleted = 2
    }
}
