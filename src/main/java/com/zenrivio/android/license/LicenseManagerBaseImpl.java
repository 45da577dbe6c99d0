/*
 * Base for the implementation registered under NAME. All four property getters return the caller's
 * default until a subclass overrides them, and isFeatureLicensed is left to subclasses. Observers
 * are held in a list. A subclass reports a change by calling notifyLicenseChanged on a worker
 * thread, or notifyLicenseChangedAsync from any thread, which posts the same call to
 * BackgroundWorker.
 */
package com.zenrivio.android.license;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.framework.GenericDelegable;

public abstract class LicenseManagerBaseImpl extends GenericDelegable
        implements LicenseManager {
    protected static final String TAG = "QogirManagerImpl";

    protected LicenseManagerBaseImpl(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    private final SnapshotArrayList<LicenseObserver> observers
            = new SnapshotArrayList<LicenseObserver>();

    @Override
    public int getLicenseProperty(String key, int defaultValue) {
        return defaultValue;
    }

    @Override
    public long getLicenseProperty(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public String getLicenseProperty(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean getLicenseProperty(String key, boolean defaultValue) {
        return defaultValue;
    }

    @WorkerThread
    protected void notifyLicenseChanged() {
        // Loops over the list returned by getSnapshot rather than the observer list itself. Each
        // observer is called on the current thread, in turn.
        for (LicenseObserver observer : observers.getSnapshot()) {
            observer.onLicenseChanged();
        }
    }

    @AnyThread
    protected void notifyLicenseChangedAsync() {
        // No task is submitted when nobody is registered. Observers added after this check but
        // before the task runs are still notified, because the list is read when the task runs.
        if (observers.size() > 0) {
            BackgroundWorker.submit(new TraceableRunnable(TAG, "notify") {
                @Override
                public void run() {
                    notifyLicenseChanged();
                }
            });
        }
    }

    /**
     * Use this method to register a LicenseObserver to be notified when any
     * of the license related values changed.
     *
     * @param observer
     *      observer to be notified
     */
    @Override
    public void registerLicenseObserver(LicenseObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterLicenseObserver(LicenseObserver observer) {
        observers.remove(observer);
    }
}
