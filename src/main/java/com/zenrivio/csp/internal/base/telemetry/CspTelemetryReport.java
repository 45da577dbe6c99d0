/*
 * Turns telemetry input into analytics records and hands them to the analytics model held by
 * McCSPClientImpl. A raw event plus its origin becomes one LogEvent, while an aggregated event
 * becomes an InstruEvent that is reported once for its total count and again for its success
 * count. The public validators require non-empty key fields before any record is built, and they
 * log the first field that is missing. Reporting returns false when validation fails or when no
 * analytics model is available.
 */
package com.zenrivio.csp.internal.base.telemetry;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.analytics.events.InstruEvent;
import com.zenrivio.csp.internal.base.analytics.events.LogEvent;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

public class CspTelemetryReport {
    private final static String logTag = CspTelemetryReport.class.getSimpleName();
    private Context context = null;
    /**
     * Maps a raw event type to the event type name sent to analytics. "error" becomes "exception",
     * and "named", "binary" and "timed" all become "genappevent". Any other type yields an empty
     * string. A null type would throw in the switch, which ConvertToCSPReport avoids by validating
     * the raw event first.
     */
    private String convertEventType(String type){
        String ret="";
        switch(type) {
        case "warning":
            ret = "warning";
            break;
        case "error":
            ret="exception";
            break;
        case "named":
        case "binary":
        case "timed":
            ret = "genappevent";
            break;
        case "log":
            ret = "log";
            break;

        }
        return ret;
    }


    /**
     * Builds one LogEvent from the origin and the raw event and reports it. It returns the model's
     * result, or false if either input fails validation or no analytics model exists.
     */
    public boolean ConvertToCSPReport(CspTelemetryOrigin origin,CspTelemetryRawEvent rawEvent)
    {
        if(!isOriginValid(origin)) {
            Tracer.e(logTag, "Invalid Origin for event");
            return false;

        }
        if(!isRawEventValid(rawEvent)) {
            Tracer.e(logTag, "Invalid raw event");
            return false;
        }
        LogEvent event = new LogEvent();
        event.setTimeStamp(rawEvent.getTimestamp());
        event.setEventtype(convertEventType(rawEvent.getType()));
        // The event's own timestamp is kept as given; this adds a separate creation time taken
        // now, in UTC.
        event.setCspEventCreationTimeStamp(DeviceUtils.getUTCTime());
        event.setApplicationid("e4924ad0-c513-11e3-be43-ef8523d0c858");
        event.setSourceid(origin.getAppid());
        // For module "net", component "http", type "error" and name "timeout", the component
        // becomes "net.http", the message becomes "error.timeout" and the event type becomes
        // "exception".
        event.setComponent(origin.getModule()+"."+origin.getComponent());
        event.setMessage(rawEvent.getType() + "."+ rawEvent.getName() );
        event.setMethodname(origin.getLocation());
        // The error id is taken only from the data entry "error_id" and is left unset when that
        // entry is absent.
        String id = rawEvent.getDataValue("error_id");
        if(id!=null)
        event.setErrorid(id);
        // The whole data map is serialized to JSON as additional info, and only when it has at
        // least one entry.
        if(rawEvent.getData()!=null && rawEvent.getData().size()>0)
        {
            event.setAdditionalInfo(StringUtils.mapsToJsonString(rawEvent.getData()));
        }
        IAnalyticsModel model = McCSPClientImpl.getAnalyticsModel();
        if(model != null)  {
            return model.report(event.get());
        }
        return false;

    }

    /**
     * Checks the origin, creation timestamp, name and bucket id in that order and stops at the
     * first one that is null or empty. The aggregate's type, location and counters are not
     * checked.
     */
    public boolean  isAggregatedEventValid(CspAggregateEvent event)
    {
        if(event == null)
        {
            Tracer.e(logTag,"aggregateEvent is null ");
            return false;
        }
        if(isOriginValid(event.getOrigin()))
        {
            if(event.getCreationTimeStamp()!=null && !event.getCreationTimeStamp().isEmpty())
            {
                if(event.getName()!=null && !event.getName().isEmpty())
                {
                    if(event.getBucketId()!=null && !event.getBucketId().isEmpty())
                    {
                        return  true;
                    }
                    else
                    {
                        Tracer.e(logTag,"bucketid empty");
                        return false;
                    }
                }
                else
                {
                    Tracer.e(logTag,"name empty");
                    return false;
                }
            }
            else
            {
                Tracer.e(logTag,"creationtimestamp empty");
                return false;
            }
        }
        else
        {
            Tracer.e(logTag,"origin invalid");
            return false;
        }
    }

    /**
     * Requires appid, component and module to be non-null and non-empty, checked in that order.
     * Location may be missing.
     */
    public boolean isOriginValid(CspTelemetryOrigin origin)
    {
        if(origin == null)
        {
            Tracer.e(logTag,"origin is null");
            return false;
        }
        if(origin.getAppid()!=null && !origin.getAppid().isEmpty())
        {
            if(origin.getComponent()!=null && !origin.getComponent().isEmpty())
            {
                if(origin.getModule()!=null && !origin.getModule().isEmpty())
                {
                    return true;
                }
                else
                {
                    Tracer.e(logTag,"module empty");
                    return false;
                }
            }
            else
            {
                Tracer.e(logTag,"component empty");
                return false;
            }
        }
        else
        {
            Tracer.e(logTag,"appid empty");
            return false;
        }
    }

    /**
     * Requires name, timestamp and type to be non-empty. The data map may be absent.
     */
    public boolean isRawEventValid(CspTelemetryRawEvent event)
    {
        if(event == null)
        {
            Tracer.e(logTag,"raw event is null");
            return false;
        }
        if(event.getName()!=null && !event.getName().isEmpty())
        {
            if(event.getTimestamp()!=null && !event.getTimestamp().isEmpty())
            {
                if(event.getType()!=null && !event.getType().isEmpty())
                {
                    return true;
                }
                else
                {
                    Tracer.e(logTag,"event type empty");
                    return false;
                }
            }
            else
            {
                Tracer.e(logTag,"timestamp empty");
                return false;
            }
        }
        else
        {
            Tracer.e(logTag,"event name empty");
            return false;
        }
    }

    public CspTelemetryReport(Context context)
    {
        this.context = context;
    }

    /**
     * Reports an aggregated event as up to two records, both built on the same InstruEvent object.
     * It returns the result of the last report made. It returns false if validation fails, if no
     * model exists, or if neither count is positive.
     */
    public boolean postAggregatedEvent(CspAggregateEvent aggregateEvent)
    {
        boolean bRetVal = false;
        if(!isAggregatedEventValid(aggregateEvent))
        {
            Tracer.e(logTag,"Invalid aggregated event ");
            return false;
        }
        IAnalyticsModel model = McCSPClientImpl.getAnalyticsModel();
        if(model == null) {
            return false;
        }
        InstruEvent event = new InstruEvent();
        event.setTimeStamp(aggregateEvent.getCreationTimeStamp());
        event.setEventtype("instru");
        event.setCspEventCreationTimeStamp(DeviceUtils.getUTCTime());
        event.setApplicationid("e4924ad0-c513-11e3-be43-ef8523d0c858");
        event.setSourceid(aggregateEvent.getOrigin().getAppid());
        event.setComponent(aggregateEvent.getOrigin().getModule()+"."+aggregateEvent.getOrigin().getComponent());
        event.setMessage( "total." + aggregateEvent.getType()+"."+aggregateEvent.getName());
        event.setMethodname(aggregateEvent.getOrigin().getLocation());
        event.setAdditionalInfo(aggregateEvent.getLastActiveEvent());
        // -1 marks a value the aggregate does not carry. Averages are truncated to long, so 12.9
        // ms becomes 12.
        event.setAveragerequestsize(-1);
        CspAggregateEvent.Fraction sizeAvg = aggregateEvent.getAvgCounter("sizeinBytes");
        if(sizeAvg!=null) {
            event.setAveragerequestsize((long)sizeAvg.getValue());
        }
        event.setAvgtime(-1);
        CspAggregateEvent.Fraction timetakenAvg = aggregateEvent.getAvgCounter("timetakenms");
        if(timetakenAvg!=null){
            event.setAvgtime((long)timetakenAvg.getValue());
        }
        event.setCallcount(-1);
        // The total record is sent only when the "total" counter is present and above zero.
        Long total = aggregateEvent.getNumericCounter("total");
        if(total!=null) {
            event.setCallcount(total);
            if(total>0) {
                bRetVal = model.report(event.get());
            }
        }
        // The count is reset so the success record never carries the total count.
        event.setCallcount(-1);
        Long success = aggregateEvent.getNumericCounter("success");

        if(success!=null) {
            // The prefix is added to the message already set, so type "http" and name "get" give
            // "success.total.http.get".
            event.setMessage( "success." + event.getMessage());
            event.setCallcount(success);
            if(success>0) {
                // This overwrites bRetVal, so when both records are sent, only the success report
                // decides the return value.
                bRetVal = model.report(event.get());
            }
        }
        return bRetVal;
    }
}
