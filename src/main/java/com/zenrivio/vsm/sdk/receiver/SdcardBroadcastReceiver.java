/*
 * Passes each broadcast that handleBroadcast receives unchanged to dispatchEvent, which calls
 * every listener on a copy of a static list that callers add to and remove from. dispatchEvent is
 * public and static, so other code can push an event to the same listeners without a broadcast.
 */
package com.zenrivio.vsm.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.framework.PostponableReceiver;

import java.util.LinkedList;

/**
 * Broadcast receiver that forwards sdcard broadcasts to the registered listeners
 */
public class SdcardBroadcastReceiver extends PostponableReceiver {

	private final static LinkedList<SdcardListener> listeners = new LinkedList<SdcardListener>();

	public interface SdcardListener {
		void onReceive(Context ctx, Intent in);
	}

	public static void addListener(SdcardListener listener) {
		synchronized (listeners) {
			// Equal listeners are skipped, so each registered listener is called once per event.
			if (!listeners.contains(listener))
				listeners.add(listener);
		}
	}

	public static void removeListener(SdcardListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public static void dispatchEvent(Context ctx, Intent in) {
		// Iterating a copy lets a listener remove itself during dispatch without a
		// ConcurrentModificationException.
		Object[] list = snapshotListeners();
		for (Object obj : list) {
			((SdcardListener) obj).onReceive(ctx, in);
		}
	}

	private static Object[] snapshotListeners() {
		synchronized (listeners) {
			return listeners.toArray();
		}
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		SdcardBroadcastReceiver.dispatchEvent(context, intent);
	}

}
