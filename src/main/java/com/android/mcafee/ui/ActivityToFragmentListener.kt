package com.android.mcafee.ui

import android.content.Intent

/**
 * Listener interface that all fragments need to implement to communicate with activities; it
 * first notifies which features are supported
 */
interface ActivityToFragmentListener {
    // List of all features support
    enum class FEATURES{
        OVERRIDDEN_RESOURCES,
    }

    /**
     * returns if the feature is supported or not
     */
    fun isFeatureSupported(feature:FEATURES): Boolean {
        // The exhaustive when forces a decision here whenever a new FEATURES value is added.
        return when(feature){
            FEATURES.OVERRIDDEN_RESOURCES -> true
        }
    }

    /**
     * on activity result to handle all the android on activityResult functionality
     */
    fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?):Boolean
}
