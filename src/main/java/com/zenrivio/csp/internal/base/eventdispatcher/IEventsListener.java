package com.zenrivio.csp.internal.base.eventdispatcher;

/**
 * Receives the events an internal registration of the {@link IEventDispatcher} matches.
 *
 * @return whether the event was handled
 */
public interface IEventsListener {
    boolean onNewEvent(CspEventPacket packet, CspEventContext context);
}
