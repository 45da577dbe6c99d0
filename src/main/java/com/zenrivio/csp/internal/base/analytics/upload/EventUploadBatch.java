/*
 * Holds the header fields and event list for one analytics upload and turns them into a JSON
 * document. Callers fill the header strings through the setters and the events through addEvent or
 * setEvents, then call toJsonObject. toJsonObject builds a root object with a "header" object,
 * keyed by fixed lowercase names, and an "event_list" array holding each event's serialized form
 * in list order. Header fields never set stay null.
 */
package com.zenrivio.csp.internal.base.analytics.upload;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class EventUploadBatch {

    /* Header details*/
    private String clientId,
            collectionLogSize,
            policyId,
            timestamp,
            deviceType,
            eventLogSize,
            deviceOs,
            appId,
            affId,
            culture,
            hwId,
            swId,
            csbEvtuplTime,
            initiator;

    /**
     * Stays null until addEvent or setEvents is called; toJsonObject treats null the same as an
     * empty list.
     */
    private ArrayList<AnalyticsEvent> events;

    public void setAffId(String affId) {
        this.affId = affId;
    }


    /**
     * The list is created on the first call even when anEvent is null, so a run of only null
     * events still leaves an empty list; nulls are never stored.
     */
    public void addEvent(AnalyticsEvent anEvent) {
        if(events == null)
            events = new ArrayList<AnalyticsEvent>();
        if(anEvent != null)
            events.add(anEvent);
    }

    /**
     * Replaces the whole list, discarding events added earlier, and stores the caller's list
     * itself, so later changes to that list show up in the output.
     */
    public void setEvents(ArrayList<AnalyticsEvent> events) {
        this.events = events;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCollectionLogSize(String collectionLogSize) {
        this.collectionLogSize = collectionLogSize;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEventLogSize(String eventLogSize) {
        this.eventLogSize = eventLogSize;
    }


    /**
     * Feeds the "csp_evtupl_time" header key.
     */
    public void setCspEvtuplTime(String csbEvtuplTime) {
        this.csbEvtuplTime = csbEvtuplTime;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setSwId(String swId) {
        this.swId = swId;
    }


    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Any JSONException makes the whole method return null rather than a partial document, so
     * callers must check for null.
     */
    public JSONObject toJsonObject() {
        try {
        /* Add header details*/
            JSONObject jsonRootObject = createJsonObject();
            JSONObject jsonHeaderObject = createJsonObject();

            // With org.json, putting a null value removes the key, so any header field left unset
            // is absent from the header object rather than written as null.
            jsonHeaderObject.put("clientid", this.clientId);
            jsonHeaderObject.put("collection_log_size", this.collectionLogSize);
            jsonHeaderObject.put("policy_id", this.policyId);
            jsonHeaderObject.put("timestamp", this.timestamp);
            jsonHeaderObject.put("device_type", this.deviceType);
            jsonHeaderObject.put("event_log_size", this.eventLogSize);
            jsonHeaderObject.put("device_os", this.deviceOs);
            jsonHeaderObject.put("app_id", this.appId);
            jsonHeaderObject.put("affid", this.affId);
            jsonHeaderObject.put("culture", this.culture);
            jsonHeaderObject.put("hw_id", this.hwId);
            jsonHeaderObject.put("sw_id", this.swId);
            jsonHeaderObject.put("csp_evtupl_time", this.csbEvtuplTime);
            jsonHeaderObject.put("initiator", this.initiator);


            jsonRootObject.put("header", jsonHeaderObject);

        /* Add events */
            JSONArray eventListArr = new JSONArray();
            if(events != null) {
                Iterator<AnalyticsEvent> itr = events.iterator();
                while (itr.hasNext()) {
                    AnalyticsEvent analyticsEvent = itr.next();
                    // Elements are appended in the list's iteration order, one per event.
                    eventListArr.put(analyticsEvent.serializeToJsonObject(false));
                }
            }

            // Always present: with no events this is an empty array.
            jsonRootObject.put("event_list", eventListArr);
            return jsonRootObject;
        } catch(JSONException je) {
            return null;
        }
    }

    /**
     * Used for both the root and the header object, so a subclass overriding it supplies both.
     */
    public JSONObject createJsonObject() {
        return new JSONObject();
    }
}
