/*
 * Derives a culture tag from the device locale and judges whether the stored anonymous token has
 * expired. It also gates logout on the NorthStar split treatment read from AppStateManager.
 */
package com.android.mcafee.util

import android.content.Context
import android.text.TextUtils
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.util.Locale

object AppUtil {
    /**
     * Joins language and country: language "en" with country "US" gives "en-US", an empty country
     * leaves just "en", and no locale falls back to "en-us".
     */
    fun getCultureText(context: Context): String {
        val locale = getCurrentLocale(context)
            ?: return "en-us"
        var culture: String = locale.language
        val cultureEx = locale.country
        if (!TextUtils.isEmpty(cultureEx)) {
            culture += "-$cultureEx"
        }
        return culture
    }

    fun getCurrentLocale(context: Context): Locale? {
        return context.resources.configuration.locales.get(0)
    }

    fun isAnonymousTokenExpired(appStateManager: AppStateManager, tag: String = "AppUtil"): Boolean {
        val tokenProperties = appStateManager.tokenProperties
        val accessTokenTtl = tokenProperties?.accessTokenTtl ?: 0
        val tokenReceivedTime = tokenProperties?.tokenReceivedTime ?: 0L
        // The TTL is in seconds, so it is scaled to milliseconds. Missing token properties give 0
        // + 0 = 0, which always reads as expired.
        val validity = tokenReceivedTime + (1000L * accessTokenTtl)
        // Moving now back by 2 s lets the token count as valid 2 s past its end. A token received
        // at 1,000,000 ms with a TTL of 3600 s has validity 4,600,000 and reads as expired only
        // once the clock reaches 4,602,000.
        val now = System.currentTimeMillis() - (2 * 1000L)

        return if (now >= validity) {
            McLog.d(tag, "AnonymousToken got Expired $now >= $validity")
            true
        } else {
            McLog.d(tag, "AnonymousToken accessTokenTtl: " + accessTokenTtl)
            McLog.d(tag, "AnonymousToken tokenReceivedTime: " + tokenReceivedTime)
            McLog.d(tag, "AnonymousToken validity: $now >= $validity")
            false
        }
    }

    fun isLogoutEnabled(appStateManager: AppStateManager, ledgerManager: LedgerManager): Boolean {
        // With the split off, logout is always allowed; with it on, logout is allowed only once
        // the ledger holds user_authenticated.
        return if (isNorthStarFlowOn(appStateManager)) {
            ledgerManager.isStatePresent("user_authenticated")
        } else {
            true
        }
    }

    fun isNorthStarFlowOn(appStateManager: AppStateManager): Boolean {
        return appStateManager.northStarSplitTreatment == Constants.SPLIT_NORTHSTAR_ON
    }
}
