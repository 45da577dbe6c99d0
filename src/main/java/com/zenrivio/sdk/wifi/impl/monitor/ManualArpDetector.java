package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

/**
 * The ARP spoofing detector for manual scan<br>
 * This detector will wait 30 seconds for the monitor to judge. If there's no result, it will start
 * another 90 seconds scan before it returns the result to caller.
 */
public class ManualArpDetector extends ArpDetectorBase {
    private static final String LOG_TAG = "ManualArpDetector";

    /**
     * Default of 18 attempts, replaced in the constructor by 90 divided by the configured
     * interval.
     */
    private long detectionAttempts = 90 / 5; // 90 seconds with 5 seconds interval
    private Object lock = new Object();

    public ManualArpDetector(@NonNull Context context) {
        super(context);

        long interval = WifiConfigUtil.getInstance(context).getOdsArpInterval();
        // Integer division, e.g. an interval of 5 gives 18 attempts and 7 gives 12. An interval of
        // zero would throw here.
        detectionAttempts = 90 / interval;
        mInterval = interval;

        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
            Tracer.d(LOG_TAG, "interval is " + mInterval);
            Tracer.d(LOG_TAG, "detection account is " + detectionAttempts);
        }
    }

    long getDetectionAttempts() {
        return detectionAttempts;
    }

    Object getLock() {
        return lock;
    }

    /**
     * Detect ARP spoofing risk for the access point. The result will be notified through callback.
     *
     * @param ap the access point to be detected
     */
    public void detect(AccessPoint ap) {
        // if ARP spoofing risk is already detected by monitor
        WifiRiskImplArpSpoofing risk = ArpTableMonitor.getInstance(mContext).getRisk(ap);
        if (risk != null) {
            Tracer.d(LOG_TAG, "ARP Spoofing risk found by monitor already");
            notifyThreat(ap, risk);
            return;
        }

        // if no cached risk found, start manual detection
        BackgroundWorker.getSharedHandler().postDelayed(new DelayedDetectTask(this, ap), 30 * 1000);
    }

    @VisibleForTesting
    public boolean isConnectedAP(AccessPoint ap) {
        return WifiUtils.isConnectedAP(mContext, ap);
    }
}
