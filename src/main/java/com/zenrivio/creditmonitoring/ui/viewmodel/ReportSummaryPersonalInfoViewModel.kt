/*
 * A view model that only holds an injected feature manager and app state manager and adds no
 * behaviour beyond AndroidViewModel.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class ReportSummaryPersonalInfoViewModel  @Inject constructor(application: Application, val featureManager: FeatureManager,
                                                              val appStateManager: AppStateManager): AndroidViewModel(application) {


}
