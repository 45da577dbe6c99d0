package com.zenrivio.parental.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.InvitationsData
import com.zenrivio.parental.networkservice.model.TimeZoneRequest
import com.zenrivio.parental.networkservice.model.User
import com.zenrivio.parental.networkservice.model.UsersData

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import javax.inject.Inject

/**
 * Each service call writes into one of the LiveData fields declared at the end of the class, so
 * every getter pair (fetch and plain getter) hands out the same instance and observers see the
 * result of the latest call.
 */
internal class ChildUsersViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    private var parentalControlsService: ParentalControlsService
) : AndroidViewModel(application) {

    /**
     * @function getAppCategories
     *
     * @description
     * Get the service response for App Categories
     *
     * @return LiveData<GetAppCategoriesResponse>
     */
    fun getAppCategories(): LiveData<GetAppCategoriesResponse> {
        // The service fills appCategoriesLiveData itself; the method returns before any response
        // arrives, so callers must observe rather than read value.
        parentalControlsService.getAppCategories(appCategoriesLiveData)
        return appCategoriesLiveData
    }

    /**
     * @function getAppCategoriesResponseLiveData
     *
     * @description
     * Get AppCategoriesResponse LiveData
     *
     * @return MutableLiveData<GetAppCategoriesResponse>
     */
    fun getAppCategoriesResponseLiveData(): MutableLiveData<GetAppCategoriesResponse> {
        return appCategoriesLiveData
    }

    /**
     * @function getCurrentTime
     *
     * @description
     * In order to get the current time
     *
     * @return Long
     */
    fun getCurrentTime(): Long {
        return Date().time
    }

    /**
     * @function getDomainCategories
     *
     * @description
     * Get the service response for Domain Categories
     *
     * @return LiveData<GetDomainCategoriesResponse>
     */
    fun getDomainCategories(): LiveData<GetDomainCategoriesResponse> {
        // Same pattern as getAppCategories: the result arrives later through
        // domainCategoriesLiveData.
        parentalControlsService.getDomainCategories(domainCategoriesLiveData)
        return domainCategoriesLiveData
    }

    /**
     * @function getDomainCategoriesResponseLiveData
     *
     * @description
     * Get DomainCategoriesResponse LiveData
     *
     * @return MutableLiveData<GetDomainCategoriesResponse>
     */
    fun getDomainCategoriesResponseLiveData(): MutableLiveData<GetDomainCategoriesResponse> {
        return domainCategoriesLiveData
    }

    /**
     * @function getEntitlements
     *
     * @description
     * In order to make the service call for getting Entitlements
     *
     * @return MutableLiveData<String>
     */
    fun getEntitlements(): MutableLiveData<String> {
        // Repeated calls reuse one LiveData, so an observer registered earlier also receives later
        // responses.
        parentalControlsService.getEntitlements(entitlementsLiveData)
        return entitlementsLiveData
    }

    /**
     * @function getEntitlementsData
     *
     * @description
     * In order Get Entitlements LiveData
     *
     * @return MutableLiveData<String>
     */

    fun getEntitlementsData(): MutableLiveData<String> {
        return entitlementsLiveData
    }

    /**
     * @function getInvitations
     *
     * @description
     * Get the service response for Invitations
     *
     * @return LiveData<InvitationsData>
     */
    fun getInvitations(): LiveData<InvitationsData> {
        parentalControlsService.getInvitations(invitationsLiveData)
        return invitationsLiveData
    }

    /**
     * @function getInvitationsLiveData
     *
     * @description
     * Get Invitations LiveData
     *
     * @return MutableLiveData<InvitationsData>
     */
    fun getInvitationsLiveData(): MutableLiveData<InvitationsData> {
        return invitationsLiveData
    }

    /**
     * @function getLiveData
     *
     * @description
     * Check the TimeZone Data
     *
     * @return MutableLiveData<String>
     */

    fun getLiveData(): MutableLiveData<String> {
        return timeZoneLiveData
    }
    
    /**
     * @function getTimeZone
     *
     * @description
     * Gets the TimeZone
     *
     * @return String
     */

    fun getTimeZone(): String {
        // Uses the device default zone at call time, so a zone change on the device alters the
        // next value sent.
        val tz = TimeZone.getDefault()
        return tz.getID()
    }

    /**
     * @function getUsers
     *
     * @description
     * Get the service response for Users
     *
     * @return LiveData<UsersData>
     */
    fun getUsers(): LiveData<UsersData> {
        parentalControlsService.getUsersService(usersLiveData)
        return usersLiveData
    }

    /**
     * @function getUsersLiveData
     *
     * @description
     * Get Users LiveData
     *
     * @return MutableLiveData<UsersData>
     */
    fun getUsersLiveData(): MutableLiveData<UsersData> {
        return usersLiveData
    }

    /**
     * @function saveChildUserNames
     *
     * @description
     * In order to save child user names in state manager
     */
    fun saveChildUserNames(usersList: ArrayList<User>) {
        val childUserNamesMap = HashMap<String, String?>()
        // Keyed by userRefID; a duplicate ID keeps only the last user's nickname, and an empty
        // list stores an empty JSON object.
        usersList.forEach { childUserNamesMap[it.userRefID] = it.userNickName }
        // Overwrites the whole stored map, so users absent from usersList are dropped.
        mStateManager.childUserNames = Gson().toJson(childUserNamesMap).toString()
    }


    /**
     * @function sendTimeZone
     *
     * @description
     * to send the time zone to server
     */
    fun sendTimeZone() : LiveData<String> {
        val timeZpeRequest = TimeZoneRequest("TIMEZONE" ,"DEFAULT", getTimeZone())
        // Resets observers to an empty string at once, before the request starts, so the service
        // result posted later on this same LiveData comes after it.
        timeZoneLiveData.value = ""
        parentalControlsService.sendTimeZone(timeZpeRequest,timeZoneLiveData)
        return timeZoneLiveData
    }

    /**
     * Declared after the methods but initialised in the constructor, before any method can run.
     */
    private val timeZoneLiveData = MutableLiveData<String>()
    private val usersLiveData = MutableLiveData<UsersData>()
    private val entitlementsLiveData = MutableLiveData<String>()
    private val invitationsLiveData = MutableLiveData<InvitationsData>()
    private val domainCategoriesLiveData = MutableLiveData<GetDomainCategoriesResponse>()
    private val appCategoriesLiveData = MutableLiveData<GetAppCategoriesResponse>()

}
