package com.zenrivio.csp.internal.base;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetryFunctionCall;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetryOrigin;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetryRawEvent;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetryReport;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetrySession;
import com.zenrivio.csp.internal.base.telemetry.ITelemetry;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The type Csp Telemetry session wrap.
 * This class works with CspTelemetrySession which is the main Telemetry object and wraps common Methods of it such as transmit
 * and push events.
 */
public class CspTelemetrySessionWrap {
    /**
     * Used as the log tag so traced telemetry events can be filtered by this class.
     */
    private static final String TAG = CspTelemetrySessionWrap.class.getSimpleName();
    /**
     * The Session.
     */
    CspTelemetrySession session = null;
    /**
     * The Start time.
     */
    long startTime = 0;

    private boolean enabled = true;

    /**
     * Instantiates a new Csp telemetry session wrap.
     */
    public CspTelemetrySessionWrap() {
        // The flag is read once here. The session is created only when telemetry is on, so every
        // method that touches the session depends on the enabled checks below.
        enabled = McCSPClientImpl.isTelemetryEnabled();

        if(true == enabled)
        {
            session = new CspTelemetrySession();
            CspTelemetryOrigin origin = new CspTelemetryOrigin();
            session.setOrigin(origin);
            CspTelemetryFunctionCall functioncall = new CspTelemetryFunctionCall();
            session.setFunctionCall(functioncall);
            startTime = DeviceUtils.getCurrentTime();
        }
    }

    /**
     * Telemetry will be disable on this session.
     */
    public void DISABLE_TELEMETRY_SESSION(){
        // Once disabled, the session stays in memory, but the guarded methods return early, so no
        // events are added and report() posts nothing.
        enabled = false;
    }

    /**
     * Push a binary event.
     *
     * @param event_key the event key
     * @param success   the success
     */
    public void PUSH_BINARY(String event_key, boolean success){
        // Event data is a string map, so success is recorded as "1" or "0" instead of a boolean.
        HashMap<String, String> eventdata = new HashMap<>();
        if(true == success)
        {
            eventdata.put("is_success", "1");
        }
        else
        {
            eventdata.put("is_success", "0");
        }
        PUSH_RAW("binary", event_key, eventdata);
    }

    /**
     * Push a error event.
     *
     * @param event_key the event key
     * @param eventdata the event data
     */
    public void PUSH_ERROR(String event_key, HashMap<String, String> eventdata){
        PUSH_RAW("error", event_key, eventdata);
    }

    /**
     * Push error with a predefined error id
     *
     * @param event_key the event key
     * @param error_id the error id
     */
    public void PUSH_ERROR_ID(String error_id, String event_key){
        // Argument order is error id first, then event key, which is the reverse of PUSH_RAW.
        HashMap<String, String> eventdata = new HashMap<>();

        eventdata.put("error_id", error_id);
        PUSH_RAW("error", event_key, eventdata);
    }

    /**
     * Push a log event.
     *
     * @param event_key the event key
     * @param eventdata the eventdata
     */
    public void PUSH_LOG(String event_key, HashMap<String, String> eventdata){
        PUSH_RAW("log", event_key, eventdata);
    }

    /**
     * Push log with a predefined error id
     *
     * @param event_key the event key
     * @param error_id the error id
     */
    public void PUSH_LOG_ID(String error_id, String event_key){
        HashMap<String, String> eventdata = new HashMap<>();

        eventdata.put("error_id", error_id);
        PUSH_RAW("log", event_key, eventdata);
    }

    /**
     * Push named events.
     *
     * @param event_key the event key
     */
    public void PUSH_NAMED(String event_key){
        // An empty map is passed so a named event carries no extra data.
        PUSH_RAW("named", event_key, new HashMap<>());
    }

    /**
     * Push Telemetry events. 
     * 
     * @param event_type the event type
     * @param event_key the event key
     * @param eventdata the eventdata
     */
    public void PUSH_RAW(String event_type, String event_key, HashMap<String, String> eventdata){
        addEvent(event_type, event_key, eventdata);
    }

    /**
     * Push warning with a predefined error id
     *
     * @param event_key the event key
     * @param error_id the error id
     */
    public void PUSH_WARNING_ID(String error_id, String event_key){
        HashMap<String, String> eventdata = new HashMap<>();

        eventdata.put("error_id", error_id);
        PUSH_RAW("warning", event_key, eventdata);
    }

    /**
     * Adds the event.
     *
     * @param eventtype     the eventtype
     * @param eventname     the eventname
     * @param eventerrordata the eventerrordata
     */
    public void addEvent(String eventtype, String eventname, HashMap<String, String> eventerrordata)
    {
        if(true != enabled)
        {
            return;
        }

        // An event with a null or empty type or name is dropped silently and never reaches the
        // session.
        if(eventtype == null || eventtype.isEmpty() || eventname == null || eventname.isEmpty())
        {
            return;
        }

        CspTelemetryRawEvent rawEvent = getCspTelemetryRawEvent();
        rawEvent.setType(eventtype);
        rawEvent.setName(eventname);
        // The timestamp is taken when the event is pushed, not when the session is reported.
        String timestamp = String.valueOf(DeviceUtils.getCurrentTime());
        rawEvent.setTimestamp(timestamp);

        Tracer.i(TAG, "TELEMETRY Event: Location: " + session.getOrigin().getLocation() +
                " type:" + eventtype +
                " name:" + eventname +
                " component:" + session.getOrigin().getComponent() +
                " module:" + session.getOrigin().getModule()
                );

        // Null data is allowed. Entries are copied one by one into the raw event, so later changes
        // to the caller's map do not affect it.
        if(eventerrordata != null){
            for(Map.Entry<String, String> entry : eventerrordata.entrySet()) {
                rawEvent.setMapData(entry.getKey(), entry.getValue());
            }
        }
        session.setEventinList(rawEvent);
    }

    /**
     * Gets Csp telemetry raw event.
     *
     * @return the Csp telemetry raw event
     */
    public CspTelemetryRawEvent getCspTelemetryRawEvent() {
        return new CspTelemetryRawEvent();
    }

    /**
     * Gets Csp telemetry report.
     *
     * @param context the context
     * @return the Csp telemetry report
     */
    public CspTelemetryReport getCspTelemetryReport(Context context) {
        return new CspTelemetryReport(context);
    }

    /**
     * Report and transmit all the events stored in the session object.
     */
    public void report(){
        if(true != enabled)
        {
            return;
        }

        boolean doReport = true;
        // The session itself exists because the enabled check passed; the function call may still
        // have no name if setFunction was never called.
        CspTelemetryFunctionCall functioncall = session.getFunctionCall();

        if(functioncall != null &&
            functioncall.getFunctionName() != null &&
                !functioncall.getFunctionName().isEmpty()){
            // The time taken is measured from construction, not from setFunction. For example,
            // start 1000 and now 1250 gives 250 in the units of getCurrentTime.
            functioncall.setTimeTakenms(DeviceUtils.getCurrentTime() - startTime);
            functioncall.setTimestamp(String.valueOf(DeviceUtils.getCurrentTime()));
        } else {
            // Without a function name, the session is posted only if at least one event was
            // pushed.
            doReport = false;

            if (functioncall != null && session.getEvents() != null && !session.getEvents().isEmpty()) {
                doReport = true;
            }
        }
        if (doReport == true) {
            ITelemetry telemetryclient = McCSPClientImpl.getCspTelemetryClient();
            // The client is null when telemetry was off at core initialisation, and nothing is
            // sent then.
            if (telemetryclient != null){
                telemetryclient.post(session);
            }
        }
    }

    /**
     * Report event.
     *
     * @param context the context
     */
    public void reportEvent(Context context){
        if(session != null && session.getEvents() != null){
            Iterator<CspTelemetryRawEvent> iterator = session.getEvents().iterator();
            while(iterator.hasNext()){
                CspTelemetryRawEvent rawEvent = iterator.next();
                // A new report object is built for each event.
                getCspTelemetryReport(context).ConvertToCSPReport(session.getOrigin(), rawEvent);
            }
        }
    }

    /**
     * Set the function related information.
     *
     * @param functionName the function name
     * @param inputsize    the inputsize
     */
    public void setFunction(String functionName, long inputsize){
        if (true != enabled)
        {
            return;
        }


        // This name is what allows report() to post without events and updateFunctionCall() to
        // record success.
        session.getFunctionCall().setFunctionName(functionName);
        session.getFunctionCall().setInputSize(inputsize);
    }

    /**
     * Set the origin related information.
     *
     * @param appId     the app id
     * @param module    the module
     * @param component the component
     * @param location  the location
     */
    public void setOrigin(String appId, String module, String component, String location){
        if (true != enabled)
        {
            return;
        }

        session.getOrigin().setAppid(appId);
        session.getOrigin().setModule(module);
        session.getOrigin().setComponent(component);
        session.getOrigin().setLocation(location);
    }

    /**
     * Update Telemetry events.
     *
     * @param event_type the event type
     * @param event_key  the event key
     * @param eventdata  the eventdata
     */
    public void updateEvent(String event_type, String event_key, HashMap<String, String> eventdata){
        if (true != enabled)
        {
            return;
        }


        if(event_type == null || event_type.isEmpty() || event_key == null || event_key.isEmpty()
                || eventdata == null){
            return;
        }

        ArrayList<CspTelemetryRawEvent> rawEvents = session.getEvents();

        if(rawEvents != null) {
            Iterator<CspTelemetryRawEvent> iterator = rawEvents.iterator();

            while (iterator.hasNext()) {
                CspTelemetryRawEvent item = iterator.next();
                if(item != null) {
                    // Name and type are matched ignoring case. Every matching event gets the new
                    // keys, and existing values for the same keys are overwritten.
                    if (event_key.equalsIgnoreCase(item.getName()) && event_type.equalsIgnoreCase(item.getType())) {
                        for (String key : eventdata.keySet()) {
                            item.setMapData(key, eventdata.get(key));
                        }
                    }
                }
            }
        }
    }

    public void updateFunctionCall(boolean success) {

        if (true != enabled)
        {
            return;
        }


        // Success is recorded only after setFunction has given the call a name.
        if(session.getFunctionCall().getFunctionName()!= null &&
                !session.getFunctionCall().getFunctionName().isEmpty()){
            session.getFunctionCall().setSuccess(success);
        }
    }
}
