/*
 * Declares the contract for collecting installed apps using an Application context.
 */
package com.zenrivio.vpn

import android.app.Application

interface FetchInstalledApplicationsManager {
   fun fetchInstalledApps(application: Application)
}
