package com.zenrivio.csp.internal.base.scheduler.factory;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.service.CspWorkManagerBackgroundTask;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/*
    This class implements the scheduler interface using WorkManager library.
    We can schedule one-time or repeating work using WorkManager.
    This class schedules one-time unique work after a given delay.
 */
public class CspWorkManagerScheduler implements ICspScheduler {

    public static final String WORK_MANAGER_MAIN_TASK_NAME = "csp_main_work_task";
    private HashMap<String, String> options = null;

    public CspWorkManagerScheduler(HashMap<String, String> options) {
        // A null or empty map is replaced by an empty one, so the later options.get never hits a
        // null map.
        if (options != null && !options.isEmpty()) {
            this.options = options;
        }
        else {
            this.options = new HashMap<>();
        }
    }

    @Override
    public void cancelScheduler(Context context) {
        Tracer.i("CspWorkManagerScheduler", "Cancelling work");
        // Cancels by the unique work name also used as the tag when scheduling.
        WorkManager.getInstance(context).cancelUniqueWork(WORK_MANAGER_MAIN_TASK_NAME);
    }

    @Override
    public void scheduleTask(Context context, long delay) {
        Tracer.i("CspWorkManagerScheduler", "Scheduling work manager with time interval :"+delay);
        WorkManager wm ;
        try {
            // If WorkManager cannot be had, for example before it is set up, the call logs and
            // schedules nothing.
            wm = WorkManager.getInstance(context);
        }
        catch(Exception ex)
        {
            Tracer.e("CspWorkManagerScheduler", ex.getMessage());
            return;
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CspWorkManagerBackgroundTask.class);
        // Delay is in seconds; 0 asks for the work as soon as the constraints allow.
        builder.setInitialDelay(delay, TimeUnit.SECONDS);
        builder.addTag(WORK_MANAGER_MAIN_TASK_NAME);
        // data builder can be used to emplace parameters for use with the worker as required.
        Data.Builder dataBuilder = new Data.Builder();
        //Reading the network type from the options, currently we a are setting it to be connected.
        String requiredNetworkType = options.get("sch_network_type");
        // The network type is always CONNECTED; the sch_network_type option read above is not
        // applied.
        Constraints.Builder constraintBuilder =
                new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setInputData(dataBuilder.build());
        builder.setConstraints(constraintBuilder.build());

        // REPLACE means each call cancels any pending run under this name, so only the latest
        // delay counts.
        wm.beginUniqueWork(
                WORK_MANAGER_MAIN_TASK_NAME,
                ExistingWorkPolicy.REPLACE,
                builder.build()).enqueue();
    }
}
