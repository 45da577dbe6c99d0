/*
 * Receives Application and AppStateManager by injection and keeps the manager in mStateManager. No
 * other state or logic is declared.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class AccountSummaryInfoBottomSheetViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager) : AndroidViewModel(context) {

}
