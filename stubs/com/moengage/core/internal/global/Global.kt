// Stand-in for the marketing SDK's global state: the registry does not serve the library.
package com.moengage.core.internal.global

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GlobalResources {
    val executor: ExecutorService by lazy { Executors.newCachedThreadPool { r -> Thread(r, "sdk-global").apply { isDaemon = true } } }
}

object GlobalState {
    /** Whether the app is in the foreground; the stand-in keeps what it is told. */
    @get:JvmName("isForegroundValue")
    @Volatile
    var isForeground: Boolean = false

    fun isForeground(): Boolean = isForeground
}
