/*
 * Turns an oversized event into a small rejection report when the policy asks for rejected events
 * to be reported. canTransForm picks events larger than the policy maximum under that setting.
 * applyTransform reports a separate instrumentation event describing the rejected one through the
 * shared analytics model. It then empties the original and marks its format unknown, which
 * shouldBlock treats as blocked.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.transforms;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.events.InstruEvent;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

public class SizeRestrictionTransform implements IAnalyticsPipe {
    private static final String logTag = "SizeRestrictionTransform";
    EventPolicy eventPolicy;

    @Override
    public void setEventPolicy(EventPolicy eventPolicy) {
        this.eventPolicy = eventPolicy;
    }

    public boolean shouldBlock(AnalyticsEvent event) {

        if (event == null) {
            return true;
        }

        // Only null events and events of unknown format are blocked, so an event emptied by
        // applyTransform is blocked whenever this check runs on it afterwards.
        if (event.getEventFormat() != EventFormat.unknown) {
            return false;
        }

        return true;
    }

    public boolean canTransForm(AnalyticsEvent event) {

        if (eventPolicy == null || event == null) {
            return false;
        }

        //Check if size restriction enabled
        if (!eventPolicy.isSizeRestrictionEnabled()) {
            return false;
        }

        //Check if ReportSizeRejected is enabled
        if (!eventPolicy.isReportSizeRejectedEvent()) {
            return false;
        }

        // This is the same strict test as SizeRestrictionFilter: with a maximum of 1000, size 1001
        // is transformed and size 1000 is not.
        if (event.getSize() > eventPolicy.getMaxEventSize()) {

            Tracer.e(logTag, String
                    .format("Transforming event for appid:%s eventtype:%s  size:%d reason:report rejected event",
                            event.getApplicationId(), event.getEventType(), event.getSize()));
            return true;
        }
        return false;
    }

    public void applyTransform(AnalyticsEvent event) {

        if (eventPolicy == null || event == null) {
            return;
        }

        String eventData = "";
        boolean isSamplingEnable = eventPolicy.isSamplingEnabledForRejectedEvent();

        // With sampling off, the report's additional info stays an empty string.
        if (isSamplingEnable) {
            eventData = event.serializeToJsonEvent(false);

            // The sample length defaults to 1000 characters. The policy's sampling size is used
            // only when it is positive and below the maximum event size: with a maximum of 5000, a
            // sampling size of 2000 gives 2000, while 0 or 8000 gives 1000.
            int maxSize = 1000;
            if (eventPolicy.getSamplingSize() > 0 && eventPolicy.getSamplingSize() < eventPolicy
                    .getMaxEventSize()) {
                maxSize = eventPolicy.getSamplingSize();
            }

            if (eventData.length() > maxSize) {
                eventData = eventData.substring(0, maxSize);
            }
        }

        InstruEvent instruEvent = new InstruEvent();

        // A fixed application id, the same for every rejection report.
        instruEvent.setApplicationid("e4924ad0-c513-11e3-be43-ef8523d0c858");
        instruEvent.setEventtype("instru");

        instruEvent.setTimeStamp(DeviceUtils.getUTCTime());

        instruEvent.setMethodname("EV_RJTD:" + event.getEventType() + ":" + event.getApplicationId());
        instruEvent.setMessage("EV_RJTD:" + event.getEventType() + ":" + event.getApplicationId());

        // The rejected event's size travels in the average request size field, and method name and
        // message both read like "EV_RJTD:log:app1".
        instruEvent.setAveragerequestsize(event.getSize());
        instruEvent.setAdditionalInfo(eventData);

        AnalyticsEvent tmpEvent = instruEvent.get();
        IAnalyticsModel model = McCSPClientImpl.getAnalyticsModel();
        // With no analytics model the report is skipped, but the original event is still emptied
        // below.
        if (model != null) {
            model.report(tmpEvent);
        }

        event.getEventData().clear();
        event.getEventHeaders().clear();
        event.setEventFormat(EventFormat.unknown);
    }

    public AnalyticsPipe getType() {
        return AnalyticsPipe.SIZE_RESTRICTION_TRANSFORM;
    }

    public void setContext(Context context) {
        //context not required
    }
}
