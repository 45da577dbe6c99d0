/*
 * Serves a device details screen. Three request methods each pass shpManager their own
 * MutableLiveData and return it, so results arrive later as strings. Two helpers count locally
 * instead: the known domain categories, parsed from JSON cached in appStateManager, and the
 * blocked category domains in an already parsed device policy.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.GetDevicePolicyResponse
import com.zenrivio.homeprotection.model.GetDomainCategoriesResponse
import com.zenrivio.homeprotection.model.PolicyGroup
import java.util.Date
import javax.inject.Inject

class DeviceDetailsViewModel @Inject constructor(
        application: Application,
        mStateManager: AppStateManager,
        shpManager: ShpManager) : AndroidViewModel(application) {

    private val appStateManager = mStateManager
    private val shpManager =  shpManager
    val deviceDetailsLiveData = MutableLiveData<String>()
    val categoriesListLiveData = MutableLiveData<String>()
    val devicePolicyLiveData = MutableLiveData<String>()
    lateinit var domainCategories : GetDomainCategoriesResponse

    fun getDeviceDetails(deviceId:String):LiveData<String>{
        shpManager.getDeviceInfo(deviceId, deviceDetailsLiveData)
        return deviceDetailsLiveData
    }

    fun getDevicePolicy(deviceId:String):LiveData<String>{
        // The policy lookup is scoped by the subscription reference id held in appStateManager as
        // well as by the device id.
        shpManager.getDevicePolicy(appStateManager.subRefId,deviceId,devicePolicyLiveData)
        return devicePolicyLiveData
    }

    fun requestDomainCategories():LiveData<String>{
        shpManager.getDomainCategories(categoriesListLiveData)
        return categoriesListLiveData
    }

    fun getCurrentTime():Long{
        return Date().time
    }

    /**
     * Parses the cached category JSON on every call and stores it in domainCategories, so that
     * lateinit field can only be read after this method has run once.
     */
    fun getDomainCategoriesSize():Int{
        domainCategories = GsonBuilder().create().fromJson(appStateManager.domainCategoriesList
                ,GetDomainCategoriesResponse::class.java)
        return domainCategories.categories.size
    }

    /**
     * Only the first policy group is read, so a policy with no groups throws here. A blocked list
     * that appears as null in the object's string form, or an empty list, counts as 0.
     */
    fun getDomainBlockedSize(policy: GetDevicePolicyResponse):Int{
        val policyGroup: PolicyGroup = policy.policygroups[0] as PolicyGroup
        val policyDomain = policyGroup.policies.categoriesDomainBlocked
        if(policyDomain.toString().contains("list=null") || policyDomain.list.isEmpty())
            return 0
        else {
            return policyDomain.list.size
        }
    }

}
