/*
 * Rejects events missing the fields every event needs: a valid application id and event type, a
 * timestamp for every type except genappevent, and, for raw events, the rawversion and
 * storage_code headers. The checks run in that order, and the first failure blocks the event and
 * logs its reason. Unlike the other filters, shouldBlock never reads the policy, so it works
 * before setEventPolicy is called.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

public class SemanticsFilter implements IAnalyticsPipe {

    private static final String TAG = SemanticsFilter.class.getSimpleName();
    EventPolicy policy;

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.SEMANTICS_FILTER;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        // A null event passes here, matching the other filters' pass-through on null.
        if(event == null) {
            return false;
        }

        String applicationId = event.getApplicationId();
        String eventType = event.getEventType();

        if(!CoreUtils.isAppIdValid(applicationId)) {
            Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s  reason:appid empty or greater than 64", applicationId, eventType));
            return true;
        }

        if(!StringUtils.isValidString(eventType)) {
            Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s  reason:eventtype empty", applicationId, eventType));
            return true;
        }

        // genappevent, in any letter case, is exempt from the timestamp check. For other types a
        // null, empty or "0" timestamp blocks, while any other text passes, even text that is not
        // a number.
        if(!eventType.equalsIgnoreCase("genappevent")) {
            String timeStamp = event.getTimeStamp();
            if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("0")) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s  reason:timestamp empty or invalid", applicationId, eventType));
                return true;
            }
        }


        // Raw events must carry both headers; json events are not checked for them.
        if(event.getEventFormat() == EventFormat.raw) {
            if(!StringUtils.isValidString(event.getEventHeader("rawversion"))) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s  reason:rawVersion empty", applicationId, eventType));
                return true;
            }

            if(!StringUtils.isValidString(event.getEventHeader("storage_code"))) {
                Tracer.e(TAG, String.format("blocked event for appid:%s eventtype:%s  reason:storagecodes empty", applicationId, eventType));
                return true;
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
    public void setEventPolicy(EventPolicy p) {
        // The policy is stored here, but shouldBlock never reads it.
        policy = p;
    }
}
