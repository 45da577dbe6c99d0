/*
 * Logs each HTTP call passing through an OkHttp chain under the WiFiOkHttp tag: the request
 * method, URL and body before proceeding, then the status, URL, elapsed time, headers and body of
 * the response. Reading the response body consumes it, so the body is read once into a string, and
 * the returned response carries a new body built from that string and the original content type.
 */
package com.zenrivio.sdk.wifi.impl.network.okhttp.interceptors;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class WiFiLoggingInterceptor implements Interceptor{

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        long requestTime = System.nanoTime();
        Tracer.d("WiFiOkHttp", String.format("--> Request  %s %s %n",
                request.method(), request.url(), chain.connection(), request.headers()));
        Buffer buffer = new Buffer();
        RequestBody requestBody = request.body();
        if (null != requestBody) {
            try {
                // The body is copied into a separate buffer, so the request passed to proceed is
                // left as it is; a write failure is ignored and whatever was buffered gets logged.
                requestBody.writeTo(buffer);
            } catch (IOException ignored) {
            }
        }
        Tracer.d("WiFiOkHttp", buffer.readUtf8());
        Tracer.d("WiFiOkHttp", "--> END " + request.method());

        Response response = chain.proceed(request);
        // Nanoseconds divided by 1e6 give milliseconds, so 25,300,000 ns logs as 25.3ms; this span
        // also covers the request logging.
        long responseTime = System.nanoTime();
        Tracer.d("WiFiOkHttp", String.format("<-- %s Response for %s in %.1fms%n%s",
                response.code(), response.request().url(), (responseTime - requestTime) / 1e6d, response.headers()));
        ResponseBody responseBody = response.body();
        MediaType mediaType = MediaType.get("application/xml");
        String bodyString = "";
        if(null != responseBody) {
            mediaType = responseBody.contentType();
            bodyString = responseBody.string();
            Tracer.d("WiFiOkHttp", bodyString);
        }
        Tracer.d("WiFiOkHttp", "<-- END HTTP ");

        // The original body has been consumed, so a fresh one is attached
        ResponseBody newBody = ResponseBody.create(mediaType, bodyString);
        return response.newBuilder().body(newBody).build();
    }
}
