/*
 * Turns one source's JSON-format events into HTTP requests whose bodies are serialized
 * EventUploadBatch objects, each batch bounded by the policy's maximum upload size. convert fills
 * one serializer with device and policy fields, then adds events while their summed sizes fit. It
 * hands each full batch to addRequest, which wraps the body with headers and the batch's row ids.
 * The device id comes from an enrollment client for the default app id, and without it no request
 * is built.
 */
package com.zenrivio.csp.internal.base.analytics.upload;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JsonBatch {

    private final String TAG = RawBatch.class.getSimpleName();
    Context context = null;
    EventPolicy policy = null;
    String sourceId = null;
    String eventType = null;
    String appId = null;

    /**
     * Stores the values used for every request; appId and eventType must be valid strings, or
     * convert builds nothing.
     */
    public JsonBatch(Context ctx, EventPolicy uploadPolicy, String sourceId, String appId, String eventType) {
        super();
        context = ctx;
        this.policy = uploadPolicy;
        this.sourceId = sourceId;
        this.eventType = eventType;
        this.appId = appId;
    }

    /**
     * Copies the id list because the caller clears and reuses its list after each request. The
     * shared header map is copied for each request, so every request from one convert call gets
     * its own header instance.
     */
    private void addRequest(HashMap<String, String> httpHeaderData, ArrayList<String> eventIdList, String reqBody, ArrayList<AnalyticsHttpRequest> httpRequestList) {

        AnalyticsHttpRequest httpRequest = getAnalyticsHttpRequest();
        httpRequest.setAppId(appId);
        httpRequest.setEventType(eventType);

        httpHeaderData = (httpHeaderData == null) ? new HashMap<String, String>() : new HashMap<String, String>(httpHeaderData);

        ArrayList<String> _eventIdList = new ArrayList<String>();

        // event-count is the number of row ids carried by this request.
        if (eventIdList != null)
            httpHeaderData.put("event-count", String.valueOf(eventIdList.size()));

        httpHeaderData.put("csp-eventformat", "json");
        httpRequest.setHttpHeaders(httpHeaderData);
        httpRequest.setRequestBody(reqBody);

        if (eventIdList != null)
            _eventIdList.addAll(eventIdList);

        httpRequest.setEventIds(_eventIdList);
        httpRequest.setContentType("application/json");
        httpRequestList.add(httpRequest);
    }

    public ArrayList<AnalyticsHttpRequest> convert(ArrayList<AnalyticsEvent> eventList) {

        ArrayList<AnalyticsHttpRequest> httpRequests = null;

        // Returns null rather than an empty list for no events or an invalid app id or event type;
        // the caller in AnalyticsUploadTask treats null and empty alike.
        if (null == eventList || eventList.isEmpty() || !StringUtils.isValidString(appId) || !StringUtils.isValidString(eventType)) {
            return httpRequests;
        }

        String clientId = getBasicEnrollmentClient(context, "YOUR_CSP_APP_ID", true).getDeviceId();
        if (!StringUtils.isValidString(clientId)) {
            Tracer.e(TAG, "Device id could not be fetched for setting to event upload header");
            return null;
        }

        httpRequests = new ArrayList<AnalyticsHttpRequest>();
        // Iterate for every event to create event batch
        int bodySize = 0;
        ArrayList<String> _tmpeventIdList = null;
        HashMap<String, String> httpHeaderData = new HashMap<String, String>();

        httpHeaderData.put("CSP-EventType", eventType);
        // The sourceid header is sent only when the policy's metering nodes contain sourceid,
        // compared without regard to case.
        if (null != policy.getMeteringNodes() && !policy.getMeteringNodes().isEmpty()) {
            for (String prop : policy.getMeteringNodes()) {
                if ("sourceid".equalsIgnoreCase(prop)) {
                    httpHeaderData.put("sourceid", sourceId);
                    break;
                }
            }
        }

        EventUploadBatch requestSerializer = getjsonRequestSerializer();
        // The serializer's header fields are set once and shared by every batch from this call,
        // including both timestamps, which are taken at this point.
        requestSerializer.setAffId("0");
        requestSerializer.setAppId(appId);
        requestSerializer.setClientId(clientId);
        requestSerializer.setCollectionLogSize("0");
        requestSerializer.setCulture(DeviceUtils.getDeviceLocale());
        requestSerializer.setDeviceOs(DeviceUtils.getDeviceOSType());
        requestSerializer.setDeviceType(DeviceUtils.getDeviceType(context));
        requestSerializer.setEventLogSize("0");
        requestSerializer.setSwId(DeviceUtils.getSoftwareId(context));
        requestSerializer.setHwId(DeviceUtils.getHardwareId(context));
        requestSerializer.setTimestamp(DeviceUtils.getUTCTime());
        requestSerializer.setCspEvtuplTime(String.valueOf(DeviceUtils.getLocalTime()));
        requestSerializer.setInitiator("CSP_SDK");
        requestSerializer.setPolicyId(policy.getPolicyId());

        _tmpeventIdList = new ArrayList<String>();
        for (AnalyticsEvent event : eventList) {
            if (null != event) {

                // Events of other formats are skipped and do not count toward the size limit.
                if (event.getEventFormat() != EventFormat.json) {
                    continue;
                }

                long evsize = event.getSize();
                // If current event size plus aggregated batch size is more
                // then maximum configured send whole batch
                if ((bodySize > 0) && ((bodySize + evsize) > policy.getMaxBatchUploadSize())) {
                    try {
                        addRequest(httpHeaderData, _tmpeventIdList, requestSerializer.toJsonObject().toString(), httpRequests);
                        _tmpeventIdList.clear();
                        // Clearing the events and the id list together keeps each request's row
                        // ids matched to its body.
                        requestSerializer.setEvents(new ArrayList<AnalyticsEvent>());
                        bodySize = 0;
                    } catch (OutOfMemoryError e) {
                        Tracer.e(TAG, e.getMessage());
                        return httpRequests;
                    }
                }
                _tmpeventIdList.add(event.getRowId());
                requestSerializer.addEvent(event);
                bodySize += evsize;
            }
        }

        // Sends the last batch, which may be only partly filled.
        if (!_tmpeventIdList.isEmpty()) {
            try {
                addRequest(httpHeaderData, _tmpeventIdList, requestSerializer.toJsonObject().toString(), httpRequests);
            } catch (OutOfMemoryError e) {
                Tracer.e(TAG, e.getMessage());
            }
        }

        return httpRequests;
    }

    public AnalyticsHttpRequest getAnalyticsHttpRequest() {
        return new AnalyticsHttpRequest();
    }

    public EventUploadBatch getjsonRequestSerializer() {
        return new EventUploadBatch();
    }

    // The enrollment client is always created for the default app id, whatever is passed in
    public CspBasicEnrollClient getBasicEnrollmentClient(Context ctx, String branding, Boolean useMccpClient) {
        return new CspBasicEnrollClient(ctx, "YOUR_CSP_APP_ID", true);
    }
}
