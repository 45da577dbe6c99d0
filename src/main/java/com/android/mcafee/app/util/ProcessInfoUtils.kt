/*
 * Tells whether the code runs in a process other than the app's default one by comparing the
 * application's process name with the current process name. The current name comes first from
 * reflective calls on ActivityThread, then from a scan of running app processes matched by pid. If
 * both fail the name is null, which TextUtils.equals treats as differing from any non-null name,
 * so the check reports another process.
 */
package com.android.mcafee.app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import java.lang.reflect.Method

object ProcessInfoUtils {
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun resolveProcessName(context: Context): String? {
        return try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentProcessName: Method = activityThread
                .getDeclaredMethod("currentActivityThread")
            val getProcessName: Method = activityThread.getDeclaredMethod("getProcessName")

            // currentActivityThread is static, so it is invoked with a null receiver, and its
            // result becomes the receiver for getProcessName.
            getProcessName.invoke(currentProcessName.invoke(null)) as String

        } catch (e: Exception) {
            // Fall back to looking up this pid among the running app processes
            val pid = Process.myPid();
            val manager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // runningAppProcesses can be null, in which case nothing matches and the fallback
            // yields null.
            manager.runningAppProcesses?.forEach { processInfo ->
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }

            null
        }
    }

    fun isBranchProcess(context: Context): Boolean {
        val processName: String = context.applicationInfo.processName;
        val currentProcess = resolveProcessName(context);
        return !TextUtils.equals(processName, currentProcess);
    }
}
