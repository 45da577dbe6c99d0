/*
 * Publishes the analytics events for the onboarding celebration screen and answers its Wi-Fi and
 * feature-visibility questions. sendScreenEvents picks either the child or the parent event. The
 * parent path also reads the migration flag from the state manager to pick screen names. The
 * protection-score celebration event is separate and is sent only when a caller asks for it.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import javax.inject.Inject

class OnboardSuccessFragmentViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(context) {

    fun isFeaturesEnabled(features:List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    /**
     * Same active-network test as the main scan model: false when there is no active network or
     * when it lacks Wi-Fi transport.
     */
    fun isWiFiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * All fields are fixed literals, so every call posts an identical event.
     */
    fun sendPScoreCelebrationSheetScreenEvent() {
        ScreenAnalytics(
            "celebration",
            "life_cycle",
            "engagement",
            "card",
            "bottom_sheet",
            "celebration_after_adding_device_protection_score",
            "screen", false, null,
            "device_adding"
        ).publish()
    }

    fun sendScreenEvents(isChild: Boolean) {
        if (isChild) {
            sendScreenEventsChild()
        }else{
            sendScreenEventsParent()
        }
    }

    /**
     * Child events skip the migration check entirely.
     */
    fun sendScreenEventsChild() {
        ChildOnboardingAnalytics(
            screenName = "celebration",
            screenType = "details",
            screen = "celebration"
        ).publish()
    }

    fun sendScreenEventsParent() {
        val screenTag: String;
        val screenType: String;
        val screenName: String;

        // Kotlin's definite-assignment check guarantees that both branches set all three vals.
        // Example: with migration on, the event is celebration_screen/details in flow migration;
        // otherwise it is celebration/celebration in flow onboarding. screenDetails stays
        // celebration either way.
        if (mStateManager.isDataMigrationFlow) {
            screenTag = "migration"
            screenName = "celebration_screen"
            screenType = "details"
        } else {
            screenTag = "onboarding"
            screenName = "celebration"
            screenType = "celebration"
        }

        OnboardScreenAnaytics(
            analyticsName = screenName,
            feature = "life_cycle",
            category = "onboarding",
            screenType = screenType,
            screenFlow = screenTag,
            screenDetails = "celebration",
        ).publish()
    }

}
