/*
 * Bridges ASF install and update events to registered pre-installation observers and turns their
 * verdict into an allow or deny response. Registering an observer connects to the application
 * security manager and sets this object as its event listener, and removing the last observer
 * detaches it. On an install or update event, the listener thread bumps a request sequence and
 * starts a ScanThread that asks each observer whether the package is acceptable. It then blocks
 * until that thread reports back or about 55 seconds pass. The lock, requestSeq, doneSeq and
 * infected carry the verdict between the two threads, and a verdict for an older sequence is
 * ignored.
 */
package com.zenrivio.asf.applicationsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.intel.asf.ApplicationSecurityEvent;
import com.intel.asf.ApplicationSecurityManager;
import com.intel.asf.AsfException;
import com.intel.asf.InterfaceVersion;
import com.intel.asf.OnSecurityEventListener;
import com.intel.asf.SecurityEvent;
import com.intel.asf.SecurityEventResponse;
import com.intel.asf.TimeoutSecurityEvent;
import com.zenrivio.android.concurrent.SnapshotSortedList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.asf.storage.AsfConfig;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A class representing an ASF application security service.
 *
 */
public class ASFApplicationSecurityProvider
        implements AppPreInstallationMonitorCapability, OnSecurityEventListener {

    /**
     * Readers walk a snapshot from getSnapshot rather than the live list, so observers can change
     * while a scan is running.
     */
    private final SnapshotSortedList<ObserverHolder> observers = new SnapshotSortedList();
    private Context appContext = null;
    private com.intel.asf.SecurityManager securityManager = null;
    private ApplicationSecurityManager appSecurityManager = null;
    private final int initialState = 1;
    /**
     * Number of back-to-back initManager attempts connectWithRetry makes.
     */
    private final int maxAttempts = 3;
    /**
     * Given to the manager as its timeout; waitForResponse waits 5000 ms less, so 60000 gives a
     * 55000 ms wait.
     */
    private final int timeoutMillis = 60000;
    /**
     * Verdict for the current request: reset when a request starts and set only by a scan whose
     * sequence still matches.
     */
    private boolean infected = false;
    /**
     * Guards infected and doneSeq and is the monitor waitForResponse waits on.
     */
    private Object lock = new Object();
    /**
     * Incremented once per install or update event; the wait for a request ends when doneSeq
     * catches up to it.
     */
    private final AtomicInteger requestSeq = new AtomicInteger(0);
    private int doneSeq = 0;

    /**
     * Constructs a new instance with the specified Android context.
     * @param context the given Android context.
     */
    public ASFApplicationSecurityProvider(Context context) {
        super();
        appContext = context.getApplicationContext();
    }

    /**
     * Constructs a new instance with the specified Android context and attribute set.
     * @param context the given Android context.
     * @param attrs the specified attribute set; ignored in this implementation.
     */
    public ASFApplicationSecurityProvider(Context context, AttributeSet attrs) {
        this(context);
    }

    /**
     * Entry point for ScanThread, which runs the observer checks off the listener thread.
     */
    static void handleEvent(ASFApplicationSecurityProvider provider, ApplicationSecurityEvent event) {
        provider.notifyPreInstall(event);
    }

    private int observerCount() {
        return observers.size();
    }

    /**
     * Used after the service reports it terminated: drops the listener registration, then
     * reconnects with retries.
     */
    private void resetManager() {
        stopManager();
        this.connectWithRetry();
    }

    /**
     * Returns true at once when a manager is already held. Otherwise it gets the security manager,
     * asks it for the application security interface at version 1.0, and sets the timeout and this
     * listener. Any exception or null result along the way returns false.
     */
    private synchronized boolean initManager() {
        if (appSecurityManager != null) {
            return true;
        }

        try {
            fetchSecurityManager();
            if (this.securityManager == null) {
                return false;
            }

            InterfaceVersion version = new InterfaceVersion(1, 0);
            try {
                appSecurityManager = (ApplicationSecurityManager)
                        securityManager.getInterface("com.intel.asf.ApplicationSecurityManager",
                                version);
            } catch (AsfException ae) {
                Tracer.e("ASFApplicationSecurityManager", "Exception ", ae);
            }

            if (null == appSecurityManager) {
                Tracer.d("ASFApplicationSecurityManager",
                        "isASFAppManagerSupported file interface is null");
                return false;
            }
            
            appSecurityManager.setTimeout(timeoutMillis);
            appSecurityManager.setOnSecurityEventListener(this);

        } catch (Exception e) {
            //Error while getting Application Manager
            Tracer.d("ASFApplicationSecurityManager", "Error in isASFAppManagerSupported", e);
            return false;
        }

        Tracer.d("ASFApplicationSecurityManager", "AppMgr Success!");

        return true;
    }

    private void fetchSecurityManager() {
        try {
            this.securityManager = com.intel.asf.SecurityManager.getInstance();
        } catch (Exception e) {
            Tracer.e("ASFApplicationSecurityManager", "mSecurityManager is null", e);
        }
    }

    /**
     * Runs on a ScanThread and captures the sequence first, so a verdict reached after a newer
     * event started cannot mark the newer package. The first observer returning false stops the
     * walk. If none do, the waiter is still woken with infected left false.
     */
    private void notifyPreInstall(ApplicationSecurityEvent event) {
        int seq = requestSeq.get();
        Collection<ObserverHolder> list = observers.getSnapshot();
        for (ObserverHolder holder: list) {
            boolean safe =
                    holder.observer.onAppPreInstall(event.getPath(),
                            event.getPackageInfo().applicationInfo);
            if (!safe) {
                synchronized (this.lock) {
                    if (requestSeq.get() == seq) {
                        infected = true;
                    }
                }
                wakeWaiter(seq);
                return;
            }
        }

        wakeWaiter(seq); // non infected
    }

    private void notifyPreInstallEnd(ApplicationSecurityEvent event) {
        Collection<ObserverHolder> list = observers.getSnapshot();
        for (ObserverHolder holder: list) {
            holder.observer.onAppPreInstallEnd(event.getPath(),
                    event.getPackageInfo().applicationInfo);
        }
    }

    /**
     * Stops at the first success; after three failures it returns without reporting it.
     */
    private void connectWithRetry() {
        for (int i=0; i<this.maxAttempts; ++i) {
            if (this.initManager()) {
                break;
            }
        }
    }

    /**
     * Matches by identity and removes every holder for that observer, so duplicate registrations
     * all go.
     */
    private void removeObserver(AppPreInstallationObserver observer) {
        Collection<ObserverHolder> list = observers.getSnapshot();
        for (ObserverHolder holder: list) {
            if (holder.observer == observer) {
                observers.remove(holder);
            }
        }
    }

    /**
     * The reference is dropped even when clearing the listener throws.
     */
    private synchronized void stopManager() {
        Tracer.d("ASFApplicationSecurityManager", "stopApplicationManager");
        if (appSecurityManager != null) {
            try {
                appSecurityManager.setOnSecurityEventListener(null);
            } catch (Exception e) {
                Tracer.e("ASFApplicationSecurityManager", "Error in stopApplicationManager", e);
            }
            appSecurityManager = null;
        }
    }

    /**
     * Waits until doneSeq matches the current sequence or the deadline passes. The remaining time
     * is recomputed after each wake, so early wakeups do not restart the full wait. Because the
     * condition is tested before waiting, a verdict that already arrived returns at once. An
     * interrupt ends the wait early and is only logged.
     */
    private void waitForResponse() {
        synchronized(this.lock) {
            try {
                long remaining = timeoutMillis - 5000; // - 5 sec
                long deadline = System.currentTimeMillis() + remaining;
                while (doneSeq != requestSeq.get() && remaining > 0) {
                    lock.wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
            } catch (InterruptedException ie) {
                Tracer.d("ASFApplicationSecurityManager", "Error in waitForRequest", ie);
            }
        }
    }

    /**
     * A wake for a stale sequence is dropped: a scan for seq 3 finishing after event 4 raised
     * requestSeq to 4 cannot end the wait for event 4.
     */
    private void wakeWaiter(int seq) {
        if (requestSeq.get() != seq) {
            if (Tracer.isLoggable("ASFApplicationSecurityManager", Log.WARN)) {
                Tracer.w("ASFApplicationSecurityManager",
                        "wake up call late for seq: " + seq);
            }
            return;
        }

        synchronized(this.lock) {
            if (Tracer.isLoggable("ASFApplicationSecurityManager", Log.DEBUG)) {
                Tracer.d("ASFApplicationSecurityManager",
                        "wake up call for seq: " + seq);
            }
            doneSeq = seq;
            lock.notify();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "mfe:AppPreInstallationMonitorCapability";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSupported() {
        // Both config flags must be on before initManager is tried, so with either off no
        // connection is attempted.
        return
                AsfConfig.getInstance(appContext).isAsfEnabled()
                && AsfConfig.getInstance(appContext).isAsfPreinstallEnabled()
                && initManager();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SecurityEventResponse onSecurityEvent(final SecurityEvent genericEvent) {
        // Timeout events are always allowed.
        if (genericEvent instanceof TimeoutSecurityEvent) {
            return SecurityEventResponse.ALLOW;
        }

        ApplicationSecurityEvent event = (ApplicationSecurityEvent) genericEvent;

        if (Tracer.isLoggable("ASFApplicationSecurityManager", Log.DEBUG)) {
            Tracer.d("ASFApplicationSecurityManager", "Security event: " + event.getType());
        }

        switch (event.getType()) {
        case INSTALL:
        case UPDATE:
            if (Tracer.isLoggable("ASFApplicationSecurityManager", Log.DEBUG)) {
                Tracer.d("ASFApplicationSecurityManager",
                        "Package installed: " + event.getPackageInfo().packageName);
            }
            // Bumping the sequence and resetting the verdict together under the lock keeps a scan
            // of the previous sequence from setting infected for this one in between.
            synchronized (this.lock) {
                requestSeq.incrementAndGet(); // increment the sequence - counter
                infected = false;
            }
            // Start the scanning thread upon install request
            ScanThread mScanThread = new ScanThread(event) ;
            mScanThread.start();
            waitForResponse();
            if (Tracer.isLoggable("ASFApplicationSecurityManager", Log.DEBUG)) {
                Tracer.d("ASFApplicationSecurityManager", "Is package infected: " + infected);
            }
            // End notifications reach every observer whether the verdict was reached or the wait
            // timed out.
            notifyPreInstallEnd(event);

            return infected ? SecurityEventResponse.DENY : SecurityEventResponse.ALLOW;

        case SERVICE_TERMINATED:
            Tracer.d("ASFApplicationSecurityManager", "Application Service terminated") ;
            // Reconnects before answering NONE, so later events reach this listener again.
            resetManager();
            return SecurityEventResponse.NONE;
        }

        // Any other event type is allowed.
        return SecurityEventResponse.ALLOW;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerObserver(AppPreInstallationObserver observer, int priority) {
        // A null observer is ignored and triggers no connection.
        if (observer == null) {
            return;
        }
        ObserverHolder holder = new ObserverHolder(observer, priority);
        observers.add(holder);
        // Each registration tries to connect; initManager returns at once if already connected.
        this.initManager();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregisterObserver(AppPreInstallationObserver observer) {
        if (observer == null) {
            return;
        }

        // Stops the manager once no observers remain; a later registration reconnects through
        // initManager.
        synchronized (observers) {
            removeObserver(observer);
            if (this.observerCount() <= 0) {
                this.stopManager();
            }
        }
    }

    /**
     * One thread per install or update event, carrying that event to handleEvent.
     */
    class ScanThread extends Thread {
        ApplicationSecurityEvent event ;

        public ScanThread(ApplicationSecurityEvent event) {
            super() ;
            this.event = event ;
        }

        @Override
        public void run() {
            ASFApplicationSecurityProvider.handleEvent(ASFApplicationSecurityProvider.this, event);
        }
    }
}
