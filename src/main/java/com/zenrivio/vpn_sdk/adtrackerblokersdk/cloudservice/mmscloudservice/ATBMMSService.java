/*
 * Sends the ad-blocker preference, together with the user and provision ids, to the MMS endpoint.
 * It does this either asynchronously through a callback or by a blocking call that returns the
 * outcome. The constructor builds the Retrofit API once from the license's MMS token and URL. Both
 * send paths build the same RequestModel, mapping true to 1 and false to 0, and count success only
 * when the server's ResponseModel says so.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.TBPreferenceClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ATBMMSService {

    private static final String TAG = ATBMMSService.class.getSimpleName();
    String mUserId;
    String mProvisionId;
    VpnServerConfig mLicense;

    MMSATBPrefrenceAPI preferenceAPI;

    public ATBMMSService(String userId,String provisionId,VpnServerConfig license)
    {
        mProvisionId = provisionId;
        mUserId = userId;
        mLicense = license;

        // MMSClientFactory caches its Retrofit instance, so the token and URL used by the first
        // service built in the process are the ones every later instance uses.
        preferenceAPI = MMSClientFactory.createService(MMSATBPrefrenceAPI.class,mLicense.getMmsAuthToken(),mLicense.getMmsUrl());
    }

    public void sendPreferenceToMMSCloud(boolean adBlockerEnabled, final TBPreferenceClient.PreferenceCallback callback)
    {
        RequestModel requestModel = new RequestModel();
        requestModel.setAdBlocker(adBlockerEnabled ? 1 : 0);
        requestModel.setProvisionId(mProvisionId);
        requestModel.setUserId(mUserId);

        // enqueue returns at once; one of the two callback methods runs later on Retrofit's
        // callback executor.
        preferenceAPI.setATBPeference(requestModel).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                ResponseModel response1 = response.body();
                // Error responses carry no body
                callback.onResult(response1 != null && response1.getSuccess());
            }

            // Reached for network errors or a response that cannot be converted; both are reported
            // as false.
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable throwable) {
                callback.onResult(false);
            }
        });
    }

    /**
     * This is the blocking overload of the callback method above, and it delegates to
     * sendATBPrefrenceSyncronous.
     */
    public boolean sendPreferenceToMMSCloud(boolean adBlockerEnabled)
    {
        return sendATBPrefrenceSyncronous(adBlockerEnabled);
    }

    /**
     * Blocks on network I/O, so it must run off the Android main thread. It returns false for any
     * status other than 200 and for an IOException; otherwise it returns whatever getSuccess
     * reports.
     */
    public boolean sendATBPrefrenceSyncronous(boolean adBlockererEnabled)
    {
        boolean result = false;

        if(Tracer.isLoggable(TAG,Log.DEBUG))
        {
            Tracer.d(TAG,"Sending to MMS server "+ adBlockererEnabled);
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setAdBlocker(adBlockererEnabled ? 1 : 0);
        requestModel.setProvisionId(mProvisionId);
        requestModel.setUserId(mUserId);

        Call<ResponseModel> response = preferenceAPI.setATBPeference(requestModel);

        try {
            Response<ResponseModel> actualResponse = response.execute();
            int code = actualResponse.code();
            if(code == 200)
            {
                result = actualResponse.body().getSuccess();
            } else {
                if(Tracer.isLoggable(TAG,Log.DEBUG))
                {
                    Tracer.d(TAG,"Error code "+code);
                }
            }
        } catch (IOException e) {
            if(Tracer.isLoggable(TAG,Log.DEBUG))
            {
                Tracer.d(TAG,"Exception occured while making TBFP call",e);
            }
        }

        return result;
    }

}
