/*
 * Keeps one process-wide monitor that watches the ARP table in the background while Wi-Fi is
 * connected. start() moves the state from Idle to Starting and schedules beginMonitoring 30
 * seconds later. beginMonitoring rechecks the enabled flag, the permission and the connection,
 * switches Starting to Running, and queues an ArpCheckTask with a fresh request id. stateLock
 * guards state and fastCheckCount, and it is also the monitor the check task waits on, so stop()
 * and setMonitorEnabled(false) wake the task with notifyAll. getRisk lets other scans reuse the
 * risk the monitor has cached.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ARP table monitor, it runs in background to monitor ARP table changes.<br>
 */
public class ArpTableMonitor extends ArpDetectorBase implements Monitor {

    private final static String LOG_TAG = "ArpTableMonitor";

    /**
     * The state moves Idle to Starting in start(), Starting to Running in beginMonitoring, and
     * back to Idle from stop() or the check task.
     */
    private MonitorState state = MonitorState.Idle;
    private Object stateLock = new Object();
    /**
     * Remaining 1-second rounds before the check task falls back to the configured interval.
     */
    private int fastCheckCount = 0;

    private Handler handler = null;
    private Object handlerLock = new Object();
    private Runnable delayedStartTask = new Runnable() {
        @Override
        public void run() {
            beginMonitoring(); // do nothing if ARP check is already started
        }
    };
    private AtomicBoolean monitorEnabled = new AtomicBoolean(false);

    /**
     * Id of the latest queued check task. Each task compares it to its own id to tell whether it
     * is still current.
     */
    private int requestCounter = 0;
    private ThreadPoolExecutor executor = BackgroundWorker.newPrivateExecutor(1, ArpTableMonitor.class.getSimpleName());

    private static ArpTableMonitor sInstance;

    /**
     * Wait in seconds between check rounds once the fast rounds are used up.
     */
    private final long oasArpInterval = WifiConfigUtil.getInstance(mContext).getOasArpInterval();

	/**
	 * Get the ARP spoofing risk if found by monitor.
	 *
	 * @param scanObject the scan object
	 * @return risk the detected ARP spoofing risk
	 */
	@Nullable
	@Override
	public WifiRiskImplArpSpoofing getRisk(@NonNull ScanObject scanObject) {
        boolean res = false;

        synchronized (SYNC_INFO) {
            if (mRisk != null) {
                if (scanObject instanceof AccessPoint) {
                    // Access points match on BSSID, ignoring case. Networks match on SSID either
                    // bare or in double quotes, so a risk SSID Home matches both Home and "Home".
                    res = ((AccessPoint) scanObject).getBSSID().equalsIgnoreCase(mRisk.getBSSID());
                } else if (scanObject instanceof WifiNetwork) {
                    res = ((WifiNetwork) scanObject).getSSID().equals(mRisk.getSSID()) ||
                            ((WifiNetwork) scanObject).getSSID().equals("\"" + mRisk.getSSID() + "\"");
                }
            }

            WifiRiskImplArpSpoofing ret = null;
            if (res) {
                // Returns a new risk object, not the cached one. It copies the spoofing MAC,
                // gateway and found time, paired with the cached SSID and BSSID.
                ret = new WifiRiskImplArpSpoofing(mContext, mRisk.getArpSpoofingMac(), mRisk.getArpSpoofingGateway(),
                        mSsid, mBssid, mRisk.getRiskFoundTime());
            }
            return ret;
        }
	}

    private ArpTableMonitor(Context context) {
        super(context);
    }

    long getOasArpInterval() {
        return oasArpInterval;
    }

    Object getStateLock() {
        return stateLock;
    }

    int getRequestCounter() {
        return requestCounter;
    }

    int getFastCheckCount() {
        return fastCheckCount;
    }

    void setState(MonitorState state) {
        this.state = state;
    }

    void setFastCheckCount(int fastCheckCount) {
        this.fastCheckCount = fastCheckCount;
    }

    /**
     * The instance is created on first use. Because the method is synchronized, concurrent first
     * calls build only one instance, and the contexts passed on later calls are ignored.
     */
    public static synchronized ArpTableMonitor getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new ArpTableMonitor(context);
        }
        return sInstance;
    }

    private void scheduleDelayedStart() {
        synchronized (handlerLock) {
            // Any pending start is cancelled, so repeated start() calls leave a single
            // beginMonitoring, due 30 seconds after the latest call.
            if (handler != null) {
                handler.removeCallbacks(delayedStartTask);
            }

            handler = BackgroundWorker.getSharedHandler();
            handler.postDelayed(delayedStartTask, 30 * 1000);
        }
    }

    private void beginMonitoring() {
        Tracer.d(LOG_TAG, "start");
        boolean monitorEnabled = getMonitorEnabled();
        if (!monitorEnabled) {
            Tracer.d(LOG_TAG, "real time scan disabled");
            return;
        }

        if (!isPermissionGranted()) {
            Tracer.d(LOG_TAG, "permission denied");
            return;
        }

        if(!isWifiConnected()) {
            Tracer.d(LOG_TAG, "Wifi disconnected!");
            return;
        }

        synchronized (stateLock) {
            // Only a Starting monitor proceeds. A delayed run after stop() has set Idle, or a
            // repeat while Running, does nothing.
            if (state != MonitorState.Starting) {
                if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
                    Tracer.d(LOG_TAG, "Current state is " + state + "! By pass request! ");
                }
                return;
            }
            state = MonitorState.Running;
            fastCheckCount = 90;
        }

        loopingCheckArpTable();
    }

    public boolean getMonitorEnabled() {
        return monitorEnabled.get();
    }

    @Override
    public boolean isRunning() {
        synchronized (stateLock) {
            return state == MonitorState.Running;
        }
    }

    @VisibleForTesting
    public void loopingCheckArpTable() {
        Tracer.d(LOG_TAG, "loopingCheckArpTable");
        if (isWifiConnected()) {
            // The counter wraps at 1000, so 999 becomes 0. The new id tells any earlier task that
            // it has been superseded.
            requestCounter = (requestCounter + 1) % 1000;
            executor.execute(new ArpCheckTask(this, requestCounter));
        } else {
            stop();
        }
    }

    public void setMonitorEnabled(boolean enabled) {
        monitorEnabled.set(enabled);
        // Enabling only sets the flag. Disabling also wakes a waiting check task, so it sees the
        // flag and goes Idle at once.
        if (!enabled) {
            synchronized (stateLock) {
                stateLock.notifyAll();
            }
        }
    }

    @Override
    public void start() {
        Tracer.d(LOG_TAG, "delay start");
        synchronized (stateLock) {
            if (state == MonitorState.Idle) {
                state = MonitorState.Starting;
            }
        }
        scheduleDelayedStart();
    }

    @Override
    public void stop() {
        synchronized (handlerLock) {
            if (handler != null) {
                handler.removeCallbacks(delayedStartTask);
            }
            handler = null;
        }

        synchronized (stateLock) {
            // The cache is cleared and waiters are woken only when leaving Starting or Running. On
            // an Idle monitor, stop() only cancels the pending start.
            if (state == MonitorState.Starting || state == MonitorState.Running) {
                state = MonitorState.Idle;
                Tracer.d(LOG_TAG, "stop");
                clearCache();
                stateLock.notifyAll();
            }
        }
    }

    abstract class ArpCheckTaskBase implements Runnable {
        protected int requestId;

        public  ArpCheckTaskBase(int requestId) {
            this.requestId = requestId;
        }
    }
}
