/*
 * Adds no behaviour of its own; the injected AppStateManager is kept in a public var, and the
 * intro screen works with app state through it.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NonCreditLoanMonitoringIntroViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(context) {

    var mStateManager: AppStateManager = mStateManager
}
