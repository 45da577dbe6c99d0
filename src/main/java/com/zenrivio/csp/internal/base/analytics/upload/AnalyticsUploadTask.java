/*
 * Uploads the stored analytics events for one app id and event type to the backend, in repeated
 * rounds. upload first gets the event policy and resolves server urls for each service discovery
 * id through resolveServerUrls. It then loops: it reads events from the upload store, and
 * groupEventsBySource deletes those with unknown format or blocked by the semantics filter.
 * buildHttpRequests turns the remaining events into JSON and raw requests per source, and
 * sendToServers posts each request. After each round the rows of accepted requests are deleted.
 * The errorInfo and uploadStatus fields are shared by all these methods, and upload replaces
 * uploadStatus when it starts.
 */
package com.zenrivio.csp.internal.base.analytics.upload;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPolicy;
import com.zenrivio.csp.internal.base.analytics.AppUploadInfo;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.db.CspUploadStore;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.SemanticsFilter;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;
import com.zenrivio.csp.internal.base.ppinstrumentation.AnalyticsUploadStatus;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;
import com.zenrivio.csp.internal.constants.OpCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Task to process bulk upload of event data to server.
 */
public class AnalyticsUploadTask extends CspComponent {
    private static final String TAG = AnalyticsUploadTask.class.getSimpleName();
    private Context context = null;
    private AnalyticsPolicy policy = null;
    /**
     * Holds the latest failure from service discovery or an HTTP call; it is replaced by a fresh
     * CspErrorInfo whenever urls resolve or a request is accepted, so getCspErrorInfo reports the
     * most recent outcome.
     */
    private CspErrorInfo errorInfo = null;
    /**
     * Collects keyed status entries for one upload call; upload builds a new one at its start, so
     * the instance made in the constructor is only used until then.
     */
    private AnalyticsUploadStatus uploadStatus = null;

    /**
     * Gets the CSP error info.
     *
     * @return the CSP error info
     */
    public CspErrorInfo getCspErrorInfo() {
        return errorInfo;
    }

    /**
     * Instantiates a new upload task.
     *
     * @param ctx the ctx
     * @param analyticsPolicy the Analytics policy
     */
    public AnalyticsUploadTask(Context ctx, AnalyticsPolicy analyticsPolicy) {
        context = ctx;
        policy = analyticsPolicy;
        // name and module are inherited from CspComponent and are set here to fixed values.
        name = "analyticsuploadtask";
        module = "scheduler";
        errorInfo = new CspErrorInfo();
        uploadStatus = new AnalyticsUploadStatus(context);
    }

    /**
     * Gets the CspHttpClient.
     *
     * @param ctx the ctx
     * @param appid the appid
     * @param dependsonServiceId the depends on service id
     * @return the CspHttpClient
     */
    public CspHttpClient getCspHttpClient(Context ctx, String appid, String dependsonServiceId) {
        // Each factory below returns a new instance per call, and the upload methods get these
        // collaborators only through them (deleteRowIds builds its store directly); they are
        // public and overridable, so a subclass can supply other instances.
        CspHttpClient result = new CspHttpClient(ctx, appid, dependsonServiceId);
        return result;
    }

    /**
     * Gets the CspUploadStore.
     *
     * @param ctx the ctx
     * @return the CspUploadStore
     */
    public CspUploadStore getCspUploadStore(Context ctx) {
        return (new CspUploadStore(ctx));
    }

    /**
     * Gets the CspServiceDiscoveryClient.
     *
     * @param ctx the ctx
     * @return the CspServiceDiscoveryClient
     */
    public CspServiceDiscoveryClient getCspServiceDiscoveryClient(Context ctx) {
        return (new CspServiceDiscoveryClient(ctx));
    }

    /**
     * Gets the semantics filter.
     *
     * @return the semantics filter
     */
    public SemanticsFilter getSemanticsFilter() {
        return (new SemanticsFilter());
    }

    /**
     * Gets the Json Batch.
     *
     * @return the Json Batch object
     */
    public JsonBatch getJsonBatch(Context ctx, EventPolicy currPolicy, String currSourceId, String currAppId, String currEventType) {
        return (new JsonBatch(ctx, currPolicy, currSourceId, currAppId, currEventType));
    }

    /**
     * Gets the Raw Batch.
     *
     * @return the Raw Batch object
     */
    public RawBatch getRawBatch(Context ctx, EventPolicy currPolicy, String currSourceId, String currAppId, String currEventType) {
        return (new RawBatch(ctx, currPolicy, currSourceId, currAppId, currEventType));
    }

    /**
     * Buckets events by source id, keeping fetch order within each bucket, and returns null for
     * null or empty input. Events with unknown format, or that the filter blocks, are left out and
     * deleted from the store in one call, so they are not fetched again. Example: A(src1, json),
     * B(src2, raw), C(src1, unknown) gives {src1:[A], src2:[B]} and deletes C's row. If every
     * event is rejected, the map is empty rather than null.
     */
    private HashMap<String, ArrayList<AnalyticsEvent>> groupEventsBySource(ArrayList<AnalyticsEvent> eventList) {

        HashMap<String, ArrayList<AnalyticsEvent>> sourceIdToEvents = null;
        ArrayList<String> rawEvtIdList = null;

        if (null == eventList || eventList.isEmpty()) {
            return sourceIdToEvents;
        }

        rawEvtIdList = new ArrayList<String>();
        SemanticsFilter filter = getSemanticsFilter();
        sourceIdToEvents = new HashMap<String, ArrayList<AnalyticsEvent>>();

        for (AnalyticsEvent event : eventList) {
            if (event.getEventFormat() != EventFormat.unknown && !filter.shouldBlock(event)) {
                String sourceId = event.getSourceId();
                if (sourceIdToEvents.containsKey(sourceId)) {
                    ArrayList<AnalyticsEvent> eventslist = sourceIdToEvents.get(sourceId);
                    eventslist.add(event);
                } else {
                    ArrayList<AnalyticsEvent> eventslist = new ArrayList<AnalyticsEvent>();
                    eventslist.add(event);
                    sourceIdToEvents.put(sourceId, eventslist);
                }
            } else {
                rawEvtIdList.add(event.getRowId());
                Tracer.e(TAG, String.format("INvalid event with rowid:%s detected.marking it for deletion", event.getRowId()));
            }
        }

        if (rawEvtIdList.size() > 0) {
            CspUploadStore uploadStore1 = getCspUploadStore(context);
            // Deleting here means that even a round where every event is rejected shrinks the
            // store, so the caller's continue fetches different rows next time.
            uploadStore1.delete(rawEvtIdList, uploadStatus);
        }
        return sourceIdToEvents;
    }

    // Process whole event list and build HTTP requests from different sources
    private ArrayList<AnalyticsHttpRequest> buildHttpRequests(AppUploadInfo uploadInfo, EventPolicy policy, HashMap<String, ArrayList<AnalyticsEvent>> sourceIdToEvents) {

        // Returns null for a null or empty map; otherwise it returns a list that can still be
        // empty when neither batch produced a request.
        if (null == sourceIdToEvents || sourceIdToEvents.isEmpty()) {
            return null;
        }

        ArrayList<AnalyticsHttpRequest> httpRequests = new ArrayList<AnalyticsHttpRequest>();
        Set<Entry<String, ArrayList<AnalyticsEvent>>> sourceIdToEntry = sourceIdToEvents.entrySet();

        for (Entry<String, ArrayList<AnalyticsEvent>> entry : sourceIdToEntry) {
            String sourceId = entry.getKey();
            ArrayList<AnalyticsEvent> events = entry.getValue();
            // Events whose format is neither raw nor json go into neither list and produce no
            // request.
            ArrayList<AnalyticsEvent> jsonEvents = new ArrayList<AnalyticsEvent>();
            ArrayList<AnalyticsEvent> rawEvents = new ArrayList<AnalyticsEvent>();

            for (AnalyticsEvent event : events) {
                if (event.getEventFormat() == EventFormat.raw) {
                    rawEvents.add(event);
                } else if (event.getEventFormat() == EventFormat.json) {
                    jsonEvents.add(event);
                }
            }

            // Process Json batch
            JsonBatch jsonBatch = getJsonBatch(context, policy, sourceId, uploadInfo.getAppid(), uploadInfo.getEventType());
            // JsonBatch.convert returns null for an empty list, so a source with only raw events
            // adds nothing here.
            ArrayList<AnalyticsHttpRequest> jsonrequests = jsonBatch.convert(jsonEvents);
            if (null != jsonrequests && !jsonrequests.isEmpty()) {
                httpRequests.addAll(jsonrequests);
            }

            // Process raw batch
            ArrayList<AnalyticsHttpRequest> rawrequests = null;
            RawBatch rawBatch = getRawBatch(context, policy, sourceId, uploadInfo.getAppid(), uploadInfo.getEventType());
            // An OutOfMemoryError from the raw conversion is logged and leaves that source's raw
            // events without requests, while the JSON requests already added for the source are
            // kept.
            try {
                rawrequests = rawBatch.convert(rawEvents);
            } catch (OutOfMemoryError e) {
                Tracer.e(TAG, e.getMessage());
            }
            if (null != rawrequests && !rawrequests.isEmpty()) {
                httpRequests.addAll(rawrequests);
            }
        }

        return httpRequests;

    }

    private void deleteRowIds(ArrayList<String> rowIds) {
        // Passes the current uploadStatus to the store along with the ids to delete.
        CspUploadStore uploadStore = new CspUploadStore(context);
        uploadStore.delete(rowIds, uploadStatus);
    }

    /**
     * Tries the urls of one service discovery id in order and stops at the first post that returns
     * without a CspHttpException; the return value tells whether any post succeeded. Null, empty
     * and literal "null" entries are skipped, and each url gets its own client. The path is
     * appended straight to the server url, so any separator must already be part of that url.
     */
    private boolean sendToServers(String sdService, ArrayList<String> urlList, AnalyticsHttpRequest httpRequest) {
        boolean eventUploaded = false;
        String uri = "";
        String url = "PostAnalyticsData";

        for (String serverUrl : urlList) {
            if ((null == serverUrl) || serverUrl.isEmpty()) {
                continue;
            }

            if (serverUrl.equalsIgnoreCase("null")) {
                continue;
            }

            uri = serverUrl + url;

            String responsestr = "null";
            CspHttpResponse response = null;
            int responseCode = -1;

            CspHttpClient httpClient = getCspHttpClient(context, httpRequest.getAppId(), sdService);
            httpClient.setParent(this);

            try {
                HashMap<String, String> headerList = httpRequest.getHttpHeaders();
                if (headerList != null)
                    for (Entry<String, String> header : headerList.entrySet()) {
                        httpClient.addHTTPHeader(header.getKey(), header.getValue());
                    }

                // Telemetry logging on the client is turned off only when the event type is
                // instru, in any case, and the request's app id is the default one.
                if (httpRequest.getEventType().equalsIgnoreCase("instru") &&
                        httpRequest.getAppId().equalsIgnoreCase("YOUR_CSP_APP_ID")) {
                    httpClient.disableTelemetryLogging();
                }

                // doHttpPost reports failure by throwing CspHttpException, so reaching the next
                // line counts as success even when response is null; in that case the status
                // records the body "null" and the code -1.
                response = httpClient.doHttpPost(uri, httpRequest.getRequestBody(), httpRequest.getContentType(), "YOUR_CSP_APP_ID");
                Tracer.i(TAG, "Successfully uploaded telemetry record to server");
                eventUploaded = true;
                if (null != response) {
                    responsestr = response.getResponse();
                    responseCode = response.getResponseCode();
                }

                uploadStatus.setStatus("http_response", responsestr, eventUploaded);
                uploadStatus.setStatus("url", serverUrl, eventUploaded);
                uploadStatus.setStatus("http_response_code", responseCode + "", eventUploaded);
                // Stops after the first url that accepts the request, so the request is not posted
                // twice under the same service id.
                break;
            } catch (CspHttpException exception) {

                // The client's stored response, if there is one, supplies the error info and the
                // recorded body and code; otherwise "null" and -1 are recorded. The loop then
                // moves on to the next url.
                if (null != httpClient.getCspHttpResponse()) {
                    errorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(httpClient.getCspHttpResponse(), httpRequest.getAppId(), sdService);
                    responsestr = httpClient.getCspHttpResponse().getResponse();
                    responseCode = httpClient.getCspHttpResponse().getResponseCode();
                }

                uploadStatus.setStatus("http_response", responsestr);
                uploadStatus.setStatus("url", serverUrl);
                uploadStatus.setStatus("http_response_code", responseCode + "");
                uploadStatus.setStatus("http_exception", exception.getMessage());

                Tracer.e(TAG, String.format("REST call failed, %s", exception.getMessage()));
            }
        }

        return eventUploaded;
    }

    /**
     * Maps each service discovery id from the policy to its server urls, asking first with the
     * upload's app id and then with the default app id. Ids that get nothing from either lookup
     * are left out, and errorInfo keeps the client's error for them. Returns null for a null or
     * empty input. If at least one id resolves, errorInfo is reset, so earlier lookup failures do
     * not show.
     */
    private HashMap<String, ArrayList<String>> resolveServerUrls(AppUploadInfo uploadInfo, ArrayList<String> sdUrlList) {
        if (null == sdUrlList || sdUrlList.isEmpty()) {
            return null;
        }

        HashMap<String, ArrayList<String>> sdToUrls = new HashMap<String, ArrayList<String>>();
        for (String sd : sdUrlList) {
            // A new discovery client is created for each id.
            CspServiceDiscoveryClient netClient = getCspServiceDiscoveryClient(context);
            ArrayList<String> urlList = netClient.getServersForService(uploadInfo.getAppid(), OpCode.GET.getValue(), sd);

            if (urlList == null || urlList.isEmpty()) {
                // Fall back to the default app id's service area
                errorInfo = netClient.getCspErrorInfo();
                urlList = netClient.getServersForService("YOUR_CSP_APP_ID", OpCode.GET.getValue(), sd);
            }

            if (urlList != null && !urlList.isEmpty()) {
                sdToUrls.put(sd, urlList);
            } else {
                errorInfo = netClient.getCspErrorInfo();
            }
        }
        if (!sdToUrls.isEmpty()) {
            errorInfo = new CspErrorInfo();
        }
        return sdToUrls;
    }

    /**
     * Uploads stored event data for the given app id and event type to the backend server. Server urls are resolved
     * through service discovery. Events are grouped by source id and rendered into batches, every batch containing at
     * most the maximum upload data size given by the policy. Every batch is uploaded as bulk event to server and the
     * uploaded event ids are deleted from the local data base. If a batch fails to upload, the upload stops.
     *
     * @param uploadInfo the app id and event type to upload
     * @return the result, whose value tells whether any events were deleted and whose result tells whether all
     *         requests succeeded
     */
    public BooleanMethodReturnType<Boolean> upload(AppUploadInfo uploadInfo) {

        errorInfo = getCspErrorInfo();
        // A new status object per call keeps keys from an earlier upload out of this one.
        uploadStatus = new AnalyticsUploadStatus(context);
        BooleanMethodReturnType<Boolean> result = new BooleanMethodReturnType<Boolean>();

        uploadStatus.setStatus("appId", uploadInfo.getAppid());
        uploadStatus.setStatus("eventType", uploadInfo.getEventType());

        // On invalid input, and on the policy and url failures below, the result is returned
        // without its value or result being set.
        if (!StringUtils.isValidString(uploadInfo.getAppid()) || !StringUtils.isValidString(uploadInfo.getEventType())) {
            uploadStatus.setStatus("validation_faiure", "Invalid upload info details appid=" + uploadInfo.getAppid() + ": event type = " + uploadInfo.getEventType());
            return result;
        }
        Tracer.i(TAG, String.format("starting upload for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));

        // eventsuploaded counts fetched events, not posted ones, across rounds; deletedEvents
        // counts rows deleted after successful posts; totalRequests and successRespCount decide
        // the final result.
        int eventsuploaded = 0;
        int totalRequests = 0;
        int successRespCount = 0;
        int deletedEvents = 0;
        int filterfailCount = 0;
        int zerobatchsizeCount = 0;
        // Remembers every row id fetched during this call, so the loop can stop when a fetch
        // returns only rows it has already seen, such as rows an earlier round did not delete.
        HashSet<String> evnetset = new HashSet<String>();
        boolean whileflag = true;

        EventPolicy uploadPolicy = policy.getUploadPolicy(uploadInfo.getAppid(), uploadInfo.getEventType());

        if (null == uploadPolicy) {
            uploadStatus.setStatus("policy_failure", "Analytics policy is null");
            Tracer.e(TAG, String.format("Failed to get policy for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
            return result;
        }

        // Urls are resolved once per call and reused in every round.
        HashMap<String, ArrayList<String>> sdToUrls = resolveServerUrls(uploadInfo, uploadPolicy.getSdUrlList());

        if (null == sdToUrls || sdToUrls.isEmpty()) {
            uploadStatus.setStatus("sd_failure", "SD Url list is empty");
            Tracer.e(TAG, String.format("Failed to get sd urls for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
            return result;
        }

        while (whileflag) {
            Tracer.d(TAG, "Inside while loop");

            CspUploadStore uploadStore = getCspUploadStore(context);
            ArrayList<String> rowIds = null;
            // Each round asks the store for a fresh set of events; the store decides how many rows
            // one fetch returns.
            ArrayList<AnalyticsEvent> eventList = uploadStore.getEventsForAppIdAndEventType(uploadInfo.getAppid(), uploadInfo.getEventType());

            if ((null == eventList) || eventList.isEmpty()) {
                if (eventsuploaded == 0) {
                    uploadStatus.setStatus("event_list_from_db", "Event list is empty");
                }
                Tracer.d(TAG, String.format("No events from db for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
                break;
            }

            rowIds = new ArrayList<String>();
            int itemsadded = 0;
            for (AnalyticsEvent event : eventList) {
                // itemsadded counts only unseen row ids, while rowIds keeps every fetched id.
                // Example: fetching rows 1, 2 and 3 after a round that saw 2 and 3 gives
                // itemsadded 1, so the round goes on; a fetch made up only of seen rows ends the
                // loop.
                if (!evnetset.contains(event.getRowId())) {
                    itemsadded = itemsadded + 1;
                    evnetset.add(event.getRowId());
                }
                rowIds.add(event.getRowId());
            }

            if (itemsadded == 0) {
                // If there are no new items in list of fetched evets. We will break from the loop.
                Tracer.d(TAG, "No new items are added. Exiting from the loop");
                break;
            }

            // Added before filtering, so event_list_from_db reports every fetched event, including
            // ones rejected later.
            eventsuploaded = eventsuploaded + eventList.size();

            Tracer.d(TAG, String.format("Executing sql batch with events size:%d appid:%s eventtype:%s", eventList.size(), uploadInfo.getAppid(), uploadInfo.getEventType()));

            uploadStatus.setStatus("event_list_from_db", eventsuploaded + "");

            HashMap<String, ArrayList<AnalyticsEvent>> srcToEvents = groupEventsBySource(eventList);
            // Reached when every event was rejected; groupEventsBySource has already deleted those
            // rows, so continue fetches the next rows instead of looping on the same ones.
            if (null == srcToEvents || srcToEvents.isEmpty()) {
                filterfailCount = filterfailCount + eventList.size();
                uploadStatus.setStatus("events_set_filtered", filterfailCount + "");
                Tracer.e(TAG, String.format("Failed to convert events to sourceidtoevents for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
                continue;
            }

            ArrayList<AnalyticsHttpRequest> httpRequests = buildHttpRequests(uploadInfo, uploadPolicy, srcToEvents);
            // When no request could be built, every row fetched in this round is deleted without
            // being sent, so the next fetch moves on.
            if (null == httpRequests || httpRequests.isEmpty()) {
                zerobatchsizeCount = zerobatchsizeCount + 1;
                uploadStatus.setStatus("zero_batch_size", zerobatchsizeCount + "");
                Tracer.e(TAG, String.format("Failed to create batch for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
                deleteRowIds(rowIds);
                continue;
            }

            totalRequests = totalRequests + httpRequests.size();

            uploadStatus.setStatus("total_requests", totalRequests + "");
            uploadStatus.updatePreUploadStatus(uploadInfo.getAppid(), uploadInfo.getEventType());

            // Send bulk event request, If connection is busy or failed we will
            // save for next time
            ArrayList<String> eventsIds = new ArrayList<String>();
            for (AnalyticsHttpRequest httpRequest : httpRequests) {
                boolean uploaded = false;
                // The request is posted under every resolved service id, not only until one
                // succeeds, and it counts as uploaded if at least one accepts it.
                for (Entry<String, ArrayList<String>> entry : sdToUrls.entrySet()) {
                    if (sendToServers(entry.getKey(), entry.getValue(), httpRequest) == true) {
                        errorInfo = new CspErrorInfo();
                        uploaded = true;
                    }
                }

                // At the first request that no service accepts, the loop ends after this round;
                // later requests are not sent, and their rows stay in the store.
                if (!uploaded) {
                    Tracer.e(TAG, String.format("Failed to post events for appid:%s eventtype:%s", uploadInfo.getAppid(), uploadInfo.getEventType()));
                    whileflag = false;
                    break;
                }
                errorInfo = new CspErrorInfo();
                eventsIds.addAll(httpRequest.getEventIds());
                successRespCount = successRespCount + 1;
            }

            // Only rows of accepted requests are deleted, even when the round was cut short, so
            // rows of failed or unsent requests remain for a later upload.
            deleteRowIds(eventsIds);
            int lastDeletedEventsCount = eventsIds.size();
            deletedEvents = deletedEvents + lastDeletedEventsCount;

            uploadStatus.setStatus("success_requests", successRespCount + "");
        }

        Tracer.d(TAG, "deletedEventsCount=" + deletedEvents);
        // result is true only when every built request was accepted, which also holds when no
        // request was built (0 == 0); value tells whether any row was deleted after a successful
        // post.
        uploadStatus.setStatus("upload_status", (totalRequests == successRespCount) + "");
        uploadStatus.setStatus("delete_event_size", deletedEvents + "");
        result.setValue(deletedEvents > 0);
        result.setResult(totalRequests == successRespCount);
        uploadStatus.updatePostUploadStatus(uploadInfo.getAppid(), uploadInfo.getEventType());

        return result;
    }
}
