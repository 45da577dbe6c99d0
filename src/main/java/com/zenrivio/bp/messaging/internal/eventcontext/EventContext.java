/*
 * Mutable holder for an event's name, boxed Double value and attribute map, with no checks: every
 * field starts null, same-package code can set the fields directly, and setEventAttribs keeps the
 * caller's map itself.
 */
package com.zenrivio.bp.messaging.internal.eventcontext;

import java.util.Map;

public class EventContext {
    String eventName;
    Double eventValue;
    Map<String,?> eventAttribs;

    public Map<String, ?> getEventAttribs() {
        return eventAttribs;
    }

    public String getEventName() {
        return eventName;
    }

    public Double getEventValue() {
        return eventValue;
    }

    public void setEventAttribs(Map<String, ?> eventAttribs) {
        this.eventAttribs = eventAttribs;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventValue(Double eventValue) {
        this.eventValue = eventValue;
    }
}
