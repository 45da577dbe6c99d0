/*
 * Installs a process-wide uncaught-exception handler at construction that reports an app-crash
 * system event to the registered listener, holds the crashing thread for half a second, then
 * passes the exception to the handler that was installed before.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

internal class AppCrashed {

  private var crashListener: ((SystemEventData) -> Unit)? = null
  /**
   * Read during construction, before init replaces it, so it holds the prior handler; when null
   * the crash is reported but not forwarded.
   */
  private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
  private val exceptionHandler = Thread.UncaughtExceptionHandler { thread, exception -> handleCrash(thread, exception) }

  init {
    try {
      Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    } catch (e: SecurityException) {
      Logger.logError("Exception handler failed to start.")
    }
  }

  private fun handleCrash(thread: Thread, e: Throwable) {
    runBlocking {
      crashListener?.invoke(SystemEventData().also { it.add("systemEvent", SystemEvent.APP_CRASH) })
      delay(500)
    }
    defaultHandler?.uncaughtException(thread, e)
  }

  /**
   * Called when a crash has been detected by the exception handler right before the default flow is followed.
   */
  fun setOnAppCrashListener(block: (SystemEventData) -> Unit) {
    this@AppCrashed.crashListener = block
  }
}
