/*
 * Receives boot-completed broadcasts, either the standard action or the quick-boot power-on
 * action, records in a static flag that a boot happened, and passes the intent to the listeners
 * held in a static list. handleBroadcast filters by action, then calls setBootupFlag before
 * dispatchBootup, so the flag is already true when listeners run.
 */
package com.zenrivio.vsm.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.PostponableReceiver;

import java.util.LinkedList;

/**
 * @brief Retrieves device's bootup event
 */
public class BootupBroadcastReceiver extends PostponableReceiver {

	/**
	 * Set to true only under flagLock, and nothing in this class resets it, so once set it stays
	 * true for the rest of the process.
	 */
	private static boolean		bootFlag	= false;
	private static Object flagLock = new Object();
	
	private static final LinkedList<BootupListener> listeners = new LinkedList<BootupListener>();

	public interface BootupListener {
		void onBootup(Context context, Intent intent);
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		if (Tracer.isLoggable("BootupBroadcastReceiver", Log.DEBUG)) {
			Tracer.d("BootupBroadcastReceiver","onReceive mIntent action = " + intent.getAction());
		}

		// Intents without an action, and any action other than the two boot actions, are ignored.
		if (intent == null || intent.getAction() == null)
			return;

		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ||
				intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
			Tracer.d("BootupBroadcastReceiver", "Need to set on boot flag.");
			setBootupFlag();
			if (Tracer.isLoggable("BootupBroadcastReceiver", Log.DEBUG)) {
				Tracer.d("BootupBroadcastReceiver", "set on boot scan flag: " + bootFlag);
			}
			dispatchBootup(context, intent);
		}
	}

	public static void dispatchBootup(Context context, Intent intent) {
		// The list's monitor is held while callbacks run, and Java monitors are reentrant, so
		// taking it again inside snapshotListeners does not block.
		synchronized (listeners) {
			Object[] list = snapshotListeners();
			for (Object obj : list) {
				((BootupListener)obj).onBootup(context, intent);
			}
		}
	}

	public static void setBootupFlag() {
		Tracer.d("BootupBroadcastReceiver", "setBootupFlag.");
		synchronized (flagLock) {
			bootFlag = true;
		}
	}

	/**
	 * Copies the list under its lock so that iteration works on a fixed array even if the list
	 * changes meanwhile.
	 */
	private static Object[] snapshotListeners() {
		synchronized (listeners) {
			return listeners.toArray();
		}
	}

}
