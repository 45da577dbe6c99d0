/*
 * Aggregates telemetry function calls and raw events in memory, merging each into one
 * CspAggregateEvent per origin, name and time bucket that carries counters and averages.
 * postFunctionCall and postRawEvent update an in-memory LRU cache. syncMemoryItemToDB serialises
 * the cache to CspTelemetryStore and empties it only when the store succeeds. upload flushes the
 * cache, reads every stored row back, merges rows with the same key, clears the store and posts
 * each merged event as a report. One fair reentrant lock guards cache and store, and upload calls
 * the other locked methods while holding it.
 */
package com.zenrivio.csp.internal.base.telemetry;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class CspAggregationModel {
    private static final String logTag = CspAggregationModel.class.getSimpleName();
    /**
     * Kept to build a telemetry store or report on every sync and upload.
     */
    private Context context;
    private LruCache<CspAggregateKey,CspAggregateEvent> cache;
    /**
     * Shared by every cache and store operation; because it is reentrant, upload can call
     * syncMemoryItemToDB and aggregateEvents without blocking on itself.
     */
    private ReentrantLock lock = new ReentrantLock(true);

    public CspAggregationModel(Context context){
        this.context = context;
        // Capacity scales with the memory class in megabytes: 256 gives 256/32 = 8, so 8 * 1024 *
        // 1024 entries; anything under 32 divides to 0 and Math.max raises it to 1.
        int memclass = ((ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass();
        // The cache counts entries, so this is a maximum number of events.
        int maxSize = Math.max(1, memclass/32) * 1024 * 1024;

        cache = new LruCache<>(maxSize);
    }
    /**
     * Flushes cached events to the store so they are not left only in memory when the model is
     * torn down.
     */
    public void deInit() {
        syncMemoryItemToDB();
    }
    /**
     * Protected, so a subclass can supply another store; only upload reads through it.
     */
    protected CspTelemetryStore getCspTelemetryStore(){
        return new CspTelemetryStore(context);
    }


    /**
     * Needs no setup, since the cache is built by the constructor.
     */
    public boolean init(){
        Tracer.i(logTag,"Init aggregation model");
        return true;
    }

    /**
     * On success the value is the aggregate's running total after this call, for example 3 for the
     * third call in the same bucket. Invalid input or an empty bucket id returns the result object
     * without setting it.
     */
    public BooleanMethodReturnType<Long> postFunctionCall(CspTelemetryOrigin origin, CspTelemetryFunctionCall functionCall){
        BooleanMethodReturnType<Long> result = new BooleanMethodReturnType<>();
        boolean isSuccess =false;
        if(origin==null || functionCall==null || functionCall.getFunctionName()==null || functionCall.getFunctionName().isEmpty())
            return result;
        Long totalcount = null;
        try{
            lock.lock();
            CspAggregateKey key = new CspAggregateKey();
            key.setOrigin(origin);
            key.setName(functionCall.getFunctionName());
            // The bucket id comes from the call's timestamp, so calls falling in the same bucket
            // share one aggregate.
            key.setBucketid(CspAggregateEvent.bucketIdFromTimestamp(functionCall.getTimestamp()));
            // Returning here still runs the finally block, so the lock is released.
            if(key.getBucketid() == null || key.getBucketid().isEmpty())
                return result;
            CspAggregateEvent telEvent = cache.get(key);
            // A new aggregate copies its identity from the key; its type comes only from the first
            // call and later calls do not change it.
            if(telEvent == null) {
                telEvent = new CspAggregateEvent();
                telEvent.setCreationTimeStamp(DeviceUtils.getUTCTime());
                telEvent.setBucketId(key.getBucketid());
                telEvent.setOrigin(key.getOrigin());
                telEvent.setName(key.getName());
                telEvent.setType(functionCall.getType());
            }
            totalcount = telEvent.addNumericCounter("total",1L);
            // Only successful calls feed the success count and the time and size averages; a
            // failed call passes 0 to success, so total rises while success does not.
            if(functionCall.isSuccess()) {
                telEvent.addNumericCounter("success", 1L);
                telEvent.accumulateAverage("timetakenms", functionCall.getTimeTakenms());
                telEvent.accumulateAverage("sizeinBytes", functionCall.getInputSize());

            }
            else
                telEvent.addNumericCounter("success", 0L);

            // Only the data of the most recent call is kept on the aggregate.
            telEvent.setLastActiveEvent(StringUtils.mapsToJsonString(functionCall.getData()));
            // Put is needed to store a new aggregate; for an existing one it re-inserts the same
            // object.
            cache.put(key, telEvent);
            isSuccess = true;
        }finally {
            lock.unlock();
        }
        result.setResult(isSuccess);
        result.setValue(totalcount);
        return result;
    }

    /**
     * Follows the same flow as postFunctionCall, but success and timing are read from the event's
     * data according to its type; any other type only raises total.
     */
    public BooleanMethodReturnType<Long> postRawEvent(CspTelemetryOrigin origin, CspTelemetryRawEvent rawEvent){
        BooleanMethodReturnType<Long> result = new BooleanMethodReturnType<>();
        boolean isSuccess =false;
        if(origin==null || rawEvent==null|| rawEvent.getName()==null || rawEvent.getName().isEmpty())
            return result;
        Long totalcount = null;
        try{
            lock.lock();
            CspAggregateKey key = new CspAggregateKey();
            key.setOrigin(origin);
            key.setName(rawEvent.getName());
            key.setBucketid(CspAggregateEvent.bucketIdFromTimestamp(rawEvent.getTimestamp()));
            if(key.getBucketid() == null || key.getBucketid().isEmpty())
                return result;
            CspAggregateEvent telEvent = cache.get(key);
            if(telEvent == null) {
                telEvent = new CspAggregateEvent();
                telEvent.setCreationTimeStamp(DeviceUtils.getUTCTime());
                telEvent.setBucketId(key.getBucketid());
                telEvent.setOrigin(key.getOrigin());
                telEvent.setName(key.getName());
                telEvent.setType(rawEvent.getType());
            }

            totalcount = telEvent.addNumericCounter("total",1L);
            // For type "binary", compared ignoring case, success rises only when the data holds
            // is_success equal to "1"; a missing or different value passes 0.
            if(rawEvent.getType() != null && rawEvent.getType().equalsIgnoreCase("binary")) {
                String issucc = StringUtils.mapContains(rawEvent.getData(),"is_success");
                if(issucc!=null && "1".equals(issucc))
                    telEvent.addNumericCounter("success", 1L);
                else
                    telEvent.addNumericCounter("success", 0L);

            }
            // For "timed" events a numeric time_taken feeds the average; a value such as "abc" is
            // logged and skipped, and total has already been counted.
            if(rawEvent.getType() != null && rawEvent.getType().equalsIgnoreCase("timed")) {
                String timetaken = StringUtils.mapContains(rawEvent.getData(), "time_taken");
                if(timetaken!=null && !timetaken.isEmpty()) {
                    try {
                        telEvent.accumulateAverage("timetakenms", Long.valueOf(timetaken).longValue());
                    } catch (NumberFormatException e) {
                        Tracer.i(logTag, "Ignoring non-numeric time_taken value");
                    }
                }

            }

            telEvent.setLastActiveEvent(StringUtils.mapsToJsonString(rawEvent.getData()));
            cache.put(key, telEvent);
            isSuccess = true;
        }finally {
            lock.unlock();
        }
        result.setResult(isSuccess);
        result.setValue(totalcount);
        return result;
    }


    /**
     * Serialises a snapshot of every cached event with toJSON2 and hands the whole list to the
     * store in one call. The cache is emptied only when store returns true; otherwise the events
     * stay in memory for the next attempt. Returns true in every case, including an empty cache.
     */
    public boolean syncMemoryItemToDB(){

        try{
            lock.lock();
            if(cache.size() == 0)
                return true;
            Map<CspAggregateKey,CspAggregateEvent> memorystore = cache.snapshot();
            ArrayList<String> fcEvents = new ArrayList<>();

            for(CspAggregateEvent event : memorystore.values()){
                fcEvents.add(event.toJSON2().toString());
            }
            CspTelemetryStore telstore = new CspTelemetryStore(context);
            if(telstore.store(fcEvents)){
                cache.evictAll();
            }
        }finally {
            lock.unlock();
        }

        return true;
    }

    /**
     * Flushes memory first so cached events join the stored ones, then merges all stored rows. The
     * store is cleared right after reading, before any report is posted, so the merged map is the
     * only copy from then on. Returns false when nothing was stored.
     */
    public boolean upload(){
        Tracer.i(logTag,"upload telemetry store to instru event");
        try{
            lock.lock();
            syncMemoryItemToDB();
            CspTelemetryStore telemetryStore = getCspTelemetryStore();
            HashMap<CspAggregateKey, CspAggregateEvent> aggregateEvents = aggregateEvents(telemetryStore.get());
            Tracer.i(logTag,"clearing telemetry store as they r copied to memory events map");
            telemetryStore.clear();
            if(aggregateEvents == null || aggregateEvents.isEmpty())
            {
                Tracer.i(logTag,"No telemetry events to upload");
                return false;
            }
            // Each merged event is posted through its own new report instance.
            for(CspAggregateEvent event : aggregateEvents.values()){
                CspTelemetryReport report = new CspTelemetryReport(context);
                report.postAggregatedEvent(event);
            }
        }finally {
            lock.unlock();
        }
        return true;
    }





    /**
     * Rebuilds aggregates from stored JSON rows: rows that fail to load are skipped, the first row
     * for a key is kept as is, and later rows with the same origin, bucket id and name are folded
     * into it. Never returns null; a null store gives an empty map.
     */
    private HashMap<CspAggregateKey, CspAggregateEvent> aggregateEvents( ArrayList<String> eventStore ){
        HashMap<CspAggregateKey, CspAggregateEvent> result = null;
        try{
            lock.lock();
            result = new HashMap<>();

            if(eventStore == null)
                return result;
            for(String eventItem : eventStore){
                CspAggregateEvent telemetryEvent = new CspAggregateEvent();
                if(telemetryEvent.load(eventItem)){
                    CspAggregateKey key = new CspAggregateKey();
                    key.setOrigin(telemetryEvent.getOrigin());
                    key.setBucketid(telemetryEvent.getBucketId());
                    key.setName(telemetryEvent.getName());
                    if(!result.containsKey(key)){
                        result.put(key,telemetryEvent);
                        continue;
                    }
                    CspAggregateEvent tempEvent = result.get(key);
                    // Counters are added, so stored totals 3 and 5 for one key merge to 8; a
                    // missing counter is skipped.
                    Long total = telemetryEvent.getNumericCounter("total");
                    if(total != null)
                        tempEvent.addNumericCounter("total",total);

                    Long success = telemetryEvent.getNumericCounter("success");
                    if(success !=null)
                    tempEvent.addNumericCounter("success",success);

                    // Each later row's stored average is passed as a single sample into the first
                    // row's average.
                    CspAggregateEvent.Fraction avg = telemetryEvent.getAvgCounter("timetakenms");
                    if(avg != null)
                        tempEvent.accumulateAverage("timetakenms",avg.getValue());

                    CspAggregateEvent.Fraction rawSize = telemetryEvent.getAvgCounter("sizeinBytes");
                    if(rawSize!=null)
                        tempEvent.accumulateAverage("sizeinBytes",rawSize.getValue());

                    // A later non-empty last active event replaces the earlier one, so the row
                    // read last wins.
                    String last = telemetryEvent.getLastActiveEvent();
                    if(last != null && !last.isEmpty())
                        tempEvent.setLastActiveEvent(last);

                    result.put(key,tempEvent);

                }
            }

        }finally {
            lock.unlock();
        }

        return result;
    }




}
