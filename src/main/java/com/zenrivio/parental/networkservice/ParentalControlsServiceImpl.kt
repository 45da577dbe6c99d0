package com.zenrivio.parental.networkservice

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.utils.PermissionApprovalRequest
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.networkservice.api.ParentalControlsApi
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.CreatedTimeSpanResponse
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetAppMetaDataResponse
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetEntitlementsAPI
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.InvitationsData
import com.zenrivio.parental.networkservice.model.PreDefinedUserGroupResponse
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.networkservice.model.SendInvitationRequest
import com.zenrivio.parental.networkservice.model.TimeZoneRequest
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateWebFiltersRequest
import com.zenrivio.parental.networkservice.model.UsersData
import com.zenrivio.parental.networkservice.provider.ConfigProvider

import javax.inject.Inject

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Parental controls calls over ParentalControlsApi. Typed results are posted as the parsed body, or
 * null when the call fails; status results as the HTTP status code ("200", "201", ...), or "" when
 * no response came; Bundle results carry the body as JSON under "response" (or "" on failure),
 * and the permission slip update its status code under "status".
 */
class ParentalControlsServiceImpl @Inject constructor(
    private val application: Application,
    private val configProvider: ConfigProvider,
    private val appStateManager: AppStateManager,
    private val okHttpClient: OkHttpClient
) : ParentalControlsService {

    companion object {
        private const val TAG = "ParentalControlsService"

        /** Invitations are sent with this association status until the child accepts. */
        private const val ASSOCIATION_STATUS_SENT = "SENT"
        private const val POLICY_APP_BLOCKED = "categories-app-blocked"
        private const val POLICY_DOMAIN_BLOCKED = "categories-domain-blocked"
        private const val POLICY_AGE_RATING_APP = "agerating-app"
    }

    private val gson = Gson()

    /** Status and time-span answers are set on the main thread one by one (postValue keeps the last of two). */
    private val main = Handler(Looper.getMainLooper())

    /** Built on each call, so a changed base URL is used at once. */
    private fun api(): ParentalControlsApi = Retrofit.Builder()
        .baseUrl(configProvider.parentalControlsBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ParentalControlsApi::class.java)

    /** Posts the parsed body on success, null otherwise. */
    private fun <T> enqueueBody(call: Call<T>, name: String, liveData: MutableLiveData<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                McLog.d(TAG, "$name: ${response.code()}")
                liveData.postValue(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                McLog.e(TAG, "$name failed: ${t.message}")
                liveData.postValue(null)
            }
        })
    }

    /** Posts the HTTP status code, or "" when no response came. */
    private fun <T> enqueueStatus(call: Call<T>, name: String, status: MutableLiveData<String>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                McLog.d(TAG, "$name: ${response.code()}")
                main.post { status.value = response.code().toString() }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                McLog.e(TAG, "$name failed: ${t.message}")
                main.post { status.value = "" }
            }
        })
    }

    /** Posts a Bundle with the body as JSON under "response", "" when the call fails. */
    private fun <T> enqueueBundle(call: Call<T>, name: String, liveData: MutableLiveData<Bundle>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                McLog.d(TAG, "$name: ${response.code()}")
                val body = response.body()
                liveData.postValue(Bundle().apply {
                    putString("response", if (response.isSuccessful && body != null) gson.toJson(body) else "")
                })
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                McLog.e(TAG, "$name failed: ${t.message}")
                liveData.postValue(Bundle().apply { putString("response", "") })
            }
        })
    }

    override fun getInvitations(responseLiveData: MutableLiveData<InvitationsData>) {
        enqueueBody(
            api().getInvitations(appStateManager.userRefId, ASSOCIATION_STATUS_SENT),
            "getInvitations", responseLiveData
        )
    }

    override fun getPendingInvitations(liveData: MutableLiveData<Bundle>) {
        enqueueBundle(
            api().getInvitations(appStateManager.userRefId, ASSOCIATION_STATUS_SENT),
            "getPendingInvitations", liveData
        )
    }

    /** The policies of the child chosen on the child users screen. */
    override fun getPolicies(responseLiveData: MutableLiveData<GetUserPolicyResponse>) {
        enqueueBody(
            api().getPolicies(appStateManager.childAccountRefId, appStateManager.childUserRefId),
            "getPolicies", responseLiveData
        )
    }

    override fun sendInvitationService(
        sendInvitationRequest: SendInvitationRequest,
        permissionSlipId: MutableLiveData<String>
    ) {
        enqueueStatus(api().sendInvitation(sendInvitationRequest), "sendInvitation", permissionSlipId)
    }

    /**
     * Posts the value of the plan restriction that limits the number of children (the one whose
     * name names children); a plan that names no such restriction allows none ("0"). A failed call
     * posts null.
     */
    override fun getEntitlements(responseLiveData: MutableLiveData<String>) {
        api().getEntitlements(appStateManager.subRefId).enqueue(object : Callback<GetEntitlementsAPI> {
            override fun onResponse(call: Call<GetEntitlementsAPI>, response: Response<GetEntitlementsAPI>) {
                McLog.d(TAG, "getEntitlements: ${response.code()}")
                val restriction = response.body()?.planRestrictions
                    ?.firstOrNull { it.name.contains("child", ignoreCase = true) }
                responseLiveData.postValue(if (response.isSuccessful) restriction?.value ?: "0" else null)
            }

            override fun onFailure(call: Call<GetEntitlementsAPI>, t: Throwable) {
                McLog.e(TAG, "getEntitlements failed: ${t.message}")
                responseLiveData.postValue(null)
            }
        })
    }

    override fun getUsersService(responseLiveData: MutableLiveData<UsersData>) {
        enqueueBody(api().getAccounts(appStateManager.acctRefId), "getAccounts", responseLiveData)
    }

    /** The users of the account, as getUsersService, in the Bundle form the dashboard reads. */
    override fun getChildUsers(liveData: MutableLiveData<Bundle>) {
        enqueueBundle(api().getAccounts(appStateManager.acctRefId), "getChildUsers", liveData)
    }

    override fun sendTimeZone(timeZoneRequest: TimeZoneRequest, status: MutableLiveData<String>) {
        enqueueStatus(api().sendTimeZone(appStateManager.acctRefId, timeZoneRequest), "sendTimeZone", status)
    }

    override fun updatePermissionSlip(
        permissionRequest: PermissionApprovalRequest,
        liveData: MutableLiveData<Bundle>,
        permissionSlipId: String
    ) {
        api().updatePermissionSlip(permissionSlipId, permissionRequest).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                McLog.d(TAG, "updatePermissionSlip: ${response.code()}")
                liveData.postValue(Bundle().apply { putString("status", response.code().toString()) })
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                McLog.e(TAG, "updatePermissionSlip failed: ${t.message}")
                liveData.postValue(Bundle().apply { putString("status", "") })
            }
        })
    }

    /**
     * Creates the time span for the chosen child; on success responseData is posted with the group
     * id the server gave it, null otherwise.
     */
    override fun setPolicy(
        request: CreateTimeSpanRequest,
        result: MutableLiveData<ScreenTimeResponse>,
        responseData: ScreenTimeResponse
    ) {
        api().setPolicy(appStateManager.childAccountRefId, appStateManager.childUserRefId, request)
            .enqueue(object : Callback<CreatedTimeSpanResponse> {
                override fun onResponse(call: Call<CreatedTimeSpanResponse>, response: Response<CreatedTimeSpanResponse>) {
                    McLog.d(TAG, "setPolicy: ${response.code()}")
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        responseData.groupId = body.groupId
                        main.post { result.value = responseData }
                    } else {
                        main.post { result.value = null }
                    }
                }

                override fun onFailure(call: Call<CreatedTimeSpanResponse>, t: Throwable) {
                    McLog.e(TAG, "setPolicy failed: ${t.message}")
                    main.post { result.value = null }
                }
            })
    }

    override fun updatePolicy(
        createTimeSpanRequest: CreateTimeSpanRequest,
        status: MutableLiveData<String>,
        userPolicyGroupId: String
    ) {
        enqueueStatus(api().updatePolicy(userPolicyGroupId, createTimeSpanRequest), "updatePolicy", status)
    }

    override fun updateAppFilters(
        updateInternetResponse: UpdateAppFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    ) {
        enqueueStatus(
            api().updateAppFilters(groupId, POLICY_APP_BLOCKED, updateInternetResponse),
            "updateAppFilters", status
        )
    }

    override fun updateWebFilters(
        updateInternetResponse: UpdateWebFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    ) {
        enqueueStatus(
            api().updateWebFilters(groupId, POLICY_DOMAIN_BLOCKED, updateInternetResponse),
            "updateWebFilters", status
        )
    }

    override fun updateIOSFilters(
        updateInternetResponse: UpdateIOSFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    ) {
        enqueueStatus(
            api().updateIOSFilters(groupId, POLICY_AGE_RATING_APP, updateInternetResponse),
            "updateIOSFilters", status
        )
    }

    override fun getDomainCategories(responseLiveData: MutableLiveData<GetDomainCategoriesResponse>) {
        enqueueBody(api().getDomainCategories(), "getDomainCategories", responseLiveData)
    }

    override fun getAppCategories(responseLiveData: MutableLiveData<GetAppCategoriesResponse>) {
        enqueueBody(api().getAppCategories(), "getAppCategories", responseLiveData)
    }

    override fun getPredefinedUserGroupResponse(
        responseLiveData: MutableLiveData<PreDefinedUserGroupResponse>,
        ageCategory: String
    ) {
        enqueueBody(api().getPredefinedUserGroupPolicy(ageCategory), "getPredefinedUserGroup", responseLiveData)
    }

    override fun getAppMetaData(
        responseLiveData: MutableLiveData<GetAppMetaDataResponse>,
        packageId: String
    ) {
        enqueueBody(api().getAppMetaData(packageId), "getAppMetaData", responseLiveData)
    }
}
