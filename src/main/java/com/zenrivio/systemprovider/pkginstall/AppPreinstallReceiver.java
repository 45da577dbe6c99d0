/*
 * Delivers each handled broadcast to a process-wide static list of listeners. Registration skips
 * listeners already present, and every read or change of the list is synchronized on the list
 * itself. handleBroadcast works on a copy of the list, so a listener may register or unregister
 * during delivery without disturbing the loop in progress.
 */
package com.zenrivio.systemprovider.pkginstall;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.framework.PostponableReceiver;

import java.util.LinkedList;

public class AppPreinstallReceiver extends PostponableReceiver {
	public static final String TAG = "AppPreinstallReceiver";
	private static final LinkedList<OnPreinstallBroadcastListener> listeners = new LinkedList<OnPreinstallBroadcastListener>();
	
	/**
	 * The copy is taken under the lock, so callbacks then run without holding it.
	 */
	private static Object[] snapshotListeners() {
		synchronized (listeners) {
			return listeners.toArray();
		}
	}

	public interface OnPreinstallBroadcastListener {
		public void onReceive(Context context, Intent intent);
	}

	public static void registerListener(OnPreinstallBroadcastListener l) {
		synchronized (listeners) {
			if (!listeners.contains(l)) {
				listeners.add(l);
			}
		}
	}

	public static void unregisterListener(OnPreinstallBroadcastListener l) {
		synchronized (listeners) {
			listeners.remove(l);
		}
	}
	
	@Override
	public void handleBroadcast(Context context, Intent intent) {
		final Object[] objs = snapshotListeners();
		for(Object obj : objs) {
			((OnPreinstallBroadcastListener)obj).onReceive(context, intent);
		}
	}
}
