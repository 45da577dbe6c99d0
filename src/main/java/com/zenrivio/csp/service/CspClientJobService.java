/*
 * Runs the CSP round under JobScheduler. onStartJob starts a new thread with a JobTaskRunnable and
 * returns at once. The runnable initializes CSP, sets up module tasks, runs the next scheduled
 * task and then calls jobFinished itself, asking for a retry unless the whole round succeeded.
 */
package com.zenrivio.csp.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.annotation.RequiresApi;

import com.zenrivio.csp.internal.base.CspCoreService;
import com.zenrivio.csp.internal.base.CspInitializer;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;

@RequiresApi(api = 21)
public class CspClientJobService extends JobService
{
    private final String tag = CspClientJobService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        // Run the tasks on a separate thread
        Tracer.i(tag,"execute next task if any");
        Thread taskRunnerThread =
                new Thread(new JobTaskRunnable(jobParameters));
        taskRunnerThread.start();
        // Returning true keeps the job active after this method returns, until JobTaskRunnable
        // releases it through jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        Tracer.i(tag,"onStopJob called!");
        // Returning true asks JobScheduler to reschedule the stopped job; the thread started in
        // onStartJob is not signalled here.
        return true;
    }


    class JobTaskRunnable implements Runnable
    {
        JobParameters params;

        JobTaskRunnable(JobParameters p)
        {
            this.params = p;
        }

        @Override
        public void run()
        {
            // Stays true when initialize() returns false or an Exception is caught, so the final
            // jobFinished requests a retry; it is cleared only after executeNextTask returns.
            boolean needReSchedule = true;
            try {
                CspInitializer initializer = CspInitializer.getInstance(getApplicationContext());
                if (initializer.initialize()) {
                    Tracer.i(tag, "CspInitialization successful. Proceeding with Send module receivers to init tasks if any");
                    // Initialize the module tasks, if any
                    CspCoreService.getInstance(getApplicationContext()).initModuleTask();
                    Tracer.i(tag, "initModuleTask done. Going to executeNextTask");

                    CspTaskScheduler.getInstance(getApplicationContext()).executeNextTask(getApplicationContext());

                    Tracer.i(tag, "ExecuteNextTask over. Leaving wake lock from onStartJob by called jobFinished");

                    needReSchedule = false;
                } else {
                    Tracer.i(tag, "CspInitialization not successful. Skipping executingNextAvailable task");
                }
            } catch (Exception e) {
                Tracer.e(tag, "Exception in onHandleIntent :" + e.getMessage());
            } catch (Throwable t) {
                // On an error, finish the job without rescheduling and rethrow
                jobFinished(params, false);
                // Errors end the job without a retry request and then propagate, ending this
                // thread.
                throw t;
            }
            // Mark the job as completed
            jobFinished(params, needReSchedule);
        }
    }
}
