/*
 * Forwards each ScheduleManager call to the service registered under ScheduleManager.NAME, which
 * is looked up once when the delegate is built. If no service was found, set and delete only log a
 * warning and get returns null, so callers must handle a null schedule.
 */
package com.zenrivio.schedule;

import android.content.Context;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * This is the implementation delegate of the ScheduleManager service.
 * 
 * @see com.zenrivio.schedule.ScheduleManagerImpl
 */
public final class ScheduleManagerDelegate implements ScheduleManager {
	private ScheduleManager implementation;

	/**
	 * Creates a new delegate instance.
	 * 
	 * @param context
	 *            the client context.
	 */
	public ScheduleManagerDelegate(Context context) {
		// The lookup runs only here, so a service registered after this constructor runs is never
		// seen by this instance.
		implementation = (ScheduleManager) Framework.getInstance(context)
				.getService(ScheduleManager.NAME);

		if (null == implementation) {
			Tracer.w("ScheduleManagerDelegate", "Implementation not found.");
		}
	}

	@Override
	public void delete(String uri) {
		if (null != implementation) {
			implementation.delete(uri);
		} else {
			Tracer.w("ScheduleManagerDelegate", "delete() do nothing.");
		}
	}

	@Override
	public Schedule get(String uri) {
		if (null != implementation) {
			return implementation.get(uri);
		} else {
			Tracer.w("ScheduleManagerDelegate", "get() returing null.");
			return null;
		}
	}

	@Override
	public void set(String uri, ScheduleTrigger trigger,
			ScheduleReminder reminder) {
		if (null != implementation) {
			implementation.set(uri, trigger, reminder);
		} else {
			Tracer.w("ScheduleManagerDelegate", "set() do nothing.");
		}
	}
}
