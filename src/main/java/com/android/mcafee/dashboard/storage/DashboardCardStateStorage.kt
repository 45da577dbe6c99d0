/*
 * Declares persisted per-card state keyed by card id: a shown counter, a show flag, a click
 * timestamp, and integer values under caller keys, plus one dashboard-wide last-used time. The
 * click time defaults to the current epoch milliseconds.
 */
package com.android.mcafee.dashboard.storage

interface DashboardCardStateStorage {

    fun getCardShownCount(cardId: String): Int

    fun incrementCardShownCount(cardId: String): Int

    fun setShowCardStatus(cardId: String, showCard: Boolean)

    fun getShowCardStatus(cardId: String): Boolean

    fun setCardClickedTime(cardId: String, timeClickedInMS: Long = System.currentTimeMillis())

    fun getCardClinkedTime(cardId: String) : Long

    fun getLastDashboardUsedTime(): Long

    fun setLastDashboardUsedTime(time: Long = -1)

    fun setIntCardData(cardId: String, key: String, data: Int)

    fun getIntCardData(cardId: String, key: String): Int
}
