/*
 * Declares the parental-controls operations that callers use: invitations, child users,
 * entitlements, time zone, permission slips, screen-time policies, app, web and iOS filters, and
 * category or app metadata lookups. Every method returns Unit, so each result reaches the caller
 * only through a MutableLiveData argument that the caller creates and observes. Some methods post
 * a typed response, some post a Bundle, and the update calls post a String status.
 */
package com.zenrivio.parental.networkservice

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.utils.PermissionApprovalRequest
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetAppMetaDataResponse
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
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

interface ParentalControlsService {
    fun getInvitations(responseLiveData: MutableLiveData<InvitationsData>)
    /**
     * Reports through a Bundle rather than a typed model, so a caller must know which keys the
     * implementation puts into it.
     */
    fun getPendingInvitations(liveData: MutableLiveData<Bundle>)
    fun getPolicies(responseLiveData: MutableLiveData<GetUserPolicyResponse>)
    /**
     * The second argument is an output: the caller gets the permission slip id through it, not the
     * request.
     */
    fun sendInvitationService(
        sendInvitationRequest: SendInvitationRequest,
        permissionSlipId: MutableLiveData<String>
    )

    fun getEntitlements(responseLiveData: MutableLiveData<String>)
    fun getUsersService(responseLiveData: MutableLiveData<UsersData>)
    /**
     * Reports through a Bundle, like getPendingInvitations, rather than through the UsersData type
     * that getUsersService uses.
     */
    fun getChildUsers(liveData: MutableLiveData<Bundle>)
    fun sendTimeZone(
        timeZoneRequest: TimeZoneRequest,
        status: MutableLiveData<String>
    )

    /**
     * Here the permission slip id is a plain input String, unlike sendInvitationService, where the
     * id is posted back through LiveData.
     */
    fun updatePermissionSlip(
        permissionRequest: PermissionApprovalRequest,
        liveData: MutableLiveData<Bundle>,
        permissionSlipId: String
    )

    /**
     * Takes a ScreenTimeResponse value as well as the LiveData of the same type, so the caller
     * supplies the object that this call works with.
     */
    fun setPolicy(
        request: CreateTimeSpanRequest,
        result: MutableLiveData<ScreenTimeResponse>,
        responseData: ScreenTimeResponse
    )

    /**
     * Uses the same request type as setPolicy, but addresses an existing group through
     * userPolicyGroupId.
     */
    fun updatePolicy(
        createTimeSpanRequest: CreateTimeSpanRequest,
        status: MutableLiveData<String>,
        userPolicyGroupId: String
    )

    /**
     * The three filter updates below share one shape: a request body, a String status output and
     * the group id to change.
     */
    fun updateAppFilters(
        updateInternetResponse: UpdateAppFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    )

    fun updateWebFilters(
        updateInternetResponse: UpdateWebFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    )

    fun updateIOSFilters(
        updateInternetResponse: UpdateIOSFiltersRequest,
        status: MutableLiveData<String>,
        groupId: String
    )

    fun getDomainCategories(responseLiveData: MutableLiveData<GetDomainCategoriesResponse>)
    fun getAppCategories(responseLiveData: MutableLiveData<GetAppCategoriesResponse>)
    /**
     * ageCategory is passed on as a String, and no set of allowed values is enforced here.
     */
    fun getPredefinedUserGroupResponse(
        responseLiveData: MutableLiveData<PreDefinedUserGroupResponse>,
        ageCategory: String
    )

    /**
     * packageId names the app whose metadata is fetched.
     */
    fun getAppMetaData(
        responseLiveData: MutableLiveData<GetAppMetaDataResponse>,
        packageId: String
    )
}
