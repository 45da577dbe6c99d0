// Stand-in for the marketing SDK's real-time trigger switches: the registry does not serve the library.
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

/** Whether any instance has the app enabled (the stand-in's remote config never does). */
internal fun isFeatureEnabledForAnyInstance(context: Context, instances: Map<String, SdkInstance>): Boolean =
    instances.values.any { it.remoteConfig.isAppEnabled }

internal fun isBackgroundDataSyncEnabled(instances: Map<String, SdkInstance>): Boolean =
    instances.values.any { it.remoteConfig.isAppEnabled }

/** Sync interval in milliseconds. */
internal fun getBackgroundSyncInterval(instances: Map<String, SdkInstance>): Long = 60L * 60L * 1000L
