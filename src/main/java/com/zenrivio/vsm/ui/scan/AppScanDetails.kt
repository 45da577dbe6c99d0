/*
 * Lists the package names of installed apps, optionally narrowed to downloaded apps or to system
 * apps that were never updated, and builds a detail record for a single package. The apps getter
 * queries the package manager again on every read, and totalAppCount reads apps, so each count is
 * a fresh query. getAppDetails combines package info (requested with permissions), application
 * info, icon and label into nested PackageInfo and AppInfo values. It uses the same system-app
 * test as the system-only filter.
 */
package com.zenrivio.vsm.ui.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import java.util.LinkedList

class AppScanDetails(private val mContext: Context, private val mDownloadedAppsOnly: Boolean = false,
        private val mSystemAppsOnly: Boolean = false) {

    /**
     * Any exception from the query is swallowed, so a failed query yields an empty list rather
     * than an error.
     */
    internal val apps: List<String>
        get() {
            val list = LinkedList<String>()
            var apps: List<ApplicationInfo>? = null
            try {
                apps = mContext.packageManager.getInstalledApplications(0)
            } catch (e: Exception) {
            }

            if (apps != null) {
                for (info in apps) {
                    // When both filter flags are true, the downloaded-only branch wins because
                    // when takes the first true case.
                    when {
                        // An updated system app counts as downloaded. For example, flags with both
                        // FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP set pass this test but fail the
                        // system-only test below.
                        mDownloadedAppsOnly -> if ((info.flags and ApplicationInfo.FLAG_SYSTEM == 0)
                                || info.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0) {
                            addPackageName(list, info)
                        }
                        // Only system apps that have not received an update are kept here
                        mSystemAppsOnly -> if ((info.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                                && info.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0) {
                            addPackageName(list, info)
                        }
                        else -> addPackageName(list, info)
                    }
                }
            }
            return list
        }

    /**
     * Each read rebuilds the whole filtered list just to take its size.
     */
    val totalAppCount: Int
        get() = apps.size

    private fun addPackageName(appList: MutableList<String>, app: ApplicationInfo) {
        appList.add(app.packageName)
    }


    companion object {

        fun getAppDetails(context: Context, packageName: String): PackageInfo {
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // nothing in this method catches it.
            val packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS)
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)

            // This is true only for a system app that has not been updated.
            val isSystemApp = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                    && applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0)
            val appIcon = packageManager.getApplicationIcon(applicationInfo)
            val applicationLabel = packageManager.getApplicationLabel(applicationInfo).toString()

            val appInfo = AppInfo(isSystemApp, applicationLabel, appIcon)

            return PackageInfo(
                    packageName,
                    packageInfo.firstInstallTime,
                    packageInfo.lastUpdateTime,
                    packageInfo.versionName,
                    appInfo
            )
        }
    }

    data class PackageInfo(val packageName: String, val firstInstallTime : Long, val lastUpdateTime: Long,
                            val versionName: String, val appInfo: AppInfo)

    data class AppInfo(val isSystemApp: Boolean, val applicationLabel: String,
                                val appIcon: Drawable)

}
