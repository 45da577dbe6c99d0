/*
 * Turns stored analytics events in raw format into HTTP upload requests. convert checks its inputs
 * and that a device id can be fetched, then builds one header map with the event type, an optional
 * sourceid, the policy id and some per-event headers. It packs the events' raw text, one line per
 * event, into batches whose summed event sizes stay within the policy's maximum batch upload size
 * where possible. Each batch goes through addRawRequest, which wraps it in an AnalyticsHttpRequest
 * with its own copy of the headers, an event count and the batch's row IDs. The constructor's
 * values are read by every convert call, and nothing else is kept between calls.
 */
package com.zenrivio.csp.internal.base.analytics.upload;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RawBatch {

    Context context;
    EventPolicy policy;
    /**
     * Holds the constructor's deviceId; it is sent only as the "sourceid" header, and only when
     * the policy's metering nodes ask for it.
     */
    String sourceId;
    String appId;
    String eventType;
    private final String TAG = RawBatch.class.getSimpleName();

    public RawBatch(Context context, EventPolicy policy, String deviceId, String appId, String eventType){
        this.context = context;
        this.policy = policy;
        this.sourceId = deviceId;
        this.appId = appId;
        this.eventType = eventType;
    }

    public CspBasicEnrollClient getCspBasicEnrollmentClient(Context context, String appId, Boolean forceSync) {
        return new CspBasicEnrollClient(context, "YOUR_CSP_APP_ID", true);
    }
    private void addRawRequest(HashMap<String, String> headers, ArrayList<String> eventIds, String requestString, ArrayList<AnalyticsHttpRequest> analyticsHttpRequests){
        AnalyticsHttpRequest analyticsHttpRequest = getAnalyticsHttpRequest();
        analyticsHttpRequest.setAppId(appId);
        analyticsHttpRequest.setEventType(eventType);
        if (headers == null) {
            headers = new HashMap<String, String>();
        } else {
            headers = new HashMap<String, String>(headers);
        }
        // A null headers map is replaced, and a passed map is copied, so each request built
        // from one convert call has its own headers.
        if(eventIds != null) { //If event IDs could not be obtained, do not add event count header.
            // The count is the number of row IDs in this batch, so a batch of three events sends
            // "3".
            headers.put("event-count", String.valueOf(eventIds.size()));
        }
        headers.put("csp-eventformat", "raw");
        analyticsHttpRequest.setHttpHeaders(headers);
        analyticsHttpRequest.setRequestBody(requestString);
        ArrayList<String> eventIdList = new ArrayList<String>();
        // A copy is needed because convert clears batchEventIds right after flushing a batch,
        // which would otherwise empty the list held by the request.
        if (eventIds != null) eventIdList = new ArrayList<String>(eventIds);
        analyticsHttpRequest.setEventIds(eventIdList);
        analyticsHttpRequest.setContentType("application/text");

        analyticsHttpRequests.add(analyticsHttpRequest);
    }
    public ArrayList<AnalyticsHttpRequest> convert(ArrayList<AnalyticsEvent> events) {


        // Returns null, not an empty list, when there is nothing to send or the app id or event
        // type is not a valid string.
        if (events == null || events.isEmpty() ||
                !StringUtils.isValidString(appId) || !StringUtils.isValidString(eventType)) {
            return null;
        }

        // This fetched id only decides whether to go on; it is not put into any header.
        String deviceId = getCspBasicEnrollmentClient(context, "YOUR_CSP_APP_ID", true).getDeviceId();
        if (!StringUtils.isValidString(deviceId)) {
            Tracer.e(TAG, "Device id could not be fetched for setting to event upload header");
            return null;
        }

        ArrayList<AnalyticsHttpRequest> analyticsHttpRequests = new ArrayList<AnalyticsHttpRequest>();
        HashMap<String, String> headers = new HashMap<String, String>();
        //Set event type
        headers.put("CSP-EventType", eventType);
        //Pick sourceid from policy
        ArrayList<String> evtRecord = policy.getMeteringNodes();
        // The sourceid header is added only when some metering node equals "sourceid", ignoring
        // case; a null or empty node list adds nothing.
        if(evtRecord != null && !evtRecord.isEmpty()) {
            for (String s : evtRecord) {
                if("sourceid".equalsIgnoreCase(s)) {
                    headers.put("sourceid", sourceId);
                    break;
                }
            }
        }

        headers.put("policy_id", policy.getPolicyId());
        //Used for holding batch data, denotes batch size
        ArrayList<String> batchEventIds = new ArrayList<String>();
        // Sums the events' getSize() values, not the length of requestString.
        long batchSize = 0L;
        String requestString = "";

        String fieldNames = null, storageCode = null, rawVersion = null;
        for (AnalyticsEvent event : events) {
            if (event != null && event.getEventFormat() == EventFormat.raw) {
                // An event with null or empty raw data adds nothing to any batch and no row ID.
                if(event.getRawData() == null || (event.getRawData().isEmpty())) {
                    //Ignore the event
                    continue;
                }
                // Each of these headers is set from the first event that has a non-empty value;
                // later events do not replace it, and batches built from then on carry it.
                if(fieldNames == null || fieldNames.isEmpty()) {
                    fieldNames = event.getEventHeader("fieldnames");
                    if(fieldNames != null && !fieldNames.isEmpty()) {
                        headers.put("fieldnames", fieldNames);
                    }
                }
                if(storageCode == null || (storageCode.isEmpty())) {
                    storageCode = event.getEventHeader("storage_code");
                    if(storageCode != null && !storageCode.isEmpty()) {
                        headers.put("storage_code", storageCode);
                    }
                }
                if(rawVersion == null || (rawVersion.isEmpty())) {
                    rawVersion = event.getEventHeader("rawversion");
                    if(rawVersion != null && !rawVersion.isEmpty()) {
                        headers.put("rawversion", rawVersion);
                    }
                }
                long eventSize = event.getSize();
                // Worked case with a maximum of 100 and event sizes 60, 50 and 30: the 60 goes in
                // because the batch is empty; 60+50 exceeds 100, so the first batch is flushed;
                // 50+30 is 80, so the last two share a batch. A single event larger than the
                // maximum still goes out alone.
                if (batchSize > 0 && (batchSize + eventSize > policy.getMaxBatchUploadSize())) {
                    //batchSize should be > 0 to ensure that the event is added at least once
                    //Prepare the request & add it in queue
                    addRawRequest(headers, batchEventIds, requestString, analyticsHttpRequests);
                    //Clear the batch and continue
                    batchEventIds.clear();
                    requestString = "";
                    batchSize = 0L;
                }
                batchEventIds.add(event.getRowId());
                // Each raw payload is followed by a newline, so a request body always ends with
                // one.
                requestString += event.getRawData()+"\n";
                batchSize += eventSize;
            }
        }

        // If every event was skipped, this adds nothing and an empty list is returned instead of
        // null.
        if (!batchEventIds.isEmpty()) {
            addRawRequest(headers, batchEventIds, requestString, analyticsHttpRequests);
        }
        return analyticsHttpRequests;
    }

    /**
     * convert builds each request through this method, so a subclass can supply its own request
     * objects.
     */
    public AnalyticsHttpRequest getAnalyticsHttpRequest() {
        return new AnalyticsHttpRequest();
    }
}
