/*
 * Reads the child's stored domain-category and policy JSON so blocked web categories can be shown
 * and saved. The category and filter getters parse strings from AppStateManager anew on each call.
 * getGroupId picks a policy group ID, and updateWebFilters passes such an ID to the service along
 * with the request. The service's answer arrives on one shared LiveData that
 * getUpdatedWebFiltersResponseLiveData also returns.
 */
package com.zenrivio.parental.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.Category
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.UpdateWebFiltersRequest

import java.util.ArrayList

import javax.inject.Inject

internal class WebFiltersViewModel @Inject constructor(
    application: Application,
    private var mStateManager: AppStateManager,
    private var parentalControlsService: ParentalControlsService
) : AndroidViewModel(application) {

    /**
     * @function getCategoryList
     *
     * @description
     * Get CategoryList
     *
     * @return ArrayList<Category>
     */
    fun getCategoryList() : ArrayList<Category> {
        // Parses the stored JSON anew on each call and keeps the result in webCategories, which is
        // assigned only here.
        webCategories = GsonBuilder().create()
            .fromJson(
                mStateManager.domainCategoriesList,
                GetDomainCategoriesResponse::class.java
            )

        // The cast hands back the parsed list itself, not a copy, so edits to it also show in
        // webCategories.categories.
        return webCategories.categories as ArrayList<Category>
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
        val userPolicies = GsonBuilder().create()
            .fromJson(
                mStateManager.policyResponse, GetUserPolicyResponse::class.java)
        // Groups are scanned in order and the first with isDefaultTimeSpan wins. For groups A
        // (false), B (true) and C (true), the result is B's groupId.
        for (userPolicy in userPolicies.userpolicygroups) {
            if(userPolicy.isDefaultTimeSpan){
                return userPolicy.policyGroup.groupId
            }
        }
        // An empty string means no group is marked as the default time span.
        return ""
    }

    /**
     * @function getUpdatedWebFiltersResponseLiveData
     *
     * @description
     * Get UpdatedWebFilters LiveData
     *
     * @return MutableLiveData<String>
     */
    fun getUpdatedWebFiltersResponseLiveData(): MutableLiveData<String> {
        return updatedWebFiltersLiveData
    }

    /**
     * @function getWebFilters
     *
     * @description
     * Get Web Filters
     *
     * @return ArrayList<String>
     */
    fun getWebFilters(): ArrayList<String> {
        val userPolicies = GsonBuilder().create()
            .fromJson(
                mStateManager.policyResponse, GetUserPolicyResponse::class.java)
        for (userPolicy in userPolicies.userpolicygroups) {
            if(userPolicy.isDefaultTimeSpan){
                // The blocked-categories object is tested by its text form. When that text
                // contains list=null, this group is passed over and the scan goes on to any later
                // default group.
                if(!userPolicy.policyGroup.policies.categoriesDomainBlocked.toString().contains("list=null")){
                    // Returns the list inside the freshly parsed response, so edits to it do not
                    // change the stored JSON string.
                    return userPolicy.policyGroup.policies.categoriesDomainBlocked.list as ArrayList<String>
                }
            }
        }
        // A new empty list when no default group has a usable blocked list.
        return arrayListOf()
    }

    /**
     * @function updateWebFilters
     *
     * @description
     * Make the service call for updateWebFilters
     *
     * @param updateWebFiltersRequest To infer the updateWebFilters request
     * @param groupId To infer the policyGroupId
     *
     * @return LiveData<String>
     */
    fun updateWebFilters(
        updateWebFiltersRequest: UpdateWebFiltersRequest,
        groupId: String
    ): LiveData<String> {
        // groupId is passed through to the service together with the request and the shared result
        // holder.
        parentalControlsService.updateWebFilters(
            updateWebFiltersRequest, updatedWebFiltersLiveData, groupId
        )
        return updatedWebFiltersLiveData
    }

    /**
     * Shared by every updateWebFilters call, so each new result overwrites the previous one for
     * all observers.
     */
    private val updatedWebFiltersLiveData = MutableLiveData<String>()
    /**
     * Stays unset until getCategoryList runs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webCategories : GetDomainCategoriesResponse
}
