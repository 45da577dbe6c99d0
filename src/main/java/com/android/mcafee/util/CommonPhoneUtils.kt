/*
 * Groups stateless device helpers behind an injectable class; each method reads fresh from the
 * Context it is given and keeps no state between calls. Package and telephony lookups catch their
 * failures and return 0 or an empty string instead, while connectivity and browser helpers
 * delegate to Android system services. The companion holds numeric version constants and a
 * right-to-left check usable without an instance.
 */
package com.android.mcafee.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.widget.Toast
import com.android.mcafee.framework.R
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.zenrivio.android.debug.McLog
import java.io.File
import javax.inject.Inject

class CommonPhoneUtils @Inject constructor() {

    /**
     * Walks depth-first, emptying each subdirectory before deleting it, and keeps any file whose
     * name starts with "Analytics" at every depth. A null dir or a null listing returns without
     * change.
     */
    fun deleteDirectoryRecursively(dir: File?) {
        if(dir == null){
            return
        }
        val files: Array<out File>? = dir.listFiles()
        if(files == null){
            return
        }
        for (child in files) {
            if(child != null){
                McLog.d("CommonPhoneUtils","file_Name:- ${child.name}")
                if (child.isDirectory) {
                    deleteDirectoryRecursively(child)
                    // File.delete returns false on a directory that still has entries, so a
                    // subdirectory holding a kept Analytics file stays in place.
                    child.delete()
                } else {
                    // Analytics files are kept
                    if (!child.name.startsWith("Analytics")) {
                        child.delete()
                    }
                }
            }
        }
    }

    fun getAppVersionCode(context: Context): Long {
        var versionCode = 0.toLong()
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Before API 28 only the int versionCode exists, so from P onward longVersionCode is
            // used. A missing package leaves 0.
            versionCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                pInfo.versionCode.toLong()
            } else {
                pInfo.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        McLog.d("CommonPhoneUtils","versionCode = $versionCode")
        return versionCode
    }

    fun getAppVersionName(context: Context, versionGroup: VersionGroup): String {
        var versionName: String = ""
        try {
            val pInfo: PackageInfo? =
                context.packageManager?.getPackageInfo(context.packageName, 0)
            if (pInfo != null) {
                val version: List<String> =
                    pInfo.versionName.toString().split(".")

                when (versionGroup) {
                    VersionGroup.MAJOR -> {
                        versionName = version[0]
                    }
                    VersionGroup.MINOR -> {
                        versionName = version[0] + "." + version[1]
                    }
                    VersionGroup.PATCH -> {
                        versionName = version[0] + "." + version[1] + "." + version[2]
                    }
                    VersionGroup.HOTFIX -> {
                        versionName =
                            version[0] + "." + version[1] + "." + version[2] + "." + version[3]
                    }
                }
                // Returning here means the debug log below runs only when the lookup failed or
                // produced no PackageInfo.
                return versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            McLog.w("CommonPhoneUtils", "App versionName fetch failed", e)
        }
        McLog.d("CommonPhoneUtils","versionName = $versionName")
        return versionName
    }

    enum class VersionGroup{
        MAJOR,MINOR,PATCH,HOTFIX
    }

    fun getNetworkProvider(context: Context): String {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null name, an empty name or a thrown exception all yield an empty string;
            // otherwise the first letter is upper-cased.
            val networkOperatorName: String? = telephonyManager.networkOperatorName
            if (networkOperatorName != null && networkOperatorName.isNotEmpty()) {
                return networkOperatorName.capitalize()
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    @SuppressLint("MissingPermission")
    fun getPhoneNumber(context: Context): String {
        var phoneNumber: String = ""
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var tempPhoneNumber = telephonyManager.line1Number
            // Only all-digit numbers are kept, so a value with a leading "+" or spaces yields an
            // empty string. Null, empty and any thrown exception, such as a missing permission,
            // give an empty string too.
            if (tempPhoneNumber != null && tempPhoneNumber.length > 0 && TextUtils.isDigitsOnly(
                    tempPhoneNumber
                )
            ) {
                phoneNumber = tempPhoneNumber
            }
        } catch (ex: Exception) {
            phoneNumber = ""
        }
        return phoneNumber
    }

    fun isConnectedToInternet(context: Context?): Boolean {
        if (context == null) return false
        return OkhttpUtils.isNetworkConnected(context)
    }

    fun openBrowser(context: Context, url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the browser. resolveActivity is
        // checked first, so a device with no handler shows a toast instead of throwing
        // ActivityNotFoundException.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val toast = Toast.makeText(
                context,
                context.resources.getString(R.string.no_browsers_found),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    companion object {
        /**
         * The numeric order of these constants follows their release order: 6_4_1 (64100000) sits
         * between 6_4 and 6_5, and 6_10 (610000000) exceeds 6_9 (69000000) through its extra
         * digit.
         */
        const val VERSION_6_1 = 61000000
        const val VERSION_6_4 = 64000000
        const val VERSION_6_5 = 65000000
        const val VERSION_6_6 = 66000000
        const val VERSION_6_7 = 67000000
        const val VERSION_6_8 = 68000000
        const val VERSION_6_9 = 69000000
        const val VERSION_6_10 = 610000000
        const val VERSION_6_11 = 611000000
        const val VERSION_6_12 = 612000000
        const val VERSION_6_13 = 613000000
        const val VERSION_6_13_1 = 613100040
        const val VERSION_6_13_2 = 613200040

        const val VERSION_7_1 = 710000000

        const val VERSION_7_2 = 720000000

        const val VERSION_6_4_1 = 64100000

        fun isRTL(string: String): Boolean {
            // Only the first non-whitespace character decides. The string must contain one, since
            // trim()[0] on an empty result throws.
            if (Character.getDirectionality(string.trim()[0]) == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || Character.getDirectionality(string.trim()[0]) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            )
                return true
            return false
        }
    }

    fun isDeviceConnectedOverCellularNetwork(context: Context?) : Boolean{
        if (context == null) return false

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

        return when {
            // Wi-Fi is tested first, so a network reporting both transports counts as not
            // cellular. No active network or no capabilities gives false.
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                false
            }
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
