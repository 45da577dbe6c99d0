/*
 * Worker that runs the core initialization and, if it succeeds, sets up module tasks and executes
 * the next scheduled task. TaskRunner does the steps and reports whether they all completed, and
 * doWork turns that into a WorkManager result.
 */
package com.zenrivio.csp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenrivio.csp.internal.base.CspCoreService;
import com.zenrivio.csp.internal.base.CspInitializer;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;

/**
 *  Purpose of class:
 *  CspWorkManagerBackgroundTask works as a background
 *  thread which will execute the scheduled csp task.
 *
 */
public class CspWorkManagerBackgroundTask extends Worker {

    public CspWorkManagerBackgroundTask(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        Tracer.i("CspWorkManagerBackgroundTask", "Inside dowork()");
        TaskRunner taskRunner = new TaskRunner();
        boolean taskResult = taskRunner.runTasks();
        Tracer.i("CspWorkManagerBackgroundTask", "work completed with status : " + taskResult);
        // Retry asks WorkManager to run this worker again later under its backoff policy. A false
        // from initialize() counts as failure here just as an exception does.
        if(taskResult)
            return Result.success();
        else
            return Result.retry();
    }


    /**
     * Inner class, so it can call the enclosing worker's getApplicationContext().
     */
    class TaskRunner{
        public boolean runTasks() {
            boolean taskResult = false;
            try {
                if (CspInitializer.getInstance(getApplicationContext()).initialize()) {
                    Tracer.i("CspWorkManagerBackgroundTask","CspInitialization successful. Proceeding with Send module receivers to init tasks if any");
                    CspCoreService.getInstance(getApplicationContext()).initModuleTask();
                    Tracer.i("CspWorkManagerBackgroundTask","initModuleTask done. Going to executeNextTask");
                    CspTaskScheduler.getInstance(getApplicationContext()).executeNextTask(getApplicationContext());
                    Tracer.i("CspWorkManagerBackgroundTask","ExecuteNextTask over.");
                    taskResult =true;
                } else {
                    Tracer.i("CspWorkManagerBackgroundTask","CspInitialization not successful. Skipping executingNextAvailable task");
                }

            } catch (Exception e) {
                // Any exception from the three steps ends up here; taskResult stays false, so
                // doWork returns retry.
                Tracer.e("CspWorkManagerBackgroundTask","Exception in onHandleIntent :" + e.getMessage());
            }
            return taskResult;
        }
    }
}
