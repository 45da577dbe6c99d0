/*
 * Parses a policy document into an id, a version and a block of general settings, then builds one
 * EventPolicy per event name from those settings the first time a policy is requested. loadJSON
 * must succeed, or setGeneralSettings must be called, before getEventPolicy, because the build
 * step reads generalSettings without a null check. The build step gathers the event names (six
 * built-in ones plus any custom events), gives each an upload URL list, collects each name's
 * blocked source ids, and fills every other setting from key-value items, looking up the
 * event-specific key first and then the generic one. Requests for names that have no entry get a
 * disabled default policy. getEventPolicy holds a class-wide lock while it builds and looks up
 * policies.
 */
package com.zenrivio.csp.internal.base.policy;

import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.upload.ECSPAnalytics;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CspPolicySerializer {
    private static final String TAG = "CspPolicySerializer";
    /**
     * Static and fair, so getEventPolicy calls on every instance of this class are serialized in
     * arrival order, not just calls on one instance.
     */
    private static ReentrantLock lock = new ReentrantLock(true);
    /**
     * Keyed by event name. It stays empty until the first getEventPolicy call fills it.
     */
    HashMap<String, EventPolicy> eventPolicies = new HashMap();
    /**
     * Replaced by a fully configured default during the build step. Until then it is a bare
     * EventPolicy.
     */
    EventPolicy defaultEventPolicy = new EventPolicy();
    private String policyId;
    private String policyVersion;
    private CspPolicyConfigSerializer generalSettings;

    public boolean loadJSON(JSONObject json) {
        return this.loadFromJsonObject(json);
    }

    public boolean loadJSON(String json) {
        try {
            JSONObject jsonContainer = new JSONObject(json);
            return this.loadFromJsonObject(jsonContainer);
        } catch (JSONException e) {
            Tracer.d(TAG, "Exception in loading json :" + json);
            return false;
        }
    }

    // Looks up the event specific key first, then the generic "re" key.
    private String findKeyValueItem(String eventName, String suffix) {
        // Returns null without any lookup when either argument is null or invalid, or when the
        // settings have no key-value items.
        if (StringUtils.isValidString(eventName) && StringUtils.isValidString(suffix) && this.generalSettings.getKeyvalueItems() != null && !this.generalSettings.getKeyvalueItems().isEmpty()) {
            ArrayList keyNames = new ArrayList();
            keyNames.add(eventName + suffix);
            keyNames.add("re" + suffix);
            Iterator keyIterator = keyNames.iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                String itemValue = this.generalSettings.getKeyvalueItems().get(key);
                if (StringUtils.isValidString(itemValue)) {
                    return itemValue;
                }
            }
        }

        return null;
    }

    /**
     * Runs only while the map is empty, so the first getEventPolicy call does the work and later
     * calls reuse the stored policies. Because buildEventNameList always adds six names, the map
     * is never empty once this has run.
     */
    private void buildEventPolicies() {
        if (this.eventPolicies.isEmpty()) {
            ArrayList defaultSDUrlList = new ArrayList();
            // flumeType is a bit mask. With both the Flume bit and the MSMQ bit set, the fallback
            // list holds the Flume analytics server first and the plain analytics server second.
            int flumeType = this.generalSettings.getReporteventFlume();
            if ((ECSPAnalytics.Flume.getValue() & flumeType) != 0) {
                defaultSDUrlList.add(ServerNames.SERVER_DATA_ANALYTICS_FLUME.toString());
            }

            if ((flumeType & ECSPAnalytics.MSMQ.getValue()) != 0) {
                defaultSDUrlList.add(ServerNames.SERVER_DATA_ANALYTICS.toString());
            }

            ArrayList<String> meteringNodes = StringUtils.stringToList(this.generalSettings.getMeteringNodes(), ",");
            this.defaultEventPolicy = new EventPolicy();
            this.defaultEventPolicy.setPolicyId(this.policyId);
            // The default policy is disabled, so any event name without an entry of its own is
            // never collected.
            this.defaultEventPolicy.setEventEnabled(false);
            this.defaultEventPolicy.setEventUploadInterval(86400);
            this.defaultEventPolicy.setSdUrlList(defaultSDUrlList);
            this.defaultEventPolicy.setMaxBatchUploadSize(this.generalSettings.getMaxBatchUploadSize());
            this.defaultEventPolicy.setMeteringNodes(meteringNodes);
            // This override applies only to the default policy here. Per-event policies pick up
            // the same "re_upload_url" item through findKeyValueItem's generic fallback in
            // applyEventSettings.
            String value = StringUtils.mapContains(this.generalSettings.getKeyvalueItems(), "re_upload_url");
            if (value != null && !value.isEmpty()) {
                ArrayList list = CspJsonSerializer.deserializeToArrayList(value);
                if (list != null && !list.isEmpty()) {
                    this.defaultEventPolicy.setSdUrlList(list);
                }
            }

            ArrayList<String> eventNameList = this.buildEventNameList();
            // buildBlockedSourceIds returns an empty map when the list is null, so calling it
            // before the null check is harmless.
            HashMap blockedSourceIds = this.buildBlockedSourceIds(eventNameList);
            if (eventNameList == null) {
                return;
            }

            Iterator eventIterator = eventNameList.iterator();

            while(eventIterator.hasNext()) {
                String eventName = (String)eventIterator.next();
                EventPolicy eventPolicy = new EventPolicy();
                this.applyEventSettings(eventName, eventPolicy);
                ArrayList<String> ids = (ArrayList)blockedSourceIds.get(eventName);
                if (ids != null) {
                    eventPolicy.setBlockedSourceIds(ids);
                }

                eventPolicy.setMeteringNodes(meteringNodes);
                // Also covers an "_upload_url" item that deserialized to an empty list, which
                // applyEventSettings still stores.
                if (eventPolicy.getSdUrlList() == null || eventPolicy.getSdUrlList().isEmpty()) {
                    eventPolicy.setSdUrlList(defaultSDUrlList);
                }

                this.eventPolicies.put(eventName, eventPolicy);
            }

        }
    }

    /**
     * Numeric text is true only when positive ("3" is true, "0" and "-1" are false). Any other
     * text falls back to Boolean.parseBoolean, so "true" is true in any letter case and "yes" is
     * false. A null value makes parseInt throw NumberFormatException, and that path also yields
     * false.
     */
    private boolean parseFlag(String value) {
        try {
            int number = Integer.parseInt(value);
            return number > 0;
        } catch (NumberFormatException e) {
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in isItemEnabled :" + e.getMessage());
            return false;
        }
    }

    /**
     * Any exception yields false. Fields assigned before the failure, such as policyId, keep their
     * new values.
     */
    private boolean loadFromJsonObject(JSONObject jsonContainer) {
        if (jsonContainer == null) {
            Tracer.e(TAG, "null object passed in load");
            return false;
        } else {
            CspJsonSerializer jsonSerializer = this.getNewCspJsonSerializer();

            try {
                jsonSerializer.loadJSON(jsonContainer);
                this.policyId = jsonSerializer.extractStringFromJSON("policy_id", true, false, false);
                this.policyVersion = jsonSerializer.extractStringFromJSON("policy_version", true, false, false);
                JSONObject pcnJsonObject = jsonSerializer.extractJsonObject("policy_general_settings", false, false);
                // A fresh settings object is created on every load, so settings from an earlier
                // load are not merged in.
                this.generalSettings = this.getNewCspPolicyConfigSerializer();
                this.generalSettings.loadJSON(pcnJsonObject);
                return true;
            } catch (Exception e) {
                Tracer.e(TAG, "Exception in load :" + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Each setting read through findKeyValueItem is applied only when a value is found. Otherwise
     * the EventPolicy's own default stands.
     */
    private void applyEventSettings(String eventName, EventPolicy policy) {
        policy.setPolicyId(this.policyId);
        policy.setSizeRestrictionEnabled(this.generalSettings.isSizeRestrictionEnabled());
        policy.setReportSizeRejectedEvent(this.generalSettings.isReportRejectedEvent());
        policy.setMaxEventSize(this.generalSettings.getMaxPerEventSize());
        // Enforces a floor on the per-event size limit: a configured 1000 becomes 2048, while 4096
        // is kept.
        if (policy.getMaxEventSize() < 2048) {
            policy.setMaxEventSize(2048);
        }

        policy.setSamplingEnabledForRejectedEvent(this.generalSettings.isLogDataEnabled());
        policy.setSamplingSize(this.generalSettings.getLogByteCount());

        policy.setMaxBatchUploadSize(this.generalSettings.getMaxBatchUploadSize());
        String value = this.findKeyValueItem(eventName, "_event_enabled");
        if (value != null) {
            // Both switches must be on. A per-event value of "1" still leaves the event disabled
            // when global event data collection is off.
            policy.setEventEnabled(this.generalSettings.isEnabledEventDataCollection() && this.parseFlag(value));
        }

        value = this.findKeyValueItem(eventName, "_arefilters_blacklist");
        if (value != null) {
            policy.setAreFiltersBlackList(this.parseFlag(value));
        }

        value = this.findKeyValueItem(eventName, "_enable_raw");
        if (value != null) {
            policy.setRawSupportEnabled(this.parseFlag(value));
        }

        value = this.findKeyValueItem(eventName, "_enable_jsontoraw");
        if (value != null) {
            policy.setJsonToRawEnabled(this.parseFlag(value));
        }

        value = this.findKeyValueItem(eventName, "_event_upload_interval");
        if (value != null) {
            policy.setEventUploadInterval(StringUtils.toInteger(value));
            // Every negative interval is clamped to -1: "-30" becomes -1.
            if (policy.getEventUploadInterval() < 0) {
                policy.setEventUploadInterval(-1);
            }
        }

        value = this.findKeyValueItem(eventName, "_modules_filter");
        if (value != null) {
            ArrayList list = CspJsonSerializer.deserializeToArrayList(value);
            if (list != null) {
                policy.setModulesList(list);
            }
        }

        value = this.findKeyValueItem(eventName, "_regex_filter");
        if (value != null) {
            policy.loadRegExList(value);
        }

        value = this.findKeyValueItem(eventName, "_upload_url");
        if (value != null) {
            ArrayList list = CspJsonSerializer.deserializeToArrayList(value);
            if (list != null) {
                policy.setSdUrlList(list);
            }
        }

        value = this.findKeyValueItem(eventName, "_raw_columnnames");
        if (value != null) {
            ArrayList list = CspJsonSerializer.deserializeToArrayList(value);
            if (list != null) {
                policy.setRawColumnsList(list);
            }
        }

    }

    /**
     * Returns the built-in names followed by each custom event, and writes key-value items into
     * the general settings as a side effect. applyEventSettings later reads those items through
     * findKeyValueItem, so this must run before the per-event loop.
     */
    private ArrayList<String> buildEventNameList() {
        ArrayList eventList = new ArrayList();
        eventList.add("log");
        eventList.add("warning");
        eventList.add("exception");
        eventList.add("instru");
        eventList.add("tracking");
        eventList.add("genappevent");
        String customEventString = this.generalSettings.getCustomEvents();
        if (customEventString != null && !customEventString.isEmpty()) {
            // The whole string is lowercased and trimmed once, and each name is trimmed again
            // after splitting. For example "Foo:300, bar" gives the names "foo" and "bar".
            customEventString = customEventString.toLowerCase();
            customEventString = customEventString.trim();
            String[] parts = customEventString.split(",");
            String[] eventStrings = parts;
            int eventCount = parts.length;

            String eventString;
            for(int index = 0; index < eventCount; ++index) {
                eventString = eventStrings[index];
                String[] eventParts = eventString.split(":");
                // An entry of just ":" splits into an empty array and is skipped.
                if (eventParts.length > 0) {
                    String eventKey = String.format("%s_event_enabled", new Object[]{eventParts[0].trim()});
                    String intervalKey = String.format("%s_event_upload_interval", new Object[]{eventParts[0].trim()});
                    // A custom name equal to a built-in one is added twice. The second put into
                    // the map simply replaces the first policy, which was built from the same
                    // settings.
                    eventList.add(eventParts[0].trim());
                    // Overwrites any configured "_event_enabled" value, so every listed custom
                    // event counts as enabled at the event level.
                    this.getGeneralSettings().setKeyvalueItem(eventKey, "1");
                    // An interval already present in the key-value items wins over the one given
                    // in the custom-event string.
                    if (this.getGeneralSettings().getKeyvalueItems() != null && !this.getGeneralSettings().getKeyvalueItems().containsKey(intervalKey)) {
                        int interval = -1;
                        if (eventParts.length == 2) {
                            try {
                                interval = Integer.valueOf(eventParts[1].trim());
                            } catch (NumberFormatException e) {
                                Tracer.e(TAG, e.getMessage());
                                interval = -1;
                            }
                        }

                        // A missing interval, a non-numeric one, or an explicit ":-1" all fall
                        // back to the general app-event upload interval. For "bar" the stored
                        // value is whatever getGenAppEventUploadInterval returns.
                        if (interval == -1) {
                            interval = this.getGeneralSettings().getGenAppEventUploadInterval();
                        }

                        this.getGeneralSettings().setKeyvalueItem(intervalKey, String.valueOf(interval));
                    }
                }
            }


        }
        return eventList;
    }

    /**
     * Every event name starts with an empty list, so the caller never sees null for a listed name.
     * The settings string holds comma-separated entries, each either "id" or "id:ev1|ev2". For
     * example "s1,s2:log|tracking" blocks s1 for every event, and s2 only for log and tracking.
     */
    private HashMap<String, ArrayList<String>> buildBlockedSourceIds(ArrayList<String> eventList) {
        HashMap blackListMap = new HashMap();
        if (eventList == null) {
            return blackListMap;
        } else {
            Iterator eventIterator = eventList.iterator();

            while(eventIterator.hasNext()) {
                String eventName = (String)eventIterator.next();
                blackListMap.put(eventName, new ArrayList());
            }

            String blackListString = this.generalSettings.getSourceIDsBlackList();
            if (blackListString != null && !blackListString.isEmpty()) {
                String[] items = blackListString.split(",");
                String[] itemArray = items;
                int itemCount = items.length;

                for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                    String item = itemArray[itemIndex];
                    if (!item.isEmpty()) {
                        String[] parts = item.split(":");
                        String[] events = null;
                        String id = "";
                        // A bare id applies to every event in the list.
                        if (parts.length == 1) {
                            events = eventList.toArray(new String[eventList.size()]);
                            id = parts[0];
                        } else if (parts.length == 2) {
                            id = parts[0];
                            String eventsIds = parts[1];
                            if (!StringUtils.isValidString(id) || !StringUtils.isValidString(eventsIds)) {
                                continue;
                            }

                            events = eventsIds.split("\\|");
                        }

                        if (events != null && id != null) {
                            String[] eventArray = events;
                            int eventCount = events.length;

                            for(int eventIndex = 0; eventIndex < eventCount; ++eventIndex) {
                                String event = eventArray[eventIndex];
                                // Names are matched after trimming but are case-sensitive, and
                                // names that are not in the event list are ignored.
                                if (event != null && blackListMap.containsKey(event.trim())) {
                                    ((ArrayList)blackListMap.get(event.trim())).add(id.trim());
                                }
                            }
                        }
                    }
                }

                return blackListMap;
            } else {
                return blackListMap;
            }
        }
    }

    /**
     * Builds the policies on first use under the lock, then returns the stored policy for the
     * name, or the disabled default when the name has none.
     */
    public EventPolicy getEventPolicy(String eventName) {
        lock.lock();

        EventPolicy policy;
        try {
            this.buildEventPolicies();
            policy = this.eventPolicies.get(eventName) != null ? this.eventPolicies.get(eventName) : this.defaultEventPolicy;
        } finally {
            lock.unlock();
        }

        return policy;
    }

    public CspPolicyConfigSerializer getGeneralSettings() {
        return this.generalSettings;
    }

    /**
     * loadFromJsonObject creates its helper objects through these factory methods, so a subclass
     * that overrides them changes which objects are used.
     */
    public CspJsonSerializer getNewCspJsonSerializer() {
        return new CspJsonSerializer();
    }

    public CspPolicyConfigSerializer getNewCspPolicyConfigSerializer() {
        return new CspPolicyConfigSerializer();
    }

    /**
     * toJSONObject creates its output object through this method, so an override changes the
     * object that is filled in.
     */
    public JSONObject getNewJsonObject() {
        return new JSONObject();
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public String getPolicyVersion() {
        return this.policyVersion;
    }

    public int getUploadInterval(String id) {
        return this.generalSettings.getExceptionEventUploadInterval();
    }

    public boolean isEnabled(String id) {
        return false;
    }

    public void setGeneralSettings(CspPolicyConfigSerializer generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPolicyVersion(String policyVersion) {
        this.policyVersion = policyVersion;
    }

    public String toJSON() {
        JSONObject jsonObj = this.toJSONObject();
        // Returns null whenever toJSONObject does.
        return jsonObj != null ? jsonObj.toString() : null;
    }

    /**
     * Writes only the id, the version and the serialized general settings. The built event
     * policies are not included. generalSettings must be non-null here. A JSONException from any
     * put makes the method return null.
     */
    public JSONObject toJSONObject() {
        try {
            JSONObject jsonObject = this.getNewJsonObject();
            jsonObject.put("policy_id", this.policyId);
            jsonObject.put("policy_version", this.policyVersion);
            jsonObject.put("policy_general_settings", this.generalSettings.toJSON());
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
