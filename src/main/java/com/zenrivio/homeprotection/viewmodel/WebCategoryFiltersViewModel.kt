/*
 * Supplies the web category filter screen with category lists, account and device policies, and
 * policy updates. Each request method passes its own dedicated MutableLiveData to ShpManager and
 * returns that same object for observing. getWebCategories reads the category JSON cached in
 * AppStateManager instead of calling ShpManager. getWebFilters takes the policy JSON string and
 * extracts the blocked category names from the first policy group. updatePolicy serializes the
 * request object with Gson before handing it on.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.Category
import com.zenrivio.homeprotection.model.GetAccountPolicyResponse
import com.zenrivio.homeprotection.model.GetDevicePolicyResponse
import com.zenrivio.homeprotection.model.GetDomainCategoriesResponse
import com.zenrivio.homeprotection.model.UpdatePolicyRequest
import java.util.Date
import javax.inject.Inject

class WebCategoryFiltersViewModel @Inject constructor(
    private val application: Application,
    mStateManager: AppStateManager,
    private val shpManager: ShpManager
) : AndroidViewModel(application) {

    private val appStateManager: AppStateManager = mStateManager
    /**
     * Each of these LiveData fields is reused across calls, so repeated requests of one kind
     * report into the same object.
     */
    val categoriesListLiveData = MutableLiveData<String>()
    val updatedPolicyResponseLiveData = MutableLiveData<String>()
    val accountPolicyLiveData = MutableLiveData<String>()
    val createDevicePolicyLiveData = MutableLiveData<String>()
    /**
     * This property is set only by getWebCategories, and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webCategories: GetDomainCategoriesResponse
    /**
     * The cached JSON is parsed again on every call, and the result replaces webCategories.
     */
    fun getWebCategories(): ArrayList<Category> {
        var strCategories = appStateManager.domainCategoriesList
        webCategories = (GsonBuilder().create()
            .fromJson(strCategories, GetDomainCategoriesResponse::class.java))

        // This cast succeeds only if Gson filled the categories field with an ArrayList.
        return webCategories.categories as ArrayList<Category>
    }

    /**
     * The stored subRefId and the given deviceId together identify the device for the new policy.
     */
    fun createDevicePolicy(deviceId:String):LiveData<String>{
        shpManager.createDevicePolicy(appStateManager.subRefId,deviceId,createDevicePolicyLiveData)
        return createDevicePolicyLiveData
    }

    fun getAccountPolicy():LiveData<String>{
        shpManager.getAccountPolicy(
           appStateManager.subRefId,
            accountPolicyLiveData
        )
        return accountPolicyLiveData

    }

    /**
     * Returns wall-clock milliseconds since the epoch.
     */
    fun getCurrentTime(): Long {
        return Date().time
    }

    fun getDomainCategories(): LiveData<String> {
        shpManager.getDomainCategories(categoriesListLiveData)
        return categoriesListLiveData
    }

    // Returns the blocked domain categories of the first policy group, or an empty list when none are set.
    fun getWebFilters(
        isDevicePolicy: Boolean,
        policyString:String
    ): ArrayList<String> {
        // The list stays empty unless both checks below pass.
        var categoryFilters = ArrayList<String>()
        // This is a plain text test run before any parsing: a string without the quoted key
        // "policygroup-id" returns an empty list without invoking Gson.
        if(policyString.contains("\"policygroup-id\"")) {
            if (isDevicePolicy) {
                val devicePolicy =
                    (GsonBuilder().create().fromJson(
                        policyString,
                        GetDevicePolicyResponse::class.java
                    ))
                // A missing list is detected by the text "list=null" in the object's toString
                // output. Only policygroups[0] is read, so an empty policygroups array throws
                // IndexOutOfBoundsException.
                if(!devicePolicy.policygroups[0].policies.categoriesDomainBlocked.toString().contains("list=null")) {
                    categoryFilters =
                        devicePolicy.policygroups[0].policies.categoriesDomainBlocked.list as ArrayList<String>
                }
            } else {
                val accountPolicy =
                    (GsonBuilder().create().fromJson(
                        policyString,
                        GetAccountPolicyResponse::class.java
                    ))
                // This branch uses the same toString check and the same first-group-only rule as
                // the device branch, applied to the account response.
                if(!accountPolicy.policygroups[0].policies.categoriesDomainBlocked.toString().contains("list=null")) {
                    categoryFilters =
                        accountPolicy.policygroups[0].policies.categoriesDomainBlocked.list as ArrayList<String>
                }
            }
        }

        return categoryFilters
    }

    /**
     * The groupId is passed to ShpManager separately from the JSON body.
     */
    fun updatePolicy(updatePolicyRequest: UpdatePolicyRequest,groupId:String):LiveData<String>{
        var strPolicyBody = GsonBuilder().create().toJson(updatePolicyRequest)
        shpManager.updatePolicy(strPolicyBody, updatedPolicyResponseLiveData,groupId)
        return updatedPolicyResponseLiveData
    }


}
