/*
 * Switches to the main dispatcher so that onAuthSuccess runs on the main thread.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyAuthSuccess(
    cb: PolarCallback
) {
    withContext(Dispatchers.Main) {
        cb.onAuthSuccess()
    }
}
