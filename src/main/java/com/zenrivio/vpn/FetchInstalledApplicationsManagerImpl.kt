/*
 * Builds a JSON array of the installed apps that have a launch intent and publishes it as an
 * EventAppsListFetched event. fetchInstalledApps starts a coroutine on the Default dispatcher that
 * runs getAllInstalledApps and then sendListOfApps. The caller therefore returns before the list
 * exists and receives it only through the published event. Each entry holds the app label and
 * package name under keys from Constants.
 */
package com.zenrivio.vpn

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.event.EventAppsListFetched
import com.zenrivio.vpn.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class FetchInstalledApplicationsManagerImpl : FetchInstalledApplicationsManager {

    private fun getAppLabel(application: Application, applicationInfo: ApplicationInfo): String {
        return application.packageManager.getApplicationLabel(applicationInfo).toString()
    }

    override fun fetchInstalledApps(application: Application) {
        // A new scope is made on each call and is not kept, so nothing here can cancel the work.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            val appList = getAllInstalledApps(application)
            sendListOfApps(appList)
        }
    }

    fun getAllInstalledApps(application: Application): String {

        var applist = JSONArray()
        val listApps: List<ApplicationInfo> = application.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        if (listApps.isNotEmpty()) {
            for (app in listApps) {
                try {
                    // Only packages with a launch intent are kept. If one package throws, the
                    // error is logged and only that package is skipped.
                    if (application.packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                        val appItem = JSONObject().apply {
                            put(Constants.APP_NAME, getAppLabel(application, app))
                            put(Constants.PACKAGE_NAME, app.packageName)
                        }

                        applist.put(appItem)

                    }
                } catch (e: Exception) {
                    McLog.d(TAG, "error : ${e.message}")
                }


            }
        }

        // With no launchable apps the result is the text of an empty JSON array.
        return applist.toString()
    }

    fun sendListOfApps(app_list: String) {
        val appListFetchEvent = EventAppsListFetched(app_list)
        appListFetchEvent.publish()
    }

    companion object {
        const val TAG = "FetchInstalledApplicationsManagerImpl"
    }
}
