/*
 * Runs REST calls against a home protection backend and a local router, and delivers each outcome
 * as a string posted to a LiveData the caller supplies. fetchProfile posts a Bundle instead of a
 * string. Backend calls use a Retrofit instance rebuilt on every call from the strategy's base URL
 * and bearer token, while router calls use one shared client with 10-second timeouts and no auth
 * header. Most callbacks post the body on success, the status code as text when there is no body
 * or the response is an HTTP error, an empty string after asking the strategy to refresh its token
 * on 401, and DEFAULT_ERROR when no response arrives. Three mutable fields carry state between
 * calls: the router retry flag, the last parsed error text, and a count of consecutive 401s for
 * profile fetches.
 */
package com.zenrivio.sdk.hp.hpsdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zenrivio.sdk.hp.api.HomeProtectionAPI;
import com.zenrivio.sdk.hp.model.LinkRouterRequest;
import com.zenrivio.sdk.hp.model.ShpStateRequest;
import com.zenrivio.sdk.hp.model.UpdateDevice;
import com.zenrivio.sdk.hp.model.UpdatePolicyRequest;
import com.zenrivio.sdk.hp.utils.LogWrapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds mutable fields that callbacks read and write, so all calls made on one instance share that
 * state.
 */
public class HomeProtectionService {

    public static final String TAG = "HomeProtectionService";

    /**
     * Only router calls use this client; backend calls get their own client from createAuthClient,
     * so these 10-second timeouts do not apply to them.
     */
    public final OkHttpClient okHttpClient;
    /**
     * Keeps the application context rather than the passed one, so the service does not hold on to
     * an Activity; nothing else in this class reads it.
     */
    public final Context mContext;
    /**
     * Supplies the base URL and token for every backend call and receives refreshToken() on 401.
     * It is read again on each call, so replacing it affects later requests.
     */
    public HomeProtectionSDKManager.HomeProtectionStrategy strategy;
    /**
     * Posted in place of a status code whenever a call reaches onFailure, meaning no HTTP response
     * came back.
     */
    public final String DEFAULT_ERROR = "1001";
    /**
     * Holds the last errors field parsed by logErrorBody. Every error path may overwrite it, and
     * only linkRouter reads it, after clearing it first.
     */
    public String errorBodyString = "";
    /**
     * Marks that the router call has already switched to the fallback host; a failure while it is
     * true ends the chain instead of retrying again.
     */
    public boolean apiCalledOnceOnFailure = false;
    /**
     * Counts consecutive 401 responses to fetchProfile since the last success and limits token
     * refreshes to three in a row.
     */
    public int fetchProfileErrorCount = 0;

    public HomeProtectionService(Context mContext, HomeProtectionSDKManager.HomeProtectionStrategy strategy) {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        this.mContext = mContext.getApplicationContext();
        this.strategy = strategy;
    }

    /**
     * headers(...) replaces the request's whole header set, so the request leaves this interceptor
     * carrying only the Authorization header.
     */
    private Response proceedWithAuthHeader(final String token, final Interceptor.Chain chain)
        throws IOException {
        return chain.proceed(
            chain.request().newBuilder().headers(buildAuthHeaders(token)).build());
    }

    /**
     * The token is captured when the client is built, so a refreshed token reaches requests only
     * through a client built afterwards. This client uses OkHttp's builder defaults, not the
     * timeouts set on okHttpClient.
     */
    private OkHttpClient createAuthClient(final String token) {
        return new OkHttpClient.Builder()
            .addInterceptor(chain -> proceedWithAuthHeader(token, chain))
            .build();
    }

    private Headers buildAuthHeaders(final String token) {
        okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
        headers.add("Authorization", "Bearer " + token);
        return headers.build();
    }

    /**
     * Encodes the string's default-charset bytes. With Base64.DEFAULT the output wraps long lines
     * and ends with a newline, so "hi" becomes "aGk=" plus a newline character.
     */
    public String base64EncodedValue(String response) {
        byte[] encodeValue = Base64.encode(response.getBytes(), Base64.DEFAULT);
        return (new String(encodeValue, StandardCharsets.UTF_8));
    }

    /**
     * Scalars is registered before Gson because Retrofit uses the first converter that accepts a
     * type, and Gson would otherwise try to parse String responses as JSON. Each call builds a new
     * Retrofit and client and reads the base URL and token at that moment.
     */
    public Retrofit getRetrofitObject() {
        return new Retrofit.Builder()
                .baseUrl(strategy.getBaseURL())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createAuthClient(strategy.getAuthToken()))
                .build();
    }

    /**
     * The base URL must end in a slash for Retrofit to accept it. Requests go through the shared
     * client without any Authorization header.
     */
    public Retrofit getSHPRouterRetrofitObject(String baseURL) {
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Puts a result under the key "data" so fetchProfile can post Bundles while keeping the same
     * values the string calls post.
     */
    private Bundle createDataBundle(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        return bundle;
    }

    /**
     * Clearing the flag first gives each new connect run its own fallback attempt. Without it, a
     * flag left true by an earlier run would make the first failure final.
     */
    public void connectRouter(MutableLiveData<String> liveData) {
        apiCalledOnceOnFailure = false;
        HomeProtectionAPI API = getSHPRouterRetrofitObject("http://shgw.router:8080/").create(HomeProtectionAPI.class);
        connectRouterApiCall(API, liveData);
    }

    /**
     * Calls itself at most once more: the first failure rebuilds the API against the fallback host
     * and recurses with the flag set. Each connectRouter run therefore ends in a single posted
     * value.
     */
    public void connectRouterApiCall(HomeProtectionAPI API, MutableLiveData<String> liveData) {
        API.connectRouter().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Connect Router Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Encoded Connect Router Response: " + base64EncodedValue(response.body()));
                    // Success is posted as "data:" plus the Base64 text, so callers can tell a
                    // body from a status code or DEFAULT_ERROR by that prefix.
                    liveData.postValue("data:" + base64EncodedValue(response.body()));
                } else {
                    // A non-success reply from the fallback host ends the chain and posts that
                    // host's code, for example "404".
                    if (apiCalledOnceOnFailure) {
                        liveData.postValue(String.valueOf(response.code()));
                        return;
                    }
                    // Retry once using the modem host name
                    apiCalledOnceOnFailure = true;
                    HomeProtectionAPI API = getSHPRouterRetrofitObject("http://mymodem:8080/").create(HomeProtectionAPI.class);
                    connectRouterApiCall(API, liveData);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Connect Router Response: " + t.getMessage());
                // Example: the first host times out and the flag is false, so it is set and the
                // fallback is tried. If the fallback also fails with no response, this branch
                // posts DEFAULT_ERROR.
                if (apiCalledOnceOnFailure) {
                    liveData.postValue(DEFAULT_ERROR);
                    return;
                }
                apiCalledOnceOnFailure = true;
                HomeProtectionAPI API = getSHPRouterRetrofitObject("http://mymodem:8080/").create(HomeProtectionAPI.class);
                connectRouterApiCall(API, liveData);
            }
        });
    }

    public void linkRouter(LinkRouterRequest linkRouterRequest, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        // A success with a null body posts the code, for example "204", so callers cannot rely on
        // always receiving JSON.
        API.linkRouter(linkRouterRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Link Router Response: " + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LogWrapper.d(TAG, "Link Router Response: " + response.body());
                        liveData.postValue(response.body());
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else if (response.code() == 400) {
                    // Cleared first so text left by an earlier failed call cannot match. If
                    // parsing fails, the value stays empty and the plain "400" is posted.
                    errorBodyString = "";
                    logErrorBody("Link Router Response:", response);
                    // When the errors value is an array or object, getString returns its JSON
                    // text, so quoted entries keep their quote marks. Example: errors ["400001"]
                    // passes the first check, and the whole errors text is posted instead of
                    // "400".
                    if (errorBodyString.contains("\"400001\"") || errorBodyString.contains("\"400002\"") || errorBodyString.contains("\"Invalid Parameter\"")) {
                        liveData.postValue(errorBodyString);
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else {
                    logErrorBody("Link Router Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Link Router Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Follows the shared protocol with no special cases: body, code, empty string on 401, or
     * DEFAULT_ERROR.
     */
    public void updateShpState(ShpStateRequest shpStateRequest, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.updateSHPState(shpStateRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Update SHP Status Response: " + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        liveData.postValue(response.body());
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Update SHP Status Response: ", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Update SHP Status Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Both IDs are passed to the API as given. A success with a null body fails the first test and
     * falls to the last branch, which posts the status code, for example "201".
     */
    public void createDevicePolicy(String deviceID, String policyID, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.createDevicePolicy(deviceID, policyID).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Create Device Policy Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Create Device Policy Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Create Device Policy Response : " + response.body());
                    liveData.postValue(String.valueOf(response.body()));
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Create Device Policy Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    /**
     * Checks branches in the same order as createDevicePolicy, so a bodiless success also ends in
     * the final branch and posts its code.
     */
    public void getDevicePolicy(String deviceID, String policyID, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.getDevicePolicy(deviceID, policyID).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Get Device Policy Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Get Device Policy Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Get Device Response : " + response.body());
                    liveData.postValue(String.valueOf(response.body()));
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Get Device Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    /**
     * Only the policy ID is sent. The result is posted as the raw body text, and callers parse it
     * themselves.
     */
    public void getAccountPolicy(String policyID, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.getAccountPolicy(policyID).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Get Account Policy Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Get Account Policy Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Get Account Policy Response : " + response.body());
                    liveData.postValue(String.valueOf(response.body()));
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Get Account Policy Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    public void updatePolicy(UpdatePolicyRequest updatePolicyRequest, MutableLiveData<String> liveData, String policyID) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        // The second argument is a fixed section name sent with every update, so this method can
        // only change that one part of a policy.
        API.updatePolicy(policyID, "categories-domain-blocked", updatePolicyRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Update Policy Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Update Policy Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Update Policy Response : " + response.body());
                    // Unlike the other calls, success posts the status code, for example "200",
                    // and the body is only logged.
                    liveData.postValue(String.valueOf(response.code()));
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Update Policy Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    /**
     * Posts Bundles holding each outcome under "data", with the same string values the other calls
     * post.
     */
    public void fetchProfile(MutableLiveData<Bundle> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.fetchProfile().enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Fetch SHP Profile Response: " + t.getMessage());
                liveData.postValue(createDataBundle(DEFAULT_ERROR));
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Fetch SHP Profile Response: " + response);
                if (response.isSuccessful()) {
                    // Any success ends the 401 streak, so later 401s may refresh the token again.
                    fetchProfileErrorCount = 0;
                    if (response.body() != null) {
                        LogWrapper.d(TAG, "Fetch SHP Profile Response: " + response.body());
                        liveData.postValue(createDataBundle(response.body()));
                    } else {
                        liveData.postValue(createDataBundle(String.valueOf(response.code())));
                    }
                } else if (response.code() == 401) {
                    fetchProfileErrorCount++;
                    // Example: 401s on three calls in a row each refresh the token. A fourth stays
                    // at the empty Bundle without refreshing, until a success resets the count.
                    if (fetchProfileErrorCount <= 3) {
                        strategy.refreshToken();
                    }
                    liveData.postValue(createDataBundle(""));
                } else {
                    logErrorBody("Fetch SHP Profile Response:", response);
                    liveData.postValue(createDataBundle(String.valueOf(response.code())));
                }
            }
        });
    }

    /**
     * Takes no arguments. The list comes back as raw body text for the caller to parse.
     */
    public void getDevicesList(MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.getDevicesList().enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Device List Response: " + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LogWrapper.d(TAG, "Device List Response: " + response.body());
                        liveData.postValue(response.body());
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Device List Response: ", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Device List Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }
        });
    }

    /**
     * device_id is passed to the API unchanged. A successful body is posted as-is, and a bodiless
     * success posts the code.
     */
    public void getDeviceInfo(String device_id, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.getDeviceInfo(device_id).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Device Details Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Device Details Response: " + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LogWrapper.d(TAG, "Device Details Response: " + response.body());
                        liveData.postValue(response.body());
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Device Details Response: ", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    /**
     * The UpdateDevice object is sent with the device ID. On success the response body is posted
     * rather than the status code, unlike updatePolicy.
     */
    public void updateDevice(String deviceID, UpdateDevice updateDevice, MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.updateDevice(deviceID, updateDevice).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Update Device Details Response: " + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        liveData.postValue(response.body());
                    } else {
                        liveData.postValue(String.valueOf(response.code()));
                    }
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Update Device Details Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Update Device Details Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }
        });
    }

    /**
     * A success with a null body fails the first test and falls through to the final branch, so it
     * posts the numeric code.
     */
    public void getDomainCategories(MutableLiveData<String> liveData) {
        HomeProtectionAPI API = getRetrofitObject().create(HomeProtectionAPI.class);
        API.getDomainCategories().enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                LogWrapper.e(TAG, "Get Domain Categories Response: " + t.getMessage());
                liveData.postValue(DEFAULT_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                LogWrapper.d(TAG, "Get Domain Categories Response : " + response);
                if (response.isSuccessful() && response.body() != null) {
                    LogWrapper.d(TAG, "Get Domain Categories Response : " + response.body());
                    liveData.postValue(response.body());
                } else if (response.code() == 401) {
                    strategy.refreshToken();
                    liveData.postValue("");
                } else {
                    logErrorBody("Get Domain Categories Response:", response);
                    liveData.postValue(String.valueOf(response.code()));
                }
            }
        });
    }

    /**
     * Reads the error body once, since an OkHttp body can only be consumed once, then stores its
     * errors field before logging it.
     */
    private void logErrorBody(String error, retrofit2.Response<String> response) {
        try {
            String jsonResponse = response.errorBody().string();
            JSONObject responseObj = new JSONObject(jsonResponse.trim());
            this.errorBodyString = responseObj.getString("errors");
            LogWrapper.e(TAG, error + " " + errorBodyString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
