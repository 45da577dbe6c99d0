/*
 * Holds one telemetry session: its origin, its function call and the raw events collected for it.
 */
package com.zenrivio.csp.internal.base.telemetry;

import java.util.ArrayList;

public class CspTelemetrySession {
    private CspTelemetryOrigin origin;
    private CspTelemetryFunctionCall functionCall;
    private ArrayList<CspTelemetryRawEvent> events;
    public ArrayList<CspTelemetryRawEvent> getEvents() {
        return events;
    }
    public CspTelemetryFunctionCall getFunctionCall() {
        return functionCall;
    }
    public CspTelemetryOrigin getOrigin() {
        return origin;
    }

    /**
     * Creates the list on the first append, so getEvents returns null until an event is added or
     * setEvents is called.
     */
    public void setEventinList(CspTelemetryRawEvent event) {
        if(events == null) {
            events = new ArrayList<CspTelemetryRawEvent>();
        }
        events.add(event);
    }

    /**
     * Stores the given list itself, so later appends go into that list. Passing null drops the
     * collected events, and the next append starts a new list.
     */
    public void setEvents(ArrayList<CspTelemetryRawEvent> events) {
        this.events = events;
    }

    public void setFunctionCall(CspTelemetryFunctionCall functionCall) {
        this.functionCall = functionCall;
    }

    public void setOrigin(CspTelemetryOrigin origin) {
        this.origin = origin;
    }
}
