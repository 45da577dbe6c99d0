/*
 * Backs the EULA screen by handing out the license and privacy URLs kept in the module state,
 * publishing an acceptance event on the command bus and reporting a screen-load analytics event.
 * The analytics step runs on the IO dispatcher and checks the ledger for an accepted-EULA state.
 * Before acceptance, the event map is parked in a shared cache instead of being sent.
 */
package com.android.mcafee.ui.framework

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.onboarding.EventEulaAccepted
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class EULAViewModel@Inject constructor(
    application: Application ,
    val mAppStateManager: AppStateManager,
    val mModuleStateManager: ModuleStateManager,
    val mLedgerManager: LedgerManager
) : AndroidViewModel(application) {
    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    companion object {
        private val className: String = EULAViewModel::class.java.simpleName
        val TAG: String
            get() {
                return className
            }
    }

    fun getLicenseAgreementURL(): String {
        return mModuleStateManager.eulaLicenseURL
    }

    fun getPrivacyURL(): String {
        return mModuleStateManager.eulaPrivacyURL
    }

    /**
     * Only publishes the event; it does not itself write the ledger state that sendEulaScreenEvent
     * checks.
     */
    fun onEULAAccept() {
        Command.publish(EventEulaAccepted(true))
    }

    // send EULA screen load event; cached until the EULA has been accepted
    fun sendEulaScreenEvent() {
        // Runs on Dispatchers.IO inside viewModelScope, so the ledger lookup stays off the main
        // thread and the work is cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val datam: HashMap<String, Any> = hashMapOf()
            datam["screen"] = "screen"
            datam["hit_category_0"] = "onboarding"
            datam["hit_feature"] = "life_cycle"
            datam["hit_label_0"] = "success"
            datam["hit_engagement_interactive"] = 1
            datam["hit_screen"] = "eula"
            datam["hit_trigger"] = "manual"
            datam["hit_action"] = "pps_screen_load"
            datam["hit_event_id"] = "pps_screen_load"
            datam["hit_label_3"] = "education"
            // The only value computed at send time; every other entry in the map is a fixed label.
            datam["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            datam["hit_label_5"] = "screen"
            datam["hit_label_6"] = "eula"
            datam["hit_label_8"] = "onboarding"

            // Once the eula_accepted state exists, the event is sent right away. Otherwise the map
            // is queued in AnalyticsCachedEvents.cachedEvents, which is shared static state, so
            // two calls before acceptance queue two entries.
            if (mLedgerManager.isStatePresent("eula_accepted")) {
                Command.publish(SendAnalyticsEvent(datam))

            }else{
                AnalyticsCachedEvents.cachedEvents.add(datam)
            }
        }
    }

}
