/*
 * Handles the broadcast sent when the schedule alarm goes off by moving the work onto a background
 * worker. There it looks up the service registered as "mfe.schedule" and, if that service is a
 * ScheduleManagerImpl, passes it the intent.
 */
package com.zenrivio.schedule;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.framework.Delegable;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.android.framework.PostponableReceiver;

/**
 * Receives the schedule event.
 * 
 */
public class ScheduleEventReceiver extends PostponableReceiver {
	@Override
	protected void handleBroadcast(Context context, final Intent intent) {
		BackgroundWorker.submit(new TraceableRunnable("Scheduler",
				"handle_broadcast") {
			@Override
			public void run() {
				Delegable delegable = Framework.getInstance(context)
						.getService("mfe.schedule");

				// A missing service, or a different implementation under that name, means the
				// event is dropped without any log.
				if (delegable != null && delegable instanceof ScheduleManagerImpl) {
					ScheduleManagerImpl implementation = (ScheduleManagerImpl) delegable;
					implementation.onEvent(intent);
				}

			}
		});
	}
}
