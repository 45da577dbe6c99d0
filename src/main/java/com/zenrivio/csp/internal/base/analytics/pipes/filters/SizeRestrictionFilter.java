/*
 * Decides whether an analytics event is dropped for being too large, using the size settings of
 * the policy given through setEventPolicy. It never changes an event, so canTransForm is always
 * false and applyTransform does nothing.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;

public class SizeRestrictionFilter implements IAnalyticsPipe {
    private static final String logTag = "SizeRestrictionFilter";
    EventPolicy eventPolicy;

    @Override
    public void setEventPolicy(EventPolicy eventPolicy) {
        this.eventPolicy = eventPolicy;
    }

    public boolean shouldBlock(AnalyticsEvent event) {

        boolean shouldBlock = false;
        // With no policy set, or with a null event, nothing is blocked.
        if (eventPolicy == null || event == null) {
            return shouldBlock;
        }

        if (!eventPolicy.isSizeRestrictionEnabled()) {
            return shouldBlock;
        }
        //If event is normal event and event size is > then size allowed reject event
        if (!eventPolicy.isReportSizeRejectedEvent() && event.getSize() > eventPolicy.getMaxEventSize()) {
            shouldBlock = true;
            Tracer.e(logTag, String
                    .format("blocked event for appid:%s eventtype:%s  size:%d reason:size greater than limit",
                            event.getApplicationId(), event.getEventType(), event.getSize()));
        }
        return shouldBlock;
    }

    public boolean canTransForm(AnalyticsEvent inEvent) {
        return false;
    }

    public void applyTransform(AnalyticsEvent inEvent) {
        //Transformation not required for size restriction.
    }

    public AnalyticsPipe getType() {
        return AnalyticsPipe.SIZE_RESTRICTION_FILTER;
    }

    public void setContext(Context context) {
        //context is not required for size restriction
    }
}
