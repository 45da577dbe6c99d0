/*
 * Reads the stored policy and app-category JSON from AppStateManager and extracts the filter
 * values the screens show. It also sends filter updates through ParentalControlsService. Each
 * policy reader parses the stored policy JSON again and uses the first user policy group marked as
 * the default time span. The schedule readers work on a JSON array string and an index that the
 * caller passes in. The update calls return a LiveData that the service fills with its result.
 */
package com.zenrivio.parental.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.AppCategory
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest
import org.json.JSONArray
import javax.inject.Inject

class AppFiltersViewModel @Inject constructor(application: Application, private val mStateManager: AppStateManager, private val parentalControlsService: ParentalControlsService) : AndroidViewModel(application) {


    /**
     * The AGE_GROUP values are iOS app age ratings; iosFilter falls back to AGE_GROUP_4.
     */
    companion object
    {
        const val AGE_GROUP_4 = "4+"
        const val AGE_GROUP_9 = "9+"
        const val AGE_GROUP_12 = "12+"
        const val AGE_GROUP_17 = "17+"

    }
    /**
     * Every updateAppFilters call reuses this one LiveData, so observers of an earlier returned
     * LiveData also get later results; iosFiltersLiveData works the same way.
     */
    private val appFiltersLiveData = MutableLiveData<String>()
    private val iosFiltersLiveData = MutableLiveData<String>()
    /**
     * Only loadAppCategories sets this, so reading it before that call throws because it is
     * lateinit.
     */
    lateinit var appCategories: GetAppCategoriesResponse

    fun loadAppCategories(): ArrayList<AppCategory> {
        val gson = GsonBuilder().create()
        appCategories = gson.fromJson(mStateManager.appCategoriesList ,GetAppCategoriesResponse::class.java)
        return  appCategories.categories
    }

    /**
     * Returns the Android blocked list of the first default group whose os object's text form
     * lacks "android=null", so a default group with no Android list is skipped; with no match it
     * returns a new empty list.
     */
    val androidAppFilters: ArrayList<String> get() {
        val gson = GsonBuilder().create()
        var getUserPolicyResponse = gson.fromJson(mStateManager.policyResponse ,GetUserPolicyResponse::class.java)
        for (policyGroup in getUserPolicyResponse.userpolicygroups)
        {
            if(policyGroup.isDefaultTimeSpan && !policyGroup.policyGroup.policies.categoriesAppBlocked.os.toString().contains("android=null"))
                return policyGroup.policyGroup.policies.categoriesAppBlocked.os.android as ArrayList<String>
        }
        return ArrayList()
    }

    /**
     * Returns the group id of the first default group, or an empty string when no group is marked
     * default.
     */
    fun getGroupId()  : String{
        val gson = GsonBuilder().create()
        var getUserPolicyResponse = gson.fromJson(mStateManager.policyResponse ,GetUserPolicyResponse::class.java)
        for (policyGroup in getUserPolicyResponse.userpolicygroups)
        {
            if(policyGroup.isDefaultTimeSpan  )
                return policyGroup.policyGroup.groupId
        }
        return ""
    }

    /**
     * The "4+" fallback is used only when no group is default; otherwise the default group's
     * stored rating is returned as is.
     */
    val iosFilter: String get() {
        val gson = GsonBuilder().create()
        var getUserPolicyResponse = gson.fromJson(mStateManager.policyResponse ,GetUserPolicyResponse::class.java)
        for (policyGroup in getUserPolicyResponse.userpolicygroups)
        {
            if(policyGroup.isDefaultTimeSpan )
                return policyGroup.policyGroup.policies.ageratingApp.os.ios.rating
        }
        return AGE_GROUP_4
    }

    fun getScreenTimeIosFilter(position: Int?, scheduleList: String?): String {
        // The whole array is parsed on each call; a null position throws at the !! and an index
        // past the end makes getJSONObject throw.
        val jsonArray = JSONArray(scheduleList)
        val gson = Gson()
        val jsonObject = jsonArray.getJSONObject(position!!)
        val screenTimeRule = gson.fromJson(jsonObject.toString(), ScreenTimeResponse::class.java)
        return screenTimeRule.iosAgeGroup
    }

    fun getScreenTimeList(position: Int?, scheduleList: String?): ArrayList<String> {
        val jsonArray = JSONArray(scheduleList)
        val gson = Gson()
        val categories = ArrayList<ScreenTimeResponse>()
        val jsonObject = jsonArray.getJSONObject(position!!)
        categories.add(gson.fromJson(jsonObject.toString(), ScreenTimeResponse::class.java))

        // Copies the blacklisted categories of the one schedule at position into a new list, so
        // changing the result leaves the parsed rule unchanged.
        val blackListedCategories = ArrayList<String>()
        categories.forEach{
            category -> category.blacklistedCategory.forEach{ blackListedCategories.add(it)}
        }
        return blackListedCategories
    }

    fun updateAppFilters(updateAppFiltersRequest: UpdateAppFiltersRequest , groupId :String ): LiveData<String>{
        parentalControlsService.updateAppFilters(updateAppFiltersRequest ,appFiltersLiveData, groupId)
        return appFiltersLiveData
    }

    fun updateIOSFilters(updateIOSFiltersRequest: UpdateIOSFiltersRequest, groupId :String): LiveData<String>{
        parentalControlsService.updateIOSFilters(updateIOSFiltersRequest ,iosFiltersLiveData, groupId)
        return iosFiltersLiveData
    }
}
