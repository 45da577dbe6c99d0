/*
 * Forwards each NetworkManager call to the service registered with Framework under
 * NetworkManager.NAME, looked up once and cached process-wide in a static field. When no service
 * is found, every call logs a warning and degrades. Boolean checks return false, observer calls do
 * nothing, and the four open methods return a plain URL connection passed through
 * FirebasePerfUrlConnection.instrument. After the first successful lookup, constructing an
 * instance costs only a static field read.
 */
package com.zenrivio.android.network;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Processes function calls and redirects them to the {@link NetworkManager}
 * implementation.
 */
public final class NetworkManagerDelegate implements NetworkManager
{
    private static final String DBG_TAG = "NetworkManagerDelegate";

    /**
     * volatile, so a service published by one thread's constructor is seen by instances built on
     * other threads.
     */
    private static volatile NetworkManager sharedDelegate;

    /**
     * Fixed at construction. An instance built before any service is registered keeps null for its
     * whole life.
     */
    private NetworkManager delegate;

    /**
     * Initialize the transport to the service.
     *
     * @param appContext The Application context.
     */
    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public NetworkManagerDelegate(final Context appContext)
    {
        delegate = sharedDelegate;
        if (null == delegate)
        {
            delegate = (NetworkManager)Framework.getInstance(appContext).getService(NAME);
            if (null != delegate)
            {
                // Only a found service is cached, so a failed lookup is retried by the next
                // constructor.
                sharedDelegate = delegate;
            }
            else
            {
                Tracer.w(DBG_TAG, "Implementation not found.");
            }
        }
    }

    @Override
    public boolean isActiveNetworkSatisfied(final Constraint constraint)
    {
        if (null != delegate)
        {
            return delegate.isActiveNetworkSatisfied(constraint);
        }
        Tracer.w(DBG_TAG, "isActiveNetworkSatisfied() returning false.");
        return false;
    }

    @Override
    public boolean isMobileDataEnabled()
    {
        if (null != delegate)
        {
            return delegate.isMobileDataEnabled();
        }
        Tracer.w(DBG_TAG, "isMobileDataEnabled() returning false.");
        return false;
    }

    @Override
    public boolean isWifiEnabled()
    {
        if (null != delegate)
        {
            return delegate.isWifiEnabled();
        }
        Tracer.w(DBG_TAG, "isWifiEnabled() returning false.");
        return false;
    }

    @Override
    public void registerNetworkObserver(Constraint constraint, NetworkObserver observer)
    {
        if (null != delegate)
        {
            delegate.registerNetworkObserver(constraint, observer);
        }
        else
        {
            Tracer.w(DBG_TAG, "registerNetworkObserver() do nothing.");
        }
    }

    @Override
    public void unregisterNetworkObserver(NetworkObserver observer)
    {
        if (null != delegate)
        {
            delegate.unregisterNetworkObserver(observer);
        }
        else
        {
            Tracer.w(DBG_TAG, "unregisterNetworkObserver() do nothing.");
        }
    }

    @Override
    public HttpURLConnection openConnection(URL url) throws IOException {
        if (null != delegate)
        {
            return delegate.openConnection(url);
        }
        Tracer.w(DBG_TAG, "openConnection() returning native connection.");
        // The cast assumes an http or https URL, since only those yield an HttpURLConnection.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    @Override
    public HttpURLConnection openSecureConnection(URL url) throws IOException {
        if (null != delegate)
        {
            return delegate.openSecureConnection(url);
        }
        Tracer.w(DBG_TAG, "openSecureConnection() returning native connection.");
        // The fallback applies no secure-mode handling and is the same call as the plain
        // openConnection fallback.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    @Override
    public HttpURLConnection openConnection(URL url, Constraint constraint) throws IOException {
        if (null != delegate)
        {
            return delegate.openConnection(url, constraint);
        }
        Tracer.w(DBG_TAG, "openConnection() returning native connection.");
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    @Override
    public HttpURLConnection openSecureConnection(URL url, Constraint constraint) throws IOException {
        if (null != delegate)
        {
            return delegate.openSecureConnection(url, constraint);
        }
        Tracer.w(DBG_TAG, "openSecureConnection() returning native connection.");
        // The constraint argument is not used on the fallback path, so the connection opens on
        // whatever network is active.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }
}
