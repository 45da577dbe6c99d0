/*
 * Supplies the score data and display mappings for the protection-score information screen. It
 * exposes the protection score LiveData held by AppLocalStateManager. It maps a score to a rating
 * string and to a color using fixed bands. It also decides whether the flow is anonymous from
 * AppStateManager's split treatment, and it publishes the FAQ screen analytics event.
 */
package com.android.mcafee.pscoreui.psinfo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.android.mcafee.pscoreui.R
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.sdk.analytics.ScreenAnalytics

import javax.inject.Inject

class PSInfoViewModel @Inject constructor (
    application: Application,
    mStateManager: AppLocalStateManager
): AndroidViewModel(application) {
    /**
     * This field is filled by injection after construction, so isAnonymousFlow must not be called
     * before injection has run.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    var mStateManager: AppLocalStateManager = mStateManager
    /**
     * Bands are 0-399 low, 400-599 fair, 600-699 good, 700-849 very good and 850-1000 excellent;
     * any other value, such as a negative one, falls back to low.
     */
    fun getPScoreStatusText(score: Int): Int {
        return when (score) {
            in 0..399 -> R.string.protection_score_rating_low
            in 400..599 -> R.string.protection_score_rating_fair
            in 600..699 -> R.string.protection_score_rating_good
            in 700..849 -> R.string.protection_score_rating_very_good
            in 850..1000 -> R.string.protection_score_rating_excellent
            else -> R.string.protection_score_rating_low
        }
    }

    /**
     * Uses the same bands as the rating text, but a score outside 0..1000 gets gray here instead
     * of the red used for low.
     */
    fun getPScoreStatusTextColor(score: Int): Int {
        return when (score) {
            in 0..399 -> R.color.pscore_red_800
            in 400..599 -> R.color.pscore_yellow_800
            in 600..699 -> R.color.pscore_green_800
            in 700..849 -> R.color.pscore_blue_800
            in 850..1000 -> R.color.pscore_purple_800
            else -> R.color.pscore_gray_700
        }
    }

    fun getProtectionScore(): LiveData<Int> = mStateManager.protectionScore

    fun isAnonymousFlow():Boolean{
        // Only the exact string "on" counts as the anonymous flow; any other treatment value gives
        // false.
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    fun sendProtectionScoreEvent() {
        ScreenAnalytics(
            screenName = "faq",
            feature = "life_cycle",
            category = "engagement",
            trigger = "manual",
            screenType = "education",
            screenDetails = "faq_protection_score",
            screenFlow = "dashboard"
        ).publish()
    }
}
