/*
 * Turns Wi-Fi related broadcasts into connect and disconnect callbacks for registered observers.
 * onReceive reads the Wi-Fi NetworkInfo from ConnectivityManager and the WifiInfo from
 * WifiManager. It then passes both to updateWifiState, which computes a Connected or Disconnected
 * state. That state is compared, together with the SSID, against the last recorded pair, so
 * onConnect fires when the state or the access point changes. Observers sit in a snapshot list, so
 * each notification iterates a snapshot while registration may change the underlying list.
 */
package com.zenrivio.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.DeviceUtils
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.wifi.content.AccessPoint

class WiFiStateMonitor: BroadcastReceiver()  {

    /**
     * Observers receive onConnect with an AccessPoint built from the current SSID and BSSID, and
     * onDisconnect with no details.
     */
    interface  MonitorObserver{
        fun onConnect(connected:AccessPoint)
        fun onDisconnect()
    }
    /**
     * None is only the starting value of both state fields and is never assigned afterwards.
     */
    private enum class WifiState {
        None,
        Connected,
        Disconnected
    }

    private var logTag = "WifiStateMonitor"
    private val observers = SnapshotArrayList<MonitorObserver>(1)

    /**
     * currentState is the latest computed state, while previousState and lastSsid hold the pair
     * that last passed the change check in updateWifiState; the null-info branch updates only
     * currentState.
     */
    private var  currentState:WifiState = WifiState.None
    private var  previousState:WifiState = WifiState.None

    /**
     * Empty until the first change passes the check; it is compared ignoring case.
     */
    private var lastSsid = ""

    /**
     * Returns true only when a WifiManager is obtained, Wi-Fi is enabled and the network-connected
     * check passes; a null context yields false.
     */
    private fun isWifiConnected(context: Context?):Boolean{
        var appContext:Context? = context?.applicationContext
        var wifiManager:WifiManager? = null
        if (context != null)
             wifiManager =  (appContext?.getSystemService(Context.WIFI_SERVICE)) as WifiManager

        if (wifiManager == null || wifiManager?.isWifiEnabled == false ||
            appContext == null || !OkhttpUtils.isNetworkConnected(appContext))
            return false

        return true
    }

    /**
     * For NETWORK_STATE_CHANGED_ACTION the disconnect is always sent; for the location-provider
     * and permission actions it is sent only when the internet check fails.
     */
    private fun notifyIfNotConnected(action: String? , context: Context){

        if ((WifiManager.NETWORK_STATE_CHANGED_ACTION == action) ||
                !CommonPhoneUtils().isConnectedToInternet(context))
            notifyDisconnect()
    }

    private fun notifyConnect(ap: AccessPoint){
        for (observer in observers.snapshot)
            observer.onConnect(ap)
    }

    private fun notifyDisconnect(){
        for(observer in observers.snapshot)
            observer.onDisconnect()
    }

    /**
     * Only these three actions change state; any other action leaves every field untouched and
     * notifies nobody.
     */
    private fun updateWifiState(context: Context,action:String?, netInfo: NetworkInfo?, wifiInfo: WifiInfo?) {

        if ((WifiManager.NETWORK_STATE_CHANGED_ACTION == action) ||
            (LocationManager.PROVIDERS_CHANGED_ACTION == action) ||
            ("com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED" == action) ) {

            // Missing Wi-Fi or network info counts as a disconnect, reported once: repeated
            // broadcasts return early while currentState is already Disconnected.
            if (wifiInfo == null || netInfo == null) {
                if (currentState == WifiState.Disconnected)
                    return
                currentState = WifiState.Disconnected
                notifyDisconnect()
                return
            }

            // On a Chromebook the NetworkInfo connected flag decides; elsewhere isWifiConnected
            // does.
            currentState =
                if (if (DeviceUtils.isChromeBook(context)) netInfo.isConnected else isWifiConnected(context))
                    WifiState.Connected
                else
                    WifiState.Disconnected

            McLog.d(logTag, "Wifi state is $currentState")

            // This runs before the change check, so every qualifying broadcast that computes
            // Disconnected can notify, even with an unchanged SSID.
            if (currentState == WifiState.Disconnected)
                notifyIfNotConnected(action, context)

            // Example: connected to "Home", a second broadcast for "home" returns here; a
            // Connected broadcast for "Office" passes and fires onConnect.
            if (currentState == previousState
                    && lastSsid.equals(wifiInfo.ssid, ignoreCase = true)) {
                //Consider AccessPoint change and not only Network change.
                return
            }

            previousState = currentState
            // A null SSID is stored as an empty string.
            lastSsid = wifiInfo.ssid ?: ""
            McLog.d(logTag, "Wifi with different state and ssid")

            if (currentState == WifiState.Connected)
                notifyConnect(AccessPoint(wifiInfo.ssid, wifiInfo.bssid))
            else
             if (currentState == WifiState.Disconnected)
                notifyIfNotConnected(action, context)
        }
    }

    /**
     * Uses the application context's WifiManager; a null context returns null.
     */
    fun getConnectionInfo(context: Context?):WifiInfo? {
        return context?.let {
            val wifiManager = context.applicationContext.getSystemService(
                Context.WIFI_SERVICE) as WifiManager
            return wifiManager.getConnectionInfo()
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null)
            return

        McLog.d(logTag, "intent = ${intent.action!!}")
        val connectivityManager = context.getSystemService( Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val wifiInfo = getConnectionInfo(context)

        McLog.d(logTag, "wifiInfo = $wifiInfo")
        McLog.d(logTag, "netInfo = $netInfo")

        updateWifiState(context, intent.action, netInfo, wifiInfo)
    }

    /**
     * Null observers are ignored on both register and unregister.
     */
    fun registerMonitorObserver(monitorObserver: MonitorObserver?){
        monitorObserver?.let {
            observers.add(it)
        }
    }
    fun unregisterMonitorObserver(monitorObserver: MonitorObserver?){
        monitorObserver?.let {
            observers.remove(it)
        }
    }

    companion object{

    }
}
