/*
 * Exposes the device's SDK level and whether this is a debug build.
 */
package com.zenrivio

import android.os.Build

class MyBuildConfig {
    fun getBuildVersionSdkInt() = Build.VERSION.SDK_INT

    fun isDebugBuildType() = BuildConfig.DEBUG
}
