package com.android.mcafee.ui.dashboard.settings

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.dashboard.settings.AboutUsAdapter.Companion.ABOUT_US_FEEDBACK_ITEM
import com.android.mcafee.ui.dashboard.settings.AboutUsAdapter.Companion.ABOUT_US_WEB_ITEM
import com.android.mcafee.ui.framework.R
import javax.inject.Inject

/**
 * The AboutUsViewModel class is used to handle the business logic for the About Us screen
 * @param application Application object that is required for the ViewModel
 */
@StabilityInferred(parameters = 0)
class AboutUsViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Constant for the contact support id
         */
        const val CONTACT_SUPPORT_ID = 1

        /**
         * Constant for the privacy notice id
         */
        const val PRIVACY_NOTICE_ID = 2

        /**
         * Constant for the terms of services id
         */
        const val TERMS_CONDITIONS_ID = 3

        /**
         * Constant for the open license item id
         */
        const val OPEN_LICENSES_ITEM_ID = 4

        /**
         * Constant for the App rating item
         */
        const val APP_RATING_ID = 5
    }

    /**
     * UserInfoProvider object that is required for the ViewModel
     */
    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * MediatorLiveData object that is required for the ViewModel
     */
    private val eula = MediatorLiveData<Eula>()
    private val eulaDetails = MutableLiveData<Bundle>()

    /**
     * MutableLiveData object that is required for the ViewModel
     */
    private val timerFinished=MutableLiveData<Boolean>()

    /**
     * Duration of the timer that is required for the ViewModel
     */
    private val timerDuration: Long = 300000

    /**
     * The running timer, kept so it can be cancelled
     */
    private var activeTimer: CountDownTimer? = null

    /**
     * Init block that is required for the ViewModel
     */
    init {
        // A null bundle is ignored, so eula keeps its last value or stays unset.
        eula.addSource(eulaDetails) { bundle: Bundle? ->
            print(bundle)
            if (bundle != null) {
                // Missing keys give null, and toString turns that into the text "null" instead of
                // failing.
                val eulaPrivacyURL = bundle.getString("Privacy_URL")
                val eulaLicenseURL = bundle.getString("Licence_URL")
                // postValue delivers on the main thread later; quick updates may merge so only the
                // last one is seen.
                eula.postValue(
                    Eula(
                        eulaPrivacyURL.toString(), eulaLicenseURL.toString()
                    )
                )
            }
        }
        // The source is registered before publishing so a reply posted into eulaDetails is not
        // missed.
        Command.publish(EventGetEulaDetailsData(eulaDetails))
    }

    /**
     * Function that returns the list of about us data models for the About Us Fragment
     */
    fun getAboutUsDataList(): ArrayList<AboutUsDataModel> {
        // All four web cards share one drawable instance; only the rating card loads its own arrow
        // icon.
        val optionsIcon = ContextCompat.getDrawable(getApplication(), R.drawable.ic_popout)
        val resources = getApplication<Application>().resources
        // The order of the adds sets the on-screen order, with the feedback item last.
        val aboutUsCards = java.util.ArrayList<AboutUsDataModel>()
        aboutUsCards.add(
            AboutUsDataModel(
                CONTACT_SUPPORT_ID,
                getApplication<Application>().resources.getString(R.string.contact_support),
                optionsIcon,
                ABOUT_US_WEB_ITEM
            )
        )
        aboutUsCards.add(
            AboutUsDataModel(
                PRIVACY_NOTICE_ID,
                getApplication<Application>().resources.getString(R.string.privacy_notice),
                optionsIcon,
                ABOUT_US_WEB_ITEM
            )
        )
        aboutUsCards.add(
            AboutUsDataModel(
                TERMS_CONDITIONS_ID,
                resources.getString(R.string.terms_conditions),
                optionsIcon,
                ABOUT_US_WEB_ITEM
            )
        )
        aboutUsCards.add(
            AboutUsDataModel(
                OPEN_LICENSES_ITEM_ID,
                resources.getString(R.string.open_license_text),
                optionsIcon,
                ABOUT_US_WEB_ITEM
            )
        )
        // Only this card uses the feedback type, so the adapter draws it in the primary text color
        // without the browser hint.
        aboutUsCards.add(
            AboutUsDataModel(
                APP_RATING_ID,
                resources.getString(R.string.rate_our_app),
                ContextCompat.getDrawable(
                    getApplication(),
                    R.drawable.ic_card_right_arrow_icon
                ),
                ABOUT_US_FEEDBACK_ITEM
            )
        )
        return aboutUsCards
    }

    /**
     * Function that returns the eula for the About Us Fragment
     */
    fun getEula(): LiveData<Eula> {
        return eula
    }

    /**
     * Data class used to return the eula
     */
    @StabilityInferred(parameters = 0)
    data class Eula(val privacyUrl: String, val licenseUrl: String)

    /**
     * Function that returns the license agreement for the About Us Fragment
     */
    fun getLicenseAgreement(): String {
        return userInfoProvider.licenseAgreement
    }

    /**
     * Function that returns the mcafee support url for the About Us Fragment
     */
    fun getMcafeeSupportURL(): String {
        var mcafeeSupportURL = userInfoProvider.mcafeeSupportURL
        // Asks the provider a second time when the first answer is null or empty; the result may
        // still be empty.
        if (mcafeeSupportURL.isNullOrEmpty()) {
            mcafeeSupportURL = userInfoProvider.mcafeeSupportURL
        }
        return mcafeeSupportURL;
    }

    /**
     * Function that returns the privacy notice url for the About Us Fragment
     */
    fun getPrivacyNoticeURL(): String {
        return userInfoProvider.privacyNoticeURL
    }

    /**
     * Function that starts the timer
     */
    fun startTimer() {
        // Runs 300000 ms, five minutes, ticking each second; every tick posts false, so observers
        // see false until it finishes.
        val countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Uses setValue, so the timer must be started on a thread with a Looper, normally
                // the main one.
                timerFinished.value=false
            }

            override fun onFinish() {
                timerFinished.value=true
            }
        }
        // Each call cancels the previous timer, so only the latest one runs and sets true when it
        // ends.
        activeTimer?.cancel()
        activeTimer = countDownTimer
        countDownTimer.start()
    }

    override fun onCleared() {
        activeTimer?.cancel()
        activeTimer = null
        super.onCleared()
    }

    /**
     * Returns the live data that reports whether the timer has finished
     */
    fun getMTimerFinishLiveData(): MutableLiveData<Boolean> {
        // Returned as mutable, so callers can also set the value.
        return timerFinished
    }
}
