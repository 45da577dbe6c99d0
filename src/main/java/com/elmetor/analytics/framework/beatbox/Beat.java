/*
 * Base for scheduled beats: construction reads the schedule configuration and registers a one-shot
 * broadcast alarm carrying the subclass intent, and beat() runs the subclass operation. The alarm
 * is keyed by the hash code of the scheduler name, so a later instance with the same name and an
 * equal intent finds the pending alarm and schedules nothing new. Any missing or invalid setting
 * ends construction with an InitializationException.
 */
package com.elmetor.analytics.framework.beatbox;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elmetor.analytics.framework.AnalyticsContext;
import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.utility.LogUtils;

/**
 * Abstract base implementation of IBeat interface which can be used to write
 * concrete implementation.
 */
public abstract class Beat implements IBeat {
	protected Context context;
	protected IConfiguration configuration;

	public Beat(Context context, IConfiguration configuration) throws InitializationException {
		this.context = context;
		this.configuration = configuration;
		// getIntent() is called from here, before any subclass constructor body or field
		// initializer runs, so subclass fields are not yet set and it can rely only on context and
		// configuration.
		scheduleAlarm();
	}

	private PendingIntent findExistingIntent(Intent intentFilter, int pendingIntentCode) {
		//FLAG_NO_CREATE gives a null PendingIntent if its not
		// already registered for given setting.
		return PendingIntent.getBroadcast(this.context, pendingIntentCode, intentFilter, PendingIntent.FLAG_NO_CREATE);
	}

	/**
	 * Reads the schedule configuration and registers the alarm for the intent
	 * supplied by {@link #getIntent()} unless one is already registered.
	 * @throws InitializationException if the configuration is missing or invalid
     */
	private void scheduleAlarm() throws InitializationException {
		String schedulerName = configuration.getValue("name");
		long intervalMillis = 0L;
		String intervalMinutes;

		IConfiguration schedulerNode = configuration.getConfiguration("schedule");

		try {
			if (schedulerNode != null) {
				if(schedulerNode.getValue("intervalMinutes") != null){
					intervalMinutes = schedulerNode.getValue("intervalMinutes");
				}else{
					throw new InitializationException("Invalid configuration - <schedule> intervalMinutes key is missing.");
				}

				// Minutes become milliseconds: "15" gives 900000, while "0" or "-5" give a
				// non-positive value and are rejected below, and non-numeric text lands in the
				// NumberFormatException handler.
				intervalMillis = Long.parseLong(intervalMinutes) * 60000L;
				if (!isPositiveInterval(intervalMillis)) {
					throw new InitializationException("Invalid configuration - <schedule> intervalMinutes<" + schedulerNode.getValue("intervalMinutes") + "> is invalid!");
				}

				Intent alarmIntent = getIntent();
				if (alarmIntent == null) {
					throw new InitializationException("In BeatBox, BroadcastReceiver is not defined.");
				}

				// These extras travel with the intent that the receiver gets; the second one holds
				// the millisecond value as text.
				alarmIntent.putExtra("schedulerName", schedulerName);
				alarmIntent.putExtra("intervalMinutes", String.valueOf(intervalMillis));

				if (schedulerName == null) {
					throw new InitializationException("Invalid configuration - <scheduler> name key is missing.");
				}
				// This uses the same request code and intent as the registration below, so an
				// alarm already pending for this name is kept and not rescheduled.
				PendingIntent existingAlarm = findExistingIntent(alarmIntent, schedulerName.hashCode());
				if (existingAlarm == null) {
					PendingIntent alarmReceiveIntent = PendingIntent.getBroadcast(context, schedulerName.hashCode(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					// The alarm fires once, intervalMillis after the current wall-clock time, and
					// may wake the device or run while it is idle.
					long timerInterval = System.currentTimeMillis() + intervalMillis;
					alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timerInterval, alarmReceiveIntent);

					if (AnalyticsContext.getContext().isDebug()) {
							LogUtils.D("Scheduler", "BeatBox has been initialized with the " + schedulerNode.getValue("intervalMinutes")
									+ " interval scheduler name " + schedulerName);
					}
				}
			} else {
				throw new InitializationException("Invalid configuration - <scheduler> schedule key is missing.");
			}
		} catch (NumberFormatException e) {
			throw new InitializationException("Invalid configuration - <schedule> intervalMinutes<" + schedulerNode.getValue("intervalMinutes") + "> is invalid!");
		}
	}

	private boolean isPositiveInterval(long intervalTime) {
		return intervalTime > 0L;
	}

	protected abstract Intent getIntent();

	protected abstract boolean performOperation();

	/**
	 * Final, so subclasses change behaviour only through performOperation, whose result is
	 * returned unchanged.
	 */
	@Override
	public final boolean beat() {
			return this.performOperation();
	}
}
