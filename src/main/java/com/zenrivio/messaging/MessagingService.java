package com.zenrivio.messaging;

/**
 * Defines the minimal set of methods to implement a messaging service.
 */
public interface MessagingService {

    /**
     * Obtains the provider's push registration id. This method returns null, if there is
     * no registration id for the provider.
     *
     * @return Object encapsulating both the service name and unique id of the message
     * provider.
     */
    MessagingManager.RegistrationId getRegistrationId();

    /**
     * Obtains the name of the push provider.
     *
     * @return name of the push provider. This value can never be null.
     */
    String getServiceName();

    /**
     * Performs any initializations of any internal resources needed by this service.
     */
    void initialize();

    /**
     * Determines whether the push provider implemented by the impementing class is currently
     * available. False is returned when the message provider API is not supported or when
     * the device isn't configured with a valid account for the messages provider.
     *
     * @return True when the provider is available.
     */
    boolean isAvailable();

    /**
     * Attempts to register. The impelementor must support being called multiple times in a row.
     * This will occur when the proiver wants to renew its registration.
     *
     * @return Object encapsulating both the service name and unique id of the message provider.
     * If a null is return, the registration request should be retried.
     * @throws Exception Thrown when a registration cannot be made successfully.
     */
    MessagingManager.RegistrationId register() throws Exception;

    /**
     * Removes resources acquired from this provider. Called from the provider instance when
     * push messages no longer desired from this provider.
     */
    void unregister();
}
