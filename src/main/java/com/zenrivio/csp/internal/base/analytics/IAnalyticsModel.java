package com.zenrivio.csp.internal.base.analytics;

import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;

/**
 * The CSP analytics model: takes events in, passes them through its pipes and uploads them per
 * app.
 */
public interface IAnalyticsModel {
    boolean initialize();

    void stop();

    boolean report(AnalyticsEvent event);

    boolean upload(AppUploadInfo appInfo);

    AppUploadInfo getNextAppToUpload();

    void handlePolicyRefresh(String applicationId);

    CspErrorInfo getErrorInfo();
}
