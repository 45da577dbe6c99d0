package com.zenrivio.utils;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;

/**
 * Helper class to listen for locale changed event. 
 * 
 */
public final class LocaleChangedManager {
	private static volatile LocaleChangedManager instance;

	/**
	 * Snapshot iteration lets observers add or remove themselves during notification.
	 */
	private final SnapshotList<LocaleChangedObserver> observers = new SnapshotArrayList<LocaleChangedObserver>();

	/**
	 * The context is not kept, so the first caller's context is not retained by the singleton.
	 */
	private LocaleChangedManager(final Context context) {
	}

	private final void notifyObservers() {
		// One failing observer is logged and does not stop the rest.
		for (LocaleChangedObserver observer : observers.getSnapshot()) {
			try {
				observer.onLocaleChanged();
			} catch (Exception e) {
				Tracer.w("LocaleChangedManager", "notifyObservers()", e);
			}
		}
	}

	/**
	 * Returns singleton instance of the LocaleChangedManager. The manager
	 * informs all registered observers if locale changed.
	 * 
	 * @param context
	 *            not null context.
	 * @return singleton manager instance. Not null.
	 */
	public static LocaleChangedManager getInstance(final Context context) {
		// Double-checked locking relies on instance being volatile.
		if (null == instance) {
			synchronized (LocaleChangedManager.class) {
				if (null == instance) {
					instance = new LocaleChangedManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Adds a observer to the manager.
	 * 
	 * @param observer
	 *            not null observer object.
	 */
	public void addObserver(final LocaleChangedObserver observer) {
		observers.add(observer);
	}

	/* notifies the observers in the background, if any are registered */
	final void handleLocaleChange(final Intent intent) {
		// Nothing is submitted when no observer is registered; notification always runs off the
		// calling thread.
		if (observers.size() > 0) {
			BackgroundWorker.submit(
					new TraceableRunnable("LocaleChangedManager", "locale_changed") {
						@Override
						public void run() {
							notifyObservers();
						}
					});
		}
	}

	/**
	 * Removes a observer from the manager.
	 * 
	 * @param observer
	 *            not null observer object.
	 */
	public void removeObserver(final LocaleChangedObserver observer) {
		observers.remove(observer);
	}
}
