package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent

/**
 * Detects app launches and app exits.
 */
internal class AppStateChanged : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  private var appExitListener: ((SystemEventData) -> Unit)? = null
  private var appLaunchListener: ((SystemEventData) -> Unit)? = null

  private var launchTriggered: Boolean = false
  private var ignoreNextStop: Boolean = false
  private var inBackground: Boolean = false
  /**
   * Holds activity hash codes, so a set ignores duplicates when several callbacks add the same
   * activity.
   */
  private val startedActivities: MutableSet<Int> = mutableSetOf()

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Any callback that finds the set empty may trigger a launch; triggerAppLaunch itself ensures
    // only one per session.
    if (startedActivities.size == 0) {
      triggerAppLaunch()
    }
    startedActivities.add(activity.hashCode())
    inBackground = false
  }

  override fun onActivityDestroyed(activity: Activity) {
    startedActivities.remove(activity.hashCode())
  }

  override fun onActivityPaused(activity: Activity) {
    if (startedActivities.size == 0) {
      triggerAppLaunch()
    }
    startedActivities.add(activity.hashCode())
    // A paused activity still counts as started but marks the app as in background, so a
    // configuration change then does not skip the next stop.
    inBackground = true
  }

  override fun onActivityResumed(activity: Activity) {
    if (startedActivities.size == 0) {
      triggerAppLaunch()
    }
    startedActivities.add(activity.hashCode())
    inBackground = false
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityStarted(activity: Activity) {
    if (startedActivities.size == 0) {
      triggerAppLaunch()
    }
    startedActivities.add(activity.hashCode())
    inBackground = false
  }

  override fun onActivityStopped(activity: Activity) {
    // Removal happens before the skip check so the set stays accurate even when the exit event is
    // suppressed.
    startedActivities.remove(activity.hashCode())
    // Skip the stop flagged by a preceding configuration change
    if (this.ignoreNextStop) {
      this.ignoreNextStop = false
      return
    }

    // Exit fires only once the last tracked activity stops; resetting launchTriggered lets the
    // next activity fire a new launch.
    if (startedActivities.isEmpty()) {
      this.launchTriggered = false
      appExitListener?.invoke(SystemEventData().also {
        it.add("systemEvent", SystemEvent.APP_EXIT)
        it.add("currentTimeMillis", System.currentTimeMillis())
      })
    }
  }

  // Ignore activity stops due to configuration changes
  override fun onConfigurationChanged(newConfig: Configuration) {
    // Only flags a skip when some activity is tracked and in the foreground, as a rotation then
    // stops and restarts it.
    if (this.startedActivities.size > 0) {
      if (!this.inBackground) {
        this.ignoreNextStop = true
      }
    }
  }

  override fun onLowMemory() {
    // only need to implement to conform to ComponentCallbacks2
  }

  override fun onTrimMemory(level: Int) {
    // only need to implement to conform to ComponentCallbacks2
  }

  fun setOnAppExitListener(block: (SystemEventData) -> Unit) {
    this@AppStateChanged.appExitListener = block
  }

  fun setOnAppLaunchListeners(block: (SystemEventData) -> Unit) {
    this@AppStateChanged.appLaunchListener = block
  }

  /**
   * Triggers 'app_launch' event if it hasn't been called yet in the current app session,
   * '''unless''' the event is flagged as '''manual''' and the user has interacted 
   * with the UI previously.
   *
   * @param manual Flag to manually trigger event if required without waiting for an Activity to start.
   */
  fun triggerAppLaunch(manual: Boolean = false) {
    // Doesn't trigger when manual and user has already interacted with the UI
    if (manual && startedActivities.size > 0) return
    // Doesn't trigger if it was ever triggered before for this session
    if (this.launchTriggered) return

    this.launchTriggered = true
    appLaunchListener?.invoke(SystemEventData().also {
      it.add("systemEvent", SystemEvent.APP_LAUNCH)
      it.add("currentTimeMillis", System.currentTimeMillis())
    })
  }
}
