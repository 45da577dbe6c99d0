/*
 * Wraps an existing HttpsURLConnection and forwards its calls. It adds a network-constraint gate
 * on connect, byte counting on request and response streams, and usage reports when the status is
 * read. When verifyServerCert is set, each of getInputStream, getResponseCode, getResponseMessage
 * and both getContent overloads then checks the server. The check uses a header named
 * X-MFE-ServerAuth and the TLS certificates, and throws IOException if no certificate passes.
 * Verification runs after the delegate call, so the response's headers and certificates are
 * available to it.
 */
package com.zenrivio.android.network;

import android.annotation.TargetApi;
import android.util.Base64;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.security.VerificationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Controls the client connection.
 */
final class ProxyHttpsURLConnection extends HttpsURLConnection
{
    /**
     * Delegate that receives every overridden call.
     */
    private final HttpsURLConnection connection;

    /**
     * When false, checkCertificate does nothing and no header or certificate is examined.
     */
    private final boolean verifyServerCert;

    /**
     * Optional gate for connect; null means connect is never refused here.
     */
    private final ConstraintChecker restriction;

    ProxyHttpsURLConnection(final HttpsURLConnection result, final ConstraintChecker restriction,
            boolean verifyServerCert)
    {
        super(result.getURL());
        this.connection = result;
        this.restriction = restriction;
        this.verifyServerCert = verifyServerCert;
    }

    /**
     * With verification on, a false result from verifyServerAuth becomes an IOException, so the
     * caller never receives the body, status or content it asked for.
     */
    private void checkCertificate() throws IOException
    {
        if (verifyServerCert && !verifyServerAuth())
        {
            throw new IOException("Certificate check failed.");
        }
    }

    /**
     * Returns true on the first server certificate that VerificationUtils.verify accepts together
     * with the decoded header value. A missing header, no matching certificate or any exception
     * yields false.
     */
    private boolean verifyServerAuth()
    {
        try
        {
            String serverAuth = connection.getHeaderField("X-MFE-ServerAuth");
            if (serverAuth == null)
            {
                Tracer.d(TAG, "No X-MFE-ServerAuth found");
                return false;
            }

            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
            // catch below turns into false.
            byte[] data = Base64.decode(serverAuth, 0);
            // getServerCertificates throws when the peer is unverified or the connection is not
            // established; both cases end in false through the catch.
            Certificate[] certs = connection.getServerCertificates();
            for (Certificate cert : certs)
            {
                // Each certificate is passed in full in its encoded form, from offset 0 to its
                // length, alongside all the decoded header bytes.
                byte[] serverCert = cert.getEncoded();
                if (VerificationUtils.verify(serverCert, 0, serverCert.length, data, 0, data.length))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            Tracer.w(TAG, "verifyCertificate()", e);
        }

        return false;
    }

    private static final String TAG = "ProxyHttpsURLConnection";

    @Override
    public void addRequestProperty(String field, String newValue)
    {
        connection.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException
    {
        // Without a checker the delegate connects. Otherwise an unmet constraint becomes a
        // ConnectException, and the delegate is not touched.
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
    public String getCipherSuite()
    {
        return connection.getCipherSuite();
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
    public HostnameVerifier getHostnameVerifier()
    {
        return connection.getHostnameVerifier();
    }

    @Override
    public long getIfModifiedSince()
    {
        return connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        // The stream is fetched first so the response headers exist when checkCertificate reads
        // the auth header. If the check fails, the IOException is thrown instead of returning the
        // stream.
        InputStream content = connection.getInputStream();
        checkCertificate();
        // Wrapped so the bytes read are reported for this URL on close.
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
    public Certificate[] getLocalCertificates()
    {
        return connection.getLocalCertificates();
    }

    @Override
    public Principal getLocalPrincipal()
    {
        return connection.getLocalPrincipal();
    }

    @Override
    public OutputStream getOutputStream() throws IOException
    {
        return new NetworkUsageOutputStream(connection.getOutputStream(), connection.getURL());
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException
    {
        return connection.getPeerPrincipal();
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
        int result = connection.getResponseCode();
        // Usage is reported before the certificate check, so a response that fails verification is
        // still counted. Each call reports again.
        NetworkUsageTracer.onResponse(connection.getURL(), connection.getContentLength(), result);
        checkCertificate();
        return result;
    }

    @Override
    public String getResponseMessage() throws IOException
    {
        String result = connection.getResponseMessage();
        // Same order as getResponseCode, with the status message as the last argument.
        NetworkUsageTracer.onResponse(connection.getURL(), connection.getContentLength(), result);
        checkCertificate();
        return result;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory()
    {
        return connection.getSSLSocketFactory();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException
    {
        return connection.getServerCertificates();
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

    /**
     * Forwarded so the verifier applies to the delegate that actually performs the handshake.
     */
    @Override
    public void setHostnameVerifier(HostnameVerifier newVerifier)
    {
        connection.setHostnameVerifier(newVerifier);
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

    /**
     * Forwarded so the socket factory applies to the delegate that actually opens the connection.
     */
    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf)
    {
        connection.setSSLSocketFactory(sf);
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
        // Unlike the plain HTTP wrapper, content returned here is also gated by the certificate
        // check.
        Object content = connection.getContent();
        checkCertificate();
        return content;
    }

    @Override
    public String getHeaderField(int pos)
    {
        return connection.getHeaderField(pos);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength)
    {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public Object getContent(Class[] types) throws IOException
    {
        Object content = connection.getContent(types);
        checkCertificate();
        return content;
    }

    @Override
    public String getHeaderField(String key)
    {
        return connection.getHeaderField(key);
    }

    /**
     * The long overload is marked for API level 19, where HttpsURLConnection inherits it on
     * Android.
     */
    @TargetApi(19)
    @Override
    public void setFixedLengthStreamingMode(long contentLength)
    {
        connection.setFixedLengthStreamingMode(contentLength);
    }
}
