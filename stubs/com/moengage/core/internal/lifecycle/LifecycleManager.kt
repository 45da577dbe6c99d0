// Stand-in for the marketing SDK's LifecycleManager: the registry does not serve the library. Listeners are kept; the
// stand-in follows no app lifecycle, so it never calls them.
package com.moengage.core.internal.lifecycle

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object LifecycleManager {
    private val backgroundListeners = CopyOnWriteArrayList<(Context) -> Unit>()

    fun addBackgroundListener(listener: (Context) -> Unit) {
        backgroundListeners.add(listener)
    }
}
