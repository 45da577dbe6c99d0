package com.zenrivio.messaging;

import android.os.Bundle;

/**
 * Handler for intents created by the push framework.
 *
 */
public interface MessagingObserver {

    /**
     * Called from onReceive.
     *
     * @param service The service that generated the message
     * @param bundle  The bundle that are provided by the push service
     */
    void onMessage(String service, Bundle bundle);

    /**
     * Called form onReceive.
     *
     * @param service Name of the service. The was user to obtain the
     *                registration id.
     * @param id      Registration id.
     */
    void onRegistered(String service, String id);

    /**
     * Called from onReceive.
     *
     * @param service Name of the service. The was user to obtain the
     *                registration id.
     */
    void onUnregistered(String service);
}
