/*
 * Wraps a response handler so that each HTTP response is logged with its content length and status
 * code before the wrapped handler processes it. The constructor chosen decides whether the log
 * line names a request URI or a target host. handleResponse logs first and then returns the
 * delegate's result unchanged. Nothing is written unless network usage tracing reports itself
 * loggable.
 */
package com.zenrivio.network;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.network.NetworkUsageTracer;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

/**
 * The proxy class of ResponseHandler to intercept and record the network response sent from the server.
 * 
 */
final class ResponseHandlerProxy<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> delegate;
    /**
     * Exactly one of uri and host is set, depending on the constructor; handleResponse relies on
     * this to pick the log method.
     */
    private final URI uri;
    private final HttpHost host;
    
    public ResponseHandlerProxy(ResponseHandler<? extends T> delegate, URI uri) {
        this.delegate = delegate;
        this.uri = uri;
        this.host = null;
    }

    public ResponseHandlerProxy(ResponseHandler<? extends T> delegate, HttpHost host) {
        this.delegate = delegate;
        this.uri = null;
        this.host = host;
    }

    /**
     * Logs a response that belongs to a URI-based request.
     */
    protected static void logUriResponse(URI uri, HttpResponse response) {
        if (NetworkUsageTracer.isLoggable()) {
            long contentLength = 0;
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {               
                // The entity's length can be negative when it is unknown, and that value is logged
                // as it is.
                contentLength = httpEntity.getContentLength();                 
            }
            
            StatusLine statusLine = response.getStatusLine();
            // A missing status line is logged as null instead of failing, so a 404 response logs
            // as (length, 404) and one with no status line logs as (length, null).
            Object statusCode = statusLine != null ? statusLine.getStatusCode() : statusLine;
            Tracer.i("ResponseHandlerProxy", "Response[apache]: (" + contentLength + ", "
                    + statusCode + ") from ("  
                    + uri.toASCIIString() + ").");
        }        
    }
    
    /**
     * Log the response received from the host.
     * @param target The target host of the response.
     * @param response The response from the host.
     */
    protected static void logHostResponse(HttpHost target, HttpResponse response) {
        if (NetworkUsageTracer.isLoggable()) {
            long contentLength = 0;
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {               
                contentLength = httpEntity.getContentLength();                 
            }
            
            StatusLine statusLine = response.getStatusLine();
            Object statusCode = statusLine != null ? statusLine.getStatusCode() : statusLine;
            Tracer.i("ResponseHandlerProxy", "Response[apache]: (" + contentLength + ", "
                    + statusCode + ") from ("  
                    + target.toURI() + ").");
        }        
    }
    
    /** (non-Javadoc)
     * @see org.apache.http.client.ResponseHandler#handleResponse(org.apache.http.HttpResponse)
     */
    @Override
    public T handleResponse(HttpResponse response) throws ClientProtocolException,IOException {
        // A null uri means the host constructor was used, so host is the field that is set.
        if (null != this.uri) {
            logUriResponse(this.uri, response);
        } else {
            logHostResponse(this.host, response);
        }
        // Any result or exception from the delegate passes through to the caller unchanged.
        return delegate.handleResponse(response);
    }

}
