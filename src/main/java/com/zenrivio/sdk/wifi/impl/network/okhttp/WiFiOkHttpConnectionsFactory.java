/*
 * Lazily creates one WiFiOkHttpConnectionsImpl and returns it on every call. The class-level lock
 * prevents duplicates, and the context passed on later calls is ignored.
 */
package com.zenrivio.sdk.wifi.impl.network.okhttp;

import android.content.Context;

import com.zenrivio.sdk.wifi.impl.network.okhttp.impl.WiFiOkHttpConnectionsImpl;

public class WiFiOkHttpConnectionsFactory {
    private static WiFiOkHttpConnections connectionsInstance;

    public static synchronized WiFiOkHttpConnections getOkHttpConnections(Context context) {
        if(connectionsInstance == null )
            connectionsInstance = new WiFiOkHttpConnectionsImpl(context);
        return connectionsInstance;
    }
}
