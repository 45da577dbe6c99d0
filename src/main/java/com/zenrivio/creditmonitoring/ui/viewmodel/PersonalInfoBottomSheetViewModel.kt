package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PersonalInfoBottomSheetViewModel @Inject constructor(
    application: Application,
    appStateManager: AppStateManager
) : AndroidViewModel(application) {

    /**
     * Only stores the injected AppStateManager in a public var, giving the bottom sheet direct
     * access to shared app state; the class has no logic.
     */
    var appStateManager = appStateManager
}
