/*
 * Turns account container codes and alert type names into what a suspicious transaction details
 * screen shows: a short container category, a localized title and description, and a fixed insight
 * key. The three alert methods match FTMThresholdType constant names, so the input must be the
 * name itself, such as LARGE_DEPOSIT. Each method returns an empty string for any other value.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.utils.FTMThresholdType
import javax.inject.Inject

class SuspiciousTransactionsDetailsViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * Get the application resources object
     */
    val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * Get the type of the container
     */
    fun getContainerType(account: Accounts): String {
        // Example: "creditCard" becomes "credit" and "bank" becomes "cash"; matching is
        // case-sensitive, so "CreditCard" or any unlisted value gives an empty string.
        return when (account.CONTAINER) {
            "creditCard" -> "credit"
            "bank" -> "cash"
            "loan" -> "loan"
            "investment" -> "investment"
            else -> ""
        }
    }

    /**
     * Get the description of Alert
     */
    fun getDescription(alertType: String): String {
        // Keep these five cases in step with getTitle and getInsightName, which branch on the same
        // constant names.
        return when (alertType) {
            FTMThresholdType.LARGE_DEPOSIT.name -> {
                resources.getString(R.string.large_deposit_flagged_desc)
            }

            FTMThresholdType.LARGE_PURCHASE.name -> {
                resources.getString(R.string.large_purchase_flagged_desc)
            }

            FTMThresholdType.BILL_CHANGED.name -> {
                resources.getString(R.string.bill_changed_flagged_desc)
            }

            FTMThresholdType.SUBSCRIPTION_CHANGED.name -> {
                resources.getString(R.string.sub_changed_flagged_desc)
            }
            FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                resources.getString(R.string.duplicate_transaction_flagged_desc)
            }

            else -> ""
        }
    }

    /**
     * Get the title of Alert
     */
    fun getTitle(alertType: String): String {
        // Titles come from the "_details" strings, apart from the "_flagged_desc" strings used by
        // getDescription.
        return when (alertType) {
            FTMThresholdType.LARGE_DEPOSIT.name -> {
                resources.getString(R.string.large_deposit_details)
            }

            FTMThresholdType.LARGE_PURCHASE.name -> {
                resources.getString(R.string.large_purchase_details)
            }

            FTMThresholdType.BILL_CHANGED.name -> {
                resources.getString(R.string.bill_changed_details)
            }

            FTMThresholdType.SUBSCRIPTION_CHANGED.name -> {
                resources.getString(R.string.sub_changed_details)
            }
            FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                resources.getString(R.string.duplicate_transaction_details)
            }
            else -> ""
        }
    }

    /**
     * Get the InsightName for the Alert
     */
    fun getInsightName(alertType: String): String {
        // These keys differ from the enum names and partly from the keys
        // ShowThresholdBottomSheetViewModel accepts. BILL_CHANGED gives "bill_change" and
        // SUBSCRIPTION_CHANGED gives "subs_chng", while that view model matches
        // "recurring_bill_change" and "subscription_change". Only the large deposit and purchase
        // keys are the same in both.
        return when (alertType) {
            FTMThresholdType.LARGE_DEPOSIT.name -> {
                "large_deposit"
            }

            FTMThresholdType.LARGE_PURCHASE.name -> {
                "large_purchase"
            }

            FTMThresholdType.BILL_CHANGED.name -> {
                "bill_change"
            }

            FTMThresholdType.SUBSCRIPTION_CHANGED.name -> {
                "subs_chng"
            }
            FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                "dup_txn"
            }
            else -> ""
        }
    }
}
