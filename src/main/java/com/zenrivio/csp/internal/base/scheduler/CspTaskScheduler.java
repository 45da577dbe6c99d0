/*
 * Keeps one process-wide list of recurring tasks, picks the task that is due soonest, runs it, and
 * hands any remaining wait to a platform scheduler. getInstance builds the single instance
 * together with the static task list, last-run map, one-thread executor and retry helper. start
 * then loads stored last-run times and queues a pass on that executor. Each pass asks
 * getNextTaskToExecute for a task and its delay, runs tasks back to back while the delay is zero
 * and the network stays up, then schedules a wake-up for the first non-zero delay. When policy and
 * service discovery allow it, a long-overdue task gets a random future run time instead of running
 * at once.
 */
package com.zenrivio.csp.internal.base.scheduler;

import android.content.Context;
import android.os.Build;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.errorexception.CspErrorId;
import com.zenrivio.csp.internal.base.logging.CloudLogger;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyConfigSerializer;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.PolicyUtils;
import com.zenrivio.csp.internal.base.scheduler.factory.CspSchedulerFactory;
import com.zenrivio.csp.internal.base.scheduler.factory.ICspScheduler;
import com.zenrivio.csp.internal.base.servicediscovery.CspServer;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.NetworkUtils;
import com.zenrivio.csp.internal.base.utils.NumberUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class CspTaskScheduler extends CspComponent
{
    private static final String                                             LOG_TAG = CspTaskScheduler.class.getSimpleName();
    
    /**
     * Passed to the service discovery client, the cloud report logger and the platform scheduler's
     * callers; set once by the only constructor.
     */
    private Context                                                         context;

    /**
     * Single thread, so queued passes from executeNextTaskAsync run one at a time in the order
     * they were submitted; stop shuts it down.
     */
    private static ExecutorService                                          executor            = null;
    /**
     * Fair lock held for a whole executeNextTask pass, so only one thread picks and runs tasks at
     * a time.
     */
    private static final ReentrantLock                                      staticLock          = new ReentrantLock(true);
    /**
     * Guards additions, removals and lookups on taskList; getNextTaskToExecute holds it only while
     * copying the list.
     */
    private ReentrantLock                                                   taskLock;
    /**
     * Volatile so the unlocked null check in getInstance sees an instance only after its
     * construction has completed.
     */
    private static volatile CspTaskScheduler                                instance            = null;
    private static CspExponentialRetry                                      exponentialRetry;
    /**
     * Written by getNextTaskToExecute and read by the executeNextTask loop, which sets it back to
     * null after each run.
     */
    private static CspScheduledTask                                         currentTask         = null;
    /**
     * Holds at most one task per task type; addTask counts repeated registrations on the existing
     * entry instead of adding a second one.
     */
    private static List<CspScheduledTask>                                   taskList            = null;
    /**
     * Last run time per task name, in the same units as DeviceUtils.getCurrentTime; executeTask
     * and initializeLastExecutionTime also write each value to CspTaskStore.
     */
    private static HashMap<String, Long>                                    lastExecutionTimes  = null;
    /**
     * Cleared whenever a network check fails; executeNextTask stops its run loop when executeTask
     * clears it.
     */
    private static boolean                                                  networkAvailable    = true;
    /**
     * Seconds, converted from policy hours by readRandomizationFromPolicy; 24 hours becomes 86400.
     */
    private int                                                             pendingSinceInterval;
    /**
     * Expected to be two comma-separated hour values, lowest first, for example "1,3".
     */
    private String                                                          randomizationRange;
    /**
     * Maps a discovered service name to the task type it drives; several names can share one type.
     */
    private static HashMap<String, ETaskType>                               serviceTaskTypes;
    /**
     * Fallback range in hours, returned by getDefaultRandomizationRange when the policy range
     * cannot be used.
     */
    private String                                                          minRandomizationHours = "0";
    private String                                                          maxRandomizationHours = "4";
    /**
     * Absolute time at which a randomized task type should run; an entry stays until that task is
     * chosen as due.
     */
    private static HashMap<ETaskType, Long>                                 randomizedExecutionTimes;
    private boolean                                                         randomizationReportEnabled = false;
    /**
     * Per task type, whether the latest service discovery response asked for randomization.
     */
    private static HashMap<ETaskType, Boolean>                              randomizationEnabled;
    /**
     * Built on each readRandomizationFromPolicy call and passed to CspSchedulerFactory; null until
     * the first pass has read policy.
     */
    private HashMap<String, String>                                         schedulerParams = null;
    
    /**
     * Only getInstance calls this constructor; the shared static collections are created there,
     * not here.
     */
    private CspTaskScheduler(Context context)
    {
        super();
        this.context = context;
        this.taskLock = new ReentrantLock(true);
        super.name = "scheduleapi = ";
        super.module = "scheduler";
    }
   
    /**
     * Queries service discovery, records a randomization flag for each task type it finds, and
     * returns whether at least one mapped server asked for randomization. Example: the policy
     * server says "true" and the orchestration server says "0"; both map to POLICY_REFERSH_TASK,
     * and enabledNow keeps the type enabled whichever server comes first.
     */
    private boolean applyServiceDiscoveryRandomization(String cspAppId){
        CspServiceDiscoveryClient discoveryClient = getCspServiceDiscoveryClient();
        Tracer.i(LOG_TAG,"Attempting service discovery for CSP appId");
        ArrayList<CspServer> sdInfo = discoveryClient.getServerDiscoveryInfo(cspAppId,"get");
        boolean randomize = false;
        // Several services map to one task type; one asking for randomization in this response wins.
        HashSet<ETaskType> enabledNow = new HashSet<ETaskType>();
        if(sdInfo!=null) {
                for(CspServer serverInfo:sdInfo) {
                    if(serverInfo==null){
                        Tracer.i(LOG_TAG,"Service Discovery Failed, possibly empty response");
                    } else{
                        // Services with no task type mapping are skipped and do not affect the
                        // result.
                        if(!serviceTaskTypes.containsKey(serverInfo.getServiceName()))
                            continue;
                        ETaskType taskType = serviceTaskTypes.get(serverInfo.getServiceName());
                        // A missing doRandomize value disables the type and does not make the
                        // method return true.
                        if(serverInfo.getCspAdditionalParamsObj().getDoRandomize()==null){
                            randomizationEnabled.put(taskType, false);
                            continue;
                        }
                        // Only "true" in any letter case, or "1", enables randomization; any other
                        // value disables the type unless a server earlier in this response already
                        // enabled it.
                        if(serverInfo.getCspAdditionalParamsObj().getDoRandomize().equalsIgnoreCase("true") ||
                                serverInfo.getCspAdditionalParamsObj().getDoRandomize().equalsIgnoreCase("1")) {
                            randomizationEnabled.put(taskType, true);
                            enabledNow.add(taskType);
                            randomize = true;
                        } else if(!enabledNow.contains(taskType)) {
                            randomizationEnabled.put(taskType, false);
                        }
                    }
                }
        }
        // False when the response is null, when nothing in it is mapped, or when no mapped server
        // asked for randomization.
        return randomize;
    }
    
    /**
     * Returns a new two-element list built from the fallback fields, so it is "0" and "4" unless
     * the fields were changed.
     */
    private ArrayList<String> getDefaultRandomizationRange(){
        ArrayList<String> list = new ArrayList<String>();
        list.add(minRandomizationHours);
        list.add(maxRandomizationHours);
        Tracer.i(LOG_TAG,"Randomization range obtained in policy is invalid, using default value "+list);
        return list;
    }

    
    /**
     * Reads the policy from cache, falling back to defaults, and rebuilds schedulerParams on every
     * call, even when it later returns false. It returns false when no policy is found or the
     * feature is off. Otherwise it stores the pending interval, range and report flag, and lets
     * service discovery decide the result.
     */
    private boolean readRandomizationFromPolicy() {
        CspPolicyClientV2 cspPolicyClient = getNewCspPolicyClient(getmContext());
        cspPolicyClient.setParent(this);
        CspPolicyInfo cspPolicyInfo = cspPolicyClient.getSerializedPolicy("<csp-app-id>", PolicyLookup.cacheThenDefault);
        schedulerParams = new HashMap<String, String>();
        // The default minimum OS level is Lollipop; a valid policy value replaces it.
        schedulerParams.put("sch_job_min_os", String.valueOf(Build.VERSION_CODES.LOLLIPOP));
        if (cspPolicyInfo != null) {
            CspPolicyConfigSerializer generalSettings = cspPolicyInfo.getPolicy().getGeneralSettings();
            if (StringUtils.isValidString(generalSettings.getSchedulerMinOS())) {
                schedulerParams.put("sch_job_min_os", generalSettings.getSchedulerMinOS());
            }
            schedulerParams.put("sch_override_deadline_sec", generalSettings.getSchedulerOverrideDeadlineSeconds());
            schedulerParams.put("sch_network_type", generalSettings.getSchedulerNetworkType());
            schedulerParams.put("sch_rqrs_charging", generalSettings.isSchedulerRequiresCharging());
            schedulerParams.put("sch_rqrs_battery_not_low", generalSettings.isSchedulerRequiresBatteryNotLow());
        } else {
            Tracer.d(LOG_TAG, "Randomization will be disabled as we could not fetch policy for CSP appid");
            return false;
        }
        if(!cspPolicyInfo.getPolicy().getGeneralSettings().isRandomizationFeatureEnabled()){
            Tracer.i(LOG_TAG,"readRandomizationDataFromPolicyAndSD : Randomization is disabled");
            return false;
        }
        // Policy gives hours; the scheduler compares seconds against current time, so 2 hours
        // becomes 7200.
        pendingSinceInterval = cspPolicyInfo.getPolicy().getGeneralSettings().getPendingSinceInterval() * 3600;
        randomizationRange = cspPolicyInfo.getPolicy().getGeneralSettings().getRandomizationRange();
        randomizationReportEnabled = cspPolicyInfo.getPolicy().getGeneralSettings().isRandomizationReportEnabled();
        
        return applyServiceDiscoveryRandomization("<csp-app-id>");
    }

    
    
    /**
     * Uses double-checked locking, so the static collections and executor are created only
     * together with a new instance. The context of later calls is ignored. After stop clears the
     * instance, the next call creates fresh, empty statics.
     */
    public static CspTaskScheduler getInstance(Context context)
    {
        Tracer.i(LOG_TAG,"Get instance of CspTaskScheduler");
        if(instance==null){
            Tracer.i(LOG_TAG,"Instance is null. Trying to get new instance of CspTaskScheduler");
            synchronized (CspTaskScheduler.class)
            {
                Tracer.i(LOG_TAG,"Inside synchronization block");
                if (instance == null)
                {
                    Tracer.i(LOG_TAG,"Inside synchronization block instance is null");
                    CspTaskScheduler newInstance = new CspTaskScheduler(context);
                    // Each new instance replaces these collections entirely, so tasks and timings
                    // held before stop do not carry over.
                    taskList = Collections.synchronizedList(new ArrayList<CspScheduledTask>());
                    lastExecutionTimes = new HashMap<String, Long>();
                    executor = Executors.newFixedThreadPool(1);
                    exponentialRetry = new CspExponentialRetry(context);
                    serviceTaskTypes = new HashMap<String, ETaskType>();
                    randomizationEnabled = new HashMap<ETaskType, Boolean>();
                    randomizedExecutionTimes = new HashMap<ETaskType, Long>();
                    instance = newInstance;
                    Tracer.i(LOG_TAG,"Done with everything");
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the first mapping for a service name; initServiceTaskInfo, by contrast, overwrites
     * existing entries.
     */
    public void addServiceTaskInfo(String serviceName, ETaskType taskType) {
        if (serviceTaskTypes != null) {
            if (!serviceTaskTypes.containsKey(serviceName)) {
                serviceTaskTypes.put(serviceName, taskType);
            }
        }
    }
    
    /**
     * A task whose type already exists is not added again; instead the existing entry's reference
     * count rises, and removeTask must then be called once per registration before the entry
     * leaves the list. A null task is ignored.
     */
    public void addTask(CspScheduledTask task)
    {
        if (task == null)
        {
            return;
        }
        Tracer.i(LOG_TAG,"Adding task name :" + task.getName());
        boolean taskPresent = false;
        taskLock.lock();
        try
        {
            Tracer.i(LOG_TAG,"Adding task after lock:" + task);
            if ((taskList != null))
            {
                for (int i = 0; i < taskList.size(); i++)
                {
                    // Tasks match by task type name, not by object identity, so the new task
                    // object is dropped when its type is already present.
                    if (task.getTaskType().equalsName(taskList.get(i).getTaskType().toString()))
                    {
                        taskList.get(i).addRef();
                        taskPresent = true;
                        break;
                    }
                }
                if (!taskPresent)
                {
                    taskList.add(task);
                    Tracer.i(LOG_TAG,task.toString() + " added.");
                }
            }
        }
        finally
        {
            taskLock.unlock();
        }
        Tracer.i(LOG_TAG,"Add task is completed :" + task);
        return;
    }

    /**
     * Runs every matching task directly on the caller's thread, without updating run count,
     * last-run times or retry state the way executeTask does.
     */
    public void execute(ETaskType eTaskType)
    {
        for (int i = 0; i < taskList.size(); i++)
        {
            if (eTaskType.equalsName(taskList.get(i).getTaskType().toString()))
            {
                taskList.get(i).execute();
            }
        }
    }

    /**
     * Without network nothing is chosen and no wake-up is scheduled. Otherwise due tasks run back
     * to back; after each run the delay is recomputed, because the run has just updated that
     * task's last-run time. If a run finds the network gone, the pass returns without scheduling a
     * wake-up.
     */
    public void executeNextTask(Context ctx)
    {
        long delay = 0;
        staticLock.lock();
        try
        {
            if(!NetworkUtils.isNetworkAvailable(ctx)){
                networkAvailable = false;
                Tracer.e(LOG_TAG, "ExecuteNextTask() fails, network not available");
            }else{
                networkAvailable = true;
                delay = getNextTaskToExecute();
                Tracer.i(LOG_TAG,"Next task to run after " + delay + " seconds.");

                while (currentTask != null && delay == 0)
                {
                    executeTask(ctx, currentTask);
                    if (!networkAvailable)
                    {
                        return;
                    }
                    currentTask = null;
                    delay = getNextTaskToExecute();
                }
                // A positive delay, in seconds, is handed to the platform scheduler chosen from
                // schedulerParams so a later pass starts when the task becomes due.
                if (currentTask != null && delay > 0)
                {
                    getScheduler().scheduleTask(ctx, delay);
                }
            }
        }
        finally
        {
            staticLock.unlock();
        }
        return;
   }

    /**
     * Checks the network on the calling thread, then queues a full pass on the single-thread
     * executor, where the network is checked again. While the pass runs, cloud logging is disabled
     * for that worker thread; -1 turns it back on. Once the executor is shut down, the request is
     * dropped.
     */
    public void executeNextTaskAsync(final Context ctx)
    {
        Tracer.d(LOG_TAG,"executeNextTaskAsync()");
        if(!NetworkUtils.isNetworkAvailable(ctx)){
            networkAvailable = false;
            Tracer.e(LOG_TAG, "ExecuteNextTaskAsync() fails, network not available");
            return;
        }else{
            networkAvailable = true;
            Runnable r = new Runnable(){
                @Override
                public void run()
                {
                    CloudLogger.getInstance(ctx).setDisableLogsForThreadId(Thread.currentThread().getId());
                    executeNextTask(ctx);
                    CloudLogger.getInstance(ctx).setDisableLogsForThreadId(-1); // re-enable logging
                }};
            if (executor != null && !executor.isShutdown())
                executor.execute(r);
        }
    }

    /**
     * Runs one task and counts the run. A TaskRemove status releases one reference and ends there.
     * For the success and failure statuses, the run time is recorded in both the store and the
     * map, so the next delay counts from now. Success resets backoff; on failure, either the retry
     * helper takes over or the task's frequency becomes the server-down TTL.
     */
    public void executeTask(Context context, CspScheduledTask task)
    {
        if (task == null)
            return;
        Tracer.i(LOG_TAG,"Launching task " + task.getName());
        ETaskStatus status = task.execute();
        task.setRunCount(task.getRunCount() + 1);
        if(status == ETaskStatus.TaskRemove){
            removeTask(task.getTaskType());
            return;
        }
        // Returning here skips recording the run time, so the task's last-run time stays as it
        // was.
        if(!NetworkUtils.isNetworkAvailable(context)){
            networkAvailable = false;
            Tracer.e(LOG_TAG, "network not available, will not execute task" + task.getName());
            return;
        }
        
        if (status == ETaskStatus.TaskSucceeded || status == ETaskStatus.TaskFailed || status == ETaskStatus.TaskDBError || status == ETaskStatus.NetworkError)
        {
            long currTime = DeviceUtils.getCurrentTime();
            String taskName = task.getName();
            CspTaskStore taskStore = new CspTaskStore(context);
            taskStore.store(taskName, currTime);
            lastExecutionTimes.put(taskName, currTime);
        }
        
        if (status == ETaskStatus.TaskSucceeded)
        {
            exponentialRetry.resetExponentialRetry(task);
            Tracer.i(LOG_TAG,"executed task "+task.getName()+" successfully");
        }
        
        if (status == ETaskStatus.TaskFailed || status == ETaskStatus.NetworkError || status == ETaskStatus.TaskDBError)
        {
           Tracer.i(LOG_TAG,"execution of task " + task.getName() + " failed");
            
            // When exponential retry declines, the task's frequency is set to the server-down TTL
            // in seconds, which getNextTaskToExecute then uses as its interval.
            if (!exponentialRetry.goForExponentialRetry(task.getErrorInfo(), task))
            {
                 long serverDownTTL  = PolicyUtils.getServerDownTTL(context, "<csp-app-id>", this);
                 Tracer.i(LOG_TAG,String.format("Delaying the execution of the task by %d seconds", serverDownTTL));
                 task.setTaskFrequency(serverDownTTL);
            }
        }
    }
    
    public CspServiceDiscoveryClient getCspServiceDiscoveryClient() {
        return new CspServiceDiscoveryClient(context);
    }
    
    public CspPolicyClientV2 getNewCspPolicyClient(Context context) {
        return new CspPolicyClientV2(context, true);
    }
        
    /**
     * Sets currentTask and returns its delay in seconds, 0 meaning run now. A negative frequency
     * skips the task, and a zero frequency wins immediately. Otherwise the remaining wait is
     * frequency minus time since the last run: frequency 3600 with the last run 1000 s ago gives
     * 2600, and 4000 s ago gives 0.
     */
    public long getNextTaskToExecute()
    {
        long frequency = 0;
        long nextTG = 0;

        if (taskList == null)
            return 0;

        // Called on every pass, so policy and service discovery are read again each time, and
        // schedulerParams for getScheduler is refreshed as a side effect.
        boolean doRandomizeFromPolicyAndSD = readRandomizationFromPolicy();
        
        taskLock.lock();
        // The loop works on this copy, so tasks added or removed by other threads during the scan
        // do not disturb the iteration.
        List<CspScheduledTask> taskListOnStack = new ArrayList<CspScheduledTask>(taskList);
        taskLock.unlock();
        
        CspScheduledTask nextTask = null;
        for (CspScheduledTask task : taskListOnStack)
        {
            String taskName = task.getName();
            long lastExecutionTime = 0;

            if (lastExecutionTimes.get(taskName) != null){
                lastExecutionTime = lastExecutionTimes.get(taskName);
            }
            // Never-run tasks get 0 here; the task receives this value before getFrequency is
            // read.
            task.setLastExecutedTime(lastExecutionTime);
            frequency = task.getFrequency();

            if (frequency < 0)
            {
                 Tracer.i(LOG_TAG,"Ignoring task="+task.getName()+", freq="+frequency);
                continue;
            }
            
            if (frequency == 0)
            {
                nextTask = task;
                nextTG = 0;
                //frequency is 0, task needs to be executed immediately, break the loop
                break;
            }

            long elapsedTime;
            
            // A stored random slot takes precedence over the normal interval; a slot already in
            // the past means the task is due now.
            if(doRandomizeFromPolicyAndSD && randomizedExecutionTimes.containsKey(task.getTaskType())) {
                long randomizedExecutionTiming = randomizedExecutionTimes.get(task.getTaskType());
                if(randomizedExecutionTiming>DeviceUtils.getCurrentTime()){
                    frequency = randomizedExecutionTiming-DeviceUtils.getCurrentTime();
                } else {
                    frequency = 0;
                }
                Tracer.i(LOG_TAG,"Randomized next execution time of "+task.getName()+"is"+frequency);
            } else if(task.shouldConsiderLET() && lastExecutionTime != 0)
            {
                // A task counts as overdue when its last run is at least pendingSinceInterval plus
                // one frequency in the past, for example more than 86400 + 3600 s ago with a
                // one-day interval and hourly frequency.
                if (doRandomizeFromPolicyAndSD
                        && lastExecutionTime <= (DeviceUtils.getCurrentTime()
                                - getPendingSinceInterval() - frequency))
                {
                    boolean rand = false;
                    if (randomizationEnabled.containsKey(task.getTaskType()))
                    {
                        rand = randomizationEnabled.get(task.getTaskType());
                    }
                    if (rand)
                    {
                        // consider task for randomization
                        ArrayList<String> randomizationRangeValues = StringUtils.stringToList(getRandomizationRange(), ",");
                        // The range must split into exactly two values; anything else uses the
                        // fallback range.
                        if (randomizationRangeValues == null || randomizationRangeValues.size() != 2)
                        {
                            randomizationRangeValues = getDefaultRandomizationRange();
                        }
                        
                        try
                        {
                            // A minimum above the maximum, or a value that is not an integer, also
                            // falls back to the defaults.
                            if (Integer.parseInt(randomizationRangeValues.get(0)) > Integer.parseInt(randomizationRangeValues.get(1)))
                            {
                                Tracer.i(LOG_TAG,"FirstRandomizationValue greater than Second. Using default");
                                randomizationRangeValues = getDefaultRandomizationRange();
                            }
                        }
                        catch (Exception e)
                        {
                            Tracer.i(LOG_TAG,"Exception parsing randomizationRange. Using default");
                            randomizationRangeValues = getDefaultRandomizationRange();
                        }

                        if (randomizationRangeValues != null && randomizationRangeValues.size() == 2)
                        {
                            // Hours become seconds before randomizing, so range "1,3" gives bounds
                            // of 3600 and 10800, and the result is added to the current time to
                            // get the new slot.
                            long randomizedExecutonTime = NumberUtils.randomize(Integer.parseInt(randomizationRangeValues.get(0)) * 3600, Integer.parseInt(randomizationRangeValues.get(1)) * 3600) + DeviceUtils.getCurrentTime();

                            randomizedExecutionTimes.put(task.getTaskType(), randomizedExecutonTime);
                            String errStr = String.format("task name: %s, expected executon time was: %d, execution time post randomization is: %d, local system time: %s", task.getName(), (lastExecutionTime + frequency), randomizedExecutonTime, DeviceUtils.getLocalTime());
                            // With reporting enabled the line goes to the cloud logger under the
                            // RN_FLAG error id; otherwise it is only logged locally.
                            if (randomizationReportEnabled)
                            {
                                CloudLogger.getInstance(context).eWithErrorId(LOG_TAG, errStr, CspErrorId.RN_FLAG.getErrorId());
                            }
                            else
                            {
                                Tracer.e(LOG_TAG, errStr);
                            }
                            // randomized task is not a candidate in this pass
                            continue;
                        }
                    }
                    else
                    {
                        // randomization not enabled for this task type, execute it now
                        frequency = 0;
                    }
                }
                else
                {
                    //compute delta for next execution
                    elapsedTime = DeviceUtils.getCurrentTime() - lastExecutionTime;
                // An elapsed time beyond the frequency means the task is overdue and due now.
                if (elapsedTime > frequency)
                {
                    frequency = 0;
                }
                else
                {
                    frequency = frequency - elapsedTime;
                }
                Tracer.i(LOG_TAG,"For Task "+task.getName()+" the last execution time is "+lastExecutionTime+"elapsed time is "+elapsedTime+ " and the next execution time is "+frequency);
                }
            }
            
            // Keeps the smallest remaining delay. Because nextTG is also 0 before any candidate
            // exists, the first candidate is always taken, and a zero delay stops the scan.
            if ((0 == nextTG) || (frequency < nextTG))
            {
                Tracer.i(LOG_TAG,"For task "+task.getName()+" the earliest time is "+frequency);
                nextTG = frequency;
                nextTask = task;
                // a task is due now, stop searching
                if(nextTG==0){
                    break;
                }
            }
        }
        // When every task was skipped this is null and 0 is returned; the executeNextTask loop
        // then stops because currentTask is null.
        currentTask = nextTask;
        if(currentTask!=null && nextTG==0){
            // The chosen task's random slot is used up once the task is due, so it is dropped and
            // the next overdue check can assign a fresh one.
            randomizedExecutionTimes.remove(currentTask.getTaskType());
        }
        return nextTG;
    }
    
    

    public int getPendingSinceInterval()
    {
        return pendingSinceInterval;
    }
    
    public String getRandomizationRange(){
        return randomizationRange;
    }
    
    /**
     * Built from the latest schedulerParams, which stay null until a pass has read policy.
     */
    public ICspScheduler getScheduler()
    {
        return CspSchedulerFactory.getInstance(schedulerParams).getScheduler();
    }

    /**
     * Returns the first task of the given type under the list lock, or null when none matches.
     */
    public CspScheduledTask getTask(ETaskType eType)
    {
        taskLock.lock();
        try
        {
            for (int i = 0; i < taskList.size(); i++)
            {
                if (eType.equalsName(taskList.get(i).getTaskType().toString()))
                {
                    return taskList.get(i);
                }
            }
            return null;
        }
        finally
        {
            taskLock.unlock();
        }
    }

    public Context getmContext()
    {
        return context;
    }
    
    /**
     * Overwrites existing mappings: policy and orchestration both drive POLICY_REFERSH_TASK, and
     * both analytics services drive DA_UPLOAD_TASK.
     */
    public void initServiceTaskInfo() {
        serviceTaskTypes.put(ServerNames.SERVER_BASIC_ENROLLMENT.toString(), ETaskType.ENROLLMENT_TASK);
        serviceTaskTypes.put(ServerNames.SERVER_CONTEXT_ENROLLMENT.toString(), ETaskType.ENROLLMENT_DATA_UPLOAD_TASK);
        serviceTaskTypes.put(ServerNames.SERVER_POLICY.toString(), ETaskType.POLICY_REFERSH_TASK);
        serviceTaskTypes.put(ServerNames.SERVER_POLICY_ORCHESTRATION.toString(),ETaskType.POLICY_REFERSH_TASK);
        serviceTaskTypes.put(ServerNames.SERVER_DATA_ANALYTICS.toString(), ETaskType.DA_UPLOAD_TASK);
        serviceTaskTypes.put(ServerNames.SERVER_DATA_ANALYTICS_FLUME.toString(), ETaskType.DA_UPLOAD_TASK);
    }

    /**
     * Replaces the in-memory map with the stored times. A task with no stored time, or a stored 0,
     * is stamped with the current time and saved, so its first run waits a full interval counted
     * from now.
     */
    public void initializeLastExecutionTime(Context context)
    {
        if (taskList == null)
        {
            return;
        }

        CspTaskStore taskStore = new CspTaskStore(context);
        lastExecutionTimes = taskStore.get();
        boolean needToStore = false;

        long currTime = DeviceUtils.getCurrentTime();
        for (CspScheduledTask task : taskList)
        {
            needToStore = false;
            String taskName = task.getName();
            if (lastExecutionTimes.isEmpty() || !lastExecutionTimes.containsKey(taskName) || (lastExecutionTimes.get(taskName)==0))
            {
                lastExecutionTimes.put(taskName, currTime);
                needToStore = true;
            }
            if(needToStore)
                taskStore.store(taskName, currTime);
        }
  
    }

    /**
     * Reads the list without taking taskLock; returns true on the first task whose type name
     * matches.
     */
    public boolean isTaskPresent(ETaskType eType)
    {
        boolean result = false;
        for (int i = 0; i < taskList.size(); i++)
        {
            if (eType.equalsName(taskList.get(i).getTaskType().toString()))
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Does nothing until CoreUtils reports initialization; after that it queues an asynchronous
     * pass.
     */
    public void notify(Context context){
        Tracer.d(LOG_TAG,"Notifying scheduler");
        if(CoreUtils.initialized)
            executeNextTaskAsync(context);
    }

    /**
     * Empties the list at once, whatever each task's reference count is.
     */
    public void removeAllTasks()
    {
        taskLock.lock();
        try
        {
            if (taskList != null)
            {
                taskList.clear();
            }
        }
        finally
        {
            taskLock.unlock();
        }
    }

    /**
     * Releases one reference on the first matching task and removes it only when its count reaches
     * zero, so a type added twice needs two calls.
     */
    public void removeTask(ETaskType eType)
    {
        taskLock.lock();
        try
        {
            for (int i = 0; i < taskList.size(); i++)
            {
                if (eType.equalsName(taskList.get(i).getTaskType().toString()))
                {
                    int refCount = taskList.get(i).release();
                    if(refCount == 0)
                        taskList.remove(i);
                    break;
                }
            }
        }
        finally
        {
            taskLock.unlock();
        }
    }
    
    public void setPendingSinceInterval(int pendingSinceInterval)
    {
        this.pendingSinceInterval = pendingSinceInterval;
    }
    
    public void setRandomizationRange(String randomizationRange) {
        this.randomizationRange = randomizationRange;
    }

    /**
     * Loads last-run times before the first pass so delays are measured from stored runs, and
     * newly seen tasks are stamped first.
     */
    public void start(Context context){
        initializeLastExecutionTime(context);
        executeNextTaskAsync(context);
    }
    
    /**
     * Cancels the pending wake-up, drops all tasks, shuts the executor down and clears the
     * instance; the next getInstance call builds new shared state.
     */
    public void stop(Context context){
        getScheduler().cancelScheduler(context);
        removeAllTasks();
        if (executor != null && !executor.isShutdown())
            executor.shutdown();
        instance = null;
    }
}
