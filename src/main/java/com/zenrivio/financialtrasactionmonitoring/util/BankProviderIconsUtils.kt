/*
 * Stores provider icon records as one JSON string in app state and looks them up by provider id.
 * The save method serializes the whole list with Gson and replaces whatever was stored. Both
 * readers parse that string again on every call and filter by providerId, so nothing is cached
 * between calls.
 */
package com.zenrivio.financialtrasactionmonitoring.util

import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse

object BankProviderIconsUtils {
  fun isBankProviderIconsAvailable(mStateManager: AppStateManager, providerId: Int): Boolean {
    var isAvailable: Boolean = false
    try {
      // A null stored string yields a null array, which falls through to the default result.
      // Malformed JSON throws and is only logged, so the caller sees false.
      val mPojo: Array<FtmProviderIconResponse>? = Gson().fromJson(
        mStateManager.ftmBankProviderIconsJson, Array<FtmProviderIconResponse>::class.java
      )
      mPojo?.let { ft ->
        val data = ft.filter { it.providerId == providerId }
        if (data.isNotEmpty()) isAvailable = true
      }
    } catch (e: Exception) {
      McLog.d("BankProviderIconsUtils", "Error : " + e.message)
    }

    return isAvailable
  }

  fun getBankProviderIcons(
    mStateManager: AppStateManager,
    providerId: Int
  ): FtmProviderIconResponse? {
    try {
      val mPojo: Array<FtmProviderIconResponse>? = Gson().fromJson(
        mStateManager.ftmBankProviderIconsJson, Array<FtmProviderIconResponse>::class.java
      )
      mPojo?.let { ft ->
        return ft.filter { it.providerId == providerId }.firstOrNull()
      }
    } catch (e: Exception) {
      McLog.d("BankProviderIconsUtils", "Error : " + e.message)
    }

    return null
  }


  fun saveBankProviderIcon(
    mStateManager: AppStateManager,
    ftmProviderIconList: List<FtmProviderIconResponse>
  ) {
    val jsonData = Gson().toJson(ftmProviderIconList)
    mStateManager.ftmBankProviderIconsJson = jsonData
  }

}
