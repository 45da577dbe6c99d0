/*
 * Profile, usage and plan-change requests each report back through a VpnDataCallback, while
 * selectedCountry returns its value at once.
 */
package com.zenrivio.vpn.data

import com.zenrivio.vpn.utils.callBack.VPNCountryCallBack

interface VpnDataManager {
    fun getUserProfile(callback:VpnDataCallback)
    fun getAppDataUses(callback:VpnDataCallback)
    fun requestPlanChange(callback:VpnDataCallback)
    fun fetchCountyList(vpnCountryCallBack:VPNCountryCallBack)
    fun selectedCountry():String
}
