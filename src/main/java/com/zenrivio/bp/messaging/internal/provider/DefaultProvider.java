/*
 * Selects the provider implementations for messaging. The config, context and event upload
 * providers all come from CspProvider.getInstance with the same context and app id, so one
 * CspProvider class serves all three roles. The service provider is a new MoEngageProvider on each
 * call, created without using the context or app id.
 */
package com.zenrivio.bp.messaging.internal.provider;

import android.content.Context;

import com.zenrivio.bp.messaging.IConfigProvider;
import com.zenrivio.bp.messaging.IContextProvider;
import com.zenrivio.bp.messaging.IEventUploadProvider;
import com.zenrivio.bp.messaging.IServiceProvider;
import com.zenrivio.bp.messaging.provider.moengage.MoEngageProvider;

public class DefaultProvider {

    public static String getConfigDefaultFileName() {
        // Name of the default configuration file.
        return "messaging_config.json";
    }

    public static IConfigProvider getConfigProvider(Context context, String appId) {
        return CspProvider.getInstance(context, appId);
    }

    public static IContextProvider getContextProvider(Context context, String appId) {
        return CspProvider.getInstance(context, appId);
    }

    public static IEventUploadProvider getEventUploadProvider(Context context, String appId) {
        return CspProvider.getInstance(context, appId);
    }

    public static IServiceProvider getServiceProvider(Context context, String appId) {
        return new MoEngageProvider();
    }
}
