package com.zenrivio.messaging;

import java.util.Collection;

/**
 * Defines the set of possible interactions with a set of messaging services to create a messaging
 * strategy..
 *
 */
public interface MessagingStrategy {

    /**
     * Obtains a registration id from the given services, or null if there is none.
     */
    MessagingManager.RegistrationId getRegistrationId(Collection<MessagingService> services);

    /**
     * Initializes the given services.
     */
    void initialize(Collection<MessagingService> services);

    /**
     * Determines whether the given services can be used.
     */
    boolean isAvailable(Collection<MessagingService> services);

    /**
     * Registers with the given services.
     */
    MessagingManager.RegistrationId register(Collection<MessagingService> services) throws Exception;

    /**
     * Unregisters from the given services.
     */
    void unregister(Collection<MessagingService> services);
}
