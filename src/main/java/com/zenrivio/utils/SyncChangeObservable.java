package com.zenrivio.utils;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;

/**
 * Observers are called on the thread that calls dispatchChange().
 */
public class SyncChangeObservable<T extends ChangeObserver> implements ChangeObservable<T> {
	private final SnapshotList<ChangeObserver> observers;

	/**
	 * Creates a {@link SyncChangeObservable} instance.
	 */
	public SyncChangeObservable() {
		this.observers = new SnapshotArrayList<ChangeObserver>();
	}

	/**
	 * Constructs an instance with the initial capacity.
	 * @param capacity the initial capacity.
	 */
	public SyncChangeObservable(int capacity) {
		this.observers = new SnapshotArrayList<ChangeObserver>(capacity);
	}

	/**
	 * Assigns an instance of {@link SnapshotList}.
	 * @param list a {@link SnapshotList} instance.
	 */
	public SyncChangeObservable(SnapshotList<ChangeObserver> list) {
		this.observers = list;
	}

	@Override
	public void addObserver(T observer) {
		this.observers.add(observer);
	}

	@Override
	public void dispatchChange() {
		// Iterates a snapshot, so onChanged may add or remove observers without affecting this
		// pass.
		for (ChangeObserver observer : this.observers.getSnapshot()) {
			// An exception from one observer is logged, and the remaining observers are still
			// notified.
			try {
				observer.onChanged();
			} catch (Exception e) {
				Tracer.w("SyncChangeObservable", "dispatchChange()", e);
			}
		}
	}

	@Override
	public int numberOfObservers() {
		return this.observers.size();
	}

	@Override
	public void removeObserver(T observer) {
		this.observers.remove(observer);
	}
}
