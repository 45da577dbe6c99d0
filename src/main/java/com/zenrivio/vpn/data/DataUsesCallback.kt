/*
 * Gives each AuthenticateUserCallback method declared here an empty default body, so an
 * implementer overrides only the events it needs, such as onDataUsageResponse.
 */
package com.zenrivio.vpn.data

import com.zenrivio.vpn_sdk.impl.CountryStructure
import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback
import com.lanrinor.sdk.model.DataUsageResponse
import com.lanrinor.sdk.model.UserInfo

interface DataUsesCallback : AuthenticateUserCallback {
    override fun onNetworkError(throwable: Throwable?) {
    }

    override fun onCountryListResponse(countries: List<CountryStructure>?) {
    }

    override fun onInitialized(initialized: Boolean) {
    }

    override fun onAuthSuccess() {
    }

    override fun onUserInfo(userInfo: UserInfo?) {
    }

    /**
     * The default drops the failure silently, so implementers that must report auth errors have to
     * override it.
     */
    override fun onAuthFaliure(throwable: Throwable?) {
    }

    override fun onCountrySelected(country: String?) {
    }

    override fun onNeedPermission() {
    }

    /**
     * The response is nullable, so an override must check it before reading usage.
     */
    override fun onDataUsageResponse(response: DataUsageResponse?) {
    }

    override fun onPlanChangeRequested() {
    }

}
