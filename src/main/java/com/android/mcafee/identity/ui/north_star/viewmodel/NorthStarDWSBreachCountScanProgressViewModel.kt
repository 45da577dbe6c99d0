/*
 * Starts a breach-count lookup by publishing an event that carries a fresh LiveData, and records
 * scan results and the scanned email in the shared app state manager. getBreachCount must run
 * before breachCountLiveData is read. The two onboarding checks read the same stored onboarding
 * status flag, one directly and one negated.
 */
package com.android.mcafee.identity.ui.north_star.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.event.EventGetBreachCount
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class NorthStarDWSBreachCountScanProgressViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    /**
     * Replaced on every getBreachCount call, so observers of an earlier instance stop receiving
     * later results; reading it before the first call throws.
     */
    lateinit var breachCountLiveData: MutableLiveData<Bundle>

    fun getBreachCount(
        value: String,
        type: AssetType,
        trigger: String
    ): MutableLiveData<Bundle> {
        breachCountLiveData = MutableLiveData<Bundle>()

        Command.publish(
            EventGetBreachCount(
                value,
                type,
                trigger,
                breachCountLiveData
            )
        )
        return breachCountLiveData
    }

    fun setInitialScanPerformed(){
        mStateManager.isInitialScanPerformed = true
    }

    fun setThreatCount(threatCount: Int) {
        mStateManager.dwsThreatCount = threatCount
    }

    fun getOnBoardingStatus() : Boolean{
        return mStateManager.onBoardingStatus
    }

    fun isOnboardingFlow() : Boolean {
        // True while the onboarding status is false, the exact inverse of getOnBoardingStatus.
        return !mStateManager.onBoardingStatus
    }

    fun setDwsScannedEmailId(dwsScannedEmailId:String){
        mStateManager.dwsScannedEmailId = dwsScannedEmailId
    }

    fun isPrimaryEmailVerified() : Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }
}
