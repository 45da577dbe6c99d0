/*
 * Blocks raw-format events when the policy has raw support turned off, lets every other event
 * through, and never transforms an event. With no policy from setEventPolicy, or with a null
 * event, nothing is blocked.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;

public class RawFilter implements IAnalyticsPipe {

    private static final String TAG = RawFilter.class.getSimpleName();
    EventPolicy policy;

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.RAW_FILTER;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        if(policy == null || event == null) {
            return false;
        } else {
            // Both conditions must hold: a json event passes even when raw support is off, and a
            // raw event passes when it is on.
            if(event.getEventFormat() == EventFormat.raw && !policy.isRawSupportEnabled()) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s reason:raw disabled", event.getApplicationId(), event.getEventType()));
                return true;
            }
            return false;
        }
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
        // Replaces any earlier policy; passing null makes the filter pass everything again.
        this.policy = policy;
    }
}
