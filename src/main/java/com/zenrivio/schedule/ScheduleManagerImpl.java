package com.zenrivio.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.zenrivio.android.alivelock.AliveLock;
import com.zenrivio.android.alivelock.AliveLockManagerDelegate;
import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.utils.AlarmUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The implementation of the ScheduleManager service.
 */
public class ScheduleManagerImpl extends GenericDelegable implements
		ScheduleManager {
	private static final String TAG = "ScheduleManagerImpl";
	/**
	 * Keyed by URI; set() replaces the trigger and reminder of an existing entry instead of adding
	 * a second one.
	 */
	private final Map<String, ScheduleTask> schedules = new HashMap<String, ScheduleTask>();

	private long nextFireTime = Long.MAX_VALUE;
	/**
	 * Difference between wall clock and elapsedRealtime; schedule times are held in
	 * elapsedRealtime so that wall-clock changes can be detected against it.
	 */
	private long clockOffset;
	private int timeZoneOffset;

	private final PendingIntent alarmIntent;
	/**
	 * A single thread runs the checks one at a time.
	 */
	private final ThreadPoolExecutor executor = BackgroundWorker
			.newPrivateExecutor(1, TAG);
	private final ScheduledTaskStore database;
	/**
	 * Filled and cleared within checkSchedules only; the single-thread executor keeps checks from
	 * sharing it concurrently.
	 */
	private final List<ScheduleTask> dueSchedules = new ArrayList<ScheduleTask>();

	/**
	 * Creates a new ScheduleManager instance.
	 * 
	 * @param appContext
	 *            the context of application which owns this service instance.
	 */
	public ScheduleManagerImpl(Context appContext) {
		super(appContext);
		database = new ScheduledTaskStore(getContext());

		Intent alarmEvent = new Intent(getContext(), ScheduleEventReceiver.class);

		alarmIntent = PendingIntent.getBroadcast(getContext(), 0,
				alarmEvent, PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Ensures there is CheckScheduleTask waiting for execution.
	 */
	private void ensureCheckQueued() {
		// Appends a new task if all old tasks are executing/finished.
		if (executor.getQueue().isEmpty()) {
			executor.submit(new CheckScheduleTask(getContext()));
		}
	}

	/**
	 * A private runnable class that monitors the schedules.
	 */
	private final class CheckScheduleTask extends TraceableRunnable {
		private final Context appContext;
		private final AliveLock aliveLock;

		public CheckScheduleTask(Context context) {
			super(ScheduleManagerImpl.TAG, "CheckSchedule");
			appContext = context.getApplicationContext();

			// The lock is taken at construction so the device stays awake between queueing and
			// running.
			aliveLock = new AliveLockManagerDelegate(context)
					.acquireAliveLock(TAG);
			// grab a wake lock or it might not be executed timely.
			aliveLock.acquireWakeLock(context, 1, 10000L);
		}

		@Override
		public void run() {
			// grab a wake lock or it might not be executed timely.
			aliveLock.acquireWakeLock(appContext, 1, 10000L);

			try {
				runScheduledCheck(ScheduleManagerImpl.this);
			} catch (Exception e) {
				Tracer.w(TAG, "FirerTask.run()", e);
			}

			aliveLock.release(appContext);
		}
	}

	/**
	 * Runs the check for pending schedules.
	 * 
	 * @param registry
	 *            the reference to the data model.
	 */
	static void runScheduledCheck(ScheduleManagerImpl registry) {
		registry.checkSchedules();
	}

	/**
	 * Checks all schedules, collects ones that are due and schedules next time
	 * an alarm is needed.
	 */
	private final void checkSchedules() {
		// Waits for Framework to finish initialization.
		Framework.getInstance(getContext()).waitUntilInitialized();

		final long clock = System.currentTimeMillis();
		final long ref = SystemClock.elapsedRealtime();
		final long offset = clock - ref;
		final int timezoneOffset = TimeZone.getDefault().getOffset(clock);

		// Finds out due schedules and re-calculates next alarm time.
		synchronized (this) {
			if (Math.abs(offset - clockOffset) > 1000 // 1 second
					|| timezoneOffset != timeZoneOffset) {
				refreshSchedules(clock, offset, timezoneOffset);
			}

			// Due schedules are marked executing under the lock, so a later check cannot collect
			// them again before they finish.
			setAlarm(collectDue(ref, dueSchedules));
		}

		Collections.sort(dueSchedules, new DueTimeComparator());

		// Fires due schedules.
		for (ScheduleTask schedule : dueSchedules) {
			fireSchedule(schedule, clock);
		}
		dueSchedules.clear();
	}

	/**
	 * Fires a schedule.
	 * 
	 * @param schedule
	 *            the schedule to fire.
	 * @param cancelTime
	 *            System.currentTimeMillis()
	 */
	private final void fireSchedule(final ScheduleTask schedule, final long cancelTime) {
		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "fire: " + schedule);
		}

		schedule.fire(getContext(), new ScheduleCallback() {
			@Override
			public void onFinish() {
				finishFire(ScheduleManagerImpl.this, schedule, cancelTime, null);
			}

			@Override
			public void onPostpone(long rescheduleTime) {
				finishFire(ScheduleManagerImpl.this, schedule, cancelTime, rescheduleTime);
			}
		});
	}

	/**
	 * Finishes firing of the specified schedule and update in database.
	 */
	static void finishFire(ScheduleManagerImpl registry, ScheduleTask schedule,
			long cancelTime, Long rescheduleTime) {
		registry.rescheduleSchedule(schedule, cancelTime, rescheduleTime);
	}

	/**
	 * Re-schedules a schedule.
	 * 
	 * @param schedule
	 *            the schedule to reschedule.
	 * @param cancelTime
	 *            the clock time at which the schedule was fired.
	 * @param rescheduleTime
	 *            the time to reschedule the specified task. If null, the task
	 *            will be freshly scheduled, such that next time for firing it
	 *            will be fresh.
	 */
	private final synchronized void rescheduleSchedule(ScheduleTask schedule,
			long cancelTime, Long rescheduleTime) {
		// Ignores callbacks for schedules deleted or replaced while firing, and repeated callbacks
		// after the first.
		if (schedule.executing && schedules.containsValue(schedule)) {
			final long now = clockOffset + SystemClock.elapsedRealtime();
			if (rescheduleTime == null) {
				schedule.onFireComplete(getContext(), now, clockOffset, cancelTime);
			} else {
				schedule.postpone(getContext(), now, clockOffset, rescheduleTime);
			}
			database.updateTime(schedule);

			// A check is queued only if this schedule now fires before the currently armed alarm.
			if (schedule.nextTriggerTime < nextFireTime) {
				ensureCheckQueued();
			}

			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "finish: " + schedule);
			}
		} else if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "invalid: " + schedule);
		}
	}

	/**
	 * Collects due schedules and returns the minimum active future time that
	 * needs to be triggered by alarm.
	 */
	private final long collectDue(long now, Collection<ScheduleTask> dues) {
		long minimumFutureTime = Long.MAX_VALUE;

		for (ScheduleTask schedule : schedules.values()) {
			if (!schedule.executing) {
				final long triggerTime = schedule.nextTriggerTime;
				if (now >= triggerTime) {
					schedule.executing = true;
					dues.add(schedule);
				} else if (minimumFutureTime > triggerTime) {
					minimumFutureTime = triggerTime;
				}
			}
		}

		return minimumFutureTime;
	}

	/**
	 * Re-calculates next trigger times of all schedules, used once system time
	 * is changed.
	 * 
	 * @param clock
	 *            the target clock time.
	 * @param offset
	 *            the offset between system time and elapsedRealtime().
	 * @param timezoneOffset
	 *            the offset between GMT and current timezone.
	 */
	private final void refreshSchedules(long clock, final long offset,
			int timezoneOffset) {
		clockOffset = offset;
		timeZoneOffset = timezoneOffset;

		// Settings are zeroed first so that if the process dies mid-refresh, initialize() sees a
		// zero offset and recomputes.
		ScheduleSettings.saveSettings(getContext(), 0L, 0);

		for (ScheduleTask schedule : schedules.values()) {
			if (schedule.updateNextFireTime(getContext(), clock, offset)) {
				database.updateTime(schedule);

				if (Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(TAG, "update: " + schedule);
				}
			}
		}

		ScheduleSettings.saveSettings(getContext(), clockOffset, timeZoneOffset);
	}

	/**
	 * Sets AlarmManager to monitor the future schedule by the system clock time
	 * passed in.
	 * 
	 * @param futureTime
	 *            the earliest time to trigger future schedules.
	 */
	private final void setAlarm(long futureTime) {
		nextFireTime = futureTime;
		AlarmManager alarmManager = (AlarmManager) getContext()
				.getSystemService(Context.ALARM_SERVICE);
		// The alarm uses elapsed-realtime, matching the time base returned by collectDue.
		if (Long.MAX_VALUE != nextFireTime) {
			AlarmUtils.set(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
					nextFireTime, alarmIntent);

			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "set alarm to ["
						+ (futureTime - SystemClock.elapsedRealtime())
						+ "] milliseonds later.");
			}
		} else {
			alarmManager.cancel(alarmIntent);
			Tracer.d(TAG, "Stopped alarm.");
		}
	}

	@Override
	public String getName() {
		return ScheduleManager.NAME;
	}

	@Override
	public synchronized void initialize() {
		final long boot = ScheduleSettings.getBootTime(getContext());
		clockOffset = boot;
		timeZoneOffset = ScheduleSettings.getTimezoneOffset(getContext());

		final long now = System.currentTimeMillis();
		final long offset = now - SystemClock.elapsedRealtime();
		// A zero stored offset means no saved settings, so the current offsets are taken and
		// saved.
		if (clockOffset == 0L) {
			clockOffset = offset;
			timeZoneOffset = TimeZone.getDefault().getOffset(now);

			ScheduleSettings.saveSettings(getContext(), clockOffset, timeZoneOffset);
		}

		database.load(schedules);

		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "Loaded: " + schedules);
		}

		for (ScheduleTask schedule : schedules.values()) {
			// MIN_VALUE marks a schedule that was executing when the process stopped; its next
			// time is recomputed so it is not left stuck.
			if (Long.MIN_VALUE == schedule.nextTriggerTime) {
				schedule.updateNextFireTime(getContext(), now, clockOffset);
				database.updateTime(schedule);

				if (Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(TAG, "update (during initialization): "
							+ schedule);
				}
			}
		}

		ensureCheckQueued();

		super.initialize();
	}

	/**
	 * Called by ScheduleEventReceiver when a schedule event is received.
	 */
	public synchronized void onEvent(Intent intent) {
		initializationCheck(true);

		ensureCheckQueued();
	}

	@Override
	public synchronized void reset() {
		schedules.clear();
		database.clear();
	}

	@Override
	public synchronized void set(String uri, ScheduleTrigger trigger,
			ScheduleReminder reminder) {
		initializationCheck(true);

		// The current wall-clock time is derived from the stored offset, keeping it consistent
		// with stored trigger times.
		final long now = clockOffset + SystemClock.elapsedRealtime();
		ScheduleTask schedule = schedules.get(uri);
		if (schedule == null) {
			// A new schedule starts with its previous fire time at now and a fire count of zero.
			schedule = new ScheduleTask(uri, trigger, reminder, now, 0L, 0, 0);
			schedules.put(uri, schedule);
		} else {
			schedule.trigger = trigger;
			schedule.reminder = reminder;
		}

		schedule.updateNextFireTime(getContext(), now, clockOffset);

		// Saves to database.
		database.save(schedule);

		if (schedule.nextTriggerTime < nextFireTime) {
			ensureCheckQueued();
		}

		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "set: " + schedule);
		}
	}

	@Override
	public synchronized void delete(String uri) {
		initializationCheck(true);

		if (schedules.remove(uri) != null) {
			// Removes from database.
			database.remove(uri);

			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "delete: " + uri);
			}
		}
	}

	@Override
	public synchronized Schedule get(String uri) {
		initializationCheck(true);

		ScheduleTask task = schedules.get(uri);
		return (task != null) ? task.createSchedule(clockOffset) : null;
	}

	@FindBugsSuppressWarnings("SE_COMPARATOR_SHOULD_BE_SERIALIZABLE")
	private static final class DueTimeComparator implements
			Comparator<ScheduleTask> {
		@Override
		public int compare(ScheduleTask lhs, ScheduleTask rhs) {
			// Orders by next trigger time, earliest first.
			return lhs.nextTriggerTime < rhs.nextTriggerTime ? -1
					: (lhs.nextTriggerTime == rhs.nextTriggerTime ? 0 : 1);
		}
	}
}
