/*
 * Registers the core's scheduled tasks with the shared task scheduler, broadcasts init requests to
 * module receivers, and starts or stops the scheduler. It is a singleton whose static context
 * comes from the first getInstance call, and every method reaches CspTaskScheduler.getInstance
 * through that context. init adds all tasks, may start one immediate context-data collection, and
 * only then calls initServiceTaskInfo. start and stop only forward to the scheduler.
 */
package com.zenrivio.csp.internal.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollmentTask;
import com.zenrivio.csp.internal.base.enrollment.context.CspContextDataCollectionTask;
import com.zenrivio.csp.internal.base.enrollment.context.CspEnrollmentDataUploadTask;
import com.zenrivio.csp.internal.base.instrumentation.CspAPIInstruDataSyncTask;
import com.zenrivio.csp.internal.base.instrumentation.CspAPIInstruDataUploadTask;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyRefreshTask;
import com.zenrivio.csp.internal.base.policy.custompolicy.CspCustomPolicyRefreshTask;
import com.zenrivio.csp.internal.base.reportevent.CspDAUploadTask;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.scheduler.InitPropertyStore;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;

import java.util.ArrayList;

public class CspCoreService {
	private static volatile CspCoreService instance = null;
	/**
	 * Static and set only when the singleton is created; contexts passed to later getInstance
	 * calls are ignored.
	 */
	private static Context context;
	private static String logTag = "CspCoreService";

	/**
	 * Default Private constructor
	 * @param ctx
	 */
	private CspCoreService(Context ctx) {
		context = ctx;
	}
	
	/**
	 * Retruns the singleton inastance of CspCoreService
	 * @param ctx
	 * @return
	 */
	public static CspCoreService getInstance(Context ctx) {
		if(instance == null) {
			synchronized (CspCoreService.class) {
				if(instance == null) {
					instance = new CspCoreService(ctx);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Initialize the taks manager and adds task to queue
	 * @return
	 */
	public boolean init() {
		CspTaskScheduler taskScheduler = CspTaskScheduler.getInstance(context);
		
		//Add DA data upload task
		CspScheduledTask daUploadTask = new CspDAUploadTask(context);
		taskScheduler.addTask(daUploadTask);

		//Auto enrollment
		CspScheduledTask csptks = new CspEnrollmentTask(context);
		taskScheduler.addTask(csptks);
		
		// Add framework enrollment data upload task
		CspScheduledTask enrollmentDataUploadTask = new CspEnrollmentDataUploadTask(context);
		taskScheduler.addTask(enrollmentDataUploadTask);
		
		// Add policy refresh task
		CspScheduledTask policyRefreshTask = new CspPolicyRefreshTask(context);
		taskScheduler.addTask(policyRefreshTask);
		
		//Add Custom Policy Refresh Task
		CspScheduledTask customPolicyRefreshTask = new CspCustomPolicyRefreshTask(context);
		taskScheduler.addTask(customPolicyRefreshTask);

		// Add Instru Data Upload task
		if (McCSPClientImpl.isTelemetryEnabled()) {
			CspScheduledTask InstruDataUploadTask = new CspAPIInstruDataUploadTask(context);
			taskScheduler.addTask(InstruDataUploadTask);

			// Add Instru Data Sync task
			CspScheduledTask InstruDataSyncTask = new CspAPIInstruDataSyncTask(context);
			taskScheduler.addTask(InstruDataSyncTask);
		}

		//Add CDC task
		final CspContextDataCollectionTask contextTask = new CspContextDataCollectionTask(context);

		// On the first trigger only, the context task also runs once right away on a background
		// worker. The flag is set as soon as that run is submitted, so a later init skips the
		// immediate run even if this one has not finished.
		if(SharedPrefUtils.isFirstDataCollectionTiggerTask(context)) {
			BackgroundWorker.submit(new Runnable() {
				@Override
				public void run() {
					contextTask.execute();
				}
			});
			SharedPrefUtils.setIsFirstDataCollectionTriggerTask(context);
		}
		// Added to the scheduler whether or not it also ran immediately above.
		taskScheduler.addTask(contextTask);

		// Called last, after all tasks have been added.
		taskScheduler.initServiceTaskInfo();

		// Always returns true.
		return true;
	}

	// Sends a broadcast to each receiver listed in the init property store
	public void initModuleTask() {
		InitPropertyStore propertyStore = new InitPropertyStore(context);

		ArrayList<String> recieverNames = propertyStore.getAll();

		// A null or empty list sends nothing.
		if (recieverNames!= null && !recieverNames.isEmpty()) {

			for (String receiverName : recieverNames) {
				try {

					Tracer.d(logTag, "Send Module Recievers to call init tasks of module :" + receiverName);

					Intent intent = new Intent();
					// An explicit broadcast: the component names a receiver class inside this
					// app's own package, so only that receiver is targeted.
					ComponentName cn = new ComponentName(context.getPackageName(),receiverName);
					intent.setComponent(cn);
					context.sendBroadcast(intent);
				} catch(Exception e) {
					Tracer.e(logTag, e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Starts the Task Sheduler Service
	 */
	public void start() {
		CspTaskScheduler taskScheduler = CspTaskScheduler.getInstance(context);
		taskScheduler.start(context);
    }
	
	/**
	 * Stops the sheduler service
	 */
	public void stop() {
		CspTaskScheduler taskScheduler = CspTaskScheduler.getInstance(context);
		taskScheduler.stop(context);
    }

}
