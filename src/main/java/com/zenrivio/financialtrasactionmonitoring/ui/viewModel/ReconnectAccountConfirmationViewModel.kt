/*
 * Gives the reconnect-account confirmation screen a Compose state for provider icon data and a
 * readable age for an account's last update.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.util.FTMDateUtility
import javax.inject.Inject

class ReconnectAccountConfirmationViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    var bankProviderIconsList: MutableState<FtmProviderIconResponse> = mutableStateOf(FtmProviderIconResponse())
    /**
     * Holds the same MutableState object as bankProviderIconsList, so a write through either
     * property is seen by both.
     */
    var bankProviderIconsValue: MutableState<FtmProviderIconResponse> = bankProviderIconsList

    /**
     * TAG
     */
    companion object {
        const val TAG: String = "ReconnectAccountConfirmationViewModel"
    }

    /**
     *  Get the refresh time of the account.
     */
    fun getRefreshTime(accounts: Accounts): String {
        // Stays empty when dataset is null or empty or the utility throws; only the first dataset
        // entry's lastUpdated is used, whatever the other entries hold.
        var value = ""
        try {
            val dataSet = accounts.dataset
            value = if (!dataSet.isNullOrEmpty()) {
                FTMDateUtility.getAccountTimeDifference(
                    this.getApplication(),
                    dataSet[0].lastUpdated
                )
            } else ""
        } catch (e: Exception) {
            McLog.d("AccountSummaryDetailsViewModel", e.message.toString())
        }
        return value
    }
}
