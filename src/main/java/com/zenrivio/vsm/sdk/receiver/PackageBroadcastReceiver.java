/*
 * Forwards every received broadcast, with no filtering by action, to the listeners kept in a
 * static list that callers add to and remove from. Each broadcast iterates a copy of the list, so
 * a listener can register or unregister from inside its callback.
 */
package com.zenrivio.vsm.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;

/**
 *
 * Broadcast receiver that forwards package broadcasts to the registered listeners
 *
 */
public class PackageBroadcastReceiver extends BroadcastReceiver {

	private final static LinkedList<PackageListener> listeners = new LinkedList<PackageListener>();

	public interface PackageListener {
		void onReceive(Context ctx, Intent in);
	}

	public static void addListener(PackageListener listener) {
		synchronized (listeners) {
			// contains compares with equals, so adding a listener that is already registered
			// changes nothing and it is still called once per broadcast.
			if (!listeners.contains(listener)) listeners.add(listener);
		}
	}

	public static void removeListener(PackageListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onReceive(Context ctx, Intent in) {
		// Callbacks run outside the lock, on the array copied by snapshotListeners.
		Object[] list = snapshotListeners();
		for (Object obj : list) {
			((PackageListener)obj).onReceive(ctx, in);
		}
	}

	private static Object[] snapshotListeners() {
		synchronized (listeners) {
			return listeners.toArray();
		}
	}

}
