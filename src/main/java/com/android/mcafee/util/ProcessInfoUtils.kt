/*
 * Tells whether code is running in a process other than the app's main one, by comparing the
 * current process name with the process name from the application info.
 */
package com.android.mcafee.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils

object ProcessInfoUtils {

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun getCurrentProcessName(context: Context): String? {
        return try {
            // Reads the name through the framework's ActivityThread by reflection. Any exception
            // falls back to matching this pid in the running-app list, and returns null if no
            // entry matches.
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null)
            activityThreadClass.getDeclaredMethod("getProcessName").invoke(currentActivityThread) as String
        } catch (t: Exception) {
            val pid = Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) for (info in runningAppProcesses) if (info.pid == pid) return info.processName
            null
        }
    }

    fun isBranchProcess(context: Context): Boolean {
        val primaryProcess: String = context.applicationInfo.processName
        val currentProcess = getCurrentProcessName(context)
        // A null current name differs from the primary name, so an unknown process counts as a
        // secondary one.
        return !TextUtils.equals(primaryProcess, currentProcess)
    }


}
