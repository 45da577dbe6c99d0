package com.zenrivio.messaging;

import android.os.Bundle;

/**
 * Simplifies registration for push messaging.
 *
 */
public interface MessagingManager {
    /**
     * Service name of the messaging manager.
     */
    public static final String NAME = "mfe.messaging";

    /**
     * Encapsulates a registration id.
     */
    public static class RegistrationId {

        /**
         * Messaging service name.
         */
        public String service;

        /**
         * The registration id.
         */
        public String id;

        /**
         * Creates an instance of this object. The state of this object is
         * considered unitialized until the fields are assigned.
         */
        public RegistrationId() {

        }

        /**
         * Create an instance of this object using the specified parameters.
         */
        public RegistrationId(String service, String id) {
            // Both fields are public and mutable, and neither value is checked for null here.
            this.service = service;
            this.id = id;
        }
    }

    /**
     * Selects the best message provider and returns that providers push
     * registration id. This method returns null, if there is no provider.
     *
     * @return Object encapsulating both the service name and unique id of the
     * message provider.
     */
    RegistrationId getRegistrationId();

    /**
     * Determines if at least one push message provider is available in the
     * device.
     *
     * @return true if a provider is available.
     */
    boolean isAvailable();

    /**
     * Called when a push message has been received.
     *
     * @param service The service that generated the message
     * @param bundle  The bundle that are provided by the push service
     */
    void onMessage(String service, Bundle bundle);

    /**
     * Called by the push service that has changed its push registration id.
     *
     * @param service Name of the service. This parameter must not be null.
     * @param id      New registration id.
     */
    void onRegistered(String service, String id);

    /**
     * Called by the push service that has removed its push registration id.
     *
     * @param service Name of the service. This parameter must not be null.
     */
    void onUnregistered(String service);

    /**
     * Attempts to register against all available providers. Upon
     * success, onRegistered should be called. If registration fails, an
     * exception should be thrown.
     *
     * @return Object encapsulating both the service name and unique id of the
     * message provider. If a null is return, the registration request should
     * be retried.
     * @throws Exception Thrown when a registration cannot be made successfully.
     */
    RegistrationId register() throws Exception;

    /**
     * Registers the specified handler to recieve push messages.
     *
     * @param observer Handler to be registered.
     */
    void registerMessagingObserver(MessagingObserver observer);

    /**
     * Unregisters all handlers that the given service returns a valid
     * registration id.
     */
    void unregister();

    /**
     * Unregisters the specified handler from no further push messages.
     *
     * @param observer Handler to be unregistered.
     */
    void unregisterMessagingObserver(MessagingObserver observer);
}
