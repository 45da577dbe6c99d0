/*
 * Backs the card-state interface with the "dashboard_states" preferences store through
 * PreferencesSettings. Fixed state keys are the card id followed directly by a suffix, while
 * caller keys are joined with an underscore. Reads fall back to 0 for the count and click time,
 * false for the show flag, and -1 for integer data and the last-used time. Writes go through
 * transaction() and apply().
 */
package com.android.mcafee.dashboard.storage.impl

import android.annotation.SuppressLint
import android.content.Context

import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.zenrivio.android.storage.PreferencesSettings

@SuppressLint("CommitPrefEdits")
class DashboardCardStateStorageImpl(context: Context)
    : PreferencesSettings(context, "dashboard_states"), DashboardCardStateStorage {

    companion object {
        private const val STATE_SHOW_CARD = "_show_card"

        private const val STATE_COUNT = "_card_shown_count"

        private const val CARD_CLICK_TIME = "_clicked_time_ms"

        /**
         * Used as a whole key without a card id, so there is one last-used time for the entire
         * dashboard.
         */
        private const val APP_USE_TIME = "_app_use_time"
    }

    /**
     * The suffixes already start with an underscore, so "abc" and STATE_SHOW_CARD give
     * "abc_show_card".
     */
    private fun appendKey(cardId: String, staticKey: String): String {
        return "$cardId$staticKey"
    }

    /**
     * "abc" and "step" give "abc_step". A caller key of "show_card" therefore produces the same
     * key as the show flag for that card.
     */
    private fun buildCardKey(cardId: String, key: String): String {
        return "${cardId}_${key}"
    }

    override fun getCardShownCount(cardId: String): Int {
       return getInt(appendKey(cardId, STATE_COUNT), 0)
    }

    /**
     * The count stops at Int.MAX_VALUE, so the stored value never wraps. Otherwise a stored 4
     * becomes 5, which is written and returned.
     */
    override fun incrementCardShownCount(cardId: String): Int {
        var count = getCardShownCount(cardId)
        if (count >= Int.MAX_VALUE) {
            return count
        } else {
            ++count
            transaction().putInt(appendKey(cardId, STATE_COUNT), count).apply()
            return count
        }
    }

    override fun setShowCardStatus(cardId: String, showCard: Boolean) {
        transaction().putBoolean(appendKey(cardId, STATE_SHOW_CARD), showCard).apply()
    }

    override fun getShowCardStatus(cardId: String): Boolean {
        return getBoolean(appendKey(cardId, STATE_SHOW_CARD), false)
    }

    override fun setCardClickedTime(cardId: String, timeClickedInMS: Long) {
            transaction().putLong(appendKey(cardId, CARD_CLICK_TIME), timeClickedInMS).apply()
    }

    override fun getCardClinkedTime(cardId: String): Long {
        return getLong(appendKey(cardId, CARD_CLICK_TIME), 0)
    }

    override fun setIntCardData(cardId: String, key: String, data: Int) {
        transaction().putInt(buildCardKey(cardId, key), data).apply()
    }

    override fun getIntCardData(cardId: String, key: String): Int {
        // Returns -1 when nothing is stored under the combined key.
        return getInt(buildCardKey(cardId, key), -1)
    }

    override fun getLastDashboardUsedTime(): Long {
        return getLong(APP_USE_TIME, -1)
    }

    override fun setLastDashboardUsedTime(time: Long) {
         transaction().putLong(APP_USE_TIME, time).apply()
    }


}
