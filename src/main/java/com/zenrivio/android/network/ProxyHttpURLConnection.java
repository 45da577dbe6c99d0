/*
 * Wraps an existing HttpURLConnection and forwards its calls, adding three behaviors. connect
 * throws ConnectException when a ConstraintChecker is given and reports its constraint unmet.
 * Request and response bodies are wrapped in NetworkUsageOutputStream and CountingInputStream.
 * getResponseCode and getResponseMessage report the response to NetworkUsageTracer before
 * checkSupported runs.
 */
package com.zenrivio.android.network;

import android.annotation.TargetApi;

import com.zenrivio.android.debug.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

/**
 * Controls the client connection.
 */
final class ProxyHttpURLConnection extends HttpURLConnection
{
    /**
     * Delegate that receives every overridden call.
     */
    private final HttpURLConnection connection;

    /**
     * Set from the constructor's enforceServerAuth argument and read only by checkSupported.
     */
    private final boolean enforceRestriction;

    /**
     * Optional gate for connect; null means connect is never refused here.
     */
    private final ConstraintChecker restriction;

    ProxyHttpURLConnection(final HttpURLConnection result, final ConstraintChecker restriction,
            boolean enforceServerAuth)
    {
        // The base class needs a URL, which is taken from the wrapped connection so both report
        // the same address.
        super(result.getURL());
        this.connection = result;

        this.restriction = restriction;
        this.enforceRestriction = enforceServerAuth;
    }

    private static final String TAG = "ProxyHttpURLConnection";

    private void checkSupported() throws IOException
    {
        // Only logs; plain HTTP cannot be verified.
        if (enforceRestriction)
        {
            Tracer.w(TAG, "Not supported.");
        }
    }

    @Override
    public void addRequestProperty(String name, String value)
    {
        connection.addRequestProperty(name, value);
    }

    @Override
    public void connect() throws IOException
    {
        // A null checker lets the connection proceed. Otherwise the constraint is evaluated at
        // this moment, so a connection set up earlier can still be refused if the network changed
        // since.
        if (restriction == null || restriction.isConstraintSatisfied())
        {
            connection.connect();
        }
        else
        {
            throw new ConnectException("Network restricted.");
        }
    }

    @Override
    public void disconnect()
    {
        connection.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction()
    {
        return connection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout()
    {
        return connection.getConnectTimeout();
    }

    @Override
    public String getContentEncoding()
    {
        return connection.getContentEncoding();
    }

    @Override
    public int getContentLength()
    {
        return connection.getContentLength();
    }

    @Override
    public String getContentType()
    {
        return connection.getContentType();
    }

    @Override
    public long getDate()
    {
        return connection.getDate();
    }

    @Override
    public boolean getDefaultUseCaches()
    {
        return connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput()
    {
        return connection.getDoInput();
    }

    @Override
    public boolean getDoOutput()
    {
        return connection.getDoOutput();
    }

    @Override
    public InputStream getErrorStream()
    {
        return connection.getErrorStream();
    }

    @Override
    public long getExpiration()
    {
        return connection.getExpiration();
    }


    @Override
    public long getHeaderFieldDate(String field, long defaultValue)
    {
        return connection.getHeaderFieldDate(field, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue)
    {
        return connection.getHeaderFieldInt(field, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int posn)
    {
        return connection.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields()
    {
        return connection.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince()
    {
        return connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        // The delegate stream is wrapped so the bytes the caller reads are reported for this URL
        // when the stream is closed.
        InputStream content = connection.getInputStream();
        checkSupported();
        return new CountingInputStream(content, connection.getURL());
    }

    @Override
    public boolean getInstanceFollowRedirects()
    {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified()
    {
        return connection.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException
    {
        return new NetworkUsageOutputStream(connection.getOutputStream(), connection.getURL());
    }

    @Override
    public Permission getPermission() throws IOException
    {
        return connection.getPermission();
    }

    @Override
    public int getReadTimeout()
    {
        return connection.getReadTimeout();
    }

    @Override
    public String getRequestMethod()
    {
        return connection.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties()
    {
        return connection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field)
    {
        return connection.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException
    {
        // Reports the Content-Length value, which HttpURLConnection gives as -1 when absent or
        // unknown, together with the status code. Each call reports again, so a caller that asks
        // twice reports twice.
        int result = connection.getResponseCode();
        NetworkUsageTracer.onResponse(connection.getURL(), connection.getContentLength(), result);
        checkSupported();
        return result;
    }

    @Override
    public String getResponseMessage() throws IOException
    {
        String result = connection.getResponseMessage();
        // Same report as getResponseCode, but the last argument is the status message, so
        // NetworkUsageTracer.onResponse must accept either form.
        NetworkUsageTracer.onResponse(connection.getURL(), connection.getContentLength(), result);
        checkSupported();
        return result;
    }

    @Override
    public URL getURL()
    {
        return connection.getURL();
    }

    @Override
    public boolean getUseCaches()
    {
        return connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue)
    {
        connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength)
    {
        connection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis)
    {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue)
    {
        connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue)
    {
        connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue)
    {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue)
    {
        connection.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects)
    {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis)
    {
        connection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException
    {
        connection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue)
    {
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue)
    {
        connection.setUseCaches(newValue);
    }

    @Override
    public String toString()
    {
        return connection.toString();
    }

    @Override
    public boolean usingProxy()
    {
        return connection.usingProxy();
    }

    @Override
    public Object getContent() throws IOException
    {
        return connection.getContent();
    }

    @Override
    public String getHeaderField(int pos)
    {
        return connection.getHeaderField(pos);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength)
    {
        // The int overload limits the declared body length to Integer.MAX_VALUE bytes; larger
        // bodies need the long overload below.
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public Object getContent(Class[] types) throws IOException
    {
        return connection.getContent(types);
    }

    @Override
    public String getHeaderField(String key)
    {
        return connection.getHeaderField(key);
    }

    /**
     * The long overload is marked for API level 19, where HttpURLConnection provides it on
     * Android.
     */
    @TargetApi(19)
    @Override
    public void setFixedLengthStreamingMode(long contentLength)
    {
        connection.setFixedLengthStreamingMode(contentLength);
    }
}
