/*
 * Sets the contract for a shared OkHttp client holder: interceptor registration, builders derived
 * from one shared client, idle-connection cleanup, and a single GET that returns body, redirect
 * location, HTTPS flag and certificates.
 */
package com.zenrivio.sdk.wifi.impl.network.okhttp;

import com.zenrivio.sdk.wifi.impl.network.okhttp.impl.WiFiOkHttpConnectionsImpl;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface WiFiOkHttpConnections {
    void addInterceptor(Interceptor interceptor);
    void cleanUpIdleConnections();
    Executor getCallbackExecutor();
    List<Interceptor> getInterceptor();
    WiFiOkHttpConnectionsImpl.HttpResponseResult getNetworkResponse(String url) throws IOException;
    OkHttpClient getSharedOkHttpClient();
    OkHttpClient.Builder getSharedOkHttpClientNewBuilder();
    void removeInterceptor(Interceptor interceptor);
    void setLoggingInterceptor(Interceptor interceptor);
}
