/*
 * Retrofit interface whose methods map to HTTP calls for accounts, invitations, preferences,
 * entitlements, the policy store and app info. Each method returns an unexecuted Call, so nothing
 * goes over the network until the caller runs execute or enqueue. Paths have no leading slash, so
 * Retrofit resolves them against the base URL of whatever Retrofit instance builds this interface.
 * Methods that return Call<Void> give the caller a status only, with no parsed body.
 */
package com.zenrivio.parental.networkservice.api

import com.android.mcafee.common.utils.PermissionApprovalRequest
import com.zenrivio.parental.networkservice.model.CreateTimeSpanRequest
import com.zenrivio.parental.networkservice.model.CreatedTimeSpanResponse
import com.zenrivio.parental.networkservice.model.GetAppCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetAppMetaDataResponse
import com.zenrivio.parental.networkservice.model.GetDomainCategoriesResponse
import com.zenrivio.parental.networkservice.model.GetEntitlementsAPI
import com.zenrivio.parental.networkservice.model.GetUserPolicyResponse
import com.zenrivio.parental.networkservice.model.InvitationsData
import com.zenrivio.parental.networkservice.model.PreDefinedUserGroupResponse
import com.zenrivio.parental.networkservice.model.SendInvitationRequest
import com.zenrivio.parental.networkservice.model.TimeZoneRequest
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateWebFiltersRequest
import com.zenrivio.parental.networkservice.model.UsersData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ParentalControlsApi {

    /**
     * Returns Call<Void>, so only the HTTP status tells the caller whether the invitation was
     * accepted.
     */
    @POST("trek/account-func/api/v1/accounts/invitations")
    fun sendInvitation(@Body request: SendInvitationRequest): Call<Void>

    /**
     * accountId fills the {accountRefID} segment, and the time zone goes in the JSON body.
     */
    @POST("trek/preference-func/api/v1/account/{accountRefID}/preference")
    fun sendTimeZone(@Path("accountRefID") accountId: String,
                     @Body request: TimeZoneRequest): Call<Void>


    /**
     * This is the only path that does not start with "trek/", so it is resolved directly under the
     * base URL with a different prefix from the others.
     */
    @GET("subscription/v1/{subrefid}/entitlements/current")
    fun getEntitlements(@Path("subrefid")subscriptionId: String): Call<GetEntitlementsAPI>

    /**
     * Both filters are sent as query parameters. For example, the values "u1" and "pending" become
     * ?senderUserRefID=u1&associationStatus=pending.
     */
    @GET("trek/account-func/api/v1/invitations")
    fun getInvitations(
        @Query("senderUserRefID") senderUserRefID: String,
        @Query("associationStatus") associationStatus: String
    ): Call<InvitationsData>


    @PUT("trek/policystore-orch/policy-store/v1/permissionslips/{permissionslip-id}/status")
    fun updatePermissionSlip(
        @Path("permissionslip-id") permissionSlipId: String,
        @Body permissionRequest: PermissionApprovalRequest
    ): Call<Void>

    /**
     * PATCH changes an existing group by id and gives back no body, while setPolicy uses POST on a
     * different path and returns CreatedTimeSpanResponse.
     */
    @PATCH("trek/policystore-orch/policy-store/v1/user-policygroups/{userPolicyGroupId}")
    fun updatePolicy(
        @Path("userPolicyGroupId") userPolicyGroupId: String,
        @Body request: CreateTimeSpanRequest
    ): Call<Void>

    @POST("trek/policystore-orch/policy-store/v1/user-policygroups/accounts/{accountRefID}/users/{senderUserRefID}")
    fun setPolicy(
        @Path("accountRefID") accountRefId: String,
        @Path("senderUserRefID") senderUserRefId: String,
        @Body request: CreateTimeSpanRequest
    ): Call<CreatedTimeSpanResponse>

    /**
     * The three filter methods use the same URL template, and only the body type and the policy
     * name differ, so policyName decides which policy is replaced.
     */
    @PUT("trek/policystore-orch/policy-store/v1/policy/{group-id}/{policy-name}")
    fun updateAppFilters(@Path("group-id") groupId: String,
                         @Path("policy-name") policyName: String,
                         @Body request: UpdateAppFiltersRequest): Call<Void>

    @PUT("trek/policystore-orch/policy-store/v1/policy/{group-id}/{policy-name}")
    fun updateWebFilters(@Path("group-id") groupId: String,
                         @Path("policy-name") policyName: String,
                         @Body request: UpdateWebFiltersRequest): Call<Void>

    @PUT("trek/policystore-orch/policy-store/v1/policy/{group-id}/{policy-name}")
    fun updateIOSFilters(@Path("group-id") groupId: String,
                         @Path("policy-name") policyName: String,
                         @Body request: UpdateIOSFiltersRequest): Call<Void>

    /**
     * Takes no parameters, and the same list is requested on every call.
     */
    @GET("trek/policystore-orch/policy-store/v1/domain-category-list")
    fun getDomainCategories():Call<GetDomainCategoriesResponse>

    /**
     * The platform segment "android" is fixed in the path.
     */
    @GET("trek/appinfo-orch/apps/v1/categories/android")
    fun getAppCategories():Call<GetAppCategoriesResponse>

    /**
     * wellDefinedGroupName fills the last path segment and selects which predefined group policy
     * is fetched.
     */
    @GET("trek/policystore-orch/policy-store/v1/group/predefined/{welldefined-group-name}")
    fun getPredefinedUserGroupPolicy(
        @Path("welldefined-group-name") wellDefinedGroupName: String
    ):Call<PreDefinedUserGroupResponse>

    @GET("trek/appinfo-orch/apps/v1/metadata/android/{app-id}")
    fun getAppMetaData(@Path("app-id") appId: String):Call<GetAppMetaDataResponse>

    /**
     * Fetches one account by its reference id and parses the body as UsersData.
     */
    @GET("trek/account-func/api/v1/accounts/{accountRefID}")
    fun getAccounts(@Path("accountRefID") accountRefId: String): Call<UsersData>

    /**
     * Reads the policy group for one user of one account: the "group" path, while setPolicy uses
     * the "user-policygroups" path.
     */
    @GET("trek/policystore-orch/policy-store/v1/group/accounts/{accountRefID}/users/{senderUserRefID}")
    fun getPolicies(@Path("accountRefID") accountRefId: String,
                    @Path("senderUserRefID") senderUserRefId: String): Call<GetUserPolicyResponse>

}
