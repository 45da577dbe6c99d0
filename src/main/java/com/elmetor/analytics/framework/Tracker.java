/*
 * Base for tracking items: subclasses collect key/value pairs through add and call finish, which
 * either queues the item in AnalyticsContext until it is initialized or dispatches it at once.
 * Dispatch caches user attributes, merges cached attributes under the item's own data, applies the
 * AttachManager, the enricher and optional hashing, and hands the item to the broadcaster. The
 * enricher is taken from the singleton when the item is constructed.
 */
package com.elmetor.analytics.framework;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.framework.attach.IAttachManager;
import com.elmetor.analytics.framework.broadcast.IBroadcaster;
import com.elmetor.analytics.framework.broadcast.ITrackingItem;
import com.elmetor.analytics.framework.enrich.EnrichmentManager;
import com.elmetor.analytics.framework.enrich.IEnrichmentItem;
import com.elmetor.analytics.framework.hashing.HashingManager;
import com.elmetor.analytics.framework.userattribute.UserAttributeCaching;
import com.elmetor.analytics.framework.utility.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class Tracker implements ITrackingItem, IEnrichmentItem {

    public final static String TAG = "Broadcaster";
    protected final Map<String, Set<String>> enrichmentData = new HashMap<String, Set<String>>();
    protected Context mContext = null;
    private final EnrichmentManager enricher;
    private Map<String, String> data = new HashMap<String, String>();
    /**
     * True until the first finish call that gets past the empty-data check; after that, finish
     * returns false without doing anything.
     */
    private boolean finished = true;

    protected Tracker() {
        // Captured once, so a tracker constructed before initialize keeps a null enricher and is
        // not enriched even when it is dispatched later.
        enricher = getEnricher();
    }

    @SuppressWarnings("unused")
    protected Tracker add(final String key, final String value) {
        if (!(TextUtils.isEmpty(key) || value == null)) {
            // The first queue-time value wins; later writes of that key are ignored, while other
            // keys are overwritten.
            if (!(key.equals("__queue_time_milliseconds") && data.containsKey("__queue_time_milliseconds"))) {
                data.put(key, value);
            }
        }
        return this;
    }

    protected Tracker add(final Map<String, String> parameters) {
        // Removes the queue-time key from the caller's own map when a value is already held, so
        // the first value survives putAll. Unlike the single-pair add, this overload does not
        // filter empty keys or null values.
        if (parameters.containsKey("__queue_time_milliseconds") && data.containsKey("__queue_time_milliseconds")) {
            parameters.remove("__queue_time_milliseconds");
        }
        data.putAll(parameters);
        return this;
    }

    @Deprecated
    protected Tracker(Context context) {
        mContext = context;
        enricher = getEnricher();
    }

    private Map<String, String> attachData(Map<String, String> dataPayload) {

        // Without an AttachManager the payload passes through unchanged; otherwise the map the
        // manager returns replaces it.
        Map<String, String> attachedData = dataPayload;
        IAttachManager attachManager = AnalyticsContext.getContext().getAttachManager();
        if (attachManager != null) {
            attachedData = attachManager.attachData(dataPayload);
        }
        return attachedData;
    }

    private void enrich() {
        if (enricher != null) {
            // Enrichment runs only after a subclass has asked for a key through getEnrichmentData,
            // because that is what fills enrichmentData.
            if (enrichmentData != null && enrichmentData.size() > 0)
                enricher.enrich(this);
        }
    }

    /**
     * Merge data.
     *
     * @return The merged data.
     */
    private Map<String, String> mergeData(Map<String, String> trackingData, Map<String, String> data) {
        Map<String, String> mergedData = new HashMap<String, String>();
        mergedData.putAll(data);
        // Tracking data is put last, so its values win on shared keys: cached {a=1, b=2} merged
        // with data {b=3} gives {a=1, b=3}.
        mergedData.putAll(trackingData);

        return mergedData;
    }

    void dispatch(AnalyticsContext analyticsContext) {

        UserAttributeCaching userAttributeCaching = analyticsContext.getUserAttributeCaching();
        // A "User_Attribute" hit stores its pairs, without hit_type, in the cache, so later
        // trackers merge them in.
        if ("User_Attribute".equals(data.get("hit_type"))) {
            Map<String, String> userAttributeMap = new HashMap<String, String>(data.size());
            userAttributeMap.putAll(data);
            userAttributeMap.remove("hit_type");
            userAttributeCaching.addAllToCache(userAttributeMap);
        }

        // Merge the available cached data
        {
            Map<String, String> cachedData = userAttributeCaching.getAllUserAttribute();
            Map<String, String> mergedData = mergeData(data, cachedData);
            this.data = mergedData;

        }

        // Attaching runs after the cache merge, so the AttachManager sees the cached attributes.
        data = attachData(data);

        enrich();

        if (AnalyticsContext.getContext().isDebug()) {
            LogUtils.D(TAG, "before::" + new JSONObject(data).toString());
        }

        if (AnalyticsContext.getContext().isHashed()) {

            // Get the HashingManager instance from the AnalyticsContext.
            final HashingManager hashingManager = AnalyticsContext.getContext().getHashingManager();

            // Process forward hashing.
            if (hashingManager != null) {
                // Hashing works in place on data and runs last, after the debug log, so the log
                // shows the values before hashing.
                hashingManager.applyHash(data, true);
            }
        }

        // Dispatch the Map<Sting, String> data using the IBroadcaster.
        final IBroadcaster broadcaster = analyticsContext.getBroadcaster();
        if (broadcaster != null) {
            // The tracker itself is handed over; data already holds the processed map, so getData
            // returns what was sent.
            broadcaster.broadcast(this);
        }
    }

    public boolean finish() {
        if (!finished) {
            return false;
        }
        AnalyticsContext analyticsContext = AnalyticsContext.getContext();
        if (analyticsContext.isEnable()) {
            // Empty data returns false and leaves finished true, so the caller can add pairs and
            // call finish again.
            if (data.size() <= 0) {
                return false;
            }
            if (!analyticsContext.isInitialized()) {
                // Queuing returns false even though the item will be dispatched later, and
                // finished becomes false, so the item cannot be queued twice.
                analyticsContext.addPendingTrackingItem(this);
                finished = false;
                if (analyticsContext.isDebug()) {
                    LogUtils.D(TAG, "before SDK Not Initialized::" + new JSONObject(data).toString());
                }
                return false;
            }
            dispatch(analyticsContext);
        }
        // When tracking is disabled, the item is dropped but finish still returns true and cannot
        // be called again.
        finished = false;
        return true;
    }

    @Override
    public Map<String, String> getData() {
        return data;
    }

    protected EnrichmentManager getEnricher() {
        return AnalyticsContext.getContext().getEnrichmentManager();
    }

    @Override
    public Set<String> getEnrichmentData(String key) {
        // Creates an empty set on first access and returns the live set, so whatever the caller
        // adds goes into enrichmentData. Even a read-only lookup creates an entry and so turns on
        // enrich.
        if (!enrichmentData.containsKey(key)) {
            enrichmentData.put(key, new HashSet<String>());
        }
        return enrichmentData.get(key);
    }
}
