/*
 * Exposes one accessor through which callers obtain a StateManager.
 */
package com.android.fw.storage.dagger

import com.android.mcafee.storage.state.StateManager

interface StorageProvider {
    fun getStateManager(): StateManager
}
