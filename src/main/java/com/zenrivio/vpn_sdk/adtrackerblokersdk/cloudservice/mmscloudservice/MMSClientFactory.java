/*
 * Builds Retrofit service proxies for the MMS API from one process-wide Retrofit instance created
 * on first use. That instance converts JSON through Gson and logs full bodies when debug tracing
 * is on for its tag. It also adds an auth-token interceptor when a non-empty token is given.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MMSClientFactory {
    private static final String tag = "b";
    /**
     * Set once by buildRetrofit and never reset. After it exists, later authToken and baseUrl
     * arguments have no effect.
     */
    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass,String authToken, String baseUrl) {
        Retrofit retrofit = buildRetrofit(authToken,baseUrl);
        return retrofit.create(serviceClass);
    }

    private static Retrofit buildRetrofit(String authToken,String baseUrl) {

        if(retrofit == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            if (Tracer.isLoggable(tag, Log.DEBUG)) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.addInterceptor(logging);
            }
            // A null or empty token leaves requests without the auth interceptor.
            if (authToken != null && authToken.length() != 0) {
                AuthTokenInterceptor authInterceptor = new AuthTokenInterceptor(authToken);
                if (!okHttpClientBuilder.interceptors().contains(authInterceptor)) {
                    okHttpClientBuilder.addInterceptor(authInterceptor);
                }

            }

            retrofit =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClientBuilder.build())
                            .build();
        }

        return retrofit;
    }
}
