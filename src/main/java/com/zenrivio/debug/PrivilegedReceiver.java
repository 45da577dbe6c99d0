/*
 * Handles debug broadcasts in two stages. onReceive applies StrictMode policies at once on its own
 * thread, then submits a ReceiverTask to BackgroundWorker. That task rechecks the privilege,
 * resets debug logging and event tracing, runs the requested dumps and garbage collection, and
 * then forwards the intent to registered listeners. The listener list is static, shared by all
 * receiver instances and guarded by its own monitor.
 */
package com.zenrivio.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.BaseLogger;
import com.zenrivio.android.debug.EventTracer;
import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.android.debug.Tracer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Receives privileged intent and provides broadcasting debug-related
 * intent among privileged applications.
 * <p>
 * The receiver handles the following extra values:
 * <table>
 * <tr><td>mfe.debug.hprof</td>        <td>Write dump file to external storage.</td></tr>
 * <tr><td>mfe.debug.gc</td>           <td>Force garbage collection.</td></tr>
 * <tr><td>mfe.debug.strictmode</td>   <td>Enable/Disable StrictMode.</td></tr>
 * <tr><td>mfe.debug.event</td>        <td>Dump traced events.</td></tr>
 * <tr><td>mfe.debug.leak</td>         <td>Dump leaks.</td></tr>
 * </table>
 * <p>
 * Requests are only handled when the package's privileged permission has
 * signature protection level.
 */
public class PrivilegedReceiver extends BroadcastReceiver {
    
    /**
     * Registered receivers, kept free of duplicates by equals; this list is read or changed only
     * under synchronized (listeners).
     */
    private static final ArrayList<BroadcastReceiver> listeners = new ArrayList<BroadcastReceiver>();
    
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // StrictMode changes only when the key is present and the privilege check passes, but the
        // task below is submitted in every case and makes its own check.
        if (extras != null && extras.containsKey("mfe.debug.strictmode")
                && PrivilegedPermissionCheck.isPrivileged(context)) {
            boolean isStrict = intent.getBooleanExtra("mfe.debug.strictmode", false);
            // If the key is present with false, both policies reset to LAX. If it is true, network
            // detection gets log and dialog penalties on this thread, and every VM check is
            // logged.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.ThreadPolicy.LAX;
            StrictMode.VmPolicy vmPolicy = StrictMode.VmPolicy.LAX;
            if (isStrict) {
                threadPolicy = new StrictMode.ThreadPolicy.Builder()
                        .detectNetwork()
                        .penaltyLog()
                        .penaltyDialog()
                        .build();
                vmPolicy = new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build();
            }
            
            // The thread policy affects only the thread running onReceive, while the VM policy
            // applies to the whole process.
            StrictMode.setThreadPolicy(threadPolicy);
            StrictMode.setVmPolicy(vmPolicy);
        }
        
        BackgroundWorker.submit(new ReceiverTask(context, intent));
    }

    
    private static final class ReceiverTask implements Runnable {
        
        private final Context context;
        private final Intent intent;
        
        public ReceiverTask(Context context, Intent intent) {
            // Keeps the application context so the task does not hold the receiver's context after
            // onReceive returns.
            this.context = context.getApplicationContext();
            this.intent = intent;
        }

        @Override
        public void run() {
            if (Tracer.isLoggable("PrivilegedReceiver", Log.DEBUG)) {
                Tracer.d("PrivilegedReceiver", "Received: " + describeIntent(intent));
            }

            // Just ignore when the caller is illegal.
            if (!PrivilegedPermissionCheck.isPrivileged(context)) {
                // Reaching here means the cached privilege check failed; the task returns before
                // any flag change, dump or listener dispatch.
                if (Tracer.isLoggable("PrivilegedReceiver", Log.WARN)) {
                    Tracer.w("PrivilegedReceiver", "Illegal call: " + describeIntent(intent));
                }
                
                return;
            }
            
            // Re-apply the debug flag on every request.
            boolean enabled = DebugSettings.getBoolean(
                    context, DebugSettings.PROPERTY_DEBUGLOG_ENABLED, false);
            // For PROPERTY_DEBUGLOG_ENABLED, DebugSettings ignores the false default and reports
            // whether the app, or its signed debuggable ".plugin" companion, is debuggable. The
            // result goes to the logger when one exists and to EventTracer in any case, so a
            // request can also switch logging off.
            BaseLogger logger = Tracer.getLogger();
            if (logger != null) {
                logger.enable(enabled);
                Tracer.d("PrivilegedReceiver", "Set debug flag.");
            }
            EventTracer.enable(context, enabled);
            
            // Dump events.
            if (intent.getBooleanExtra("mfe.debug.event", false)) {
                // Each extra is independent, and several can be set in one intent; they run in the
                // order events, GC, heap dump, leaks.
                EventTracer.dump();
                Tracer.d("PrivilegedReceiver", "Dumped events.");
            }
            
            // GC
            if (intent.getBooleanExtra("mfe.debug.gc", false)) {
                System.gc();
                Tracer.d("PrivilegedReceiver", "GC.");
            }
            
            // Hprof dump
            if (intent.getBooleanExtra("mfe.debug.hprof", false)) {
                StringBuilder stringPath;
                stringPath = new StringBuilder();
                // The path becomes external storage, then the package name, then dump.hprof.
                // mkdirs runs before the file name is appended, so it gets the directory only.
                stringPath.append(Environment.getExternalStorageDirectory());
                stringPath.append(File.separatorChar);
                stringPath.append(context.getPackageName());
                new File(stringPath.toString()).mkdirs();
                stringPath.append(File.separatorChar);
                stringPath.append("dump.hprof");
                try {
                    Debug.dumpHprofData(stringPath.toString());
                    Tracer.d("PrivilegedReceiver", "Dumped Hprof data.");
                } catch (IOException e) {
                    // An IOException is only logged, so the leak step and listener dispatch still
                    // run.
                    Tracer.w("PrivilegedReceiver", "dumpHprofData()", e);
                }
            }
            
            if (intent.getBooleanExtra("mfe.debug.leak", false)) {
                LeakTracer.d();
                Tracer.d("PrivilegedReceiver", "Dumped leaks.");
            }
            
            // Notify listeners
            dispatchIntent(context, intent);
        }
        
    }

    
    static String describeIntent(Intent intent) {
        StringBuilder result = new StringBuilder();
        result.append(intent);
        Bundle extra = (intent != null) ? intent.getExtras() : null;
        if (extra != null && !extra.isEmpty()) {
            result.append("(extra = ").append(extra).append(')');
        }
        
        return result.toString();
    }

    
    static void dispatchIntent(Context context, Intent intent) {
        ArrayList<BroadcastReceiver> snapshot;
        synchronized (listeners) {
            // Copies the list under the lock and calls receivers outside it. A listener may then
            // add or remove listeners during dispatch without a ConcurrentModificationException,
            // and slow listeners do not block registration.
            snapshot = new ArrayList<BroadcastReceiver>(listeners);
        }
        for (BroadcastReceiver receiver : snapshot) {
            // Listeners run on the thread that runs ReceiverTask and get the application context.
            // An exception thrown by one skips those after it.
            receiver.onReceive(context, intent);
        }
    }

    
    public static void addListener(BroadcastReceiver listener) {
        synchronized (listeners) {
            // contains uses equals, so adding the same listener twice keeps one entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    
    public static void removeListener(BroadcastReceiver listener) {
        synchronized (listeners) {
            // Removes at most one entry; removing an unregistered listener does nothing.
            listeners.remove(listener);
        }
    }

}
