/*
 * Forwards every ActivityStack call to the implementation that the Framework registered under
 * ActivityStack.NAME. The lookup happens once, in the constructor. If it finds nothing, each
 * method logs a warning and falls back to a default: null for finds, 0 for counts and the session
 * start, Long.MAX_VALUE for the elapsed time, and no action for calls that change state. A
 * delegate can therefore be created and used anywhere a Context is available, without checking
 * whether the service exists.
 */
package com.zenrivio.activitystack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/** <p>A delegating client for the ActivityStack.</p>
 *
 * <p>Once created, the delegate looks up the ActivityStack service in the
 * Framework and forwards any operation to it.
 *<p>
 *
 */
public final class ActivityStackDelegate implements ActivityStack
{
	/**
	 * <p>Creates a delegating implementation for this interface.</p>
	 * @param context to create delegate from.
	 */
	public ActivityStackDelegate(final Context context)
	{
		// The implementation is fetched only here and never again, so a delegate built before the
		// service is registered stays inert for its whole life.
		final Framework factory = Framework.getInstance(context);
		this.implementation = (ActivityStack) factory.getService(NAME);
		if (null == this.implementation) {
			Tracer.w(TAG, "Implementation not found.");
		}
	}


	@Override
	public Activity findActivity(final ActivitySelector selector)
	{
		// null is the same result the implementation returns when no Activity matches.
		Activity answer = null;
		if (null != this.implementation) {
			answer = this.implementation.findActivity(selector);
		} else {
			Tracer.w(TAG, "findActivity() returng null.");
		}
		return answer;
	}

	@Override
	public Activity findActivityInMainTask(final ActivitySelector selector)
	{
		Activity answer = null;
		if (null != this.implementation) {
			answer = this.implementation.findActivityInMainTask(selector);
		} else {
			Tracer.w(TAG, "findActivityInMainTask() returng null.");
		}
		return answer;
	}

	@Override
	public Activity findActivityInTask(final int task, final ActivitySelector selector)
	{
		Activity answer = null;
		if (null != this.implementation) {
			answer = this.implementation.findActivityInTask(task, selector);
		} else {
			Tracer.w(TAG, "findActivityInTask() returng null.");
		}
		return answer;
	}

	@Override
	public void finishActivities(final ActivitySelector selector)
	{
		// Without an implementation no Activity is finished; only the warning is logged.
		if (null != this.implementation) {
			this.implementation.finishActivities(selector);
		} else {
			Tracer.w(TAG, "finishActivities() do nothing.");
		}
	}

	@Override
	public void finishActivitiesInMainTask(final ActivitySelector selector)
	{
		if (null != this.implementation) {
			this.implementation.finishActivitiesInMainTask(selector);
		} else {
			Tracer.w(TAG, "finishActivitiesInMainTask() do nothing.");
		}
	}

	@Override
	public void finishActivitiesInTask(final int task, final ActivitySelector selector)
	{
		if (null != this.implementation) {
			this.implementation.finishActivitiesInTask(task, selector);
		} else {
			Tracer.w(TAG, "finishActivitiesInTask() do nothing.");
		}
	}

	@Override
	public long getElapsedTimeBetweenLastSession()
	{
		// Long.MAX_VALUE matches what ActivityStackImpl reports when no session has ended yet, so
		// callers see the same thing when the service is absent.
		long answer = Long.MAX_VALUE;
		if (null != this.implementation) {
			answer = this.implementation.getElapsedTimeBetweenLastSession();
		} else {
			Tracer.w(TAG, "getElapsedTimeBetweenLastSession() returing MAX_VALUE.");
		}
		return answer;
	}

	public long getSessionStartTime()
	{
		// 0 is also the implementation's answer when no Activity is visible.
		long answer = 0;
		if (null != this.implementation) {
			answer = this.implementation.getSessionStartTime();
		} else {
			Tracer.w(TAG, "getSessionStartTime() returing 0.");
		}
		return answer;
	}


	@Override
	public void markActivityInvisible(final Activity activity)
	{
		// Without an implementation, visibility changes are dropped, so no session timing is
		// recorded.
		if (null != this.implementation) {
			this.implementation.markActivityInvisible(activity);
		} else {
			Tracer.w(TAG, "markActivityInvisible() do nothing.");
		}
	}

	@Override
	public void markActivityVisible(final Activity activity)
	{
		if (null != this.implementation) {
			this.implementation.markActivityVisible(activity);
		} else {
			Tracer.w(TAG, "markActivityVisible() do nothing.");
		}
	}

	@Override
	public void moveMainTaskToFront()
	{
		if (null != this.implementation) {
			this.implementation.moveMainTaskToFront();
		} else {
			Tracer.w(TAG, "moveMainTaskToFront() do nothing.");
		}
	}

	@Override
	public int numberOfActivities()
	{
		// Counts default to 0, the same result as an empty or unknown task.
		int answer = 0;
		if (null != this.implementation) {
			answer = this.implementation.numberOfActivities();
		} else {
			Tracer.w(TAG, "findActivityInMainTask() returng 0.");
		}
		return answer;
	}


	@Override
	public int numberOfActivitiesInMainTask()
	{
		int answer = 0;
		if (null != this.implementation) {
			answer = this.implementation.numberOfActivitiesInMainTask();
		} else {
			Tracer.w(TAG, "numberOfActivitiesInMainTask() returng 0.");
		}
		return answer;
	}

	@Override
	public int numberOfActivitiesInTask(final int task)
	{
		int answer = 0;
		if (null != this.implementation) {
			answer = this.implementation.numberOfActivitiesInTask(task);
		} else {
			Tracer.w(TAG, "numberOfActivitiesInTask() returng 0.");
		}
		return answer;
	}

	@Override
	public void pushActivity(final Activity activity)
	{
		// Registrations made while the implementation is absent are lost, so later finds and
		// counts will not see this Activity.
		if (null != this.implementation) {
			this.implementation.pushActivity(activity);
		} else {
			Tracer.w(TAG, "pushActivity() do nothing.");
		}
	}


	@Override
	public void popActivity(final Activity activity)
	{
		if (null != this.implementation) {
			this.implementation.popActivity(activity);
		} else {
			Tracer.w(TAG, "popActivity() do nothing.");
		}
	}

	@Override
	public void startActivity(final Intent intent, final boolean forceActivity)
	{
		// Without an implementation the Intent is not launched at all.
		if (null != this.implementation) {
			this.implementation.startActivity(intent, forceActivity);
		} else {
			Tracer.w(TAG, "startActivity() do nothing.");
		}
	}

	/**
	 * Holds the service found at construction, or null; every method tests it before forwarding.
	 */
	private final ActivityStack implementation;
	private final static String TAG = "ActivityStackDelegate";
}
