/*
 * Merges crash, exit and launch events from the two trackers into one subscriber: initialize
 * points each tracker's listener at a private forwarder, and each forwarder passes the event
 * unchanged to the block given to subscribeToAll. Events arriving before a subscription are
 * dropped.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import androidx.annotation.VisibleForTesting
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData

internal class SystemEventTracker(
    private val appStateChanged: AppStateChanged,
    private val appCrashed: AppCrashed
) {
  private var listener: ((SystemEventData) -> Unit)? = null

  @VisibleForTesting
  private fun onAppCrashed(systemEventData: SystemEventData) {
    listener?.invoke(systemEventData)
  }

  @VisibleForTesting
  private fun onAppExit(systemEventData: SystemEventData) {
    listener?.invoke(systemEventData)
  }

  @VisibleForTesting
  private fun onAppLaunch(systemEventData: SystemEventData) {
    listener?.invoke(systemEventData)
  }

  fun initialize() {
    appCrashed.setOnAppCrashListener(this::onAppCrashed)
    appStateChanged.setOnAppExitListener(this::onAppExit)
    appStateChanged.setOnAppLaunchListeners(this::onAppLaunch)
  }

  /**
   * Replaces any earlier subscriber; only one is kept.
   */
  fun subscribeToAll(block: (SystemEventData) -> Unit) {
    this@SystemEventTracker.listener = block
  }
}
