/*
 * Builds and edits the per-app VPN selection list and relays VPN status broadcasts to the UI. The
 * caller is expected to call fetchVPNNotSupportedApps first, then registerAppListBroadcast before
 * publishing FetchInstalledApplicationsEvent, so the one-shot receiver catches the JSON app list
 * and hands it to constructAppList. The result is shared as mAppListItems and posted through
 * appsListLiveData. The UI toggles rows with updateAppList, and savePackageToPreference writes the
 * selected packages as a JSON array that isPackageSaved reads back on the next build. Package
 * install or removal events re-run the fetch, and VPN status intents are mapped to
 * VPNConnectionState values on mVPNConnectionState.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.events.ApplyKillSwitchStateEvent
import com.zenrivio.vpn.ui.events.FetchInstalledApplicationsEvent
import com.zenrivio.vpn.ui.events.RetryLastLocationEvent
import com.zenrivio.vpn.ui.setupvpn.Connected
import com.zenrivio.vpn.ui.setupvpn.Disconnected
import com.zenrivio.vpn.ui.setupvpn.Error
import com.zenrivio.vpn.ui.setupvpn.NetworkError
import com.zenrivio.vpn.ui.setupvpn.VPNConnectionState
import com.zenrivio.vpn.utils.Constants
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppListViewModel @Inject constructor(application: Application, mAppStateManager: AppStateManager,
                                           productSettings : ProductSettings) : AndroidViewModel(application) {

    companion object {
        const val TAG = "AppListViewModel"
    }

    /**
     * Field-injected, so it must be set before isVPNConnected or retryLastLocation runs, or
     * lateinit access throws.
     */
    @Inject
    lateinit var  mAppLocalStateManager: AppLocalStateManager

    /**
     * Persistent store whose vpnPerAppPackages string holds the saved selection read by
     * isPackageSaved and written by savePackageToPreference.
     */
    var mAppStateManager = mAppStateManager

    var productSettings = productSettings

    /**
     * Exposes the same list instance as mAppListItems, so later edits to that list are visible to
     * observers without a new post.
     */
    private val mutableAppsListLiveData = MutableLiveData<ArrayList<AppListItemModel>>()
    val appsListLiveData: LiveData<ArrayList<AppListItemModel>> = mutableAppsListLiveData


    //To store the list of apps
    var mAppListItems = ArrayList<AppListItemModel>()

    /**
     * Filled by fetchVPNNotSupportedApps, and only appended to, never cleared; consulted by
     * isExemptedPackage to give rows status 2.
     */
    private val vpnNotSupportedPackages = ArrayList<String>()
     /**
      * Raw product setting expected to be a JSON object with an "exempted_apps" array of objects
      * that each carry "package_id".
      */
     var mVpnNotAvailableList :String = ""

    //VPN state change observer
    var mVPNConnectionState = MutableLiveData<VPNConnectionState>()

    /**
     * Single receiver instances are kept so the same objects can later be passed to
     * unregisterReceiver.
     */
    private val vpnStatusReceiver : BroadcastReceiver = VpnStatusBroadcastReceiver()
    private val packageChangedReceiver : BroadcastReceiver = UninstallBroadCastReceiver()
    private val appListItemsReceiver : BroadcastReceiver = AppListItemsBroadcastReceiver()

    init {
        mVpnNotAvailableList = productSettings.getStringProductSetting(ProductConfig.VPN_APP_LEVEL_PROTECTION)
    }
    private fun isExemptedPackage(packageName: String): Boolean{
        val exemptedAppList :List<String>  = vpnNotSupportedPackages.filter { it== packageName }
        return exemptedAppList.isNotEmpty()
    }

    /**
     * Falls back to the placeholder drawable when the package is unknown, for example when it was
     * removed after the list was produced.
     */
    private fun loadAppIcon(packageName: String): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            getDrawable(R.drawable.ic_placeholder_icon)
        }
    }


    /**
     * Register vpn status receiver
     */
    private fun registerVPNBroadcast() {
        val vpnStartFilter = IntentFilter("com.zenrivio.pps.vpn.start")
        registerAppInternalReceiver(vpnStatusReceiver, vpnStartFilter)
    }

    /**
     * On API 33 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching
     * these internal receivers; older versions use the plain overload.
     */
    private fun registerAppInternalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        val app = getApplication<Application>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
    }

    private val context: Context
        get() = getApplication()


    fun applyKillSwitchState(killSwitchState: Boolean?) {
        killSwitchState?.let{ ApplyKillSwitchStateEvent(it).publish() }
    }
    /**
     * An empty string means nothing is saved, which matches what savePackageToPreference writes
     * when no row is selected. Unparsable storage is treated as not saved rather than thrown.
     */
    private fun isPackageSaved(packageName: String): Boolean {
        val saved = getSavedPAckageList()
        if (saved.isEmpty()) return false
        return try {
            val savedArray = JSONArray(saved)
            (0 until savedArray.length()).any { savedArray.optString(it) == packageName }
        } catch (e: JSONException) {
            false
        }
    }

    // 2: exempted from VPN protection, 1: selected, 0: not selected
    fun checkAppSelectedStatus(packageName: String): Int {
        // Exemption is checked before the saved selection, so an exempted package reports 2 even
        // if its name is in the saved list.
        return if (isExemptedPackage(packageName)){
            //Apps which are exempted from VPN protection
            2
        }else {
            //Check app permission status if it's saved in storeManager
            if (isPackageSaved(packageName)) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Expects a JSON array of objects keyed by Constants.APP_NAME and Constants.PACKAGE_NAME. A
     * malformed array throws JSONException out of this method. An empty string leaves the list
     * cleared and posts nothing.
     */
    fun constructAppList(appList :String) {

        // The list is rebuilt from scratch on every call, so earlier toggles that were not saved
        // are replaced by the stored selection.
        mAppListItems.clear()
        if (appList.isNotEmpty()) {
            val mainList = JSONArray(appList)
            for (i in 0 until mainList.length()) {
                val mainObject = mainList.getJSONObject(i)
                val appName = mainObject.optString(Constants.APP_NAME)
                val packageName = mainObject.optString(Constants.PACKAGE_NAME)

                //No need to show app itself
                if (packageName != context.packageName) {
                    val checkAppPermission = checkAppSelectedStatus(packageName)
                    val isProtectionDisabled = isExemptedPackage(packageName)
                    val appIcon = loadAppIcon(packageName)
                    mAppListItems.add(AppListItemModel(appName, packageName, checkAppPermission, appIcon,isProtectionDisabled))
                }
            }
            if (mAppListItems.size > 1) {
                // sortBy compares names as plain Strings, so the order is case-sensitive: "Zoom"
                // sorts before "app".
                mAppListItems.sortBy { it.appName }
            }
            // postValue is used so the update reaches observers on the main thread whichever
            // thread calls this.
            mutableAppsListLiveData.postValue(mAppListItems)
        }

    }

    /**
     * For {"exempted_apps":[{"package_id":"a.b"}]}, "a.b" is added. Any JSON error, such as a
     * missing key, is logged and stops parsing at that point. Packages already added stay in the
     * list.
     */
    fun fetchVPNNotSupportedApps()
    {
        try {
            val versionCheckJSONObject = JSONObject(mVpnNotAvailableList)
            val exemptedApps = versionCheckJSONObject.getJSONArray("exempted_apps")
            if( exemptedApps.length() > 0)
            {
               for (i in 0 until exemptedApps.length())
               {
                   val exemptedAppObject = exemptedApps.getJSONObject(i)
                   val packageName = exemptedAppObject.getString("package_id")
                   vpnNotSupportedPackages.add(packageName)
               }
            }
        }
        catch (exception : JSONException) {
            McLog.e(TAG, "JSON PARSING exception : " + exception.message)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable(resId: Int): Drawable? {
        return getApplication<Application>().resources?.getDrawable(resId,getApplication<Application>().applicationContext.theme)
    }

    fun getSavedPAckageList() : String{
       return mAppStateManager.vpnPerAppPackages
    }

    /**
     * Collects display names rather than package names of rows with status 1, serialized as a JSON
     * array string.
     */
    fun getSavedPAckageListForAnalytics() : String{
        val mPackageList = JSONArray()
        val enabledAppItemsList = mAppListItems.filter { it.checkedStatus == 1}
        for (item in enabledAppItemsList) {
            mPackageList.put(item.appName)
        }

        return mPackageList.toString()

    }
    fun getSavedPAckageListSize() : Int{
        val size = mAppListItems.filter { it.checkedStatus  == 1}
        return size.size
    }

    /**
     * Each call registers the VPN status receiver before handing out the LiveData, so status
     * updates start flowing once observed.
     */
    fun getVPNObserver() : LiveData<VPNConnectionState>{
        registerVPNBroadcast()
        return mVPNConnectionState
    }

    fun isVPNConnected(): Boolean {
        return mAppLocalStateManager.isVPNConnected()
    }


    /**
     * Only the VPN status receiver is released here. The app-list and package-change receivers
     * rely on their own unregister calls.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterVPNBroadcast()
    }

    fun registerAppListBroadcast() {
        val appListFilter = IntentFilter("com.zenrivio.pps.vpn.app_list_item")
        registerAppInternalReceiver(appListItemsReceiver, appListFilter)
    }

    /**
     * The "package" data scheme is required for ACTION_PACKAGE_ADDED or ACTION_PACKAGE_REMOVED to
     * match, since those intents carry a package: URI.
     */
    fun registerPackageChangedBroadcast() {
        val packageChangedFilter = IntentFilter()
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        packageChangedFilter.addDataScheme("package")
        getApplication<Application>().registerReceiver(packageChangedReceiver, packageChangedFilter)
    }
    /**
     * Replaces the last posted state with Disconnected, so an observer that attaches later does
     * not replay an earlier Connected or error state.
     */
    fun resetLiveDataOnceActionPerformed() {
        mVPNConnectionState.postValue(Disconnected)
    }
    /**
     * When the VPN is down this starts it instead of retrying a location.
     */
    fun retryLastLocation() {
        if (!isVPNConnected()) {
            StartVPNEvent().publish()
        } else {
            RetryLastLocationEvent().publish()
        }
    }

    /**
     * For selected rows com.a and com.b this stores ["com.a","com.b"]. With no selection it stores
     * an empty string, which isPackageSaved reads as nothing saved. Exempted rows (status 2) are
     * never stored.
     */
    fun savePackageToPreference() {

        val mPackageList = JSONArray()
        val enabledAppItemsList = mAppListItems.filter { it.checkedStatus == 1}
        for (item in enabledAppItemsList) {
            mPackageList.put(item.appPackageName)
        }
        if (mPackageList.length() > 0) {
            val perAppPackages = mPackageList.toString()
            mAppStateManager.vpnPerAppPackages = perAppPackages
        } else {
            mAppStateManager.vpnPerAppPackages = ""
        }
    }

    /**
     * Exceptions are swallowed because the receiver unregisters itself after one message, so a
     * later explicit call may find it already gone.
     */
    fun unregisterAppListBroadcast() {
        try {
            getApplication<Application>().unregisterReceiver(appListItemsReceiver)
        } catch (ex:Exception) {

        }
    }

    /**
     * Unlike the other unregister methods this has no catch, so it must follow
     * registerPackageChangedBroadcast or the platform throws IllegalArgumentException.
     */
    fun unregisterPackageChangedBroadcast() {
        getApplication<Application>().unregisterReceiver(packageChangedReceiver)
    }

    fun unregisterVPNBroadcast()
    {
        try {
            getApplication<Application>().unregisterReceiver(vpnStatusReceiver)
        } catch (e: IllegalArgumentException) {
            McLog.w(TAG, "Exception while unregistering receiver", e)
        }
    }

    /**
     * pos must be a valid index into mAppListItems, or removeAt throws. Status 1 becomes 0 and 0
     * becomes 1, while an exempted row (2) is reinserted unchanged. The row is reinserted at the
     * same position, so the order is kept.
     */
    fun updateAppList(pos :Int) :ArrayList<AppListItemModel>
    {
        if(mAppListItems.size > 0) {
            val appItem = mAppListItems.removeAt(pos)
            if (appItem.checkedStatus == 1) {
                //if app is selected
                appItem.checkedStatus = 0
            } else if (appItem.checkedStatus == 0) {
                //If app is not selected
                appItem.checkedStatus = 1
            }
            mAppListItems.add(pos, appItem)

        }
        return  mAppListItems
    }

    /**
     *  BroadCast Receiver to get the installed application list
     */
    inner  class AppListItemsBroadcastReceiver : BroadcastReceiver() {
        /**
         * One-shot: after a single delivery the receiver unregisters itself, so each fetch needs a
         * fresh registerAppListBroadcast. An intent without "app_list" still unregisters it
         * without rebuilding.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val appList = intent?.getStringExtra("app_list")
            appList?.let { constructAppList(appList = it)}
            unregisterAppListBroadcast()
        }
    }

    /**
     * BroadCast Receiver to Handle the package removed and installed event
     */
    inner class UninstallBroadCastReceiver : BroadcastReceiver() {
        /**
         * Registers for the reply before publishing the fetch event, so the resulting app-list
         * broadcast is not missed.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            registerAppListBroadcast()
            FetchInstalledApplicationsEvent().publish()
        }
    }

    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing "event_type" is treated as DISCONNECTED. Values not matched below post
            // nothing, and absent error fields become empty strings.
            val vpnStatus = intent?.getStringExtra("event_type")?:"DISCONNECTED"
            McLog.d(TAG, "onReceive() status :$vpnStatus")
            when (vpnStatus) {
                "CONNECTED" -> {
                    mVPNConnectionState.postValue(Connected)
                }
                "DISCONNECTED" -> {
                    mVPNConnectionState.postValue(Disconnected)
                }
                "CONNECTING" -> {
                    mVPNConnectionState.postValue(Connected)
                }
                "NO_NETWORK" -> {
                    val errorCode = intent?.getStringExtra("error_code")?:""
                    val errorMsg = intent?.getStringExtra("error_msg")?:""
                    mVPNConnectionState.postValue(NetworkError(errorCode, errorMsg))
                }
                "ERROR" -> {
                    val errorCode = intent?.getStringExtra("error_code")?:""
                    val errorMsg = intent?.getStringExtra("error_msg")?:""
                    mVPNConnectionState.postValue(Error(errorCode, errorMsg))
                }
            }
        }
    }

}
