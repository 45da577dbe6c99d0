/*
 * Logging front end that writes each message to the local Tracer and, when the matching bit of the
 * build-time cloud logging mask is set, turns it into a LogEvent reported through the analytics
 * model. The e, w and i methods, their WithErrorId variants and track all funnel into
 * buildAndReport, which fills the event, merges optional custom data and returns whether the
 * report succeeded. One shared instance from getInstance holds a thread id whose cloud reports are
 * suppressed, except for the WithErrorId calls, which skip that check.
 */
package com.zenrivio.csp.internal.base.logging;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.analytics.events.LogEvent;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.solnovik.internal.constants.BuildConfig;

import java.util.HashMap;

/**
 *
 * This class is responsible for reporting the events to Analytics
 *
 */
public class CloudLogger {

        private  static Context   context;
        public static final String KEY_LOG_REF_ID = "logrefid";

        public static final String KEY_ADDITIONAL_INFO = "additionalinfo";

        public static final String KEY_RESPONSE_CONTEXT = "responsecontext";

        private static CloudLogger instance;

        /**
         * -1 matches no thread, since Java thread ids are positive, so suppression stays off until
         * setDisableLogsForThreadId is called.
         */
        private long disabledThreadId = -1;

        /**
         * Short form used by e, w and i: it passes no error code, and the disabled-thread check
         * applies.
         */
        private boolean logEvent(String classtag, String evt_type, String message) {
            return  logEventWithMethod(classtag, evt_type, message, "", true);
        }
        private boolean logEventWithMethod(String tag, String evt_type, String message, String errorCode, boolean logToTracer) {

            boolean retVal;
            String classtag = tag;

            // the class tag is reported as the method name as well
            retVal = buildAndReport(classtag, evt_type, message, classtag, errorCode, null, logToTracer);

            return retVal;
        }

        /**
         * Returns false when the call is suppressed or no analytics model is available; otherwise
         * it returns whatever report returns.
         */
        private boolean buildAndReport(String classtag, String evt_type, String message, String methodName,
                                          String errorCode, HashMap<String, String> customData,
                                          boolean logToTracer) {

            boolean retval = false;
            // Suppression needs both a matching thread and logToTracer true, so calls passing
            // false still report from the disabled thread.
            if(disabledThreadId == Thread.currentThread().getId() && logToTracer) {
                Tracer.i(CloudLogger.class.getSimpleName(), "Logs disabled for this thread id :" + disabledThreadId);
                return retval;
            }

            LogEvent eventMessage = new LogEvent();
            eventMessage.setApplicationid("YOUR_CSP_APP_ID");
            eventMessage.setEventtype(evt_type);
            eventMessage.setSourceid("NULL");
            eventMessage.setTimeStamp(DeviceUtils.getUTCTime());
            eventMessage.setCspEventCreationTimeStamp(DeviceUtils.getLocalTime());
            eventMessage.setMachinename(DeviceUtils.getMachineName());
            eventMessage.setMessage(message);
            eventMessage.setMethodname(methodName);
            eventMessage.setSeverity("critical");
            // A null or empty code leaves the error id unset, so passing "" from the short forms
            // adds no error id.
            if (errorCode != null && ! errorCode.isEmpty()) {
                eventMessage.setErrorid(errorCode);
            }
            eventMessage.setComponent(classtag);
            // Set before the custom data merge so that any extra info is appended after the
            // version.
            eventMessage.setAdditionalInfo("sdk_version=" + CoreUtils.getVersionName());

            if (customData != null) {
                if (customData.get(KEY_LOG_REF_ID) != null) {
                    eventMessage.setLogreferenceid(customData.get(KEY_LOG_REF_ID));
                }
                if (customData.get(KEY_ADDITIONAL_INFO) != null) {
                    // With extra info a=1, the field becomes sdk_version=<version>&a=1.
                    eventMessage.setAdditionalInfo(eventMessage.getAdditionalInfo() + "&" + customData.get(KEY_ADDITIONAL_INFO));
                }
                if (customData.get(KEY_RESPONSE_CONTEXT) != null) {
                    eventMessage.setResponsecontext(customData.get(KEY_RESPONSE_CONTEXT));
                }
            }

            // A null model skips reporting and leaves the result false.
            IAnalyticsModel analyticsModel = McCSPClientImpl.getAnalyticsModel();
            if (analyticsModel != null) {

                retval = analyticsModel
                        .report(eventMessage.get());
            }
            return retval;
        }

    /**
     * Creates the instance lazily on the first call and replaces the stored static context on
     * every call, null included.
     */
    public static CloudLogger getInstance(Context context) {
        if (instance == null){
            instance = new CloudLogger();
        }
        CloudLogger.context = context;
        return  instance;
    }

    public boolean e(String classtag, String message) {
        boolean retVal = false;
        Tracer.e(classtag, message);
        // The mask is tested against the ERROR bit (4); with a mask of 5, errors and plain logs
        // are reported but warnings are not.
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.ERROR) != 0) {
            retVal = logEvent(classtag, "exception", message);
        }
        return retVal;
    }

    /*
     * @param classTag name of the class from where the log is getting fired
     * @param message is the Log message
     * @param errorCode, errorCode for this specific error message
     */
    public boolean eWithErrorId(String classTag, String message, String errorCode) {
        boolean retVal = false;
        Tracer.e(classTag, message);
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.ERROR) != 0) {
            // Passing false bypasses the disabled-thread check in buildAndReport.
            retVal = logEventWithMethod(classTag, "exception", message, errorCode, false);
        }
        return retVal;
    }

    public boolean i(String classtag, String message) {
        boolean retVal = false;
        Tracer.i(classtag, message);
        // Tested against the LOG bit (1), which track also uses.
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.LOG) != 0) {
            retVal = logEvent(classtag, "log", message);
        }
        return retVal;
    }

    /*
     * @param classTag name of the class from where the log is getting fired
     * @param message is the Log message
     * @param errorCode, errorCode for this specific error message
     */
    public boolean iWithErrorId(String classTag, String message, String errorCode) {
        boolean retVal = false;
        Tracer.i(classTag, message);
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.LOG) != 0) {
            retVal = logEventWithMethod(classTag, "log", message, errorCode, false);
        }
        return retVal;
    }

        /**
         * Only one thread id is held; a new call replaces the previous one, and passing -1 turns
         * suppression off.
         */
        public void setDisableLogsForThreadId(long threadId) {
        this.disabledThreadId = threadId;
    }

    
    public boolean track(String classTag, String decription,
                         String eventName, HashMap<String, String> customData) {
        boolean retVal = false;
        Tracer.i(classTag, decription);
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.LOG) != 0) {
            // The event name becomes the component and the class tag becomes the method name,
            // unlike the other methods; only this path passes custom data through.
            retVal = buildAndReport(eventName, "tracking", decription,
                    classTag, "", customData, true);
        }
        return retVal;    
    }

    public boolean w(String classtag, String message) {
        boolean retVal = false;
        Tracer.w(classtag, message);
        // Tested against the WARNING bit (2), independent of the ERROR and LOG bits.
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.WARNING) != 0) {
            retVal = logEvent(classtag, "warning", message);
        }
        return retVal;
    }

	/*
	 * @param classTag name of the class from where the log is getting fired
	 * @param message is the Log message
	 * @param errorCode, errorCode for this specific error message
	 */
    public boolean wWithErrorId(String classTag, String message, String errorCode) {
        boolean retVal = false;
        Tracer.w(classTag, message);
        if ((BuildConfig.CLOUD_LOGGING & LogUtils.WARNING) != 0) {
            // Like eWithErrorId, this reports even from the disabled thread.
            retVal = logEventWithMethod(classTag, "warning", message, errorCode, false);
        }
        return retVal;
    }
}
