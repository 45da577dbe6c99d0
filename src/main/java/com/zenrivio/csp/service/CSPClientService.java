/*
 * Runs one round of CSP work each time an intent reaches this IntentService. On the service's
 * worker thread it initializes CSP, and only when that succeeds does it set up module tasks
 * through the core service and then have the task scheduler run the next task. The intent's
 * contents are never read, and any Exception ends the round with only its message logged.
 */
package com.zenrivio.csp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.zenrivio.csp.internal.base.CspCoreService;
import com.zenrivio.csp.internal.base.CspInitializer;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;

/**
 * Intent service that initializes CSP, initializes the module tasks
 * and executes the next scheduled task.
 */
public class CSPClientService extends IntentService
{
    private final String tag = CSPClientService.class.getSimpleName();

	public CSPClientService()
	{
		super("CSPClientService");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent)
    {
        Context context = getApplicationContext();
        try
        {
	        CspInitializer initializer = CspInitializer.getInstance(context);
            // Module setup and task execution both depend on initialize() returning true; on false
            // the intent is dropped after a log line and nothing else runs.
            if (initializer.initialize())
            {
                Tracer.i(tag,"CspInitialization successful. Proceeding with Send module receivers to init tasks if any");
                // Initialize the module tasks, if any
                CspCoreService.getInstance(getApplicationContext()).initModuleTask();
                Tracer.i(tag,"initModuleTask done. Going to executeNextTask");

                CspTaskScheduler.getInstance(getApplicationContext()).executeNextTask(getApplicationContext());

                Tracer.i(tag,"ExecuteNextTask over. Leaving wake lock and ClientService(IntentService) will shut down.");
            }
            else
            {
                Tracer.i(tag,"CspInitialization not successful. Skipping executingNextAvailable task");
            }
        }
        catch (Exception e)
        	{
            Tracer.e(tag,"Exception in onHandleIntent :" + e.getMessage());
        }

    }
}
