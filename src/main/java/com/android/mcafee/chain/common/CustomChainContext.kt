package com.android.mcafee.chain.common

import android.content.SharedPreferences
import com.android.mcafee.storage.AppStateManager

/**
 * Holds the app state manager and the chain state preferences
 */
data class CustomChainContext(val appStateManager: AppStateManager, val chainStatePreference: SharedPreferences)
