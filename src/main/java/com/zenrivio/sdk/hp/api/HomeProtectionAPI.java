/*
 * Describes the home protection backend endpoints as a Retrofit interface, each method returning
 * an unexecuted Call whose response body is typed as a String. Relative paths are resolved against
 * the Retrofit instance's base URL, and @Path values are substituted into the braces, URL-encoded
 * by default. Profile, router link and state calls go under the API orchestrator, device reads and
 * updates under the device store, and policy calls under the policy store.
 */
package com.zenrivio.sdk.hp.api;

import com.zenrivio.sdk.hp.model.LinkRouterRequest;
import com.zenrivio.sdk.hp.model.ShpStateRequest;
import com.zenrivio.sdk.hp.model.UpdateDevice;
import com.zenrivio.sdk.hp.model.UpdatePolicyRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface HomeProtectionAPI {

    @GET("trek/mhp-api-orch/mhp/v1/profile")
    Call<String> fetchProfile();

    @POST("trek/mhp-api-orch/mhpagent/v1/user/link")
    Call<String> linkRouter(@Body LinkRouterRequest linkRouterRequest);

    @GET("trek/mhp-device-orch/device-store/v1/devices")
    Call<String> getDevicesList();

    @GET("trek/mhp-device-orch/device-store/v1/devices/{deviceID}")
    Call<String> getDeviceInfo(@Path("deviceID") String deviceID);

    @PATCH("trek/mhp-device-orch/device-store/v1/devices/{deviceID}")
    Call<String> updateDevice(@Path("deviceID") String deviceID, @Body UpdateDevice updateDevice);

    /**
     * Sends no request body; the subscription and device IDs in the path are the only input.
     */
    @POST("trek/policystore-orch/policy-store/v2/device-policygroup/subscription/{subref-id}/devices/{device-id}/default")
    Call<String> createDevicePolicy(@Path("subref-id") String subRefID, @Path("device-id") String deviceID);

    @PUT("trek/policystore-orch/policy-store/v1/policy/{group-id}/{policy-name}")
    Call<String> updatePolicy(@Path("group-id") String groupID, @Path("policy-name") String policyName, @Body UpdatePolicyRequest policyRequest);

    @GET("trek/policystore-orch/policy-store/v2/account-policygroup/subscription/{subref-id}/default")
    Call<String> getAccountPolicy(@Path("subref-id") String subRefID);

    @GET("trek/policystore-orch/policy-store/v1/domain-category-list")
    Call<String> getDomainCategories();

    @GET("trek/policystore-orch/policy-store/v2/device-profile/subscription/{subref-id}/devices/{device-id}")
    Call<String> getDevicePolicy(@Path("subref-id") String subRefID, @Path("device-id") String deviceID);

    @PUT("trek/mhp-api-orch/mhpagent/v1/state")
    Call<String> updateSHPState(@Body ShpStateRequest shpStateRequest);

    /**
     * Has no leading slash, so the script name is appended to the base URL's path rather than
     * replacing it.
     */
    @GET("ids.js")
    Call<String> connectRouter();
}
