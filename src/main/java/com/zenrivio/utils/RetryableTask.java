package com.zenrivio.utils;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs action on executor until it returns true, asking scheduler for a retry after each false or
 * exception. onFinished(true) follows success; onFinished(false) follows a retry the scheduler
 * refused.
 */
public class RetryableTask {
	public interface RetryScheduler {
		public void cancel(Runnable runnable);
		public boolean schedule(Runnable runnable, long delay);
	}
	
	private final RetryScheduler scheduler;
	private final Callable<Boolean> action;
	private final Executor executor;
	
	private final Object lock;
	private boolean cancelled;
	/**
	 * scheduled stays true from execute() until the task finishes or is cancelled. pendingRunnable
	 * is non-null only while a retry waits in the scheduler.
	 */
	private boolean scheduled;
	private long sequence;
	
	private Runnable pendingRunnable;
	private final Runnable runner;
	
	public RetryableTask(Callable<Boolean> action, Executor executor,
			RetryScheduler rscheduler) {
		this.lock = new Object();
		this.cancelled = false;
		this.scheduled = false;
		this.runner = new AttemptRunnable();
		this.sequence = 0;
		this.pendingRunnable = null;
		
		this.action = action;
		this.executor = executor;
		this.scheduler = rscheduler;
	}
	
	protected RetryableTask(Executor executor, RetryScheduler rscheduler) {
		this.lock = new Object();
		this.cancelled = false;
		this.scheduled = false;
		this.runner = new AttemptRunnable();
		this.sequence = 0;
		this.pendingRunnable = null;
		
		this.action = null;
		this.executor = executor;
		this.scheduler = rscheduler;
	}
	
	final void attempt() {
		synchronized (lock) {
			if (cancelled) {
				scheduled = false;
				return;
			}
		}

		if (onExecute()) {
			synchronized (lock) {
				scheduled = false;
			}
			
			onFinished(true);
			return;
		}
		
		boolean cancelPendingRunnable = false;
		
		ScheduledAttemptRunnable schedulingRunnable;
		long newSeq;
		synchronized (lock) {
			if (cancelled) {
				scheduled = false;
				return;
			} else {
				schedulingRunnable = new ScheduledAttemptRunnable();
				newSeq = ++sequence;
				
				pendingRunnable = schedulingRunnable;
			}
		}

		// Runs outside the lock. The second argument is the retry count since the last execute():
		// 1 for the first retry, 2 for the next.
		boolean schedulingSuccesful = scheduler.schedule(schedulingRunnable, newSeq);
		
		synchronized (lock) {
			// If cancel() or execute() replaced pendingRunnable meanwhile, the retry just
			// scheduled is stale and is withdrawn below.
			if (pendingRunnable == schedulingRunnable) {
				if (!schedulingSuccesful) {
					scheduled = false;
					pendingRunnable = null;
				} else {
					cancelPendingRunnable = false;
				}
			} else {
				cancelPendingRunnable = true;
			}
		}
		
		if (cancelPendingRunnable && schedulingSuccesful) {
			scheduler.cancel(schedulingRunnable);
		} else if (!cancelPendingRunnable && !schedulingSuccesful) {
			onFinished(false);
		}
	}
	
	final void onScheduledRunFired(Runnable runnable) {
		synchronized (lock) {
			// Ignores a retry that was cancelled or superseded after it was scheduled.
			if (pendingRunnable != runnable) {
				return;
			}
			pendingRunnable = null;
		}
		
		executor.execute(runner);
	}
	
	public void cancel() {
		Runnable cancelTarget;
		
		synchronized (lock) {
			cancelled = true;
			
			if (scheduled && (pendingRunnable != null)) {
				cancelTarget = pendingRunnable;
				
				scheduled = false;
				pendingRunnable = null;
			} else {
				return;
			}
		}
		
		scheduler.cancel(cancelTarget);
	}
	
	public void execute() {
		Runnable cancelTarget;
		synchronized (lock) {
			cancelTarget = null;
			sequence = 0;
			cancelled = false;
			// An attempt is already running. It picks up the reset sequence and the cleared cancel
			// flag, and no second run starts.
			if (scheduled && (pendingRunnable == null)) {
				return;
			} else {
				cancelTarget = pendingRunnable;
				scheduled = true;
				pendingRunnable = null;
			}
		}

		if (cancelTarget != null) {
			scheduler.cancel(cancelTarget);
		}
		executor.execute(runner);
	}

	protected boolean onExecute() {
		boolean ret = false;
		try {
			ret = action.call();
		} catch (Exception e) {
			if (Tracer.isLoggable("RetryableTask", Log.WARN)) {
				Tracer.w("RetryableTask", "onExecute(): mAction = " + action, e);
			}
		}
		return ret;
	}

	protected void onFinished(boolean isSuccessful) {}

	private final class ScheduledAttemptRunnable implements Runnable {
		@Override
		public void run() {
			onScheduledRunFired(this);
		}
	}
	
	private final class AttemptRunnable implements Runnable {
		@Override
		public void run() {
			attempt();
		}
	}
}
