/*
 * ViewModel that links the breach-count scan screen to the shared AppStateManager and the event
 * bus. getBreachCount publishes a request carrying this ViewModel's LiveData and hands the same
 * object back, so any Bundle posted to it reaches the caller's observers. The other methods read
 * or write single scan and onboarding flags in AppStateManager.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.event.EventGetBreachCount
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class DWSBreachCountScanProgressViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager
    /**
     * Created once per ViewModel, so every call to getBreachCount returns this same instance and
     * its observers receive the Bundle from each request.
     */
    private val breachCountResult = MutableLiveData<Bundle>()

    fun getBreachCount(
        value: String,
        type: AssetType,
        trigger: String
    ): MutableLiveData<Bundle> {
        // The LiveData goes out inside the event and is returned unchanged, so callers should
        // observe the return value rather than expect a result here.
        Command.publish(EventGetBreachCount(value, type, trigger, breachCountResult))
        return breachCountResult
    }

    fun getOnBoardingStatus(): Boolean {
        return mStateManager.onBoardingStatus
    }

    fun setThreatCount(threatCount: Int) {
        mStateManager.dwsThreatCount = threatCount
    }

    fun getUserEmail(): String {
        // Any exception while reading the email gives an empty string instead of an error.
        return try {
            mStateManager.email
        } catch (e: Exception) {
            ""
        }
    }

    fun setDwsScannedEmailId(dwsScannedEmailId: String) {
        mStateManager.dwsScannedEmailId = dwsScannedEmailId
    }

    fun isInitialScanPerformed(): Boolean {
        return mStateManager.isInitialScanPerformed
    }

    fun setInitialScanPerformed(isInitialScanPerformed: Boolean) {
        mStateManager.isInitialScanPerformed = isInitialScanPerformed
    }

    /**
     * Inverse of the stored onboarding status: true while onBoardingStatus is still false.
     */
    fun isOnboardingFlow(): Boolean {
        return !mStateManager.onBoardingStatus
    }

    fun isPrimaryEmailVerified(): Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }
}
