/*
 * Blocks events when the policy turns events off or lists the event's source id as blocked, and
 * never transforms an event. The policy comes in through setEventPolicy and is read on each
 * shouldBlock call, so until one is set every event passes. Each block is logged with its reason.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;

/**
 * This class has basic filters for all types of events
 *
 */
public class GeneralFilter implements IAnalyticsPipe {

    private static final String TAG = GeneralFilter.class.getSimpleName();

    EventPolicy policy;

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.GENERAL_FILTER;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        // A missing policy or event means pass-through rather than an error, so filtering stays
        // off until setEventPolicy has been called.
        if(policy == null || event == null) {
            return false;
        }

        String eventType = event.getEventType();

        // The policy-wide switch is checked first, so a disabled policy blocks every event
        // whatever its source id.
        if(!policy.isEventEnabled()) {
            Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s reason:Policy Disabled", event.getApplicationId(), eventType));
            return true;
        }

        String sourceId = event.getSourceId();
        // An event with a null or empty source id skips the block list and passes.
        if(sourceId != null && sourceId.isEmpty() == false) {
            ArrayList<String> list = policy.getBlockedSourceIds();
            if (list != null) {
                for (String id : list) {
                    // The comparison ignores case, so source id "ABC" is blocked by an entry
                    // "abc"; a null entry in the list never matches.
                    if (sourceId.equalsIgnoreCase(id)) {
                        Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s sourceid:%s reason:sourceid block", event.getApplicationId(), eventType, sourceId));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean canTransForm(AnalyticsEvent event) {
        return false;
    }

    @Override
    public void applyTransform(AnalyticsEvent event) {
        // No transformations for this filter
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public void setEventPolicy(EventPolicy policy) {
        // The reference is stored as given, and shouldBlock reads it on every call.
        this.policy = policy;
    }
}
