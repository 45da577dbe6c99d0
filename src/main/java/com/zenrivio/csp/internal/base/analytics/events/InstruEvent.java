package com.zenrivio.csp.internal.base.analytics.events;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

/**
 * It manages event to an instru event and returns an object that has minimum requirements for an instru event
 *
 */
public class InstruEvent {

    /**
     * Fields are package-private and left null until set; get() adds only the string values that
     * pass StringUtils.isValidString, except the ones it writes unconditionally.
     */
    String applicationId, eventType, sourceId, timeStamp,
            cspEventCreationTimeStamp, datacenter, machineName, component, methodName,
            refreshTimerInterval, additionalInfo, message;

    /**
     * -1 means "not set": setLongHeader skips any negative value, so a real measurement of zero is
     * still sent but a negative one is dropped.
     */
    long minTime = -1, maxTime = -1, avgTime = -1, percent50Time = -1,
            percent80Time = -1, percent95Time = -1, callCount = -1,
            averageRequestSize = -1;

    /**
     * it checks for data validation then sets the generic header
     */
    private void setStringHeaderIfValid(String key, String value, AnalyticsEvent e) {
        if(StringUtils.isValidString(value)) {
            e.setEventHeader(key, value, false);
        }
    }

    // Only non-negative values are set as headers
    private void setLongHeader(String key, long value, AnalyticsEvent e) {
        if(value >= 0) {
            e.setEventHeader(key, String.valueOf(value), false);
        }
    }

    /**
     * Converts the Instru event object to AnalyticsEvent object
     */
    public AnalyticsEvent get() {
        // Builds a new AnalyticsEvent on every call, so later changes to this object do not affect
        // events already returned.
        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventFormat(EventFormat.json);

        event.setEventHeader("applicationid", applicationId, false);
        // The event type header is always the literal "instru"; the eventType field set through
        // setEventtype is never used here.
        event.setEventHeader("eventtype", "instru", false);
        // applicationid, timestamp and csp_evtcr_time are written without a validity check, so
        // null or empty values are passed straight to setEventHeader.
        event.setEventHeader("timestamp", timeStamp, false);

        if(StringUtils.isValidString(sourceId)) {
            event.setEventHeader("sourceid", sourceId, false);
        }
        event.setEventHeader("csp_evtcr_time", cspEventCreationTimeStamp, false);

        // Unlike LogEvent, every optional field here goes into the headers, not the event data.
        setStringHeaderIfValid("datacenter", datacenter, event);
        setStringHeaderIfValid("machinename", machineName, event);
        setStringHeaderIfValid("component", component, event);
        setStringHeaderIfValid("methodname", methodName, event);
        setStringHeaderIfValid("refreshtimerinterval", refreshTimerInterval, event);
        setStringHeaderIfValid("message", message, event);
        setLongHeader("mintime", minTime, event);
        setLongHeader("maxtime", maxTime, event);
        setLongHeader("avgtime", avgTime, event);
        setLongHeader("percent50time", percent50Time, event);
        setLongHeader("percent80time", percent80Time, event);
        setLongHeader("percent95time", percent95Time, event);
        setLongHeader("callcount", callCount, event);
        setLongHeader("averagerequestsize", averageRequestSize, event);

        // The suffix is appended before the validity check, so the string is never empty and is
        // always sent; a null additionalInfo contributes an empty string.
        setStringHeaderIfValid("additionalinfo", (additionalInfo == null ? "" : additionalInfo) + " csp_version=" + CoreUtils.getVersionName()
                + "  platform=" + DeviceUtils.getDeviceOSVersion(), event);
        return event;
    }

    /**
     * Returns the application Id
     */
    public String getApplicationid() {
        return applicationId;
    }

    /**
     * Returns the component
     */
    public String getComponent() {
        return component;
    }

    /**
     * Returns the type of event
     */
    public String getEventtype() {
        return eventType;
    }

    /**
     * Returns machine name
     */
    public String getMachinename() {
        return machineName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a method name
     */
    public String getMethodname() {
        return methodName;
    }

    public String getSourceid() {
        return sourceId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Sets an application Id
     * @param applicationId
     */
    public void setApplicationid(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAveragerequestsize(long averagerequestsize) {
        this.averageRequestSize = averagerequestsize;
    }

    public void setAvgtime(long avgtime) {
        this.avgTime = avgtime;
    }

    public void setCallcount(long callcount) {
        this.callCount = callcount;
    }

    /**
     * Sets a component name
     * @param component
     */
    public void setComponent(String component) {
        this.component = component;
    }

    public void setCspEventCreationTimeStamp(String cspEventCreationTimeStamp) {
        this.cspEventCreationTimeStamp = cspEventCreationTimeStamp;
    }

    public void setDatacenter(String datacenter) {
        this.datacenter = datacenter;
    }

    /**
     * sets an event type name
     * @param eventtype
     */
    public void setEventtype(String eventtype) {
        this.eventType = eventtype;
    }

    /**
     * sets a machine name
     * @param machineName
     */
    public void setMachinename(String machineName) {
        this.machineName = machineName;
    }

    public void setMaxtime(long maxtime) {
        this.maxTime = maxtime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * sets a method name
     * @param methodName
     */
    public void setMethodname(String methodName) {
        this.methodName = methodName;
    }

    public void setMintime(long mintime) {
        this.minTime = mintime;
    }

    public void setPercent50time(long percent50Time) {
        this.percent50Time = percent50Time;
    }

    public void setPercent80time(long percent80Time) {
        this.percent80Time = percent80Time;
    }

    public void setPercent95time(long percent95Time) {
        this.percent95Time = percent95Time;
    }

    public void setRefreshtimerinterval(String refreshtimerinterval) {
        this.refreshTimerInterval = refreshtimerinterval;
    }

    public void setSourceid(String sourceid) {
        this.sourceId = sourceid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
