/*
 * Reads a stored credit monitoring status and starts enrollment and report requests for the
 * verification success screen. The status JSON string from AppStateManager is parsed once, lazily,
 * into CreditMonitoringStatus. The enrollment checks combine that cached object with a fresh blank
 * check on the raw string. Each request method builds a new MutableLiveData, hands it to an event,
 * publishes the event and returns the LiveData, so results arrive only when the event's handler
 * posts a Bundle.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.event.EventCreditMonitoringStatus
import com.zenrivio.creditmonitoring.event.EventEnrollCreditEnhancedAlertType
import com.zenrivio.creditmonitoring.event.EventEnrollCreditLockType
import com.zenrivio.creditmonitoring.event.EventEnrollCreditMonitorType
import com.zenrivio.creditmonitoring.event.EventEnrollNonCreditPayDayLoanAlertType
import com.zenrivio.creditmonitoring.event.EventGetReport
import javax.inject.Inject

class VerificationSuccessViewModel @Inject constructor(application: Application,
                                                       val productSettings: ProductSettings,
                                                       val appStateManager: AppStateManager,
                                                       var commonPhoneUtils: CommonPhoneUtils,
                                                       val featureManager: FeatureManager) : AndroidViewModel(application) {

    /**
     * The string is parsed at most once per ViewModel, on first read, so later changes to the
     * stored string are not seen through creditMonitoringStatus. Any parse exception is caught, so
     * a malformed string gives null instead of crashing.
     */
    private val creditMonitoringStatusLazy = lazy {
        try {
            Gson().fromJson(
                appStateManager.creditMonitoringStatus,
                CreditMonitoringStatus::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    val creditMonitoringStatus: CreditMonitoringStatus? by creditMonitoringStatusLazy

    /**
     * A new LiveData is made on every call and holds nothing until the event's handler posts a
     * Bundle, so the caller must observe the object returned here.
     */
    fun getFeatureStatus(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventCreditMonitoringStatus(liveData)
        event.publish()
        return liveData
    }

    fun enrollCreditEnhancedAlertType(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        // The first argument is the type string sent with the event, and each enroll method passes
        // its own fixed value.
        val event = EventEnrollCreditEnhancedAlertType(
            "idpa",
            liveData
        )
        event.publish()
        return liveData
    }

    fun enrollCreditLockType(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventEnrollCreditLockType(
            "lock",
            liveData
        )
        event.publish()
        return liveData
    }

    fun enrollCreditMonitorType(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventEnrollCreditMonitorType(
            "monitor",
            liveData
        )
        event.publish()
        return liveData
    }

    /**
     * Unlike the other enroll methods, this one does not return the LiveData, so the caller gets
     * no Bundle back from this request.
     */
    fun enrollNonCreditPaydayLoanAlert() {
        val liveData = MutableLiveData<Bundle>()
        val event = EventEnrollNonCreditPayDayLoanAlertType(
            "nclm",
            liveData
        )
        event.publish()
    }

    fun fetchCreditBureau(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventGetReport(liveData)
        event.publish()
        return liveData
    }

    /**
     * This is true only when the stored string is non-blank, authenticationStatus is exactly
     * "Verified" (case-sensitive), and nclmStatus is false. A null flag or a failed parse gives
     * false; for example, Verified with nclmStatus null returns false.
     */
    fun shouldCallNonCreditPayDayLoanEnroll(): Boolean {
        return !appStateManager.creditMonitoringStatus.isNullOrBlank()
                && creditMonitoringStatus?.authenticationStatus == "Verified"
                && creditMonitoringStatus?.nclmStatus == false
    }

    /**
     * This uses the same three-part rule on idpaMonitoringStatus, the flag that matches the "idpa"
     * type sent by enrollCreditEnhancedAlertType.
     */
    fun isCreditEnhancedAlertNotEnroll(): Boolean {
        return !appStateManager.creditMonitoringStatus.isNullOrBlank()
                && creditMonitoringStatus?.authenticationStatus == "Verified"
                && creditMonitoringStatus?.idpaMonitoringStatus == false
    }

    /**
     * This uses the same rule on creditLockStatus, which matches the "lock" type sent by
     * enrollCreditLockType.
     */
    fun isCreditLockNotEnroll(): Boolean {
        return !appStateManager.creditMonitoringStatus.isNullOrBlank()
                && creditMonitoringStatus?.authenticationStatus == "Verified"
                && creditMonitoringStatus?.creditLockStatus == false
    }

    /**
     * This uses the same rule on the parsed object's own creditMonitoringStatus flag, which
     * matches the "monitor" enrollment type.
     */
    fun isCreditMonitoringNotEnroll(): Boolean {
        return !appStateManager.creditMonitoringStatus.isNullOrBlank()
                && creditMonitoringStatus?.authenticationStatus == "Verified"
                && creditMonitoringStatus?.creditMonitoringStatus == false
    }

    fun getEnrollmentCompletionMethod(): String {
        return appStateManager.enrollmentCompletionMethod
    }

    /**
     * This reflects feature visibility from FeatureManager and is independent of the enrollment
     * flags checked above.
     */
    fun isPaydayLoanEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.PAY_DAY_LOAN)
    }

    fun isSSNAddressCriminalEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.SSNAddressCriminal)
    }
}
