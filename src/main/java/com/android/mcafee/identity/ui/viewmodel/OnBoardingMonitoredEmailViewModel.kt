/*
 * Gives the onboarding screen access to state kept in an injected AppStateManager. Each method
 * reads or writes one value on whichever manager is currently held, so a manager swapped in
 * through setMStateManager affects every later call.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class OnBoardingMonitoredEmailViewModel @Inject constructor(
    application: Application,
    private var mStateManager: AppStateManager
) : AndroidViewModel(application) {
    fun isInitialScanPerformed(): Boolean = mStateManager.isInitialScanPerformed

    /**
     * Returns an empty string both when the stored email is null and when reading it throws, so
     * callers never receive null.
     */
    fun getUserEmail(): String {
        return try {
            mStateManager.email.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    fun getMStateManager(): AppStateManager = mStateManager

    fun setMStateManager(mStateManager: AppStateManager) {
        this.mStateManager = mStateManager
    }

    fun setOnBoardingStatus(onBoardingStatus: Boolean) {
        mStateManager.onBoardingStatus = onBoardingStatus
    }

    fun getOnBoardingStatus(): Boolean {
        return mStateManager.onBoardingStatus
    }

    /**
     * Writes false under the is_dashboard_api_sync key of the state manager.
     */
    fun enableToSyncDashboardAPI() {
        mStateManager.setBoolean("is_dashboard_api_sync", false)
    }
}
