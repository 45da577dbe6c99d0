/*
 * Fetches the VPN country list through VpnDataManager and caches it in AppStateManager as a JSON
 * string. run injects both managers before starting the fetch, because the fetch and its callback
 * use them. The callback either logs a failure or serializes the list with Gson and stores it in
 * mVPNCountryData.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.VpnDataManager
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.ui.dagger.VpnUIComponentProvider
import com.zenrivio.vpn.utils.callBack.VPNCountryCallBack
import javax.inject.Inject

class ActionFetchCountryList(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    companion object {
        const val TAG = "ActionFetchCountry"
    }

    @Inject
    lateinit var mVpnDataManager: VpnDataManager

    @Inject
    lateinit var mStateManager: AppStateManager

    override fun run() {
        super.run()
        McLog.d(TAG, "invoked")
        val vpnUIComponentProvider = application as VpnUIComponentProvider
        vpnUIComponentProvider.getVpnUIComponent().inject(this)

        mVpnDataManager.fetchCountyList(object : VPNCountryCallBack {
            // A failure only logs, so this action leaves mVPNCountryData untouched.
            override fun onFailure(errorMsg: String?) {
                McLog.d(TAG, "api failed while fetchCountry $errorMsg")
            }

            override fun onSuccess(countryList: List<Country>) {
                // Errors from serializing or saving the list are caught and logged, so they do not
                // escape the callback.
                try {
                    mStateManager.mVPNCountryData = Gson().toJson(countryList)
                    McLog.d(TAG, "Country list saved")
                } catch (e: Exception) {
                    McLog.d(TAG, "exception while saving the country list")
                }
            }
        })
    }
}
