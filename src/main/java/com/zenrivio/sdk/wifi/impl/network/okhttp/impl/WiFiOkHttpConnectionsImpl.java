/*
 * Holds one OkHttpClient with connect and read timeouts taken from config, plus a connection pool
 * sized from the standard http.* system properties. Callers get builders derived from that client,
 * with the pool and the registered interceptors attached. getNetworkResponse builds such a client
 * bound to the Wi-Fi Network's socket factory and makes a Retrofit instance whose base URL is the
 * target's scheme and host. It then runs a blocking GET and packs the body, Location header, HTTPS
 * flag and peer certificates into an HttpResponseResult. When the shared dispatcher goes idle, the
 * pool is evicted on the shared handler.
 */
package com.zenrivio.sdk.wifi.impl.network.okhttp.impl;

import android.content.Context;
import android.net.Network;

import androidx.annotation.NonNull;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.network.okhttp.WiFiOkHttpConnections;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class WiFiOkHttpConnectionsImpl
        implements WiFiOkHttpConnections {
    private static final long keepAliveDuration;
    private static final boolean keepAliveEnabled;
    private static final String keepAliveDurationProperty;
    private static final String maxConnectionsProperty;
    private static final int maxIdleConnections;
    private final Context context;
    private final ConnectionPool connectionPool;
    private final OkHttpClient sharedClient;
    private final ArrayList<Interceptor> interceptors = new ArrayList();
    private Interceptor loggingInterceptor;
    /**
     * Retrofit only uses this executor to deliver asynchronous callbacks; the blocking execute()
     * in getNetworkResponse does not use it.
     */
    private final Executor callbackExecutor = BackgroundWorker.newPrivateExecutor(
            100, "wifiOkhttp.dispatch");

    public WiFiOkHttpConnectionsImpl(Context context) {
        // context must be assigned before createSharedClient, because applyTimeouts reads config
        // through it.
        this.context = context;
        this.connectionPool = new ConnectionPool(maxIdleConnections, keepAliveDuration, TimeUnit.MILLISECONDS);
        this.sharedClient = this.createSharedClient();
        sharedClient.dispatcher().setIdleCallback(this::scheduleIdleCleanup);
    }

    private String extractBaseUrl(String fullPath) {
        String ret = "http://default.example";
        int pos0 = fullPath.indexOf("http://");
        int plen = 7;
        if(pos0 < 0) {
            pos0 = fullPath.indexOf("https://");
            plen = 8;
        }
        if(pos0 >= 0) {
            int pos = fullPath.substring(pos0 + plen).indexOf('/');
            int pos1 = (pos > 0) ? (pos0 + plen + pos) : fullPath.length();
            ret = fullPath.substring(0, pos1);
        }
        return(ret);
    }

    private OkHttpClient createSharedClient() {
        OkHttpClient.Builder okhttpBuilder = this.newClientBuilder();
        this.applyTimeouts(okhttpBuilder);
        return okhttpBuilder.build();
    }

    private OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder();
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl).callbackExecutor(this.getCallbackExecutor())
                .client(okHttpClient).build();

    }

    /**
     * Also registered as the dispatcher's idle callback. The eviction is posted to the shared
     * handler rather than run on the thread that triggers the callback.
     */
    private void scheduleIdleCleanup() {
        BackgroundWorker.getSharedHandler().post(
                ()-> WiFiOkHttpConnectionsImpl.this.evictIdleConnections());
    }

    private void evictIdleConnections() {
        Tracer.d("WifiOkhttpConns", "clearing idle connection pool");
        this.connectionPool.evictAll();
    }

    static {
        // With the defaults, the pool keeps up to 5 idle connections for 300000 ms (5 minutes). If
        // http.keepAlive is false, it keeps 0 idle connections.
        keepAliveEnabled = Boolean.parseBoolean(System.getProperty("http.keepAlive", "true"));
        maxConnectionsProperty = System.getProperty("http.maxConnections", "5");
        int defaultMaxConnections = keepAliveEnabled ? Integer.parseInt(maxConnectionsProperty != null ? maxConnectionsProperty : "5") : 0;
        maxIdleConnections = defaultMaxConnections;
        keepAliveDurationProperty = System.getProperty("http.keepAliveDuration", "300000");
        keepAliveDuration = Long.parseLong(keepAliveDurationProperty != null ? keepAliveDurationProperty : "300000");
    }

    private void applyTimeouts(OkHttpClient.Builder clientBuilder) {
        // The config value is in seconds; it is multiplied by 1000 and passed as MILLISECONDS.
        long timeout = WifiConfigUtil.getInstance(context).getWifiSSLStripDetectionTimeout() * 1000L;
        clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(WifiConfigUtil.getInstance(context).getWifiSSLStripDetectionTimeout() * 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void addInterceptor(Interceptor interceptor) {
        // Duplicates are not filtered, so adding the same interceptor twice attaches it twice to
        // later builders.
        this.interceptors.add(interceptor);
    }

    @Override
    public void cleanUpIdleConnections() {
        Tracer.d("WifiOkhttpConns", "cleanUpIdleConnections invoked");
        this.scheduleIdleCleanup();
    }

    @Override
    public Executor getCallbackExecutor() {
        return this.callbackExecutor;
    }

    @Override
    public List<Interceptor> getInterceptor() {
        // Returns the live list, so changes made through it affect every builder created
        // afterwards.
        return this.interceptors;
    }

    @Override
    public HttpResponseResult getNetworkResponse(String path) throws IOException {
        // Requires an active Wi-Fi Network and throws IOException otherwise. Its socket factory
        // binds the request's sockets to Wi-Fi, not to whatever network is the default.
        Network network = WifiUtils.getWiFiNetwork(this.context);
        if(null == network) {
            throw new IOException("Wifi Network object is null");
        }
        OkHttpClient client = this.getSharedOkHttpClientNewBuilder().
                                    socketFactory(network.getSocketFactory()).build();
        Retrofit retrofit = this.createRetrofit(client, this.extractBaseUrl(path));
        WiFiNetworkApi networkApi = retrofit.create(WiFiNetworkApi.class);
        // Blocks the calling thread until the response arrives. A non-2xx status still returns a
        // result, with empty content.
        Response<ResponseBody> response = networkApi.getScanResult(path).execute();
        String responseString = "";
        // Each branch either reads the body with string(), which consumes and closes it, or closes
        // the raw response or error body. That releases the connection back to the pool.
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if(responseBody != null) {
                responseString = responseBody.string();
            } else {
                try {
                    response.raw().close();
                } catch (Exception e) {}
            }
        } else {
            ResponseBody errBody = response.errorBody();
            if(errBody != null) {
                try {
                    errBody.close();
                } catch (Exception e) {}
            }
        }
        String location = response.headers().get("Location");
        boolean isHttps = response.raw().request().isHttps();
        // A plain HTTP exchange has no handshake, which leaves the certificate list empty.
        Handshake handshake = response.raw().handshake();
        List<Certificate> certs = new ArrayList<>();
        if(handshake != null) {
            certs.addAll(handshake.peerCertificates());
        }
        Tracer.d("WifiOkhttpConns", "responseString:" + responseString
                                        + ", cert size:" + certs.size() + ", isHttps:" + isHttps);

        HttpResponseResult result = new HttpResponseResult();
        result.certificates = certs;
        result.location = location;
        result.isHttps = isHttps;
        result.content = responseString;
        return result;
    }

    @Override
    public OkHttpClient getSharedOkHttpClient() {
        return this.sharedClient;
    }

    @Override
    public OkHttpClient.Builder getSharedOkHttpClientNewBuilder() {
        Tracer.d("WifiOkhttpConns",
                "Pool count[Connection:" + this.sharedClient.connectionPool().connectionCount() +
                    ", Idle:" + this.sharedClient.connectionPool().idleConnectionCount() + "], interceptorSize:" + interceptors.size());
        // Each call returns a fresh builder. Registered interceptors are added in registration
        // order and the logging interceptor last, so it sees requests after the others have
        // modified them.
        OkHttpClient.Builder builder = this.sharedClient.newBuilder()
                .connectionPool(this.connectionPool);
        for (Interceptor interceptor : this.interceptors) {
            builder.addInterceptor(interceptor);
        }
        if(this.loggingInterceptor != null) {
            builder.addInterceptor(this.loggingInterceptor);
        }

        return builder;
    }

    @Override
    public void removeInterceptor(Interceptor interceptor) {
        this.interceptors.remove(interceptor);
    }

    @Override
    public void setLoggingInterceptor(Interceptor interceptor) {
        // Holds only one logging interceptor; each call replaces the previous one, and passing
        // null removes it.
        this.loggingInterceptor = interceptor;
    }

    /**
     * Defaults to empty content, a null location, isHttps false and an empty certificate list.
     */
    public static class HttpResponseResult {
        public String content = "";
        public String location;
        public boolean isHttps = false;
        public List<Certificate> certificates = new ArrayList<>();

        @Override
        @NonNull
        public String toString() {
            return  "content = " + content +
                    "\nlocation = " + location +
                    ", isHttps=" + isHttps +
                    ", certificates size = " + certificates.size();
        }

    }
}
