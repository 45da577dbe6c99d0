package com.zenrivio.csp.internal.base.eventdispatcher;

/**
 * Delivers the events posted in CSP to the registered apps and internal listeners.
 */
public interface IEventDispatcher {
    boolean post(CspEventPacket packet);

    boolean register(CspEventRegistration registration);

    boolean unregister(CspEventIdentity identity);

    boolean internalRegister(CspInternalEventRegistration registration, String internalId);

    boolean internalUnregister(String internalId);

    void deInit();
}
