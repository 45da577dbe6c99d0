/*
 * Builds a fresh Retrofit service proxy for the TB API on every call, so each request can carry
 * its own signature. The OkHttp client logs full bodies when debug tracing is on for its tag. It
 * adds a SignatureInterceptor with the given value only when that value is non-empty, and Gson
 * handles JSON conversion.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TBClientFactory {
    private static final String tag = "c";

    public static <S> S createService(Class<S> serviceClass, String authToken, String baseUrl) {
        Retrofit retrofit = buildRetrofit(authToken,baseUrl);
        return retrofit.create(serviceClass);
    }

    private static Retrofit buildRetrofit(String authToken,String baseUrl) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        if(Tracer.isLoggable(tag,Log.DEBUG)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }
        // TextUtils.isEmpty treats null and empty alike, so a null signature from a failed HMAC
        // sends the request with no signature interceptor.
        if (!TextUtils.isEmpty(authToken)) {
            SignatureInterceptor signatureInterceptor =  new SignatureInterceptor(authToken);
            if (!okHttpClientBuilder.interceptors().contains(signatureInterceptor)) {
                okHttpClientBuilder.addInterceptor(signatureInterceptor);
            }
        }

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create()
                        )
                        .client(okHttpClientBuilder.build())
                        .build();

        return retrofit;
    }
}
