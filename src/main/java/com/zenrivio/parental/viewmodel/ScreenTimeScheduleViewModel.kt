package com.zenrivio.parental.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

internal class ScreenTimeScheduleViewModel @Inject constructor(
    application: Application,
    var appStateManager: AppStateManager,
    private var parentalControlsService: ParentalControlsService
) : AndroidViewModel(application) {

    /**
     * @function getUserName
     *
     * @description
     * Get the UserName
     *
     * @return String
     */
    fun getUserName(): String {
        return appStateManager.childName
    }

    /**
     * @function getGroupId
     *
     * @description
     * Get the Group ID
     *
     * @return String
     */
    fun getGroupId(): String {
        // Throws if the stored policy JSON is malformed; returns the first group flagged
        // isDefaultTimeSpan, or "" when none is.
        val userPolicies = GsonBuilder().create()
            .fromJson(
                appStateManager.policyResponse, GetUserPolicyResponse::class.java)
        for (userPolicy in userPolicies.userpolicygroups) {
            if(userPolicy.isDefaultTimeSpan){
                return userPolicy.policyGroup.groupId
            }
        }
        return ""
    }

    /**
     * @function getJSONArray
     *
     * @description
     * In order to get schedule rules
     *
     * @return JSONArray
     */
    fun getJSONArray(): JSONArray {
        // Only replaces jsonArray when rules are stored; with an empty string and no earlier
        // assignment, the empty jsonArray is returned.
        if (appStateManager.screenTimeRules.length > 0) {
            jsonArray = JSONArray(appStateManager.screenTimeRules)
        }
        return jsonArray
    }

    /**
     * @function getPolicyResponseLiveData
     *
     * @description
     * Get PolicyResponse LiveData
     *
     * @return MutableLiveData<ScreenTimeResponse>
     */
    fun getPolicyResponseLiveData(): MutableLiveData<ScreenTimeResponse> {
        return policyResponseLiveData
    }


    /**
     * @function getScreenTimeActiveRules
     *
     * @description In order to get the active rules for screen time
     *
     * @param editedJsonArray To infer the json array string
     *
     * @return List<ScreenTimeResponse>
     */
    fun getScreenTimeActiveRules(editedJsonArray: String): List<ScreenTimeResponse> {
        val gson = Gson()
        // An edited array string overrides stored rules, e.g. "[{...},{...}]" yields two
        // responses; the result is also cached in jsonArray for later calls.
        jsonArray = if (editedJsonArray.isNotEmpty()) {
            JSONArray(editedJsonArray)
        } else {
            getJSONArray()
        }
        val screenTimeResponseList = mutableListOf<ScreenTimeResponse>()
        for (i in 0 until jsonArray.length()) {
            // Every element must be an object; a non-object entry makes getJSONObject throw.
            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
            val screenTimeResponse =
                gson.fromJson(jsonObject.toString(), ScreenTimeResponse::class.java)
            screenTimeResponseList.add(screenTimeResponse)
        }
        // Posts asynchronously while also returning the list synchronously, so callers can use
        // either path.
        screenTimeLiveData.postValue(screenTimeResponseList)
        return screenTimeResponseList
    }

    /**
     * @function getScreenTimeData
     *
     * @description
     * Get ScreenTime Response
     *
     * @return LiveData<List<ScreenTimeResponse>>
     */
    fun getScreenTimeData(): LiveData<List<ScreenTimeResponse>> {
        return screenTimeLiveData
    }

    /**
     * @function getScreenTimeRules
     *
     * @description
     * Get ScreenTime Rules from state manager
     *
     * @return String
     */
    fun getScreenTimeRules(): String {
        return appStateManager.screenTimeRules
    }

    /**
     * @function getUpdatedAppFiltersResponseLiveData
     *
     * @description
     * Get UpdatedAppFilters LiveData
     *
     * @return MutableLiveData<String>
     */
    fun getUpdatedAppFiltersResponseLiveData(): MutableLiveData<String> {
        return updatedAppFiltersLiveData
    }

    /**
     * @function getUpdatedIOSFiltersResponseLiveData
     *
     * @description
     * Get UpdateIOSFilters LiveData
     *
     * @return MutableLiveData<String>
     */
    fun getUpdatedIOSFiltersResponseLiveData(): MutableLiveData<String> {
        return updatedIOSFiltersLiveData
    }

    /**
     * @function getUpdatedPolicyResponseLiveData
     *
     * @description
     * Get UpdatedPolicy LiveData
     *
     * @return MutableLiveData<String>
     */
    fun getUpdatedPolicyResponseLiveData(): MutableLiveData<String> {
        return updatedPolicyLiveData
    }

    /**
     * @function saveScreenTimeRulesStatus
     *
     * @description
     * Sets the ScheduleAdded to false so that next time while add/edit, it can show correct message
     */
    fun saveScreenTimeRulesStatus() {
        // Resets the flag so the next add or edit shows the right message.
        appStateManager.scheduleAdded = false
    }

    /**
     * @function setPolicy
     *
     * @description
     * Make the service call for setPolicy
     *
     * @param createTimeSpanRequest To infer the create TimeSpan request
     * @param screenTimeResponse To infer the screen time response
     *
     * @return LiveData<ScreenTimeResponse>
     */
    fun setPolicy(
        createTimeSpanRequest: CreateTimeSpanRequest,
        screenTimeResponse: ScreenTimeResponse
    ): LiveData<ScreenTimeResponse> {
        // The service posts into policyResponseLiveData, which setPolicy and
        // getPolicyResponseLiveData share.
        parentalControlsService.setPolicy(
            createTimeSpanRequest,
            policyResponseLiveData,
            screenTimeResponse
        )
        return policyResponseLiveData
    }

    /**
     * @function updateAppFilters
     *
     * @description
     * Make the service call for updateAppFilters
     *
     * @param updateAppFiltersRequest To infer the updateAppFilters request
     * @param groupId To infer the policy Group Id
     *
     * @return LiveData<String>
     */
    fun updateAppFilters(
        updateAppFiltersRequest: UpdateAppFiltersRequest,
        groupId: String
    ): LiveData<String> {
        parentalControlsService.updateAppFilters(
            updateAppFiltersRequest, updatedAppFiltersLiveData,groupId
        )
        return updatedAppFiltersLiveData
    }

    /**
     * @function updateIOSFilters
     *
     * @description
     * Make the service call for updateIOSFilters
     *
     * @param updateIOSFiltersRequest To infer the updateIOSFilters request
     * @param groupId To infer the policy Group Id
     *
     * @return LiveData<String>
     */
    fun updateIOSFilters(
        updateIOSFiltersRequest: UpdateIOSFiltersRequest,
        groupId: String
    ) : LiveData<String> {
        parentalControlsService.updateIOSFilters(
            updateIOSFiltersRequest, updatedIOSFiltersLiveData,groupId
        )
        return updatedIOSFiltersLiveData
    }

    /**
     * @function updatePolicy
     *
     * @description
     * Make the service call for updatePolicy
     *
     * @param createTimeSpanRequest To infer the create timespan request
     * @param userPolicyGroupId To infer the policy Group id
     *
     */
    fun updatePolicy(
        createTimeSpanRequest: CreateTimeSpanRequest,
        userPolicyGroupId: String
    ): LiveData<String> {
        // The last save's answer is cleared first, so an earlier failure is not taken for this one.
        updatedPolicyLiveData.value = null
        parentalControlsService.updatePolicy(
            createTimeSpanRequest,
            updatedPolicyLiveData,
            userPolicyGroupId
        )
        return updatedPolicyLiveData
    }

    private val updatedPolicyLiveData = MutableLiveData<String>()
    private val updatedAppFiltersLiveData = MutableLiveData<String>()
    private val updatedIOSFiltersLiveData = MutableLiveData<String>()
    private val policyResponseLiveData = MutableLiveData<ScreenTimeResponse>()
    private var screenTimeLiveData = MutableLiveData<List<ScreenTimeResponse>>()
    /**
     * Set only by getJSONArray or getScreenTimeActiveRules; it is an empty array until either
     * assigns it.
     */
    private var jsonArray: JSONArray = JSONArray()
}
