package com.zenrivio.monitor;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;

/**
 * This manager is used for managing accessibility in MMS.
 * 1. to hold one and only one connection with the system
 * 2. check if the service is available
 * 3. trigger registered listeners accordingly
 */
public final class MMSAccessibilityManager {
    private static volatile MMSAccessibilityManager instance;
    private Context context;
    private final SnapshotList<MMSAccessibilityService.AccessibilityServiceListener> listeners =
            new SnapshotArrayList<MMSAccessibilityService.AccessibilityServiceListener>();
    private TextUtils.SimpleStringSplitter colonSplitter;
    private String serviceComponent;
    //Unregister this listener in #stop, otherwise we will
    //leak the instance of accessibilityservice.
    private MMSAccessibilityService.AccessibilityServiceListener serviceListener;

    private MMSAccessibilityManager(Context context) {
        this.context = context.getApplicationContext();
        colonSplitter = new TextUtils.SimpleStringSplitter(':');
        serviceComponent = this.context.getPackageName() + "/" + MMSAccessibilityService.class.getName();

        serviceListener = new MMSAccessibilityService.AccessibilityServiceListener() {

            @Override
            public void onAccessibilityEventReceived(AccessibilityEvent event) {
                if(Tracer.isLoggable("MMSAccessibilityManager", Log.DEBUG))
                    Tracer.d("MMSAccessibilityManager", "onAccessibilityEventReceived: " + event.getEventType());
                notifyEventListeners(event);
            }

            @Override
            public void onAccessibilityServiceStatusChanged(boolean on) {
                if(Tracer.isLoggable("MMSAccessibilityManager", Log.DEBUG))
                    Tracer.d("MMSAccessibilityManager", "onAccessibilityServiceStatusChanged: " + on);
                notifyStatusListeners(on);
            }

        };
        MMSAccessibilityService.registerListener(serviceListener);
    }

    /**
     * Notify listeners
     *
     * @param event the received accessibility event
     */
    private void notifyEventListeners(AccessibilityEvent event) {
        if (listeners.size() <= 0) {
            return;
        }

        for (MMSAccessibilityService.AccessibilityServiceListener listener : listeners.getSnapshot()) {
            listener.onAccessibilityEventReceived(event);
        }
    }

    private void notifyStatusListeners(boolean onOff) {
        if (listeners.size() <= 0) {
            return;
        }

        for (MMSAccessibilityService.AccessibilityServiceListener listener : listeners.getSnapshot()) {
            listener.onAccessibilityServiceStatusChanged(onOff);
        }
    }

    /**
     * @param context
     * @return manager instance, or null if context is null
     */
    public static MMSAccessibilityManager getInstance(Context context) {

        if (context == null) {
            return null;
        }

        if (instance == null) {
            synchronized (MMSAccessibilityManager.class) {
                if (instance == null) {
                    instance = new MMSAccessibilityManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * start accessibility mode
     * Opens the accessibility settings if the current state differs from isEnable.
     *
     * @param listener, to listen accessibility service
     */
    public void enableAccessibility(boolean isEnable, MMSAccessibilityService.AccessibilityServiceListener listener) {
        if (listener != null)
            registerListener(listener);
        if (isAccessibilityEnabled() == isEnable)
            return;

        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            Tracer.d("MMSAccessibilityManager", "Unable to open accessibility settings: " + ex);
        }
    }

    /**
     * check if accessibility is turned on by user on the accessibility page
     *
     * @return true if this service is enabled
     */
    public boolean isAccessibilityEnabled() {

        int accessibilityEnabled = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0);

        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        if (accessibilityEnabled == 1 && services != null) {
            TextUtils.SimpleStringSplitter splitter = colonSplitter;
            splitter.setString(services);
            while (splitter.hasNext()) {
                String componentName = splitter.next();
                if (componentName.equalsIgnoreCase(serviceComponent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * check to see if accessibility is supported
     *
     * @return always true
     */
    public boolean isSupported() {
        return true;
    }

    public void registerListener(MMSAccessibilityService.AccessibilityServiceListener listener) {
        if(listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    public void stop() {
        MMSAccessibilityService.unregisterListener(this.serviceListener);
        this.serviceListener = null;
    }

    public void unregisterListener(MMSAccessibilityService.AccessibilityServiceListener listener) {
        listeners.remove(listener);
    }

}
