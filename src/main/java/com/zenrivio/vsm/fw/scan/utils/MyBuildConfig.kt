/*
 * Gives the device's Android SDK level, read fresh on each property access.
 */
package com.zenrivio.vsm.fw.scan.utils

import android.os.Build

class MyBuildConfig {
    val buildVersionSdkInt: Int
        get() = Build.VERSION.SDK_INT

}
