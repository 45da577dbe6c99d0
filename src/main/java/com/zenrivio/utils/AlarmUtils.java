/*
 * Forwards alarm scheduling to AlarmManager for callers that hold the service as a plain Object.
 * Each public method first checks that the object is an AlarmManager; otherwise it logs a warning
 * and returns without scheduling. set, setRepeating and setInexactRepeating then call the matching
 * AlarmManager method directly, while setExact goes through a reflective call to
 * setExactAndAllowWhileIdle.
 */
package com.zenrivio.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.lang.reflect.Method;

public class AlarmUtils
{
	/*
	 * Please see AlarmManager.java for the description of the arguments
	 * **/
	private static void validateArgs(int type, long triggerAtTime,
			long interval)
	{
	}
	
	/**
	 * The method is resolved at run time by reflection, so its absence surfaces as a caught
	 * exception rather than a link error; any failure in lookup or invocation is logged and
	 * swallowed, leaving the caller with no alarm and no error.
	 */
	private static void setExactForIdle(Object alarmService, int type,
			long triggerAtTime, PendingIntent operation)
	{
		try
		{
			Method setExactAndAllowWhileIdle = AlarmManager.class
					.getMethod("setExactAndAllowWhileIdle", new Class<?>[]
					{ int.class, long.class, PendingIntent.class });
			setExactAndAllowWhileIdle.invoke(alarmService, new Object[]
			{ type, triggerAtTime, operation });
		} catch (Exception e)
		{
			Tracer.w("AlarmUtils", "setExactForIdle exception:", e);
		}
	}
	
	public static void set(Object alarmService, int type, long triggerAtTime,
			PendingIntent operation)
	{
		if (!(alarmService instanceof AlarmManager))
		{
			// Only this method checks the log level before warning.
			if (Tracer.isLoggable("AlarmUtils", Log.WARN))
				Tracer.w("AlarmUtils",
						"Please user AlarmManager, only support AlarmManager");
			return;
		}
		
		validateArgs(type, triggerAtTime, 0);
		((AlarmManager) alarmService).set(type, triggerAtTime, operation);
	}
	
	/**
	 * The NewApi lint check is suppressed here; the exact, idle-allowed scheduling happens inside
	 * setExactForIdle rather than through AlarmManager.setExact.
	 */
	@SuppressLint("NewApi")
	public static void setExact(Object alarmService, int type,
			long triggerAtTime, PendingIntent operation)
	{
		if (!(alarmService instanceof AlarmManager))
		{
			Tracer.w("AlarmUtils",
					"Please user AlarmManager, only support AlarmManager");
			return;
		}
		
		validateArgs(type, triggerAtTime, 0);
		setExactForIdle(alarmService, type, triggerAtTime, operation);
	}
	
	public static void setInexactRepeating(Object alarmService, int type,
			long triggerAtTime, long interval, PendingIntent operation)
	{
		if (!(alarmService instanceof AlarmManager))
		{
			Tracer.w("AlarmUtils",
					"Please user AlarmManager, only support AlarmManager");
			return;
		}
		
		validateArgs(type, triggerAtTime, interval);
		((AlarmManager) alarmService).setInexactRepeating(type, triggerAtTime,
				interval, operation);
	}
	
	public static void setRepeating(Object alarmService, int type,
			long triggerAtTime, long interval, PendingIntent operation)
	{
		if (!(alarmService instanceof AlarmManager))
		{
			Tracer.w("AlarmUtils",
					"Please user AlarmManager, only support AlarmManager");
			return;
		}
		
		validateArgs(type, triggerAtTime, interval);
		((AlarmManager) alarmService).setRepeating(type, triggerAtTime,
				interval, operation);
	}
}
