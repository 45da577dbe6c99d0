/*
 * Wraps the router-linking calls of shpManager for a view. Each request method hands shpManager a
 * MutableLiveData owned here and returns that same object, so the caller observes the String
 * result that shpManager later posts. The same LiveData is reused across calls, so repeated
 * requests deliver into one stream.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.LinkRouterRequest
import javax.inject.Inject

class ConnectingDeviceViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    shpManager: ShpManager,
) : AndroidViewModel(application) {

    private val appStateManager = mStateManager
    private val shpManager = shpManager
    private val application=application
    val linkRouterLiveData = MutableLiveData<String>()
    val connectRouterLiveData = MutableLiveData<String>()

    /**
     * Serializes the encoded router data into a LinkRouterRequest JSON body with a default Gson
     * before passing it on.
     */
    fun linkRouter(encodedRouterData:String):LiveData<String>{
        var linkRouterRequest= LinkRouterRequest(encodedRouterData);
        var strLinkRouterRequest= GsonBuilder().create().toJson(linkRouterRequest)
        shpManager.linkRouter(strLinkRouterRequest,linkRouterLiveData)
        return linkRouterLiveData;
    }

    fun connectRouter():LiveData<String>{
        shpManager.connectRouter(connectRouterLiveData)
        return connectRouterLiveData;
    }
    /**
     * Reads WifiManager.isWifiEnabled, so this is true whenever Wi-Fi is switched on, even if no
     * network is joined.
     */
    fun isWifiConnected():Boolean{
       val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
       return wifiManager.isWifiEnabled;

    }
}
