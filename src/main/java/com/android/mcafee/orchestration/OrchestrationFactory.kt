/*
 * Lazily builds and caches one background orchestrator; the method is synchronized, so concurrent
 * callers share one instance.
 */
package com.android.mcafee.orchestration

import android.content.Context
import com.android.mcafee.orchestration.onboarding.BackgroundMMSToM1AUpgradeOrchestrator
import com.android.mcafee.storage.AppStateManager

/**
 * Factory class to get orchestrator from requester
 */

class OrchestrationFactory(val mContext: Context,val mAppStateManager:AppStateManager) {

    private var  backgroundAVOrchestrator:Orchestrator? = null

    /**
     * With createInstanceIfNotExist false, it only returns the cached orchestrator, which is null
     * if none has been built yet.
     */
    @Synchronized fun getBackgroundAVOrchestrator(createInstanceIfNotExist: Boolean = true): Orchestrator? {
        if (backgroundAVOrchestrator == null && createInstanceIfNotExist) {
            backgroundAVOrchestrator = BackgroundMMSToM1AUpgradeOrchestrator(mContext,mAppStateManager)
        }
        return backgroundAVOrchestrator
    }
}
