package com.zenrivio.sdk.wifi.realtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import java.util.UUID;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.ScanObserver;
import com.zenrivio.sdk.wifi.ScanStrategy;

/**
 * Forwards each Wi-Fi broadcast to WifiStateService, tagged with a per-instance key, so the
 * service can find this instance's strategy and observer.
 */
public class WifiStateChangeListener extends BroadcastReceiver {

    /**
     * The key is built from a random UUID, so each listener has its own registry entry.
     */
    private final String callerKey = "key_" + UUID.randomUUID().toString();

    /**
     * The Wi-Fi state change listener will kick off the real time scan when the Wi-Fi state is
     * changed, e.g. user connect to Wi-Fi
     *
     * @param listener The implementation of the ScanObserver interface, which will be informed
     *                 when Wi-Fi risks are detected by the specified strategy {@link ScanStrategy}
     */
    public WifiStateChangeListener(ScanStrategy strategy, ScanObserver listener) {
        // Registration happens at construction, so the observer can be notified until unregister()
        // is called.
        WifiStateService.register(callerKey, new WifiStateService.ScanRegistration(strategy, listener));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Tracer.d("ChangeListener", "WifiStateReceiver:" + action);

        Intent serviceIntent = new Intent(context, WifiStateService.class);
        serviceIntent.setAction(WifiStateService.ACTION);
        serviceIntent.putExtra(WifiStateService.KEY_ACTION, action);
        serviceIntent.putExtra(WifiStateService.KEY_CALLER_KEY, callerKey);
        // The scan-result success flag is only forwarded for scan-results broadcasts; for any
        // other action the service reads it as false.
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            boolean isSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            serviceIntent.putExtra(WifiStateService.KEY_SCAN_RESULT_SUCCESS, isSuccess);
        }

        // A failure to start the service is logged and dropped, so that broadcast produces no
        // scan.
        try {
            context.startService(serviceIntent);
        } catch (Exception excption) {
            Tracer.i("ChangeListener", "Exception while starting WifiStateService"
                    + excption.getMessage());
        }
    }

    /**
     * Unregister the built-in Wi-Fi listener
     */
    public void unregister() {
        WifiStateService.unregister(callerKey);
    }

}
