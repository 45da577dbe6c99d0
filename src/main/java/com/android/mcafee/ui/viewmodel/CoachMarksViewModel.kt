/*
 * Builds the ordered list of cards for the "unlock more protection" coach mark and publishes it
 * through one state flow. Each call to unlockMoreProtectCardList asks FeatureManager which
 * optional features are visible, reads titles, subtitles and background colors from resources,
 * emits the new list and returns the same flow instance. Callers can keep collecting that flow and
 * call the method again to get a rebuilt list.
 */
package com.android.mcafee.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.framework.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class CoachMarksViewModel @Inject constructor(
    val context: Application, val featureManager: FeatureManager
) : AndroidViewModel(context) {

    /**
     * Created on first use with an empty list, then kept for the life of the view model, so every
     * call returns this same instance.
     */
    private val unlockMoreListFlow by lazy {
        MutableStateFlow<ArrayList<ProtectMoreCompose>>(arrayListOf())
    }

    private fun isEmailMonitoringVisible(): Boolean {
        return featureManager.isFeatureVisible(Feature.EMAIL_MONITORING)
    }

    private fun isSafeBrowsingVisible(): Boolean {
        return featureManager.isFeatureVisible(Feature.SAFE_BROWSING)
    }


    private fun isVpnVisible(): Boolean {
        return featureManager.isFeatureVisible(Feature.VPN)
    }

    /**
     * Card order is VPN, antivirus, identity monitoring, safe browsing, then protect more devices,
     * with the optional ones left out when hidden; for example, with only VPN hidden the list has
     * four cards starting with antivirus.
     */
    fun unlockMoreProtectCardList(): MutableStateFlow<ArrayList<ProtectMoreCompose>> {
        val protectMoreList = arrayListOf<ProtectMoreCompose>()
        val resources = context.resources

        if (isVpnVisible()) {
            protectMoreList.add(
                ProtectMoreCompose(
                    resources.getString(R.string.secure_vpn),
                    "",
                    resources.getColor(R.color.secure_vpn_coachmark_card_bg)
                )
            )
        }

        // Added with no visibility check, like the last card, so the list always holds between two
        // and five cards, and this is the only card with a subtitle.
        protectMoreList.add(
            ProtectMoreCompose(
                resources.getString(R.string.antivirus),
                resources.getString(R.string.antivirus_scan_auto_txt),
                resources.getColor(R.color.dashboard_vsm_get_started_card_color_normal)
            )
        )

        if (isEmailMonitoringVisible()) {
            protectMoreList.add(
                ProtectMoreCompose(
                    resources.getString(R.string.identity_monitoring),
                    "",
                    resources.getColor(R.color.identity_scan_coach_mark_card_bg)
                )
            )
        }

        if (isSafeBrowsingVisible()) {
            protectMoreList.add(
                ProtectMoreCompose(
                    resources.getString(R.string.coach_mark_safe_browsing),
                    "",
                    resources.getColor(R.color.safe_browsing_coach_mark_card_bg)
                )
            )
        }

        protectMoreList.add(
            ProtectMoreCompose(
                resources.getString(R.string.protect_more_devices),
                "",
                resources.getColor(R.color.dashboard_menu_protect_more_device_normal)
            )
        )
        // On a MutableStateFlow, tryEmit sets the current value without suspending, so this method
        // can be called outside a coroutine.
        unlockMoreListFlow.tryEmit(protectMoreList)
        return unlockMoreListFlow
    }
}
