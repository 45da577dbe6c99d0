/*
 * Only exposes the injected app state manager as a public property and adds no state or behavior
 * of its own.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class FTMSettingsAboutViewModel @Inject constructor(context: Application, mStateManager: AppStateManager): AndroidViewModel(context) {
    var mStateManager = mStateManager
}
