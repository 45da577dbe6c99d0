package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the HMAC of the request body, given by the caller, as an "mfe-hmac" Authorization header.
 */
public class SignatureInterceptor implements Interceptor {
    private final String signature;

    public SignatureInterceptor(String signature) {
        this.signature = signature;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "mfe-hmac " + signature)
                .build();
        return chain.proceed(request);
    }
}
