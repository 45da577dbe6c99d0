/*
 * Listens to the scan SDK's initialization lifecycle. On begin it sets up the scan engine
 * environment and then forwards the event to an optional init builder. When the realtime scan
 * manager component is announced, it installs a policy-based scanner provider on it. The end event
 * is not forwarded from the listener callback; callers relay it through notifyInitializationEnd.
 */
package app.vsm.scan;

import android.content.Context;
import android.util.Log;

import app.oas.PolicyScanStrategy;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.sdk.vsm.SDKVSMInitBuilder;

import virusscan.InitializationListener;
import virusscan.RealtimeScanManager;

public class DefaultVsmInitializer implements InitializationListener {
    private Context context;
    private SDKVSMInitBuilder initBuilder;

    public DefaultVsmInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationBegin() {
        initMcsEngine();

        // The builder is optional; it only hears the begin event if setInitBuilder ran beforehand.
        if (initBuilder != null) {
            initBuilder.onInitializationBegin();
        }
    }

    @Override
    public void onInitializationEnd() {
    }

    public void setInitBuilder(SDKVSMInitBuilder initBuilder) {
        this.initBuilder = initBuilder;
    }

    /**
     * Forwarding of the end event happens only here, so whoever drives initialization must call
     * this.
     */
    public void notifyInitializationEnd() {
        if (initBuilder != null) {
            initBuilder.onInitializationEnd();
        }
    }

    @Override
    public void onComponentReady(String componentID, Object component) {
        if ("sdk:RealtimeScanMgr".equals(componentID)) {
            registerRealtimeObserver((RealtimeScanManager) component);
        }
    }

    private void registerRealtimeObserver(RealtimeScanManager rtm) {
        PolicyScanStrategy ss = new PolicyScanStrategy(context);
        rtm.setScannerProvider(ss);
    }

    private void initMcsEngine() {
        if (Tracer.isLoggable("DefaultVsmInitBuilder", Log.DEBUG)) {
            Tracer.d("DefaultVsmInitBuilder", "initMcsEngine: init Mcs Engine");
        }

        McsScanEngine.initEnv(context);
    }

}
