/*
 * Posts the ad-blocker setting to the TB settings endpoint, signed with an HMAC-SHA256 of a JSON
 * payload keyed by the license's TB secret. setPreference signs the output of buildPayload and
 * passes that signature to TBClientFactory as the interceptor value. It then sends an
 * AdBlockerRequest with the same adblocker value and blocks for the response. HTTP 200 yields
 * true; any other status or an I/O error yields false. PreferenceCallback is the boolean callback
 * that the MMS service reports through.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import android.util.Base64;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.config.VpnServerConfig;

import java.io.IOException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TBPreferenceClient {
    private static final String tag = "b";
    private String hmacKey;
    private String baseUrl;

    public interface PreferenceCallback {
        void onResult(boolean status);
    }

    public TBPreferenceClient(VpnServerConfig license)
    {
        // Both values are read once here. A null secret makes computeHmac throw later, and
        // signPayload turns that into a null signature.
        hmacKey = license.getTbAuthSecret();
        baseUrl = license.getTbUrl();
    }

    /**
     * Uses the platform default charset for the key and payload bytes and Base64 with NO_WRAP, so
     * the returned string has no line breaks.
     */
    private String computeHmac(String payload,String key) throws Exception {
        Mac sha256 = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
        sha256.init(secret_key);
        byte[] out = sha256.doFinal(payload.getBytes());
        return  android.util.Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Gives the same JSON that Gson writes for AdBlockerRequest: the single key adblocker with 1
     * for true and 0 for false. put with a non-null key and an int value does not throw, so the
     * empty catch is never reached.
     */
    private String buildPayload(boolean enable)
    {
        JSONObject object = new JSONObject();
        try {
            if(enable)
                object.put("adblocker",1);
            else
                object.put("adblocker",0);

        } catch (JSONException e) {

        }
        String payload = object.toString();
        return  payload;
    }

    /**
     * Returns null when signing fails; TBClientFactory then adds no signature interceptor.
     */
    private String signPayload(boolean enable)
    {
        String payload = buildPayload(enable);
        String signature = null;
        try {
            signature = computeHmac(payload,hmacKey);
        } catch (Exception e) {
        }
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
            Tracer.d(tag,"hmac computed: "+(signature != null));
        }
        return signature;
    }

    /**
     * Blocking network call, so it must run off the main thread; FilterPodPostWorker calls it from
     * a WorkManager worker.
     */
    public boolean setPreference(boolean enable) {

                        TBSetATBPreferenceService preferenceService = TBClientFactory.createService(TBSetATBPreferenceService.class, signPayload(enable), baseUrl);
                        AdBlockerRequest request = new AdBlockerRequest();
                        request.setAdBlocker(enable?1:0);

                        Call<ResponseBody> response = preferenceService.setATBPreference(request);
                        try {
                            Response<ResponseBody> actualResponse = response.execute();
                            int code = actualResponse.code();
                            // Success depends only on the status code. The body is read just to
                            // log it, and string() consumes it.
                            if (code == 200) {
                                if (actualResponse.body() != null) {
                                    try {
                                        Tracer.d(tag, actualResponse.body().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Tracer.d(tag, "response body is null");
                                }
                                return true;
                            } else {
                                if (Tracer.isLoggable(tag, Log.DEBUG)) {
                                    Tracer.d(tag, "Error code " + code);
                                }
                            }
                        } catch (IOException e) {
                            if (Tracer.isLoggable(tag, Log.DEBUG)) {
                                Tracer.d(tag, "Exception occured while making TBFP call", e);
                            }

                        }
        return false;
    }
}
