package com.zenrivio.csp.internal.base.scheduler;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.errorexception.CspErrorId;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.CloudLogger;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.servicediscovery.CspServer;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CspExponentialRetry implements the retry mechanism to implement the exponential retry
 * extends CspComponent
 */
public class CspExponentialRetry extends CspComponent {
    ArrayList<String> retryIntervals;
    HashMap<String,String> retryTypes;
    /**
     * Keyed by task instance, so the retry step is tracked separately for each task.
     */
    HashMap<CspScheduledTask,Integer> retryAttempts;
    private static final String logTag = CspExponentialRetry.class.getSimpleName();
    private static ReentrantLock retryLock = new ReentrantLock(true);
    /**
     * Fallback used when the policy gives no intervals or an interval is not a number. The values
     * are in seconds: 5 min, 10 min, 20 min and 2 h.
     */
    private final String defaultIntervals = "300,600,1200,7200";//5min,10min,20min,2hr
    private boolean reportEnabled;
    private Context context;

    public CspExponentialRetry(Context context) {
        this.context = context;
        retryTypes = new HashMap<String,String>();
        retryAttempts = new HashMap<>();
        retryIntervals = new ArrayList<>();
        module = "scheduler";
        name = "expretry = ";
    }


    public CspPolicyClientV2 getCspPolicyClientV2() {
        final boolean checkIntegrity = true;
        return new CspPolicyClientV2(this.context,checkIntegrity);
    }


    /**
     * Returns true only when the policy for the error's APPID is found and exponential retry is
     * enabled in it. Side effects: loads the service retry types, sets the report flag and
     * replaces retryIntervals.
     */
    private boolean initRetryPolicy(CspErrorInfo errorInfo) {
        //get appid from errorInfo
        boolean policyAvailable = false;
        String appId = errorInfo.getExtendedInfoForKey("APPID");
        if(appId == null || appId.isEmpty()) {
            Tracer.e(logTag, "Couldn't fetch appId from ErrorInfo obj");
            return policyAvailable;
        }
        CspPolicyClientV2 cspPolicyClient = getCspPolicyClientV2();
        cspPolicyClient.setParent(this);
        CspPolicyInfo policyInfo = cspPolicyClient.getSerializedPolicy(appId, PolicyLookup.cacheServerThenDefault);
        if (policyInfo == null || policyInfo.getPolicy() == null) {
            Tracer.e(logTag, "Failed to get policy for appid :"+appId);
            return policyAvailable;
        }
        if(!policyInfo.getPolicy().getGeneralSettings().isEnabledExponentialRetry()) {
            Tracer.i(logTag, "Exponential Retry feature is not enabled in policy for appid :"+appId);
            return policyAvailable;
        }
        reportEnabled = policyInfo.getPolicy().getGeneralSettings().isExponentialRetryReportEnabled();
        loadServiceRetryTypes(appId);
        String intervals = policyInfo.getPolicy().getGeneralSettings().getExponentialRetryStats();
        if(intervals==null || intervals.isEmpty()) {
            Tracer.i(logTag, "policy doesn't contain all the info required for exponential retry intervals, so setting the interval to default");
            intervals = defaultIntervals;
        }
        // The list is replaced on each call, so a change to the policy takes effect on the next
        // retry.
        retryIntervals = StringUtils.stringToList(intervals, ",");
        policyAvailable = true;
        return policyAvailable;
    }


    /**
     * Entries are added without clearing the map, so types from earlier calls remain until
     * resetExponentialRetry clears them.
     */
    private void loadServiceRetryTypes(String appId) {
        //get services from discovery and set the retry types
        CspServiceDiscoveryClient disClient = new CspServiceDiscoveryClient(context);
        ArrayList<CspServer> serviceList = disClient.getServerDiscoveryInfo(appId, "get");
        if(serviceList== null || serviceList.isEmpty()) {
            Tracer.e(logTag, "service discovery failed for appid :"+appId);
            return;
        }
        for(CspServer service: serviceList) {
            retryTypes.put(service.getServiceName(), service.getCspAdditionalParamsObj().getRetryType());
        }
    }


    /**
     * Sends the retry to the cloud log only when the policy enables reporting; otherwise it is
     * only traced locally.
     */
    private void logRetryFrequency(CspErrorInfo errorInfo, long retryFreq) {
        if(!reportEnabled) {
            Tracer.i(logTag, "Setting exponential retry frequency as "+retryFreq);
            return;
        }
        String appId = errorInfo.getExtendedInfoForKey("APPID");
        String svcName = errorInfo.getExtendedInfoForKey("SVC_NAME");
        String errorCode = errorInfo.getExtendedInfoForKey("HTTPSTATUSCODE");
        if(errorCode ==null) errorCode = "";
        String errorDesc = errorInfo.getErrorDescription();
        if(errorDesc ==null) errorDesc = "";
        CloudLogger.getInstance(context).eWithErrorId(logTag,
                String.format("setting exponential retry frequency as %d. appid:%s, svc_name:%s, ErrorCode:%s, ErrorDesc:%s",
                        retryFreq, appId, svcName, errorCode, errorDesc), CspErrorId.ER_FLAG.getErrorId());
    }


    /**
     * This method is used set exponential retry frequency for a task.
     * this provisions for a CspPolicy call too fetch policy for the task's appId. for the retry type and retry intervals info
     * this method also fetches the service list, maps the service names to retry types
     * takes the service name from the error info and sets the retry frequency only if that service's retry type is expo
     * task : the CspScheduledTask to retry
     * CspErrorInfo: errorInfo from previous execution of CspScheduledTask
     */
    public boolean goForExponentialRetry(CspErrorInfo errorInfo, CspScheduledTask task) {
        Tracer.i(logTag, "GoForExponentialRetry called");
        if(errorInfo == null) {
            Tracer.e(logTag, "CspErrorInfo was null. without this we will not be able to get AppId and Service");
            return false;
        }
        boolean status = false;
        status = initRetryPolicy(errorInfo);
        if(!status) {
            Tracer.e(logTag, "InitExponentialRetry failed. Quitting exponential retry.");
            return false;
        }
        String svcName = errorInfo.getExtendedInfoForKey("SVC_NAME");
        if(svcName == null || svcName.isEmpty()) {
            Tracer.e(logTag, "Failed to fetch service name from error Info obj");
            return false;
        }
        String svcRetryType = retryTypes.get(svcName);
        if(svcRetryType!=null && svcRetryType.equalsIgnoreCase("expo")) {
            //do this only if retryType is set as expo for this service
            int attempt = 0;
            Integer taskAttempt = retryAttempts.get(task);
            if(taskAttempt==null || taskAttempt <0){
                taskAttempt = 0;          
            }
            //else use the attempts for the current task
            else{
                attempt = taskAttempt;
            }
            
            int maxIntervals = retryIntervals.size();
            // Once the attempts exceed the list, the last interval is reused for every further
            // retry. With the defaults, the fifth and later attempts all wait 7200.
            if(attempt >= maxIntervals) {//past the end of the retry intervals
                taskAttempt = maxIntervals - 1;//use the last entry in the list
                attempt = taskAttempt;           
            }
            int retryFrequency = -1;
            //set the appropriate frequency based on the task attempt
            try {
                // attempt is an index into the interval list, so the Nth retry uses the Nth
                // configured interval.
                retryFrequency = Integer.parseInt(retryIntervals.get(attempt));
            }
            catch(NumberFormatException e) {
                //use default intervals
                retryIntervals = StringUtils.stringToList(defaultIntervals,",");
                // Parses the default list at the same index, clamped to the default list's
                // length.
                attempt = Math.min(attempt, retryIntervals.size() - 1);
                retryFrequency = Integer.parseInt(retryIntervals.get(attempt));
            }
            Tracer.i(logTag, "Setting exponential retry frequency as "+retryFrequency);
            logRetryFrequency(errorInfo, retryFrequency);
            task.setTaskFrequency(retryFrequency);
            //increment attempts
            taskAttempt = taskAttempt + 1;
            retryAttempts.put(task, taskAttempt); //put this info into the hashmap again
            return true;
        } else {
            Tracer.i(logTag, "Exponential retry not enabled for service :"+svcName);
            return false;
        }
        
    }


    /*
     * This method resets the retry attempts of the task and clears the service retry types
     */
    public void resetExponentialRetry(CspScheduledTask task) {
        retryAttempts.put(task, 0); //set the taskAttempt to 0
        retryTypes.clear(); //clear service retry types
    }
    
}
