/*
 * Builds a child's list of screen-time schedules and saves it as JSON in AppStateManager. The
 * caller must first supply the predefined user group through addPredefinedPolicy, because
 * addEmptyTimeSpan and setTimeSpanList both read it. setTimeSpanList turns the server's policy
 * groups into ScreenTimeResponse entries, fills the list up to three with empty schedules, and
 * then saves it. Default values come from the stored child age, which gives an age band and an iOS
 * rating.
 */
package com.zenrivio.parental.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.PreDefinedUserGroupResponse
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.networkservice.model.Userpolicygroup
import javax.inject.Inject

class ChildOsSelectionViewModel @Inject constructor(application: Application, private val mStateManager: AppStateManager, private val parentalControlsService: ParentalControlsService) : AndroidViewModel(application) {

    /**
     * The AGE_GROUP values are iOS ratings; the AGE_ values are the age bands that getAgeGroup
     * returns and that are sent with the predefined user group request.
     */
    companion object
    {
        const val AGE_GROUP_4 = "4+"
        const val AGE_GROUP_9 = "9+"
        const val AGE_GROUP_12 = "12+"
        const val AGE_GROUP_17 = "17+"

        const val AGE_UNDER_8 = "ageUnder8"
        const val AGES_8_TO_13 = "ages8to13"
        const val AGES_ABOVE_13 = "agesAbove13"
    }
    lateinit var domainCategories: GetDomainCategoriesResponse
    /**
     * Reading this before addPredefinedPolicy has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preDefinedUserGroupResponse: PreDefinedUserGroupResponse
    private var predefinedUserGroupLiveData = MutableLiveData<PreDefinedUserGroupResponse>()
    val policyResponseLiveData = MutableLiveData<GetUserPolicyResponse>()

    private var screenTimeResponses = ArrayList<ScreenTimeResponse>()
    /**
     * Each schedule that is built overwrites this, so after a build it holds the blocked list of
     * the last entry.
     */
    var blacklistedCategory = ArrayList<String>()

    val updatedPolicyResponseLiveData = MutableLiveData<String>()

    private fun saveScreenTimeRules() {
        val gson = GsonBuilder().create()
        val json = gson.toJson(screenTimeResponses)
        mStateManager.screenTimeRules = json
        mStateManager.scheduleAdded = false
    }

    /**
     * Ages 1 to 7 give ageUnder8 and ages 8 to 13 give ages8to13; every other value, including 0
     * or a negative age, gives agesAbove13.
     */
    private fun getAgeGroup(): String {
        val ageGroup: String
        val age = mStateManager.childAge
        ageGroup = if(age in 1..7) {
            AGE_UNDER_8
        } else if(age in 8..13) {
            AGES_8_TO_13
        } else AGES_ABOVE_13
        return ageGroup
    }

    /**
     * There is one slot for each day index 0 to 6, and -1 marks a day that is not selected, the
     * same layout setTimeSpanList builds.
     */
    private fun createEmptyDays(): ArrayList<Int> {
        val days = arrayListOf(-1, -1, -1, -1, -1, -1, -1)
        return days
    }

    /**
     * Recurses until the list holds three entries and then saves once; for example, with one
     * schedule already present it adds "Schedule 2" and "Schedule 3".
     */
    fun addEmptyTimeSpan() {
        blacklistedCategory = ArrayList()

        // The predefined Android list is used only when the group's text form mentions "android"
        // and the list is not empty; otherwise the new schedule blocks nothing.
        if(preDefinedUserGroupResponse.toString().contains("android"))
        {
        if(preDefinedUserGroupResponse.policies.categoriesAppBlocked.os.android.isNotEmpty())
            blacklistedCategory = preDefinedUserGroupResponse.policies.categoriesAppBlocked.os.android as ArrayList<String>
        }
        // The name depends on how many entries already exist: the new one is numbered one past
        // the current count, e.g. with one entry it is "Schedule 2".
        val screenTimeResponse = ScreenTimeResponse("screenTime", false, false, "Schedule ${screenTimeResponses.size + 1}", "", "", createEmptyDays(), "", "", getIosPredefinedAgeFilter(), blacklistedCategory, ArrayList())
            screenTimeResponses.add(screenTimeResponse)
        if (screenTimeResponses.size < 3)
            addEmptyTimeSpan()
        else saveScreenTimeRules()
    }

    fun addPredefinedPolicy(response: PreDefinedUserGroupResponse) {
        preDefinedUserGroupResponse = response
    }

    /**
     * Judges by the text form of the default group's policies: if it has both CategoriesAppBlocked
     * and AgeratingApp it returns "both", if it has only CategoriesAppBlocked it returns
     * "android", and in any other case "ios". When the policy is null, has no groups or has no
     * default group, the result is "both".
     */
    fun checkFiltersNavigation(): String {
        val gson = GsonBuilder().create()
        val policy = gson.fromJson(mStateManager.policyResponse, GetUserPolicyResponse::class.java)
        if(policy != null && policy.userpolicygroups.isNotEmpty()) {
            for (policyGroup in policy.userpolicygroups) {
                if(policyGroup.isDefaultTimeSpan) {
                    return if(policyGroup.policyGroup.policies.toString().contains("CategoriesAppBlocked") && policyGroup.policyGroup.policies.toString().contains("AgeratingApp")) {
                        "both"
                    } else if(policyGroup.policyGroup.policies.toString().contains("CategoriesAppBlocked") && !policyGroup.policyGroup.policies.toString().contains("AgeratingApp")) {
                        "android"
                    } else "ios"
                }
            }
        }
        return "both"
    }

    /**
     * This also caches the parsed response in domainCategories, which stays unset until this runs.
     */
    fun getDomainCategoriesSize(): Int {
        val gson = GsonBuilder().create()
        domainCategories = gson.fromJson(mStateManager.domainCategoriesList, GetDomainCategoriesResponse::class.java)
        return domainCategories.categories.size
    }

    /**
     * Ages under 8 give "4+", ages 8 to 13 give "9+" and older ages give "12+"; for example, age
     * 15 gives "12+".
     */
    fun getIosPredefinedAgeFilter(): String {
        if(getAgeGroup() == AGE_UNDER_8)
            return AGE_GROUP_4
        else if(getAgeGroup() == AGES_8_TO_13)
            return AGE_GROUP_9
        else if(getAgeGroup() == AGES_ABOVE_13)
            return AGE_GROUP_12
        else return AGE_GROUP_4
    }

    fun getPolicies(): LiveData<GetUserPolicyResponse> {
        parentalControlsService.getPolicies(policyResponseLiveData)
        return policyResponseLiveData
    }

    fun getPredefinedUserGroup(): MutableLiveData<PreDefinedUserGroupResponse> {
        parentalControlsService.getPredefinedUserGroupResponse(predefinedUserGroupLiveData, getAgeGroup())
        return predefinedUserGroupLiveData
    }

    fun savePolicy(policyResponse: GetUserPolicyResponse) {
        val gson = GsonBuilder().create()
        val policy = gson.toJson(policyResponse)
        mStateManager.policyResponse = policy
    }

    /**
     * The default group keeps its own ids, times and rating, but its blocked list always comes
     * from the predefined group.
     */
    fun setTimeSpanList(timeSpanList: ArrayList<Userpolicygroup>) {
        screenTimeResponses = ArrayList()

        for (timeSpan in timeSpanList) {
            val days = ArrayList<Int>()
            // A non-empty day list expands to seven slots, so [1, 3] becomes [-1, 1, -1, 3, -1,
            // -1, -1]; an empty list stays empty.
            if(timeSpan.days.isNotEmpty()) {
                for (i in 0 until 7){
                    if(timeSpan.days.contains(i)) {
                        days.add(i)
                    } else {
                        days.add(-1)
                    }
                }
            }

            blacklistedCategory = ArrayList()
            // Only a non-default group that has its own non-null Android list keeps that list;
            // every other group falls back to the predefined list, or to an empty one.
            if(!timeSpan.isDefaultTimeSpan &&
                timeSpan.policyGroup.policies.toString().contains("CategoriesAppBlocked") && !timeSpan.policyGroup.policies.categoriesAppBlocked.os.toString().contains("android=null")) {
                blacklistedCategory = timeSpan.policyGroup.policies.categoriesAppBlocked.os.android as ArrayList<String>
            } else {

                if(preDefinedUserGroupResponse.toString().contains("android")) {
                    if(preDefinedUserGroupResponse.policies.categoriesAppBlocked.os.android.isNotEmpty())
                        blacklistedCategory = preDefinedUserGroupResponse.policies.categoriesAppBlocked.os.android as ArrayList<String>
                }
            }

            // A group whose policies' text form lacks AgeratingApp takes the age-based default
            // rating.
            val ageFilter = if(timeSpan.policyGroup.policies.toString().contains("AgeratingApp")) timeSpan.policyGroup.policies.ageratingApp.os.ios.rating else getIosPredefinedAgeFilter()
            screenTimeResponses.add(ScreenTimeResponse("screenTime", false, timeSpan.isEnabled, timeSpan.name, timeSpan.timeFrom, timeSpan.timeTo, days, timeSpan.userPolicygroupId, timeSpan.policyGroup.groupId, ageFilter, blacklistedCategory, ArrayList()))
        }
        // Padding happens after all server groups have been added, so two groups get one more
        // entry named "Schedule 3".
        if (screenTimeResponses.size < 3)
            addEmptyTimeSpan()
        else saveScreenTimeRules()
    }

    fun updatePolicy(createTimeSpanRequest: CreateTimeSpanRequest ,userPolicyGroupId: String): LiveData<String>{
        parentalControlsService.updatePolicy(createTimeSpanRequest ,updatedPolicyResponseLiveData, userPolicyGroupId)
        return updatedPolicyResponseLiveData
    }
}
