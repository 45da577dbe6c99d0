/*
 * Exposes the user's email as Compose state, filled from the app state manager only when
 * setUserEmail is called.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class FinancialOverLimitLearnMoreViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager
): AndroidViewModel(context) {
    var mStateManager = mStateManager

    var userEmail = mutableStateOf("")

    /**
     * Copies the current value once; later changes in the state manager are not seen until this
     * runs again.
     */
    fun setUserEmail(){
        this.userEmail.value = mStateManager.email
    }
}
