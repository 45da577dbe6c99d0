/*
 * Keeps a self-renewing periodic job for CSP work on JobScheduler. scheduleJob runs on a new
 * thread: it computes a delay and a deadline from the general-settings policy and two stored
 * preference values, then schedules this service under job id 198. onStartJob hands a
 * PeriodicTaskRunnable to a background worker when the network is up and no job with id 185 is
 * pending; otherwise it schedules the next run at once. The runnable runs the CSP round, calls
 * jobFinished and then scheduleJob, so each run plants the next one. The stored latency and
 * last-scheduling time are shared between successive scheduleJob calls.
 */
package com.zenrivio.csp.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.zenrivio.csp.internal.base.CspCoreService;
import com.zenrivio.csp.internal.base.CspInitializer;
import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyConfigSerializer;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.utils.NetworkUtils;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CspJobServicePeriodic extends JobService
{
    private static final String tag = "CspJobServicePeriodic";

    static String getTag()
    {
        return tag;
    }

    /**
     * Scans the app's pending jobs for a matching id, and a null list counts as not scheduled. A
     * null scheduler would throw here, which onStartJob's catch turns into a log line and an
     * immediate reschedule.
     */
    private static boolean isJobScheduled(Context context, int jobId) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService( JOB_SCHEDULER_SERVICE );
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        if (jobs == null)
        {
            return false;
        }

        for (JobInfo jobinfo : jobs)
        {
            if (jobinfo.getId() == jobId)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Every call schedules job 198 again, and JobScheduler replaces a pending job with the same
     * id, so repeated calls leave one pending run. changePolicy true restarts the countdown from
     * now with the policy latency. False keeps the stored latency and subtracts the seconds
     * elapsed since the last scheduling. The calls in this class all pass true.
     */
    public static void scheduleJob(final Context context, final boolean changePolicy)
    {

        final Context appContext = context.getApplicationContext();
        Runnable r = new Runnable()
        {
            @Override
            public void run() {
                // Both stay zero when the policy lookup returns null. The zero deadline then
                // always triggers the fallback below, giving a 1800 s latency and a 3600 s
                // deadline.
                long latencyInSeconds = 0,deadlineInSeconds = 0;
                CspPolicyClientV2 policyClient = new CspPolicyClientV2(appContext,true);
                CspPolicyInfo info = policyClient.getSerializedPolicy("e4924ad0-c513-11e3-be43-ef8523d0c858", PolicyLookup.cacheThenDefault);

                //Read periodic latency and deadline from policy
                if(null != info) {
                    CspPolicyConfigSerializer generalPolicy = info.getPolicy().getGeneralSettings();
                    latencyInSeconds = generalPolicy.getSchedulerPeriodicLatencySecs();//Seconds
                    deadlineInSeconds = generalPolicy.getSchedulerPeriodicDeadlineSecs();//Seconds

                    //Update default values if we get zeros from policy
                    if(latencyInSeconds <= 0)
                        latencyInSeconds = 30 * 60; //30 mins
                    if(deadlineInSeconds <= 0)
                        deadlineInSeconds = 60 * 60; //1 hour
                }
                Tracer.d(tag, "Latency from policy =" + latencyInSeconds);

                //Unless the policy changed, take the latency value that was used last time
                long storedLatency = SharedPrefUtils.getLong(appContext, "last_periodic_latency_sec", latencyInSeconds);
                // The key holds a millisecond timestamp, written from currentTimeMillis below.
                // Defaulting to now makes the first call see zero elapsed time.
                long millis = SharedPrefUtils.getLong(appContext, "last_periodic_execution_sec", System.currentTimeMillis());
                // With changePolicy false, a stored latency of 1800 set 600 s ago gives a latency
                // of 1200, which keeps the original cadence. The deadline is still the policy
                // value and is not shortened.
                if(changePolicy)
                    millis = System.currentTimeMillis();
                else
                    latencyInSeconds = storedLatency;

                Tracer.d(tag, "last created millis:" + latencyInSeconds);

                //Calculate time elapsed since last periodic execution
                long currentTime = System.currentTimeMillis();
                // Both timestamps are truncated to whole seconds before subtracting. A clock set
                // backwards makes this negative and so lengthens the latency.
                long timeElapsed = (currentTime/1000) - (millis/1000);

                //Take latency value and subtract time elapsed since last created schedule
                latencyInSeconds -= timeElapsed;
                Tracer.d(tag, "Latency from previous calculation =" + latencyInSeconds);

                //Fall back to defaults if the latency is no longer positive or there is no deadline
                if(latencyInSeconds <=0 || deadlineInSeconds <=0)
                {
                    // Reached once the elapsed time has used up the latency. For example, a stored
                    // 1800 with 2000 s elapsed gives -200, which becomes a 1800 s latency and a
                    // 3600 s deadline; any policy deadline is discarded in this case.
                    latencyInSeconds = 30 * 60;         //default latency 30 minutes
                    deadlineInSeconds = latencyInSeconds * 2;      //default dealine 2 times latency
                }

                //Store new schedule value for later reference
                SharedPrefUtils.setLong(appContext, "last_periodic_latency_sec", latencyInSeconds);
                // Both values are written before scheduling, even if the schedule call below
                // fails, so the next call measures from this moment.
                SharedPrefUtils.setLong(appContext, "last_periodic_execution_sec", currentTime);

                Tracer.d(tag,"Scheduling next periodic job in interval :"+latencyInSeconds+" secs, deadline :"+deadlineInSeconds+" secs");
                ComponentName serviceName = new ComponentName(appContext,CspJobServicePeriodic.class);
                // JobInfo takes milliseconds, hence the two multiplications. NETWORK_TYPE_ANY
                // makes the run wait for some network, while the override deadline lets it run
                // once the deadline passes even if that constraint is still unmet.
                JobInfo.Builder builder = new JobInfo.Builder(198,serviceName);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setMinimumLatency(latencyInSeconds * 1000);
                builder.setOverrideDeadline(deadlineInSeconds * 1000);
                JobScheduler scheduler = (JobScheduler) appContext.getSystemService( JOB_SCHEDULER_SERVICE );
                if(scheduler != null) {
                    try {
                        // A rejected JobInfo or any other Exception from schedule() is only
                        // logged.
                        scheduler.schedule(builder.build());
                    }
                    catch (Exception e)
                    {
                        Tracer.e(CspJobServicePeriodic.getTag(), e.getMessage());
                    }
               }
            }
        };
        (new Thread(r)).start();


    }

    /**
     * The one point where onStartJob hands off the task runnable, by delegating to
     * BackgroundWorker.
     */
    void runInBackground(Runnable r)
    {
        BackgroundWorker.runOnBackgroundThread(r);
    }

    /**
     * The task starts only when the network is connected and no job with id 185 is pending. In
     * every other case, including an exception, the finally block schedules the next periodic run
     * right away. Returning true tells JobScheduler the work goes on after this method returns,
     * and PeriodicTaskRunnable ends it with jobFinished.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        boolean taskStarted = false;
        try
        {
            Tracer.i(tag, "onStartJob called");
            boolean isNetworkOnline = NetworkUtils.isConnected(getApplicationContext());
            Tracer.i(tag,"Network status in startjob = "+ isNetworkOnline);
            if(isNetworkOnline) {
                //Check whether the CSP job (id 185) is already pending
                boolean jobExists = isJobScheduled(getApplicationContext(), 185);
                Tracer.i(tag, "CspJob exists in system = " + jobExists);

                if (!jobExists) {
                    PeriodicTaskRunnable r = new PeriodicTaskRunnable(params);
                    runInBackground(r);
                    taskStarted = true;
                }
            }
            else
            {
                Tracer.i(tag,"Network is not connected. Scheduling next job and returning..");
                //New schedule will be created in finally block
            }
        }
        catch (Exception e)
        {
            Tracer.e(tag,"Exception in onStartJob :"+e.getMessage());
        }
        finally
        {
            //Schedule the next periodic run here unless the background task will schedule it
            if (!taskStarted) {
                // changePolicy true re-reads the policy and counts the full latency from now.
                scheduleJob(getApplicationContext(),true);
            }
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Tracer.d(tag,"On stop job called");
        // Returning true asks JobScheduler to reschedule this job after the system stops it.
        return true;
    }

    /**
     * Runs one CSP round and ends by finishing the job and calling scheduleJob, both on normal
     * completion and when an error escapes.
     */
    private class PeriodicTaskRunnable implements Runnable
    {
        private JobParameters params;
        public PeriodicTaskRunnable(JobParameters p)
        {
            this.params = p;
        }
        @Override
        public void run()
        {
            // Starts true, so a false initialize() ends the job with a retry request; only a
            // completed round clears it.
            boolean needReschedule = true;
            //Reschedule flag used when an error escapes the task handling
            boolean rescheduleOnError = false;
            try {
                try {
                    Tracer.d(tag,"Initialize and execute tasks if necessary");
                    CspInitializer initializer = CspInitializer.getInstance(getApplicationContext());
                    if (initializer.initialize())
                    {
                        Tracer.d(tag,"Initialize successful. Executing tasks");
                        // Initialize the module tasks, if any
                        CspCoreService.getInstance(getApplicationContext()).initModuleTask();
                        CspTaskScheduler.getInstance(getApplicationContext()).executeNextTask(getApplicationContext());
                        //everything done, no need to reschedule
                        needReschedule= false;
                    }
                }
                catch (Exception e){
                    needReschedule = true;
                    // Exceptions from the round end here and take the normal finish path below;
                    // rescheduleOnError matters only if something is thrown out of this block
                    // afterwards.
                    rescheduleOnError = true;
                    Tracer.e(tag,"Exception in executing tasks :: "+e.getMessage());
                }
            }
            catch (Throwable t)
            {
                Tracer.d(tag,"Need reschedule = " + rescheduleOnError);
                // An Error ends the job without a retry request, since rescheduleOnError is false
                // unless the inner catch ran. The next periodic run is still planted before the
                // error propagates out of the background thread.
                jobFinished(this.params, rescheduleOnError);
                scheduleJob(getApplicationContext(),true);
                throw t;
            }
            Tracer.d(tag,"Need reschedule = " + needReschedule);
            // A true flag asks JobScheduler to retry this job with backoff. scheduleJob then
            // plants the next periodic run with a fresh latency counted from now.
            jobFinished(this.params, needReschedule);
            scheduleJob(getApplicationContext(),true);
        }
    }


}
