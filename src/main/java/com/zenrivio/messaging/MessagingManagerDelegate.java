/*
 * Forwards every MessagingManager call to the service registered with the framework under
 * MessagingManager.NAME, looked up once when the delegate is built. When no such service exists,
 * each call logs a warning and falls back: null from getRegistrationId, false from isAvailable, an
 * Exception carrying ERROR_SERVICE_NOT_AVAILABLE from register, and no action for the rest.
 */
package com.zenrivio.messaging;

import android.content.Context;
import android.os.Bundle;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * A delegate for the messaging manager.
 *
 */
public final class MessagingManagerDelegate implements MessagingManager {

    private static final String TAG = "MessagingManagerDelegate";

    /**
     * Final and resolved only in the constructor, so a delegate built before the service is
     * registered stays without one; build a new delegate to pick it up.
     */
    private final MessagingManager implementation;

    /**
     * Creates a delegate instance for the specified context.
     *
     * @param context The application context for this object.
     */
    public MessagingManagerDelegate(Context context) {
        Framework framework = Framework.getInstance(context);

        // The cast fails with ClassCastException if the framework holds some other type under this
        // name.
        implementation = (MessagingManager) framework.getService(MessagingManager.NAME);

        if (null == implementation) {
            Tracer.w(TAG, "Implementation not found.");
        }
    }

    @Override
    public MessagingManager.RegistrationId getRegistrationId() {
        if (null != implementation) {
            return implementation.getRegistrationId();
        } else {
            Tracer.w(TAG, "getRegistrationId() returing null.");
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        if (null != implementation) {
            return implementation.isAvailable();
        } else {
            Tracer.w(TAG, "isAvailable() returing false.");
            // Callers can use this false to skip register, which would otherwise throw.
            return false;
        }
    }

    @Override
    public void onMessage(String service, Bundle bundle) {
        if (null != implementation) {
            implementation.onMessage(service, bundle);
        } else {
            Tracer.w(TAG, "onMessage() do nothing.");
        }
    }

    @Override
    public void onRegistered(String service, String id) {
        if (null != implementation) {
            implementation.onRegistered(service, id);
        } else {
            Tracer.w(TAG, "onRegistered() do nothing.");
        }
    }

    @Override
    public void onUnregistered(String service) {
        if (null != implementation) {
            implementation.onUnregistered(service);
        } else {
            Tracer.w(TAG, "onUnregistered() do nothing.");
        }
    }

    @Override
    public MessagingManager.RegistrationId register() throws Exception {
        if (null != implementation) {
            return implementation.register();
        } else {
            Tracer.w(TAG, "register() throwing exception.");
            // Throwing rather than returning null matters: under the MessagingManager contract a
            // null result means the request should be retried, while this signals the service is
            // missing.
            throw new Exception(MessagingConstants.ERROR_SERVICE_NOT_AVAILABLE);
        }
    }

    @Override
    public void registerMessagingObserver(MessagingObserver onMessageHandler) {
        if (null != implementation) {
            implementation.registerMessagingObserver(onMessageHandler);
        } else {
            Tracer.w(TAG, "registerMessagingObserver() do nothing.");
        }
    }

    @Override
    public void unregister() {
        if (null != implementation) {
            implementation.unregister();
        } else {
            Tracer.w(TAG, "unregister() do nothing.");
        }
    }

    @Override
    public void unregisterMessagingObserver(MessagingObserver onMessageHandler) {
        if (null != implementation) {
            implementation.unregisterMessagingObserver(onMessageHandler);
        } else {
            Tracer.w(TAG, "unregisterMessagingObserver() do nothing.");
        }
    }

}
