/*
 * Has no body: it only takes Application and AppStateManager by injection, keeping the manager in
 * mStateManager, with no further behavior.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class AggregateAccountsLearnMoreViewModel @Inject constructor(context: Application, var mStateManager: AppStateManager) : AndroidViewModel(
    context
)
