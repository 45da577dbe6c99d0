/*
 * Runs one background ARP check loop for ArpTableMonitor, tagged with the request id that was
 * current when it was queued. Between rounds of doFindRisk it waits on the monitor's state lock,
 * so stop() or disabling the monitor can wake it early. It exits once a risk is found, monitoring
 * is disabled, Wi-Fi drops, the monitor leaves Running, or a newer request id replaces its own.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;

class ArpCheckTask extends ArpTableMonitor.ArpCheckTaskBase {
    private static final String LOG_TAG = "ArpTableMonitor";

    final ArpTableMonitor tableMonitor;

    ArpCheckTask(ArpTableMonitor monitor, int requestId) {
        // ArpCheckTaskBase is an inner class of ArpTableMonitor, so this qualified super call
        // binds the monitor as its enclosing instance.
        monitor.super(requestId);
        tableMonitor = monitor;
    }

    @Override
    public void run() {
        // This snapshot of the cached risk is taken once. A found risk equal to it is only logged,
        // not reported again.
        WifiRiskImplArpSpoofing lastRisk = null;
        synchronized (tableMonitor.SYNC_INFO) {
            lastRisk = tableMonitor.mRisk;
        }

        // Each loopingCheckArpTable call bumps the request counter, so an older task drops out at
        // its next check.
        while (tableMonitor.isRunning() && tableMonitor.isWifiConnected() &&
                tableMonitor.getRequestCounter() == requestId ) {
            boolean monitorEnabled = tableMonitor.getMonitorEnabled();
            if (!monitorEnabled) {
                Tracer.d(LOG_TAG, "Real time scan disabled!");
                synchronized (tableMonitor.getStateLock()) {
                    tableMonitor.setState(MonitorState.Idle);
                }
                return;
            }

            WifiRiskImplArpSpoofing risk = tableMonitor.doFindRisk();
            if (risk != null) {
                Tracer.d(LOG_TAG, "Monitor found ARP spoofing!");

                if (!risk.equals(lastRisk)) {
                    tableMonitor.notifyThreat(new AccessPoint(risk.getSSID(), risk.getBSSID()), risk);
                } else {
                    Tracer.d(LOG_TAG, "Found duplicated ARP spoofing risk!");
                }

                synchronized (tableMonitor.getStateLock()) {
                    tableMonitor.setState(MonitorState.Idle);
                }
                return;
            }

            try {
                synchronized (tableMonitor.getStateLock()) {
                    // In the fast phase, beginMonitoring sets the count to 90. The first 90 rounds
                    // therefore wait 1 second each, about a minute and a half, before the
                    // configured interval in seconds applies.
                    if (tableMonitor.getFastCheckCount() > 0) {
                        tableMonitor.setFastCheckCount(tableMonitor.getFastCheckCount() - 1);
                        tableMonitor.mInterval = 1;
                    } else {
                        tableMonitor.mInterval = tableMonitor.getOasArpInterval();
                    }
                    // The flag is checked while holding the lock. setMonitorEnabled(false)
                    // notifies under the same lock, so its wake-up cannot slip in between this
                    // check and the wait.
                    if (tableMonitor.getMonitorEnabled()) {
                        tableMonitor.getStateLock().wait(tableMonitor.mInterval * 1000);
                    }
                }

            } catch (InterruptedException e) {
                Tracer.d(LOG_TAG, "", e);
                break;
            }
        }
        // Only a task that still owns the current request marks Idle after a disconnect. A
        // superseded task leaves the state to the newer one.
        synchronized (tableMonitor.getStateLock()) {
            if (tableMonitor.getRequestCounter() == requestId && tableMonitor.isRunning()
                    && !tableMonitor.isWifiConnected()) {
                tableMonitor.setState(MonitorState.Idle);
            }
        }
    }
}
