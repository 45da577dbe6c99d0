/*
 * Holds the application context and an injected app state manager for the add-accounts sheet, with
 * no further behaviour.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class AddAggregateAccountsBottomSheetViewModel @Inject constructor(context: Application,
        var mStateManager: AppStateManager) :
    AndroidViewModel(context)
