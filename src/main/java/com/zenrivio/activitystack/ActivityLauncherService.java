package com.zenrivio.activitystack;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

/** <p>A service that starts an Activity according to the passed intent.</p>
 */
public class ActivityLauncherService extends Service
{
	/** <p>Constructs a pending intent that starts this service to launch the
	 * specified activity.
	 * </p>
	 * @param context a context used to get the PendingIntent.
	 * @param launch the Intent of the activity to be launched when the PendingIntent
	 * is run.
	 * @param forceActivity true to force using an activity to launch the intent,
	 * otherwise false.
	 * @param flags the flags of the PendingIntent.
	 * @return A PendingIntent that launches the given Intent.
	 */
	public static final PendingIntent getPendingActivityIntent(final Context context, final Intent launch,
			final boolean forceActivity, final int flags)
	{
		// The clone carries only the filter fields, without extras. Putting the component into the
		// action keeps PendingIntents for different targets from matching one another, since the
		// component is replaced by this service below.
		final Intent filter = launch.cloneFilter();
		final ComponentName component = filter.getComponent();
		if (null != component) {
			filter.setAction(component.flattenToString());
		}

		filter.setClass(context, ActivityLauncherService.class);
		// The full launch intent travels as an extra and is unpacked in onStartCommand.
		filter.putExtra(EXTRA_PACK_INTENT, launch);
		filter.putExtra(EXTRA_FORCE_ACTIVITY, forceActivity);
		// Request code is always 0, so PendingIntents with equal filter fields share one slot and
		// the flags decide whether extras are updated.
		return PendingIntent.getService(context, 0, filter, flags);
	}


	@Override
	public int onStartCommand(final Intent filter, final int flags, final int startId)
	{
		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "onStartCommand(" + filter + ", " + flags + ", " + startId + ")");
		}

		try {
			// A missing extra means nothing is launched; any failure is logged, and the service
			// still stops.
			final Intent launch = filter.getParcelableExtra(EXTRA_PACK_INTENT);
			if (null != launch) {
				final ActivityStackDelegate stack = new ActivityStackDelegate(this);
				stack.startActivity(launch, filter.getBooleanExtra(EXTRA_FORCE_ACTIVITY, false));
			}
		} catch (final Exception e) {
			Tracer.d(TAG, "onStartCommand()", e); // log and ignore
		}

		// Stops only for this startId, so a newer pending start is not cut short; not sticky,
		// since a restart without an intent has nothing to do.
		stopSelf(startId);
		return START_NOT_STICKY;
	}


	@Override
	public IBinder onBind(final Intent intent)
	{
		return null; // not supported
	}

	private static final String TAG = "ActivityLauncherService";
	private static final String EXTRA_PACK_INTENT = "als:pack_intent";
	private static final String EXTRA_FORCE_ACTIVITY = "als:force_activity";
}
