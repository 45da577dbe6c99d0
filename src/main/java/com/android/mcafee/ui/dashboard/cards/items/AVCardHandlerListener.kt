/*
 * Decides whether a card item tied to antivirus scanning is shown. For
 * PROTECTION_SCORE_BOOST_YOUR_SCORE_INFO, isItemVisible first checks that the protection score
 * feature is visible. It then asks a newly built VSMScanStateHandler whether the first scan is
 * done. The item shows only when the feature is visible and that scan has not completed.
 */
package com.android.mcafee.ui.dashboard.cards.items

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.dashboard.model.CardItem
import com.android.mcafee.ui.dashboard.model.CardItemListener
import com.zenrivio.vsm.fw.scan.VSMScanStateHandler

@StabilityInferred(parameters = 0)
class AVCardHandlerListener(
    private val mFeatureManager: FeatureManager,
    private val mAppStateManager: AppStateManager,
) : CardItemListener {

    override fun isItemVisible(cardItem: CardItem) =
        when (cardItem) {
            // Because || short-circuits, the scan handler is never built when the feature is
            // hidden.
            CardItem.PROTECTION_SCORE_BOOST_YOUR_SCORE_INFO ->
                // Show the card if its main function is visible and scan is not performed.
                if (!isProtectionScoreVisible(cardItem) || VSMScanStateHandler(
                        mAppStateManager,
                        mFeatureManager
                    ).isFirstTimeScanCompleted()
                ) {
                    false
                } else {
                    true
                }
        }

    /**
     * Check if the feature behind the given card item is visible.
     */
    private fun isProtectionScoreVisible(cardItem: CardItem) =
        when (cardItem) {
            // This when is used as an expression with no else, so any new CardItem entry needs a
            // branch here and in isItemVisible.
            CardItem.PROTECTION_SCORE_BOOST_YOUR_SCORE_INFO ->
                mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
        }

}
