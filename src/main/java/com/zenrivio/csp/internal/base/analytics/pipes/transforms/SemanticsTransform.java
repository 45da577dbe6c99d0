/*
 * Normalizes every analytics event to a fixed schema. applyTransform stamps standard headers
 * (source id, local creation time, initiator, SDK version and platform) and then keeps only
 * headers on a fixed allow-list. For JSON events it also lowercases known data keys and keeps only
 * the data fields allowed for the event's type. The allow-lists are rebuilt on each call by
 * getHeaderKeys and getFieldsForType, and filterMap does the key matching. The transform holds no
 * state, ignores context and policy, accepts every event and blocks none.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.transforms;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class SemanticsTransform implements IAnalyticsPipe {

    /**
     * Returns the header names that applyTransform keeps. Each entry is lowercased with an English
     * locale, so "isHashed" is stored as "ishashed". filterMap uses exact, case-sensitive lookups,
     * so only headers stored under these lowercase names survive. The list includes every name
     * applyTransform stamps, so stamped headers are never filtered out.
     */
    private ArrayList<String> getHeaderKeys() {
        ArrayList<String> headerKeys = new ArrayList<String>();
        headerKeys.add("applicationid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("eventtype".toLowerCase(Locale.ENGLISH));
        headerKeys.add("timestamp".toLowerCase(Locale.ENGLISH));
        headerKeys.add("sourceid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("emailid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("profileid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("userid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("profileuid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("groupid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("category".toLowerCase(Locale.ENGLISH));
        headerKeys.add("processid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("eventid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("eventseverity".toLowerCase(Locale.ENGLISH));
        headerKeys.add("eventsource".toLowerCase(Locale.ENGLISH));
        headerKeys.add("csp_evtcr_time".toLowerCase(Locale.ENGLISH));
        headerKeys.add("initiator".toLowerCase(Locale.ENGLISH));
        headerKeys.add("channelid".toLowerCase(Locale.ENGLISH));
        headerKeys.add("csp_version".toLowerCase(Locale.ENGLISH));
        headerKeys.add("platform".toLowerCase(Locale.ENGLISH));
        headerKeys.add("rawversion".toLowerCase(Locale.ENGLISH));
        headerKeys.add("fieldnames".toLowerCase(Locale.ENGLISH));
        headerKeys.add("storage_code".toLowerCase(Locale.ENGLISH));
        headerKeys.add("isHashed".toLowerCase(Locale.ENGLISH));
        return headerKeys;
    }

    /**
     * Picks the allowed data field names for an event type. "*" must match exactly and returns the
     * full list used for key normalization. Other types are lowercased with the default locale and
     * matched against two groups: "log", "exception", "warning" and "tracking" share one list, and
     * "instru" and "instrumentation" share another. Any other type, for example "audit", gets an
     * empty list, which filterMap treats as keep everything.
     */
    private ArrayList<String> getFieldsForType(String eventType) {
        ArrayList<String> fieldslist = new ArrayList<String>();

        // These maps serve only as lookup sets; each key equals its value.
        HashMap<String, String> eventTypeMap = new HashMap<String, String>();
        eventTypeMap.put("log", "log");
        eventTypeMap.put("exception", "exception");
        eventTypeMap.put("warning", "warning");
        eventTypeMap.put("tracking", "tracking");

        HashMap<String, String> instruEventTypes = new HashMap<String, String>();
        instruEventTypes.put("instru", "instru");
        instruEventTypes.put("instrumentation", "instrumentation");

        if (eventType.equals("*")) {
            fieldslist.add("datacenter");
            fieldslist.add("machinename");
            fieldslist.add("component");
            fieldslist.add("methodname");
            fieldslist.add("mintime");
            fieldslist.add("maxtime");
            fieldslist.add("avgtime");
            fieldslist.add("percent50time");
            fieldslist.add("percent80time");
            fieldslist.add("percent95time");
            fieldslist.add("callcount");
            fieldslist.add("refreshtimerinterval");
            fieldslist.add("vendorid");
            fieldslist.add("additionalinfo");
            fieldslist.add("appdomainname");
            fieldslist.add("callduration");
            fieldslist.add("callingapplication");
            fieldslist.add("createdby");
            fieldslist.add("errorid");
            fieldslist.add("logreferenceid");
            fieldslist.add("logtype");
            fieldslist.add("message");
            fieldslist.add("priority");
            fieldslist.add("requestcontext");
            fieldslist.add("responsecontext");
            fieldslist.add("severity");
            fieldslist.add("stacktrace");
            fieldslist.add("statedata");
            fieldslist.add("url");
            fieldslist.add("epochtime");
            fieldslist.add("applicationname");
            fieldslist.add("averagerequestsize");
        } else if (eventTypeMap.containsKey(eventType.toLowerCase())) {
            fieldslist.add("additionalinfo");
            fieldslist.add("appdomainname");
            fieldslist.add("callduration");
            fieldslist.add("callingapplication");
            fieldslist.add("component");
            fieldslist.add("createdby");
            fieldslist.add("datacenter");
            fieldslist.add("errorid");
            fieldslist.add("logreferenceid");
            fieldslist.add("logtype");
            fieldslist.add("machinename");
            fieldslist.add("message");
            fieldslist.add("methodname");
            fieldslist.add("priority");
            fieldslist.add("requestcontext");
            fieldslist.add("responsecontext");
            fieldslist.add("severity");
            fieldslist.add("stacktrace");
            fieldslist.add("statedata");
            fieldslist.add("url");
            fieldslist.add("vendorid");
            fieldslist.add("epochtime");
            fieldslist.add("applicationname");
        } else if (instruEventTypes.containsKey(eventType.toLowerCase())) {
            fieldslist.add("additionalinfo");
            fieldslist.add("datacenter");
            fieldslist.add("machinename");
            fieldslist.add("component");
            fieldslist.add("methodname");
            fieldslist.add("mintime");
            fieldslist.add("maxtime");
            fieldslist.add("avgtime");
            fieldslist.add("percent50time");
            fieldslist.add("percent80time");
            fieldslist.add("percent95time");
            fieldslist.add("callcount");
            fieldslist.add("refreshtimerinterval");
            fieldslist.add("errorid");
            fieldslist.add("vendorid");
            fieldslist.add("averagerequestsize");
            fieldslist.add("message");
            fieldslist.add("severity");
            fieldslist.add("applicationname");
        }

        return fieldslist;
    }

    /**
     * Rewrites data keys so that any key whose lowercase form is a known field is stored in
     * lowercase: "Message" becomes "message", while an unknown key such as "CustomKey" keeps its
     * spelling. A new map is built and swapped in, because changing the map while iterating its
     * key set would throw ConcurrentModificationException. If two keys differ only in case, such
     * as "Message" and "message", both land on "message" and whichever HashMap iteration reaches
     * last wins.
     */
    private void filterEventData(AnalyticsEvent inEvent) {
        // The "*" list is exactly the union of the log-style and instru lists, so every field any
        // type can keep gets normalized.
        ArrayList<String> fieldslist = getFieldsForType("*");
        Set<String> fieldsSet = new HashSet<>(fieldslist);
        HashMap<String, String> newEventDataMap = new HashMap<String, String>();

        if (inEvent.getEventData() == null) {
            return;
        }

        for (String inputKey : inEvent.getEventData().keySet()) {
            String key;
            // A null key cannot be lowercased, so it is carried over as null; HashMap allows one
            // null key.
            if (inputKey == null) {
                key = inputKey;
            } else {
                key = inputKey.toLowerCase();
            }
            if (fieldsSet.contains(key)) {
                newEventDataMap.put(key, inEvent.getEventData().get(inputKey));
            } else {
                newEventDataMap.put(inputKey, inEvent.getEventData().get(inputKey));
            }
        }
        inEvent.setEventData(newEventDataMap);
    }

    @Override
    public void setContext(Context context) {
        //context not required
    }

    @Override
    public void setEventPolicy(EventPolicy policy) {
        //policy not required
    }

    /**
     * Builds a new map holding only the listed keys present in inputMap, keeping a present key
     * even when its value is null. A null or empty key list, or a null map, returns inputMap
     * itself, so an unrecognized event type keeps all its data.
     */
    private HashMap<String, String> filterMap(HashMap<String, String> inputMap,
            ArrayList<String> filterMapKeys) {
        if (filterMapKeys == null || filterMapKeys.isEmpty() || inputMap == null) {
            return inputMap;
        }
        HashMap<String, String> outputMap = new HashMap<String, String>();
        for (String key : filterMapKeys) {
            if (inputMap.containsKey(key)) {
                outputMap.put(key, inputMap.get(key));
            }
        }
        return outputMap;
    }

    @Override
    public void applyTransform(AnalyticsEvent inEvent) {
        if (inEvent == null) {
            return;
        }
        // This local value is read before the "instrumentation" header rewrite below, and it is
        // what getFieldsForType receives. Both "instrumentation" and "instru" select the same
        // list.
        String eventType = inEvent.getEventType();
        if (!StringUtils.isValidString(eventType)) {
            return;
        }

        if (eventType.equalsIgnoreCase("instrumentation")) {
            //change event type to its short form
            inEvent.setEventHeader("eventtype",
                    "instru", false);
        }
        //set sourceid as NULL
        inEvent.setEventHeader("sourceid", "NULL",
                true);
        //set local time as csp_evtcr_time
        inEvent.setEventHeader("csp_evtcr_time",
                DeviceUtils.getLocalTime(), true);

        inEvent.setEventHeader("initiator", "CSP_SDK",
                true);
        inEvent.setEventHeader("csp_version", CoreUtils.getVersionName(),
                true);

        // Platform is the OS type and the OS version joined by "|".
        inEvent.setEventHeader("platform", DeviceUtils.getDeviceOSType()
                + "|" + DeviceUtils.getDeviceOSVersion(), true);

        // Header filtering runs after all stamping and for every format. Every stamped name is on
        // the allow-list, so stamped values always survive, and any header not named by
        // getHeaderKeys is dropped.
        inEvent.setEventHeaders(filterMap(inEvent.getEventHeaders(), getHeaderKeys()));
        //apply below transform only for json format
        if (inEvent.getEventFormat() != EventFormat.json) {
            return;
        }
        // Normalization must come first because filterMap matches lowercase names exactly; without
        // it, a "Message" key would be dropped even for a "log" event.
        filterEventData(inEvent);
        // Example: a "log" event with data {"Message"="x", "foo"="y"} ends up as {"message"="x"}
        // after these two steps.
        inEvent.setEventData(filterMap(inEvent.getEventData(), getFieldsForType(eventType)));
    }

    @Override
    public boolean canTransForm(AnalyticsEvent event) {
        //applies to all events
        return true;
    }

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.SEMANTICS_TRANSFORM;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        //no events should be blocked here
        return false;
    }
}
