/*
 * Maps a transaction type key to a localized title and description for a threshold info bottom
 * sheet. Both methods read their strings from the application's resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.ui.R
import javax.inject.Inject

class ShowThresholdBottomSheetViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {


    /**
     * Get the application resources object
     */
    val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * Get Title for transaction type
     */
    fun getTitle(type: String): String {
        // Keys match exactly and case-sensitively; any other value, such as "LARGE_DEPOSIT", gives
        // an empty string rather than an error.
        return when (type) {
            "large_deposit" -> {
                resources.getString(R.string.ftm_overlimit_large_deposit)
            }

            "large_purchase" -> {
                resources.getString(R.string.ftm_overlimit_large_purchase)
            }

            "subscription_change" -> resources.getString(R.string.subscription_change)
            "recurring_bill_change" -> resources.getString(R.string.bill_change_title)
            else -> ""
        }
    }

    /**
     * Get Description for transaction type
     */
    fun getDescription(type: String): String {
        // Accepts the same four keys as getTitle, so a key added to one method needs a matching
        // case here; unknown keys also return an empty string.
        return when (type) {
            "large_deposit" -> resources.getString(R.string.large_deposit_info_desc)
            "large_purchase" -> resources.getString(R.string.large_purchase_info_desc)
            "subscription_change" -> resources.getString(R.string.subscription_changed_info_desc)
            "recurring_bill_change" -> resources.getString(R.string.bill_changed_info_desc)
            else -> ""
        }
    }
}
