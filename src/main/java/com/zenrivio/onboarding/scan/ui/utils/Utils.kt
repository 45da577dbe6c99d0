/*
 * Scan-UI helpers that get an app icon with a logo fallback, format file timestamps and names, and
 * check whether the accessibility service and one fixed device-admin receiver are active.
 * getFileLastUpdatedTime formats the file's last-modified time through getThreatReportingTime.
 */
package com.zenrivio.onboarding.scan.ui.utils

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

import com.zenrivio.android.debug.McLog
import com.zenrivio.monitor.MMSAccessibilityManager
import com.zenrivio.utils.AppIconHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class Utils {

  fun getAppIcon(context: Context?, pkgName: String?): Drawable? {
    var drawable: Drawable? = null
    try {
      drawable = AppIconHelper.getAppIcon(context, pkgName)
      // Falls back to the app logo only when no icon came back; an exception from either lookup
      // leaves the result null.
      if (drawable == null) {
        drawable = AppIconHelper.getAppLogo(context, pkgName)
      }
    } catch (e: Exception) {}
    return drawable
  }

  fun getFileLastUpdatedTime(filePath: String): String {
    var file = File(filePath)
    val scanLastUpdatedTime = getThreatReportingTime(file.lastModified())

    McLog.d("Utils", "FileScanLastUpdatedTime :$scanLastUpdatedTime")
    return scanLastUpdatedTime
  }

  fun getFileName(filePath: String): String {
    var fileName = filePath //default is the full path
    try {
      // Example: "/sdcard/a/b.apk" gives "b.apk"; a path ending in '/' gives an empty string, and
      // a path without '/' is returned whole.
      if (filePath.contains("/")) {
        val df = filePath.split('/')
        fileName = df[df.size - 1]
      }
    } catch (e: Exception) {}

    return fileName;
  }


  fun getThreatReportingTime(date: Long): String {
    val sdf = SimpleDateFormat("E, dd MMM yyyy HH:mm")
    return sdf.format(Date(date))
  }

  fun isAccessibilityServiceEnabled(context: Context): Boolean {
    val acs = MMSAccessibilityManager.getInstance(context)
    return acs.isAccessibilityEnabled
  }

  fun isDeviceAdminEnabled(context: Context): Boolean {
    val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
    val cn = ComponentName(
      context,
      "com.zenrivio.safe_family.receivers.DeviceAppAdminReceiver"
    )
    // A missing DevicePolicyManager counts as not enabled.
    return dpm != null && dpm.isAdminActive(cn)
  }

  companion object {}
}
