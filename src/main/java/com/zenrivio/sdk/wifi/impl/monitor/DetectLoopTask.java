/*
 * Calls doFindRisk until it finds a risk, the attempts run out, or the device leaves the target
 * access point, waiting mInterval seconds on the detector's lock between tries. notifyThreat is
 * then called once, with null when nothing was found, the access point was left, or the wait was
 * interrupted.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;

class DetectLoopTask implements Runnable {
    final DelayedDetectTask delayedTask;

    DetectLoopTask(DelayedDetectTask task) {
        delayedTask = task;
    }

    @Override
    public void run() {
        WifiRiskImplArpSpoofing result = null;
        // With a 5-second interval this gives 90 / 5 = 18 tries, about 90 seconds.
        for (int i = 0; i < delayedTask.detector.getDetectionAttempts() && delayedTask.detector.isConnectedAP(delayedTask.point); i++) {
            result = delayedTask.detector.doFindRisk();
            if (result != null) {
                Tracer.d("ManualArpDetector", "Manual detector found ARP spoofing!");
                break;
            }

            synchronized (delayedTask.detector.getLock()) {
                try {
                    delayedTask.detector.getLock().wait(delayedTask.detector.mInterval * 1000);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        delayedTask.detector.notifyThreat(delayedTask.point, result);
    }
}
