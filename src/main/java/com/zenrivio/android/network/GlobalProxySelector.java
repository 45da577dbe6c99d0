/*
 * Installs a process-wide ProxySelector and Authenticator driven by the proxy properties in the
 * SettingsStorage named by NetworkConstants.STORAGE_NAME. Settings are read lazily on the first
 * select or credential request and cached until a change to any of the five proxy properties
 * clears settingsLoaded. When a non-direct proxy host is configured, every URI goes through that
 * single proxy; otherwise selection falls back to the selector that was default at install time.
 * The cached fields are read and written only under the instance lock.
 */
package com.zenrivio.android.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

final class GlobalProxySelector extends ProxySelector implements SettingsStorage.OnStorageChangeListener
{
    private final ProxySelector defaultSelector;
    private final SettingsStorage storage;

    private boolean settingsLoaded = false;
    private InetSocketAddress proxyAddress;
    private PasswordAuthentication proxyAuth;
    private List<Proxy> proxyList;

    static PasswordAuthentication lookupProxyAuth(GlobalProxySelector selector, InetSocketAddress retryProxyAddress)
    {
        return selector.findProxyAuthentication(retryProxyAddress);
    }

    private PasswordAuthentication findProxyAuthentication(InetSocketAddress retryProxyAddress)
    {
        synchronized (this)
        {
            loadProxySettings();
            // Credentials go only to the proxy whose address equals the configured one. A
            // challenge from any other proxy gets null.
            if ((null != proxyAuth) && retryProxyAddress.equals(proxyAddress))
            {
                return proxyAuth;
            }
        }
        return null;
    }

    public static synchronized void install(final Context appContext)
    {
        // Checking the current default makes repeated installs a no-op, and static synchronized
        // stops two threads from installing two selectors.
        ProxySelector sysSelector = getDefault();
        if (!(sysSelector instanceof GlobalProxySelector))
        {
            // The previous default is kept so URIs still get its answer when no proxy is
            // configured.
            setDefault(new GlobalProxySelector(appContext, sysSelector));
        }
    }

    private GlobalProxySelector(final Context appContext, final ProxySelector sysSelector)
    {
        defaultSelector = sysSelector;
        storage = (SettingsStorage)new StorageManagerDelegate(appContext).getStorage(NetworkConstants.STORAGE_NAME);
        storage.registerOnStorageChangeListener(this);
        // Construction also replaces the process-wide Authenticator.
        Authenticator.setDefault(new ProxyAuthenticator());
    }

    @Override
    public void onStorageChanged(SettingsStorage settingsStorage, String propertyName)
    {
        if (NetworkConstants.PROPERTY_PROXY_TYPE.equals(propertyName)
                || NetworkConstants.PROPERTY_PROXY_HOST.equals(propertyName)
                || NetworkConstants.PROPERTY_PROXY_PORT.equals(propertyName)
                || NetworkConstants.PROPERTY_PROXY_USER.equals(propertyName)
                || NetworkConstants.PROPERTY_PROXY_PASSWORD.equals(propertyName))
        {
            synchronized (this)
            {
                // Only the flag is cleared. The next select or credential request reloads every
                // proxy property together.
                settingsLoaded = false;
            }
        }
    }

    private void loadProxySettings()
    {
        if (!settingsLoaded)
        {
            // Fields are reset first, so a failure part-way, such as an unknown type name making
            // valueOf throw, leaves no proxy rather than stale values.
            proxyAddress = null;
            proxyAuth = null;
            proxyList = null;
            try
            {
                String stringValue = storage.getString(NetworkConstants.PROPERTY_PROXY_HOST, null);
                if (!TextUtils.isEmpty(stringValue))
                {
                    // The type defaults to HTTP. A stored DIRECT means no proxy even when a host
                    // is set.
                    Proxy.Type type = Proxy.Type.valueOf(storage.getString(
                            NetworkConstants.PROPERTY_PROXY_TYPE,
                            Proxy.Type.HTTP.toString()));
                    if (Proxy.Type.DIRECT != type)
                    {
                        // A missing port gives 0. A port outside 0 to 65535 makes
                        // InetSocketAddress throw, which is caught below and leaves no proxy.
                        int port = storage.getInt(NetworkConstants.PROPERTY_PROXY_PORT, 0);
                        proxyAddress = new InetSocketAddress(stringValue, port);
                        proxyList = new ArrayList<>(1);
                        proxyList.add(new Proxy(type, proxyAddress));

                        final String username = storage.getString(NetworkConstants.PROPERTY_PROXY_USER, null);
                        final String pwd = storage.getString(NetworkConstants.PROPERTY_PROXY_PASSWORD, null);
                        // Credentials need both a user and a password. If either is empty,
                        // proxyAuth stays null and the proxy is used without authentication.
                        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd))
                        {
                            proxyAuth = new PasswordAuthentication(username, pwd.toCharArray());
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                Tracer.w("GlobalProxySelector", "validateProxySettingsLocked()", ex);
            }
            // The flag is set even after an exception, so a bad configuration is not re-read until
            // a proxy property changes.
            settingsLoaded = true;
        }
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe)
    {
        if (Tracer.isLoggable("GlobalProxySelector", Log.DEBUG))
            Tracer.d("GlobalProxySelector", "connectFailed(" + uri + "), proxy = " + sa, ioe);
    }

    @Override
    public List<Proxy> select(URI uri)
    {
        synchronized (this)
        {
            loadProxySettings();
            
            List<Proxy> list = proxyList;
            if (null == list)
            {
                // With no configured proxy, the answer comes from the selector saved at install
                // time.
                list = defaultSelector.select(uri);
            }
            return list;
        }
    }

    private final class ProxyAuthenticator extends Authenticator
    {
        @Override
        protected PasswordAuthentication getPasswordAuthentication()
        {
            // Only proxy challenges are answered. Server authentication requests get null.
            if (RequestorType.PROXY == getRequestorType())
            {
                InetAddress addr = getRequestingSite();
                int port = getRequestingPort();

                // The resolved site address is preferred. When it is null, the requesting host
                // name and port form the lookup key instead.
                InetSocketAddress retryProxyAddress =
                        addr != null ? new InetSocketAddress(addr, port) : new InetSocketAddress(getRequestingHost(), port);
                return lookupProxyAuth(GlobalProxySelector.this, retryProxyAddress);
            }
            return null;
        }
    }
}
