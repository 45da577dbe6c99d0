package com.zenrivio.csp.internal.base.reportevent;

import android.content.Context;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.AppUploadInfo;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

/**
 * CspDAUploadTask encapsulates the functionality needed to upload a batch of stored reports
 * extends CspScheduledTask
 */
public class CspDAUploadTask extends CspScheduledTask {
    private static final String logTag = CspDAUploadTask.class.getSimpleName();
    private Context context;
    private AppUploadInfo appUploadInfo;

    public CspDAUploadTask(Context context) {
        this.context = context;
    }


    protected IAnalyticsModel getIAnalyticsModel() {
        return McCSPClientImpl.getAnalyticsModel();
    }

    protected CspBasicEnrollClient getCspBasicEnrollmentClient() {
        final String MCS_APPID = "YOUR_APP_ID";
        CspBasicEnrollClient basicEnrollClient = new CspBasicEnrollClient(this.context, MCS_APPID, true);
        return basicEnrollClient;
    }


    /**
     * Returns the task frequency, or -1 if indeterminate.<br>
     *
     * @see com.zenrivio.csp.internal.base.scheduler.CspScheduledTask#getFrequency()
     * compute the frequency based on the next app to be uploaded
     */
    @Override
    public long getFrequency() {
        Tracer.i(logTag, "CspDAUploadTask::GetFrequency()");
        // A value of zero or more was set by setTaskFrequency, for example by exponential retry,
        // and takes precedence over the computed schedule.
        long frequency = getTaskFrequency();

        if (frequency >= 0) {
            Tracer.i(logTag, "Returning manually set frequency as : " + frequency);
            return frequency;
        }

        // Without a device id nothing can be uploaded, so the task reports an indeterminate
        // frequency instead of being scheduled.
        String deviceId = getCspBasicEnrollmentClient().getDeviceId();
        if (deviceId == null || deviceId.isEmpty()) {
            Tracer.e(logTag, "Device id could not be fetched .so report event task cannot run now");
            return -1L;
        }

        // Cleared before the lookup so that execute() never uploads an app chosen by an earlier
        // call when this one fails.
        appUploadInfo = null;

        IAnalyticsModel analyticsModel = getIAnalyticsModel();
        if (analyticsModel == null) {
            Tracer.e(logTag, "analytics model is not valid");
            return -1;
        }
        appUploadInfo = analyticsModel.getNextAppToUpload();

        if (appUploadInfo == null) {
            //NO apps to upload currently. so DA Upload task does not have to run
            return -1; //indeterminate
        }
        else {
            long currentTime = DeviceUtils.getCurrentTime();
            long elapsedFromLastUpload = currentTime - appUploadInfo.getLastUploadTime();
            // The app's upload interval has already passed, so a frequency of 0 asks for an
            // immediate run.
            if (elapsedFromLastUpload >= appUploadInfo.getUploadFrequency()) {
                return 0;
            }
            else {
            /*
             *Upload interval of the app has not arrived. We set the frequency to be the remaining interval
             */
                long elapsedFromLastExecution = currentTime - getLastExecutedTime();
                long leftoverFrequency = appUploadInfo.getUploadFrequency() - elapsedFromLastUpload;
                Tracer.i(logTag, String.format("appid:%s eventtype:%s actual elapsed:%s",
                        appUploadInfo.getAppid(), appUploadInfo.getEventType(), String.valueOf(elapsedFromLastUpload)));
                // Adds the time since the last execution to the remaining interval, presumably
                // because the scheduler measures frequency from the last execution time. Example:
                // an interval of 3600, 3000 elapsed since the last upload and 500 since the last
                // run gives 600 + 500 = 1100.
                return leftoverFrequency + elapsedFromLastExecution;
            }
        }
    }


    /**
     * Use this getTaskType to return the manager task type DA_UPLOAD_TASK <br>
     *
     * @see com.zenrivio.csp.internal.base.scheduler.CspScheduledTask#getTaskType()
     */
    @Override
    public ETaskType getTaskType() {
        return ETaskType.DA_UPLOAD_TASK;
    }


    /**
     * CspTask name to be used in manager APIs<br>
     * Use this String with manager API
     *
     * @see com.zenrivio.csp.internal.base.scheduler.CspScheduledTask#getName()
     */
    @Override
    public String getName() {
        return "DAUploadTask";
    }


    /**
     * Uploads only the app picked by the most recent getFrequency(); if that call found nothing,
     * the task fails without uploading.
     */
    @Override
    public ETaskStatus execute() {
        Tracer.i(logTag, "Executing DAUploadTask");
        boolean bTaskStatus = false;

        //reset frequency
        long frequency = -1;
        //the next frequency is computed in getFrequency() itself
        setTaskFrequency(frequency);

        CspErrorInfo errorInfo;
        IAnalyticsModel analyticsModel = getIAnalyticsModel();
        if (analyticsModel != null && appUploadInfo != null) {
            Tracer.i(logTag, String.format("Uploading events for event type %s of app %s", appUploadInfo.getEventType(), appUploadInfo.getAppid()));

            bTaskStatus = analyticsModel.upload(appUploadInfo);
            // The model's error is stored on the task so the scheduler can read it, for example to
            // pass it to exponential retry.
            if (!bTaskStatus) {
                errorInfo = analyticsModel.getErrorInfo();
                setErrorInfo(errorInfo);
                // Only network errors are reported separately; any other failure falls through to
                // TaskFailed.
                if (errorInfo != null && errorInfo.getErrorType() == CspErrorType.NETWORK) {
                    return ETaskStatus.NetworkError;
                }
            }
            else
                return ETaskStatus.TaskSucceeded;
        }
        return ETaskStatus.TaskFailed;
    }
}
