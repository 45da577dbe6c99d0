/*
 * Performs one request/response exchange over a connection from
 * NetworkManagerDelegate.openSecureConnection. query makes a fresh token, opens the connection,
 * writes the token and request text as one CipherAttributes archive, then reads the reply archive
 * and returns its content only if it carries the same token. The connection is disconnected
 * whether the exchange succeeds or throws. Every helper is protected, so a subclass can replace
 * how the token is made, how the connection is opened, or how either side is encoded.
 */
package com.zenrivio.android.network;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrivio.android.provider.Device;
import com.zenrivio.android.security.AREString;
import com.zenrivio.android.security.CipherAttributes;
import com.zenrivio.android.security.VerificationUtils;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a request over a secure connection.
 *
 * The request and the response are archived by {@link CipherAttributes}
 * with the entries "token" and "content".
 */
public class CipherConnection
{
    protected final Context mContext;
    protected final URL mUrl;

    public CipherConnection(final Context appContext, final URL servicePoint)
    {
        mContext = appContext.getApplicationContext();
        mUrl = servicePoint;
    }

    public String query(final String req) throws Exception
    {
        // The token is made before the connection is opened so getResponse can compare the reply
        // against it. A new token is made on each call.
        final String token = generateSecurityToken();
        final HttpURLConnection cnx = openConnection();
        try
        {
            sendRequest(cnx, token, req);
            final String resp = getResponse(cnx, token);
            return resp;
        }
        finally
        {
            cnx.disconnect();
        }
    }

    protected String generateSecurityToken() throws Exception
    {
        // The stored device id, or the AREString fallback when none is stored, is joined with a
        // SecureRandom long and the elapsed-realtime clock, so two calls differ even on the same
        // device.
        String identity = Device.get(mContext).getString("id", new AREString("anonymous").get());
        final StringBuilder sb = new StringBuilder(identity);
        sb.append('#').append(new SecureRandom().nextLong()).append('#');
        sb.append(SystemClock.elapsedRealtime());
        final byte[] bytes = sb.toString().getBytes("UTF-8");
        // The joined text is digested and then Base64-encoded. Base64.DEFAULT appends a line
        // terminator, which becomes part of the token and must come back unchanged.
        final byte[] digest = VerificationUtils.digest(bytes, 0, bytes.length, new AREString("SHA-256").get());
        return Base64.encodeToString(digest, Base64.DEFAULT);
    }

    protected HttpURLConnection openConnection() throws Exception
    {
        return new NetworkManagerDelegate(mContext).openSecureConnection(mUrl);
    }

    protected void sendRequest(final HttpURLConnection cnx, final String token, final String request) throws Exception
    {
        // getOutputStream refuses to return a writable stream unless doOutput is set first.
        cnx.setDoOutput(true);
        final OutputStream os = cnx.getOutputStream();
        try
        {
            final Map<String,String> entry = new HashMap<>();
            entry.put("token", token);
            entry.put("content", request);
            final byte[] data = new CipherAttributes().archive(entry, null, false);
            os.write(data);
            os.flush();
        }
        finally
        {
            os.close();
        }
    }

    protected String getResponse(final HttpURLConnection cnx, final String token) throws Exception
    {
        final int code = cnx.getResponseCode();
        if (HttpURLConnection.HTTP_OK != code)
        {
            // Any status other than 200 fails with the server's reason phrase before the body is
            // read.
            throw new IllegalStateException(cnx.getResponseMessage());
        }
        final BufferedInputStream bis = new BufferedInputStream(cnx.getInputStream());
        try
        {
            final CipherAttributes ca = new CipherAttributes();
            final Map<String, String> values = ca.extract(bis,null,false);
            // The token is never null here, so a reply archive without a token entry also fails
            // this check.
            if (!TextUtils.equals(token, values.get("token")))
            {
                throw new IllegalStateException(new AREString("Expected token: ").get() + token);
            }
            // The result may be null when the archive had a matching token but no content entry.
            return values.get("content");
        }
        finally
        {
            bis.close();
        }
    }
}
