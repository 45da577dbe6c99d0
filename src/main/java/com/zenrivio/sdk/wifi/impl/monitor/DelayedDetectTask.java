/*
 * Runs after the 30-second delay set by ManualArpDetector.detect. It hands the detection loop for
 * the stored access point to a new private executor, so the loop runs off the shared handler.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.sdk.wifi.content.AccessPoint;

class DelayedDetectTask implements Runnable {
    final ManualArpDetector detector;
    final AccessPoint point;

    DelayedDetectTask(ManualArpDetector detector, AccessPoint ap) {
        this.detector = detector;
        this.point = ap;
    }

    @Override
    public void run() {
        String name = ManualArpDetector.class.getSimpleName();
        BackgroundWorker.newPrivateExecutor(1, name).execute(new DetectLoopTask(this));
    }
}
