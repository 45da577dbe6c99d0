package com.zenrivio.csp.internal.base.analytics;

import android.content.Context;

/**
 * A filter or transform of the analytics model: it may block an event or rewrite it.
 */
public interface IAnalyticsPipe {
    AnalyticsPipe getType();

    void setContext(Context context);

    void setEventPolicy(EventPolicy eventPolicy);

    boolean shouldBlock(AnalyticsEvent event);

    boolean canTransForm(AnalyticsEvent event);

    void applyTransform(AnalyticsEvent event);
}
