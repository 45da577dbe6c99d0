/*
 * Exposes the running device's SDK level as an instance property that is read again on every
 * access.
 */
package com.zenrivio.scan.scanners.vsm.utils

import android.os.Build

class MyBuildConfig {
    val buildVersionSdkInt: Int
        get() = Build.VERSION.SDK_INT

}
