/*
 * Notifies observers asynchronously on a background handler and merges bursts of changes.
 * dispatchChange posts one dispatch only when none is pending and there is at least one observer.
 * The posted run clears the pending flag before calling onChanged on each observer. For example,
 * three dispatchChange calls before the handler runs give each observer one onChanged.
 */
package com.zenrivio.utils;

import android.os.Handler;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.TraceableHandler;
import com.zenrivio.android.debug.Tracer;

public class AsyncChangeObservable<T extends ChangeObserver> implements ChangeObservable<T> {

    private final SnapshotList<ChangeObserver> observers;
    private final Handler handler;

    private final Runnable dispatchRunnable = new Runnable() {

        @Override
        public void run() {

            boolean pending;

            // Inside the anonymous class, this is dispatchRunnable itself, the same lock that
            // dispatchChange takes, so the flag is read and cleared atomically.
            synchronized (this) {
                pending = dispatchPending;
                dispatchPending = false;
            }

            if (pending) {
                for (ChangeObserver observer : observers.getSnapshot()) {
                    // An exception from one observer is logged and the rest are still notified.
                    try {
                        observer.onChanged();
                    } catch (Exception e) {
                        Tracer.w("AsyncChangeObservable", "dispatchChange()", e);
                    }
                }
            }
        }
    };

    private boolean dispatchPending = false;

    public AsyncChangeObservable() {

        this(new SnapshotArrayList<ChangeObserver>());
    }

    public AsyncChangeObservable(int numberOfObservers) {

        this(new SnapshotArrayList<ChangeObserver>(numberOfObservers));
    }

    public AsyncChangeObservable(SnapshotList<ChangeObserver> observers) {

        this.observers = observers;

        handler = BackgroundWorker.getHandler();
        if (handler instanceof TraceableHandler) {
            ((TraceableHandler) handler).setDefaultEvent("comm", "aync_observable");
        }
    }

    @Override
    public void addObserver(T observer) {

        observers.add(observer);
    }

    @Override
    public void dispatchChange() {

        synchronized (dispatchRunnable) {
            if (!dispatchPending && (0 != observers.size())) {
                // If post fails the flag stays false, so a later call can try again.
                dispatchPending = handler.post(dispatchRunnable);
            }
        }
    }

    @Override
    public int numberOfObservers() {

        return observers.size();
    }

    @Override
    public void removeObserver(T observer) {

        observers.remove(observer);
    }
}
