package com.zenrivio.csp.internal.base.analytics.events;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

/**
 *It manages an AnalyticsEvent object into a log event and returns an object which has minimum  required fields for a log event
 * The fields for  a log event are as follows:
 * applicationId,eventType, sourceId,timeStamp,cspEventCreationTimeStamp,datacenter,machineName,component,methodName,appDomainName,callDuration
 * callingApplication,createdBy,errorId,logReferenceId,priority,requestContext,responseContext,severity,stackTrace,stateData,url,additionalInfo,message
 */
public class LogEvent {

    String applicationId, eventType, sourceId, timeStamp,
            cspEventCreationTimeStamp, datacenter, machineName, component,
            methodName, appDomainName, callDuration, callingApplication,
            createdBy, errorId, logReferenceId, priority, requestContext,
            responseContext, severity, stackTrace, stateData, url,
            additionalInfo, message, logType;

    /**
     * sets  data
     * @param e  object
     * @param key
     * @param value
     */
    private void setDataIfValid(AnalyticsEvent e, String key, String value) {
        if (StringUtils.isValidString(value)) {
            e.setEventData(key, value, false);
        }
    }

    /**
     * convert a LogEvent object to a AnalyticsEvent object
     */
    public AnalyticsEvent get() {
        // The second constructor argument is not used by InstruEvent, which sets only the format.
        AnalyticsEvent event = new AnalyticsEvent(EventFormat.json, true);

        event.setEventHeader("applicationid", applicationId, false);
        // Unlike InstruEvent, the event type comes from the field, so a null eventType is passed
        // on and later blocked by SemanticsFilter.
        event.setEventHeader("eventtype", eventType, false);
        event.setEventHeader("timestamp", timeStamp, false);

        if (StringUtils.isValidString(sourceId)) {
            event.setEventHeader("sourceid", sourceId, false);
        }
        event.setEventHeader("csp_evtcr_time", cspEventCreationTimeStamp, false);

        // Optional fields go into the event data rather than the headers; RegexFilter matches data
        // keys after lowercasing them, and these keys are already lowercase.
        setDataIfValid(event, "datacenter", datacenter);
        setDataIfValid(event, "machinename", machineName);
        setDataIfValid(event, "component", component);
        setDataIfValid(event, "methodname", methodName);
        setDataIfValid(event, "appdomainname", appDomainName);
        setDataIfValid(event, "callduration", callDuration);
        setDataIfValid(event, "callingapplication", callingApplication);
        setDataIfValid(event, "createdby", createdBy);
        setDataIfValid(event, "errorid", errorId);
        setDataIfValid(event, "logreferenceid", logReferenceId);
        setDataIfValid(event, "logtype", logType);
        setDataIfValid(event, "message", message);
        setDataIfValid(event, "priority", priority);
        setDataIfValid(event, "requestcontext", requestContext);
        setDataIfValid(event, "responsecontext", responseContext);
        setDataIfValid(event, "severity", severity);
        setDataIfValid(event, "stacktrace", stackTrace);
        setDataIfValid(event, "statedata", stateData);
        setDataIfValid(event, "url", url);

        // The version and platform suffix is appended before the check, so additionalinfo is
        // always present, and a null field contributes an empty string.
        setDataIfValid(event, "additionalinfo", (additionalInfo == null ? "" : additionalInfo)
                + " csp_version=" + CoreUtils.getVersionName() + "  platform="
                + DeviceUtils.getDeviceOSVersion());
        return event;
    }

    /**
     * returns additional information
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * returns application id
     */
    public String getApplicationid() {
        return applicationId;
    }

    /**
     * returns component
     */
    public String getComponent() {
        return component;
    }

    /**
     * returns event type
     */
    public String getEventtype() {
        return eventType;
    }

    /**
     * returns machine name
     */
    public String getMachinename() {
        return machineName;
    }

    /**
     * returns message
     */
    public String getMessage() {
        return message;
    }

    /**
     * returns method name
     */
    public String getMethodname() {
        return methodName;
    }

    /**
     * returns priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * returns severity
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * returns source id
     */
    public String getSourceid() {
        return sourceId;
    }

    /**
     * returns url
     */
    public String getUrl() {
        return url;
    }


    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * sets app domain name
     * @param appDomainName
     */
    public void setAppdomainname(String appDomainName) {
        this.appDomainName = appDomainName;
    }

    /**
     * sets application id
     * @param applicationId
     */
    public void setApplicationid(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * sets call duration
     * @param callDuration
     */
    public void setCallduration(String callDuration) {
        this.callDuration = callDuration;
    }

    /**
     * sets calling application
     * @param callingApplication
     */
    public void setCallingapplication(String callingApplication) {
        this.callingApplication = callingApplication;
    }

    /**
     * sets component
     * @param component
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * sets created by
     * @param createdBy
     */
    public void setCreatedby(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * sets csp event creation time
     * @param cspCationTime
     */
    public void setCspEventCreationTimeStamp(String cspCationTime) {
        this.cspEventCreationTimeStamp = cspCationTime;
    }

    /**
     * sets data center
     * @param dataCenter
     */
    public void setDatacenter(String dataCenter) {
        this.datacenter = dataCenter;
    }

    /**
     * sets error id
     * @param errorid
     */
    public void setErrorid(String errorid) {
        this.errorId = errorid;
    }

    /**
     * sets event type
     * @param eventType
     */
    public void setEventtype(String eventType) {
        this.eventType = eventType;
    }

    /**
     * sets log reference id
     *  @param logreferenceid
     */
    public void setLogreferenceid(String logreferenceid) {
        this.logReferenceId = logreferenceid;
    }

    /**
     * sets log type
     * @param logType
     */
    public void setLogtype(String logType) {
        this.logType = logType;

    }

    /**
     * sets machine name
     * @param machineName
     */
    public void setMachinename(String machineName) {
        this.machineName = machineName;
    }

    /**
     * sets message
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * sets method name
     * @param methodname
     */
    public void setMethodname(String methodname) {
        this.methodName = methodname;
    }

    /**
     * sets priority
     * @param priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * sets request context
     * @param requestContext
     */
    public void setRequestcontext(String requestContext) {
        this.requestContext = requestContext;
    }

    /**
     * sets response context
     * @param responseContext
     */
    public void setResponsecontext(String responseContext) {
        this.responseContext = responseContext;
    }

    /**
     * sets severity
     * @param severity
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * sets source id
     * @param sourceid
     */
    public void setSourceid(String sourceid) {
        this.sourceId = sourceid;
    }

    /**
     * sets stack trace
     * @param stacktrace
     */
    public void setStacktrace(String stacktrace) {
        this.stackTrace = stacktrace;
    }

    /**
     * customized state data
     * @param statedata
     */
    public void setStatedata(String statedata) {
        this.stateData = statedata;
    }

    /**
     * sets time stamp
     * @param timeStamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * sets url
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
