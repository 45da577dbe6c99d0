package com.zenrivio.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.network.NetworkManager;
import com.zenrivio.android.network.NetworkManagerDelegate;
import com.zenrivio.android.network.NetworkUsageTracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * The implementation of {@linkplain HttpClient} with basic features.
 */
public class CommonHttpClient implements HttpClient {
    /**
     * The constant to indicate any network is allowed.
     */
    public static final int NETWORK_ANY = 0;
    /**
     * The constant to indicate only WIFI network is allowed.
     */
    public static final int NETWORK_WIFI_ONLY = 1;
    /**
     * The constant to indicate that the network cannot be roaming.
     */
    public static final int NETWORK_NOT_ROAMING = 2;
    
    protected final Context mContext;
    protected final NetworkManager.Constraint mRestriction;
    protected final DefaultHttpClient mImpl;
    
    /**
     * Construct an instance of CommonHttpClient.
     * @param ctx The context to retrieve network state.
     */
    public CommonHttpClient(Context ctx) {
        this(ctx, NetworkManager.Constraint.Any);
    }
        
    /**
     * @param ctx The context to retrieve network state.
     * @param network The network restriction to apply to current HTTP client instance.
     */
    public CommonHttpClient(Context ctx, NetworkManager.Constraint network) {
        // The application context is kept so the client does not hold a shorter-lived context such
        // as an activity.
        mContext = ctx.getApplicationContext();
        mRestriction = network;
        mImpl = new DefaultHttpClient();
        // onInitialize runs inside the constructor after mImpl exists. Subclass overrides
        // therefore see a ready client, but their own fields are not yet initialized.
        onInitialize();
        LeakTracer.m(this, "CommonHttpClient");
    }

    /**
     * @param ctx The context to retrieve network state.
     * @param params The parameter for the HTTP client.
     */
    public CommonHttpClient(Context ctx, HttpParams params) {
        this(ctx, NetworkManager.Constraint.Any, params);
    }
    
    /**
     * @param ctx The context to retrieve network state.
     * @param network The network restriction to apply to current HTTP client instance.
     * @param params The parameter for the HTTP client.
     */
    public CommonHttpClient(Context ctx, NetworkManager.Constraint network, HttpParams params) {
        mContext = ctx.getApplicationContext();
        mRestriction = network;
        mImpl = new DefaultHttpClient(params);
        // Stored settings are applied after the supplied params, so proxy and timeout values from
        // storage override those in params.
        onInitialize();
        LeakTracer.m(this, "CommonHttpClient");
    }
    
    /**
     * Construct a instance of CommonHttpClient.
     * @param ctx The context to retrieve network state.
     * @param connManager The connection manager to handle all the HTTP connections.
     * @param params The parameter for the HTTP client.
     */
    public CommonHttpClient(Context ctx, ClientConnectionManager connManager, HttpParams params) {
        this(ctx, NetworkManager.Constraint.Any, connManager, params);
    }
    
    /**
     * @param ctx The context to retrieve network state.
     * @param network The network restriction to apply to current HTTP client instance.
     * @param connManager The connection manager to handle all the HTTP connections.
     * @param params The parameter for the HTTP client.
     */
    public CommonHttpClient(Context ctx, NetworkManager.Constraint network, 
            ClientConnectionManager connManager, HttpParams params) {
        mContext = ctx.getApplicationContext();
        mRestriction = network;
        // Connection manager and params go straight to the underlying client. Their lifecycle
        // belongs to whoever supplied them and to this client's connection manager.
        mImpl = new DefaultHttpClient(connManager, params);
        onInitialize();
        LeakTracer.m(this, "CommonHttpClient");
    }
    
    protected static void logRequest(HttpHost target, HttpRequest request) {
        if (NetworkUsageTracer.isLoggable()) {
            // contentLength stays 0 when there is no entity. An entity of unknown length can
            // report a negative value, and that value is logged as is.
            long contentLength = 0;
            if (request instanceof HttpEntityEnclosingRequest) {
                HttpEntity httpEntity = ((HttpEntityEnclosingRequest) request).getEntity();
                if (httpEntity != null) {
                    contentLength = httpEntity.getContentLength(); 
                }
            }
            
            Tracer.i("CommonHttpClient", "Request[apache]: (" + contentLength + ") to (" 
                    + target.toURI() + ").");
        }        
    }
    
    protected static void logRequest(URI uri, HttpRequest request) {
        if (NetworkUsageTracer.isLoggable()) {
            long contentLength = 0;
            if (request instanceof HttpEntityEnclosingRequest) {
                HttpEntity httpEntity = ((HttpEntityEnclosingRequest) request).getEntity();
                if (httpEntity != null) {
                    contentLength = httpEntity.getContentLength(); 
                }
            }
            
            Tracer.i("CommonHttpClient", "Request[apache]: (" + contentLength + ") to (" 
                    + uri.toASCIIString() + ").");
        }        
    }

    protected static void logResponse(HttpHost target, HttpResponse response) {
        if (NetworkUsageTracer.isLoggable()) {
            long contentLength = 0;
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {               
                contentLength = httpEntity.getContentLength();                 
            }
            
            StatusLine statusLine = response.getStatusLine();
            // statusCode is boxed so that a missing status line logs as null instead of failing.
            Object statusCode = statusLine != null ? statusLine.getStatusCode() : statusLine;
            Tracer.i("CommonHttpClient", "Response[apache]: (" + contentLength + ", "
                    + statusCode + ") from ("  
                    + target.toURI() + ").");
        }        
    }
    
    protected static void logResponse(URI uri, HttpResponse response) {
        if (NetworkUsageTracer.isLoggable()) {
            long contentLength = 0;
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {               
                contentLength = httpEntity.getContentLength();                 
            }
            
            StatusLine statusLine = response.getStatusLine();
            // As in the host variant, a missing status line is logged as null.
            Object statusCode = statusLine != null ? statusLine.getStatusCode() : statusLine;
            Tracer.i("CommonHttpClient", "Response[apache]: (" + contentLength + ", "
                    + statusCode + ") from ("  
                    + uri.toASCIIString() + ").");
        }        
    }
    
    /**
     * Gets the connection manager used by this client.
     * @return The connection manager for those connections created by this client.
     */
    public ClientConnectionManager getConnectionManager () {
        return mImpl.getConnectionManager();
    }

    /**
     * Gets the credentials provider used by this client.
     * @return The credentials provider applied to the connections by this client.
     */
    public CredentialsProvider getCredentialsProvider() {
        return mImpl.getCredentialsProvider();
    }
    
    /**
     * Gets the parameters associated with this client.
     * @return The parameters applied to the connections by this client.
     */
    public HttpParams getParams() {
        return mImpl.getParams();
    }

    /**
     * Performs one or more steps of initialization. This method is invoked when
     * the object is constructed.
     */
    protected void onInitialize() {
        // Any failure while reading the stored network settings is logged and swallowed, leaving
        // the client with its existing parameters.
        try {
            SettingsStorage storage = (SettingsStorage) new StorageManagerDelegate(mContext)
                    .getStorage("global.network");
            String strProxyHost = storage.getString("proxy_host", null);
            // A proxy is set only when a host is stored. A missing port reads as 0.
            if (!TextUtils.isEmpty(strProxyHost)) {
                setProxy(
                        strProxyHost, 
                        storage.getInt("proxy_port", 0), 
                        storage.getString("proxy_user", null), 
                        storage.getString("proxy_pwd", null));
            }
            
            int nValue = storage.getInt("conn_timeout", -1);
            // Timeouts are applied only when positive. A missing value reads as -1 and is skipped.
            if (nValue > 0) {
                setConnectTimeout(nValue);
            }
            
            nValue = storage.getInt("so_timeout", -1);
            if (nValue > 0) {
                setSocketTimeout(nValue);
            }
        } catch (Exception ex) {
            Tracer.w("CommonHttpClient", "onInitialize()", ex);
        }
    }
        
    /**
     * Sets the timeout used to establish the connection
     * @param ms The timeout value in milliseconds.
     */
    public void setConnectTimeout (int ms) {
        // This writes into the shared params object, so it affects every later request made with
        // this client.
        mImpl.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, ms);
    }

    /**
     * Sets the credentials provider used by subsequent requests with this client.
     * @param value The credentials provider.
     */
    public void setCredentialsProvider(CredentialsProvider value) {
        mImpl.setCredentialsProvider(value);
    }

    /**
     * Sets the proxy settings for subsequent requests with this client
     * @param host The name of the proxy host.
     * @param port The port on the proxy host to connect to.
     * @param username The username to be authenticated.
     * @param password The password to be authenticated.
     */
    public void setProxy(String host, int port, String username, String password) {
        mImpl.getParams().setParameter(
                ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
        // Credentials are registered only when both username and password are non-empty, and they
        // are scoped to the proxy host and port.
        if ((!TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(password))) {
            mImpl.getCredentialsProvider().setCredentials(new AuthScope(host, port), 
                    new UsernamePasswordCredentials(username, password));
        }
    }

    /**
     * Sets the SO timeout for subsequent requests with this client.
     * @param ms The timeout value in milliseconds.
     */
    public void setSocketTimeout(int ms) {
        mImpl.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, ms);
    }
    
    /**
     * Checks the network restriction of this client.
     * @return True if the client can connect to network, false otherwise.
     */
    protected boolean checkNetworkRestriction() {
        // The constraint is checked against the currently active network on every request, not
        // once at construction.
        boolean isAllowed = new NetworkManagerDelegate(mContext).isActiveNetworkSatisfied(mRestriction);
        return isAllowed;
    }
    
    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest)
     */
    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
        // The request is rejected before it is logged or sent. ConnectException lets callers
        // handle it like any other connection failure.
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        logRequest(request.getURI(), request);
        // The response is logged only when execution returns. An exception propagates with only
        // the request logged.
        HttpResponse response = FirebasePerfHttpClient.execute(mImpl, request);        
        logResponse(request.getURI(), response);
        return response;
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.protocol.HttpContext)
     */
    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context)
            throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        logRequest(request.getURI(), request);
        HttpResponse response = FirebasePerfHttpClient.execute(mImpl, request, context);        
        logResponse(request.getURI(), response);
        return response;
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest)
     */
    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException,
            ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        logRequest(target, request);
        HttpResponse response = FirebasePerfHttpClient.execute(mImpl, target, request);        
        logResponse(target, response);
        return response;
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.protocol.HttpContext)
     */
    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context)
            throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        logRequest(target, request);
        HttpResponse response = FirebasePerfHttpClient.execute(mImpl, target, request, context);        
        logResponse(target, response);
        return response;
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.client.ResponseHandler)
     */
    @Override
    public <T> T execute(HttpUriRequest request,
            ResponseHandler<? extends T> responseHandler) 
            throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        // The handler is wrapped only when logging is on, because the handler consumes the
        // response before execute returns and cannot be logged afterwards.
        ResponseHandler<? extends T> proxy = responseHandler;
        if (NetworkUsageTracer.isLoggable()) {
            proxy = new ResponseHandlerProxy<T>(responseHandler, request.getURI());
        }
        
        // No request is logged on this path; only the response is logged, inside the proxy.
        return FirebasePerfHttpClient.execute(mImpl, request, proxy);
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.client.ResponseHandler, org.apache.http.protocol.HttpContext)
     */
    @Override
    public <T> T execute(HttpUriRequest request,
            ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        ResponseHandler<? extends T> proxy = responseHandler;
        if (NetworkUsageTracer.isLoggable()) {
            proxy = new ResponseHandlerProxy<T>(responseHandler, request.getURI());
        }
        
        return FirebasePerfHttpClient.execute(mImpl, request, proxy, context);
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.client.ResponseHandler)
     */
    @Override
    public <T> T execute(HttpHost target, HttpRequest request,
            ResponseHandler<? extends T> responseHandler) 
                    throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        ResponseHandler<? extends T> proxy = responseHandler;
        if (NetworkUsageTracer.isLoggable()) {
            // Here the proxy is built with the target host, so the response log shows the host and
            // not a full URI.
            proxy = new ResponseHandlerProxy<T>(responseHandler, target);
        }

        return FirebasePerfHttpClient.execute(mImpl, target, request, proxy);
    }

    /** (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.client.ResponseHandler, org.apache.http.protocol.HttpContext)
     */
    @Override
    public <T> T execute(HttpHost target, HttpRequest request,
            ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        if (!checkNetworkRestriction()) {
            throw new ConnectException("Network is unavailable.");
        }
        
        ResponseHandler<? extends T> proxy = responseHandler;
        if (NetworkUsageTracer.isLoggable()) {
            proxy = new ResponseHandlerProxy<T>(responseHandler, target);
        }

        return FirebasePerfHttpClient.execute(mImpl, target, request, proxy, context);
    }
}
