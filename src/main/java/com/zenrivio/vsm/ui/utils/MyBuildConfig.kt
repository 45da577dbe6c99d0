/*
 * Reads the running device's platform API level through an instance property.
 */
package com.zenrivio.vsm.ui.utils

import android.os.Build

class MyBuildConfig {
    val buildVersionSdkInt: Int
        get() = Build.VERSION.SDK_INT
}
