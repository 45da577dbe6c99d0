/*
 * Watches the connected Wi-Fi network for neighbor spoofing and reports new risks, as a single
 * shared instance. A call to start() moves the state from Idle to Starting and posts a start that
 * runs 5 seconds later on a shared handler. If the monitor is enabled, permission is granted,
 * Wi-Fi is connected and the check is supported, that start switches the state to Running and
 * submits an ArpCheckTask. The task calls doFindRisk repeatedly, waiting on stateLock between
 * calls, until a risk is found or the monitor is disabled, stopped, disconnected or superseded.
 * stateLock guards the state and is also what the loop waits on, so stop() and disabling wake the
 * loop early.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplNeighborSpoofing;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public class NeighborSpoofingMonitor
        extends NeighborSpoofingDetectBase
        implements Monitor {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static NeighborSpoofingMonitor instance = null;

    /**
     * Lifecycle is Idle, then Starting (start), then Running (runScheduledStart), then back to
     * Idle (stop, disable, risk found or Wi-Fi lost). Every read and write goes through stateLock.
     */
    private MonitorState state = MonitorState.Idle;
    private Object stateLock = new Object();

    /**
     * Counts the remaining 1-second waits before the loop falls back to checkInterval.
     * runScheduledStart resets it to 90 on each run.
     */
    private int fastRetryCount = 0;

    private Handler handler = null;
    private Object handlerLock = new Object();

    /**
     * Posted with a 5000 ms delay by scheduleDelayedStart and removed by stop, so only one start
     * is pending per handler.
     */
    private Runnable delayedStart = new Runnable() {
        @Override
        public void run() {
            runScheduledStart();
        }
    };

    private AtomicBoolean monitorEnabled = new AtomicBoolean(false);
    /**
     * Identifies the current loop. Each loopingCheck increments it modulo 1000, so 999 wraps to 0,
     * and a task exits once its own sequence no longer matches.
     */
    private int loopSequence = 0;
    private ThreadPoolExecutor executor = BackgroundWorker.newPrivateExecutor(1,"NeighborSpoofingMonitor");
    /**
     * Interval between checks in seconds; the loop multiplies it by 1000 to get a wait in
     * milliseconds. It is read once, when the instance is built.
     */
    private final long checkInterval = WifiConfigUtil.getInstance(mContext).getOasNeighborSpoofingInterval();

    /**
     * Retrieve detected neighbor-spoofing risk that associated with given AP, if any.
     * @param ap    Associated AP of the risk to retrieve.
     * @return      If any, instance of {@link WifiRiskImplNeighborSpoofing} holding
     *              detected neighbor-spoofing risk; else {@code null}.
     */
    @Override
    public WifiRiskImplNeighborSpoofing getRisk(ScanObject ap) {
        WifiRiskImplNeighborSpoofing ret = null;
        synchronized(SYNC_INFO) {
            boolean match = false;
            if(mRisk != null) {
                if(ap instanceof AccessPoint) {
                    // If given object to find associated neighbor-spoofing risk is
                    // instance of AccessPoint, match BSSID.
                    // If BSSID matches, then return neighbor-spoofing risk associated
                    // with the BSSID; else return null.
                    match = ((AccessPoint)ap)
                        .getBSSID()
                        .equalsIgnoreCase(mRisk.getBSSID());
                }
                else if(ap instanceof WifiNetwork) {
                    // If given object to find associated neighbor-spoofing risk is
                    // instance of WifiNetwork, match SSID.
                    // If SSID matches, then return neighbor-spoofing risk associated
                    // with the SSID; else return null.
                    WifiNetwork network = (WifiNetwork)ap;
                    // Accepts both the bare and the quoted SSID form, so a stored SSID of Home
                    // matches a network SSID of Home or "Home".
                    if(network.getSSID().equals(mRisk.getSSID())
                        || network.getSSID().equals("\"" + mRisk.getSSID() + "\"")) {
                        match = true;
                    }
                }
            }
            if(match) {
                // Return a new object rather than the stored one.
                ret = new WifiRiskImplNeighborSpoofing(mContext,
                    mRisk.getSpoofingList(), mSsid, mBssid, mRisk.getRiskFoundTime());
            }
        }
        return(ret);
    }

    private NeighborSpoofingMonitor(Context context) {
        super(context);
    }

    /**
     * The class-level lock keeps two first calls from creating two instances. Only the first
     * caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized NeighborSpoofingMonitor getInstance(
        @NonNull Context context)
    {
        if(instance == null) {
            instance = new NeighborSpoofingMonitor(context);
        }
        return(instance);
    }

    /**
     * Carries the loopSequence value taken at submission so a task can tell whether a newer loop
     * has replaced it.
     */
    abstract class SequencedTask
            implements Runnable {
        protected int sequence;

        public SequencedTask(int seq) {
            sequence = seq;
        }

    }

    class ArpCheckTask
            extends SequencedTask {
        public ArpCheckTask(int seq) {
            super(seq);
        }

        @Override
        public void run() {
            // The risk stored before the loop starts is the reference used later to suppress
            // duplicate notifications.
            WifiRiskImplNeighborSpoofing lastCheck = null;
            synchronized(SYNC_INFO) {
                lastCheck = mRisk;
            }
            while(isRunning()
                && isWifiConnected()
                && (loopSequence == sequence))
            {
                if(!getMonitorEnabled()) {
                    Tracer.d("NeighborSpoofingMonitor", "Real time scan disabled!");
                    synchronized(stateLock) {
                        state = MonitorState.Idle;
                    }
                     break;
                }
                WifiRiskImplNeighborSpoofing risk = doFindRisk();
                if(risk != null) {
                    Tracer.d("NeighborSpoofingMonitor", "Monitor found neighbor spoofing!");
                    // A threat is reported only when the new risk differs from the stored one. In
                    // either case the state becomes Idle and the loop ends, so another start() is
                    // needed to resume.
                    if(!risk.equals(lastCheck)) {
                        notifyThreat(
                            new AccessPoint(risk.getSSID(), risk.getBSSID()),
                            risk);
                    } else {
                        Tracer.d("NeighborSpoofingMonitor", "Found duplicated neighbor spoofing risk!");
                    }
                    synchronized(stateLock) {
                        state = MonitorState.Idle;
                    }
                    break;
                }
                try {
                    synchronized(stateLock) {
                        // With fastRetryCount at 90, the first 90 waits last 1 second each and
                        // every later wait lasts checkInterval seconds.
                        if(fastRetryCount > 0) {
                            fastRetryCount --;
                            mInterval = 1L;
                        }
                        else {
                            mInterval = checkInterval;
                        }
                        // Checking the enabled flag and waiting under the same lock that
                        // setMonitorEnabled(false) uses for notifyAll means a disable cannot slip
                        // in between the check and the wait unnoticed.
                        if(getMonitorEnabled()) {
                            stateLock.wait(mInterval * 1000);
                        }
                    }
                } catch(InterruptedException e) {
                        Tracer.d("NeighborSpoofingMonitor", "", e);
                    break;
                }
            }
            // A stale or interrupted task changes the state only if it is still the current loop,
            // the state is still Running and Wi-Fi has dropped, so it cannot override a newer
            // loop's state.
            synchronized(stateLock) {
                if(loopSequence == sequence
                    && state == MonitorState.Running
                    && !isWifiConnected()) {
                    state = MonitorState.Idle;
                }
            }
        }
    }


    /**
     * Cancels any pending start and schedules a new one, so several start() calls within 5 seconds
     * collapse into a single run.
     */
    private void scheduleDelayedStart() {
        synchronized(handlerLock) {
            if(handler != null) {
                handler.removeCallbacks(delayedStart);
            }
            handler = BackgroundWorker.getSharedHandler();
            handler.postDelayed(delayedStart, 5000);
        }
    }


    /**
     * Each early return leaves the state as start() set it, for example Starting, so a later
     * start() can try again.
     */
    private void runScheduledStart() {
        Tracer.d("NeighborSpoofingMonitor", "start");

        if(!getMonitorEnabled()) {
            Tracer.d("NeighborSpoofingMonitor", "real time scan disabled");
            return;
        }

        if(!isPermissionGranted()) {
            Tracer.d("NeighborSpoofingMonitor", "permission denied");
            return;
        }

        if(!isWifiConnected()) {
            Tracer.d("NeighborSpoofingMonitor", "Wifi disconnected!");
            return;
        }

        if (!isSupport()) {
            Tracer.d("NeighborSpoofingMonitor", "not support ip command!");
            return;
        }

        synchronized(stateLock) {
            // Only a Starting state proceeds. This blocks a second loop while one is Running and
            // blocks starts that stop() has already reset to Idle.
            if(state != MonitorState.Starting) {
                if(Tracer.isLoggable("NeighborSpoofingMonitor", Log.DEBUG)) {
                    Tracer.d("NeighborSpoofingMonitor", "Current state is " + state + "! By pass request! ");
                }
                return;
            }

            state = MonitorState.Running;
            fastRetryCount = 90;
        }

        loopingCheck();
    }

    public boolean getMonitorEnabled() {
        return monitorEnabled.get();
    }

    @Override
    public boolean isRunning() {
        synchronized(stateLock) {
            return(state == MonitorState.Running);
        }
    }

    @VisibleForTesting
    public void loopingCheck() {
        Tracer.d("NeighborSpoofingMonitor", "loopingCheckArpTable");
        if(isWifiConnected()) {
            loopSequence = ((loopSequence + 1) % 1000);
            executor.execute(new ArpCheckTask(loopSequence));
        }
        else {
            stop();
        }
    }

    public void setMonitorEnabled(boolean enabled) {
        monitorEnabled.set(enabled);

        // Wakes a waiting loop so it sees the disabled flag right away, sets Idle and exits
        // instead of finishing its wait.
        if(!enabled) {
            synchronized (stateLock) {
                stateLock.notifyAll();
            }
        }
    }

    @Override
    public void start() {
        Tracer.d("NeighborSpoofingMonitor", "delay start");
        synchronized(stateLock) {
            if(state == MonitorState.Idle) {
                state = MonitorState.Starting;
            }
        }
        scheduleDelayedStart();
    }

    @Override
    public void stop() {
        synchronized(handlerLock) {
            if(handler != null) {
                handler.removeCallbacks(delayedStart);
            }
            handler = null;
        }
        synchronized(stateLock) {
            if(state == MonitorState.Starting
                || state == MonitorState.Running) {
                state = MonitorState.Idle;
                Tracer.d("NeighborSpoofingMonitor", "stop");
                clearCache();
                stateLock.notifyAll();
            }
        }
    }
}
