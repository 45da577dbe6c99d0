/*
 * Holds the injected application and AppStateManager for a bottom sheet screen and declares no
 * behavior of its own.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class SuspiciousTransactionsDescBottomSheetViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {

}
