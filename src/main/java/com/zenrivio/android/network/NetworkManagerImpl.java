/*
 * Provides the registered NetworkManager service. Initialization installs GlobalProxySelector for
 * connections that consult the default ProxySelector. Connectivity checks read ConnectivityManager
 * and WifiManager state, and observers are kept in a NetworkMonitor. All four open methods funnel
 * into openConfiguredConnection. It opens through UrlConnectionFactory, applies positive timeouts
 * from the network settings storage, and wraps the result when a constraint, secure mode or usage
 * tracing is in effect.
 */
package com.zenrivio.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;
import com.zenrivio.android.utils.Reflection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Implements {@link NetworkManager} contract.
 */
public class NetworkManagerImpl extends GenericDelegable implements NetworkManager
{
    private final NetworkMonitor observerRegistry;

    /**
     * Creates a new instance.
     *
     * @param context The context.
     */
    public NetworkManagerImpl(Context context)
    {
        super(context);
        observerRegistry = new NetworkMonitor(context);
    }

    @Override
    public String getName()
    {
        return NetworkManager.NAME;
    }

    @Override
    public void initialize()
    {
        // install does nothing when the selector is already the default, so initializing again
        // does not stack selectors.
        GlobalProxySelector.install(getContext());
        super.initialize();
    }

    @Override
    public boolean isActiveNetworkSatisfied(final Constraint constraint)
    {
        // A fresh checker reads the network state at the moment of each call; nothing is cached.
        final ConstraintChecker checker = new ConstraintChecker(getContext(), constraint);
        return checker.isConstraintSatisfied();
    }

    @Override
    public boolean isMobileDataEnabled()
    {
        boolean ret = false;
        try
        {
            // Any exception from the reflective call or from unboxing its result is logged and
            // reported as false.
            ret = (boolean) Reflection.invokeMethod((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE),
                    "getMobileDataEnabled", null);
        }
        catch (Exception ex)
        {
            Tracer.w("NetworkManagerImpl", "isMobileDataEnabled()", ex);
        }
        return ret;
    }

    @Override
    public boolean isWifiEnabled()
    {
        WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        // A null WifiManager counts as disabled.
        return ((wifiManager != null) && wifiManager.isWifiEnabled());
    }

    @Override
    public void registerNetworkObserver(final Constraint constraint, final NetworkObserver observer)
    {
        observerRegistry.registerObserver(constraint, observer);
    }

    @Override
    public void unregisterNetworkObserver(final NetworkObserver observer)
    {
        observerRegistry.unregisterObserver(observer);
    }

    @Override
    public HttpURLConnection openConnection(URL url) throws IOException
    {
        // The single-argument variants pass no checker, so no connectivity constraint is enforced.
        return openConfiguredConnection(url, null, false);
    }

    @Override
    public HttpURLConnection openSecureConnection(URL url) throws IOException
    {
        // Passing true for defaultTrust is the only difference between the secure and plain
        // variants.
        return openConfiguredConnection(url, null, true);
    }

    @Override
    public HttpURLConnection openConnection(URL url, Constraint constraint) throws IOException
    {
        final ConstraintChecker constraintChecker = new ConstraintChecker(this.getContext(), constraint);
        return openConfiguredConnection(url, constraintChecker, false);
    }

    @Override
    public HttpURLConnection openSecureConnection(URL url, Constraint constraint) throws IOException
    {
        final ConstraintChecker constraintChecker = new ConstraintChecker(this.getContext(), constraint);
        return openConfiguredConnection(url, constraintChecker, true);
    }

    private HttpURLConnection openConfiguredConnection(final URL url, ConstraintChecker constraintChecker, boolean defaultTrust)
            throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) UrlConnectionFactory.open(url);

        // Settings are read on every open, so a timeout change applies from the next connection
        // onward.
        SettingsStorage networkSettings = (SettingsStorage)new StorageManagerDelegate(getContext()).getStorage(NetworkConstants.STORAGE_NAME);

        // With -1 as default and the positive check, a missing, zero or negative value leaves the
        // platform timeout untouched. For example, conn_timeout 15000 sets a 15-second connect
        // timeout.
        int value = networkSettings.getInt(NetworkConstants.PROPERTY_CONNECTION_TIMEOUT, -1);
        if (value > 0)
        {
            connection.setConnectTimeout(value);
        }
        value = networkSettings.getInt(NetworkConstants.PROPERTY_SOCKET_TIMEOUT, -1);
        if (value > 0)
        {
            connection.setReadTimeout(value);
        }

        // Wrap the connection when a constraint, secure mode or usage tracing applies
        if ((constraintChecker != null) || defaultTrust || NetworkUsageTracer.isLoggable())
        {
            // The wrapper is picked by runtime type, so HTTPS connections reach their wrapper as
            // HttpsURLConnection.
            if (connection instanceof HttpsURLConnection)
            {
                connection = new ProxyHttpsURLConnection((HttpsURLConnection)connection, constraintChecker, defaultTrust);
            }
            else
            {
                connection = new ProxyHttpURLConnection(connection, constraintChecker, defaultTrust);
            }
        }
        // When none of the three conditions holds, the factory connection is returned unwrapped.
        return connection;
    }
}
