/*
 * Adapts the VPN SDK's callback-style calls to the app's own callbacks. Data usage and user
 * profile results are turned into JSON with Gson and passed to a VpnDataCallback. Country lists
 * are mapped from CountryStructure to Country and passed to a VPNCountryCallBack. Each method
 * builds an anonymous listener, passes it to VPNManager, and forwards whichever result or error
 * message the SDK reports. Fetching the profile can also replace the shared companion list
 * mCountryList, and plan change results set or clear a retry flag on ExternalDependencyProvider.
 */
package com.zenrivio.vpn.data

import android.app.Application
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import com.zenrivio.vpn.utils.callBack.VPNCountryCallBack
import com.zenrivio.vpn_sdk.impl.CountryStructure
import com.zenrivio.vpn_sdk.interfaces.VPNManager
import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback
import com.lanrinor.sdk.model.DataUsageResponse
import com.lanrinor.sdk.model.UserInfo
import javax.inject.Inject

class VpnDataManagerImpl @Inject constructor(
    private val application: Application,
    private val vpnManager: VPNManager,
    private val externalDependencyProvider: ExternalDependencyProvider
) : VpnDataManager {


    /**
     * Injected into the field after construction, not through the constructor, so reading it
     * before the injector runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mStateManager: AppStateManager


    /**
     * Only selectedCountry() writes this, each time with the value just read from the SDK.
     */
    private var selectedCountry: String = ""

    companion object {
        /**
         * Kept in the companion object, so every instance shares one list; only getUserProfile
         * replaces it.
         */
        var mCountryList: List<Country> = ArrayList()
    }

    override fun getAppDataUses(param: VpnDataCallback) {

        McLog.d("VpnDataManagerImpl", "VpnDataManagerImpl  Class")
        // When the VPN is not connected, param gets neither onSuccess nor onError, so a caller
        // waiting on it gets no answer.
        if (vpnManager.isVpnConnected) {
            vpnManager.getDataUsage(object : DataUsesCallback {

                override fun onAuthFaliure(throwable: Throwable?) {

                    McLog.d(
                        "VpnDataManagerImpl", "getAppDataUses() onAuthFailure : " + throwable?.message
                    )
                    // If the throwable or its message is null, onError is skipped and the caller
                    // hears nothing about this failure.
                    throwable?.message?.let {
                        param.onError(it)
                    }

                }

                override fun onDataUsageResponse(dataUsageResponse: DataUsageResponse?) {
                    // Gson turns the whole response object into one JSON string; for a null
                    // response toJson gives the text "null", so the let block still runs and
                    // onSuccess receives that text.
                    val data = Gson().toJson(dataUsageResponse)
                    data?.let {
                        McLog.d("VpnDataManagerImpl", "getAppDataUses() dataUsageResponse : " + data)
                        param.onSuccess(it)
                    }
                }

                override fun onNetworkError(throwable: Throwable?) {
                    McLog.d(
                        "VpnDataManagerImpl", "getAppDataUses() onNetworkError : " + throwable?.message
                    )
                    throwable?.message?.let {
                        param.onError(it)
                    }
                }

            })

        }

    }

    override fun getUserProfile(param: VpnDataCallback) {

        // Same connection guard as getAppDataUses: nothing is reported back when disconnected.
        if (vpnManager.isVpnConnected) {
            vpnManager.getUserDetails(object : DataUsesCallback {
                override fun onAuthFaliure(throwable: Throwable?) {
                    McLog.d(
                        "VpnDataManagerImpl", "getUserProfile() onAuthFaliure : " + throwable?.message
                    )
                    throwable?.message?.let {
                        param.onError(it)
                    }
                }

                // The profile request can also deliver countries; each non-null entry is mapped
                // with its selected and city flags cleared, and null entries are dropped.
                override fun onCountryListResponse(countryStructures: List<CountryStructure>?) {
                    super.onCountryListResponse(countryStructures)
                    McLog.d(
                        "VpnDataManagerImpl", "ProfileCountryListRespone " + countryStructures?.size
                    )
                    countryStructures?.let {
                        val countryListInternal = mutableListOf<Country>()
                        for (country in countryStructures) {
                            val internalCountry = Country()
                            if (country != null) {
                                // Map fields from the SDK's CountryStructure to Country
                                internalCountry.countryName = country.name
                                internalCountry.countryId = country.countryId
                                internalCountry.countryCode = country.countryIso
                                internalCountry.isCountrySelected = false
                                internalCountry.isCityExits = false
                                countryListInternal.add(internalCountry)
                            }
                        }
                        // The shared list is replaced only when at least two countries were
                        // mapped; for example, a reply with one country, or only null entries,
                        // keeps the earlier list.
                        if (countryListInternal.isNotEmpty() && countryListInternal.size > 1) {
                            mCountryList = countryListInternal
                        }
                    }
                }

                override fun onNetworkError(throwable: Throwable?) {
                    McLog.d(
                        "VpnDataManagerImpl", "getUserProfile() onNetworkError : " + throwable?.message
                    )
                    throwable?.message?.let {
                        param.onError(it)
                    }
                }

                // The caller is told first and the JSON is logged afterwards.
                override fun onUserInfo(userInfo: UserInfo?) {
                    val data = Gson().toJson(userInfo)
                    data?.let {
                        param.onSuccess(it)
                        McLog.d("VpnDataManagerImpl", "getUserProfile() : " + data)
                    }
                }
            })
        }
    }

    override fun requestPlanChange(param: VpnDataCallback) {
        // Unlike the data and profile methods, this call has no connection check, so the request
        // is made in any state.
        vpnManager.requestPlanChange(object : DataUsesCallback {
            override fun onAuthFaliure(throwable: Throwable?) {
                McLog.d(
                    "VpnDataManagerImpl",
                    "onAuthFaliure() onNetworkError : " + throwable?.message
                )
                throwable?.message?.let {
                    param.onError(it)
                }
                // The retry flag is set after an auth failure even when onError was skipped
                // because the message was null.
                externalDependencyProvider.reTryRequestPlanChanged(true)
            }

            // A successful auth only logs here; it does not clear the retry flag.
            override fun onAuthSuccess() {
                McLog.d("VpnDataManagerImpl", "onPlanChangeRequested() ")
            }

            override fun onNetworkError(throwable: Throwable?) {
                McLog.d(
                    "VpnDataManagerImpl", "onNetworkError() onNetworkError : " + throwable?.message
                )
                throwable?.message?.let {
                    param.onError(it)
                }
                externalDependencyProvider.reTryRequestPlanChanged(true)
            }

            override fun onPlanChangeRequested() {
                McLog.d("VpnDataManagerImpl", "onPlanChangeRequested() ")
                // The flag is cleared here without any call to param; a later onUserInfo is what
                // reports success.
                externalDependencyProvider.reTryRequestPlanChanged(false)
            }

            override fun onUserInfo(userInfo: UserInfo?) {
                val data = Gson().toJson(userInfo)
                data?.let {
                    param.onSuccess(it)
                    McLog.d("VpnDataManagerImpl", "onUserInfo() : " + data)
                    // The flag is cleared only after the caller has been given the user info JSON.
                    externalDependencyProvider.reTryRequestPlanChanged(false)
                }

            }
        })
    }

    override fun selectedCountry(): String {
        // The SDK is asked on every call, so the returned value always matches the SDK and not an
        // earlier cached value.
        val libSelectedCountryIdentifier: String = vpnManager.selectedCountry

        this.selectedCountry = libSelectedCountryIdentifier

        return this.selectedCountry
    }

    override fun fetchCountyList(vpnCountryCallBack: VPNCountryCallBack) {
        // Created once for each call and captured by the listener below, which fills it when the
        // countries arrive.
        val internalCountryList = mutableListOf<Country>()
        // When the user is not authenticated, this returns before any request, and
        // vpnCountryCallBack gets neither success nor failure.
        if (!vpnManager.isAuthenticated) {
            return
        }
        // Only auth failure, network error and the country list reach vpnCountryCallBack; every
        // other event is just logged.
        val countryCallback = object : AuthenticateUserCallback {
            override fun onAuthSuccess() {
                    McLog.d("VpnDataManagerImpl", "onAuthSuccess: ")
            }

            override fun onAuthFaliure(throwable: Throwable?) {
                    McLog.d("VpnDataManagerImpl", "onAuthFaliure: " + throwable?.message)
                // The message is passed even when it is null, unlike the VpnDataCallback paths,
                // which skip null messages.
                vpnCountryCallBack.onFailure(throwable?.message)

            }

            override fun onNeedPermission() {
                    McLog.d("VpnDataManagerImpl", "onNeedPermission: ")
            }

            override fun onInitialized(init: Boolean) {
                    McLog.d("VpnDataManagerImpl", "onInitialized: ")
            }

            override fun onDataUsageResponse(dataUsageResponse: DataUsageResponse?) {
                    McLog.d("VpnDataManagerImpl", "onDataUsageResponse: ")
            }

            override fun onNetworkError(throwable: Throwable?) {
                McLog.d("VpnDataManagerImpl", "onNetworkError: " + throwable?.message)
                vpnCountryCallBack.onFailure(throwable?.message)
            }

            override fun onPlanChangeRequested() {
                    McLog.d("VpnDataManagerImpl", "onPlanChangeRequested: ")
            }

            override fun onUserInfo(userInfo: UserInfo?) {
                    McLog.d("VpnDataManagerImpl", "onUserInfo: ")
            }

            // Unlike getUserProfile, entries are not checked for null, there is no minimum size,
            // and the result is not stored in mCountryList.
            override fun onCountryListResponse(countryStructures: MutableList<CountryStructure>?) {
                McLog.d("VpnDataManagerImpl", "onCountryListResponse: ")
                countryStructures?.let {
                    for (country in countryStructures) {
                        val internalCountry = Country()
                        // Map fields from the SDK's CountryStructure to Country
                        internalCountry.countryName =
                            country.name
                        internalCountry.countryId =
                            country.countryId
                        internalCountry.countryCode =
                            country.countryIso
                        internalCountry.isCountrySelected = false
                        internalCountry.isCityExits = false
                        internalCountryList.add(internalCountry)
                    }
                }
                // This is called even when countryStructures is null, and then it passes an empty
                // list.
                vpnCountryCallBack.onSuccess(internalCountryList)
            }

            override fun onCountrySelected(country: String?) {
                McLog.d("VpnDataManagerImpl", "onCountrySelected: " + country)
            }
        }
        McLog.d("VpnDataManagerImpl", "callBack instance " + countryCallback)
        // The result comes back only through countryCallback; this method itself returns nothing.
        vpnManager.getCountryList(countryCallback)
    }

}
