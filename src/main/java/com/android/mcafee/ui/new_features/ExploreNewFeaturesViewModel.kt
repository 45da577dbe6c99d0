/*
 * Forwards the fragment's reads and writes to FeatureManager and AppStateManager. It keeps no
 * state of its own, so every value comes from or is stored in those objects.
 */
package com.android.mcafee.ui.new_features

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

/**
 * [ViewModel] implementation class for [ExploreNewFeaturesFragment]
 *
 */
@StabilityInferred(parameters = 0)
class ExploreNewFeaturesViewModel @Inject constructor(
    application: Application,
    var featureManager: FeatureManager,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    companion object

    fun getKnowMoreUrl(): String{
        // A fixed help-article address that the fragment opens in an external viewer.
        return "https://support.example/webcenter/portal/cp/home/articleview?articleId=TS103165"
    }

    fun isDataMigrationFlow(): Boolean {
        return mStateManager.isDataMigrationFlow
    }

    fun isFeaturesEnabled(features: List<Feature>): Boolean {
        // FeatureManager decides the result for the whole list. The fragment passes one feature at
        // a time.
        return featureManager.isFeaturesVisible(features)
    }

    fun setExploreNewFeaturesSeen(isSeen: Boolean) {
        mStateManager.exploreNewFeaturesCardSeen = isSeen
    }

    /**
     * The parameter is named seen, but it is stored as the should-show flag, so passing false
     * hides the card.
     */
    fun setShouldShowWhatsNewCard(seen: Boolean) {
        mStateManager.shouldShowWhatsNewCard = seen
    }
}
