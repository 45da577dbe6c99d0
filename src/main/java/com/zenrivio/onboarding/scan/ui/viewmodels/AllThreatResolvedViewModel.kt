/*
 * Backs a screen's feature gate: the feature list passed to isFeaturesEnabled goes unchanged to
 * the feature manager's visibility check, and that answer is returned as is.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class AllThreatResolvedViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager

) : AndroidViewModel(context) {

    /**
     * Depends only on visibility; the feature manager decides how the listed features are
     * combined.
     */
    fun isFeaturesEnabled(features:List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }
}
