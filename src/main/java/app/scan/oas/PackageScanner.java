/*
 * Queues a scan of an app when a package-added broadcast arrives, and reports a removed app's
 * threat entry as clean. start and stop add and remove this object as a PackageBroadcastReceiver
 * listener and track that in enabled2 under this object's monitor. Added packages are scanned on
 * the shared background handler. The package path is looked up first, and while the scan manager
 * is null the attempt is retried every five seconds, up to four times. Removals are handled
 * whether or not scanning is enabled.
 */
package app.scan.oas;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.scan.impl.ApplicationEnumerator;
import com.zenrivio.vsm.sdk.receiver.PackageBroadcastReceiver;

import util.PackageUtils;
import virusscan.ThreatRegistry;
import virusscan.VirusScanManager;
import virusscan.RealtimeScanManager;

public class PackageScanner extends OasScanner implements PackageBroadcastReceiver.PackageListener {
    private final Handler handler = BackgroundWorker.getSharedHandler();
    /**
     * This class's own on/off flag, read and written only under synchronized (this); start checks
     * it so the listener is added once.
     */
    private boolean enabled2 = false;
    /**
     * Milliseconds before each retry, and before the first attempt when no scan manager is set.
     */
    private static final Long retryDelay = 5000L;

    public PackageScanner(Context appContext, RealtimeScanManager oasMgr) {
        super(appContext, oasMgr);
    }

    private void scanNewPackage(String pkgName) {
        scanPackageNow(pkgName, 0);
    }

    /**
     * Adds one to the count before trying again, so scanPackageNow sees the count grow until it
     * reaches 4 and stops retrying.
     */
    private void retryScanNewPackage(String pkgName, int retryCnt) {
        retryCnt++;
        scanPackageNow(pkgName, retryCnt);
    }

    /**
     * Counts 0, 1, 2 and 3 each post another attempt five seconds later, and count 4 ends the
     * retries, which makes five attempts in all. A package with no path is dropped at once,
     * without retrying.
     */
    private void scanPackageNow(String pkgName, int retryCnt) {
        String appDir = PackageUtils.getPackagePath(context, pkgName);
        if (Tracer.isLoggable("OasPackageScan", Log.DEBUG)) {
                Tracer.d("OasPackageScan", "scanNewPackage: pkgName: " + pkgName + ", path Length:"
                        + (appDir != null ? appDir.length() : 0));
        }

        if (appDir != null) {
            if (scanManager == null) {
                if (Tracer.isLoggable("OasPackageScan", Log.DEBUG)) {
                    Tracer.d("OasPackageScan", "scanNewPackage: pkgName: " + pkgName + ". OasMgr is null: retryCount:" + retryCnt);
                }

                if (retryCnt < 4) {
                    handler.postDelayed(() -> retryScanNewPackage(pkgName, retryCnt), retryDelay);
                }
            } else {
                PackageEnumerator pe = new PackageEnumerator(context, pkgName);
                pe.setUrgency(200);
                scanManager.addContentEnumerator(getTag(), pe);
            }
        } else {
            if (Tracer.isLoggable("OasPackageScan", Log.DEBUG)) {
                Tracer.d("OasPackageScan", "scanNewPackage: package path is null so discarded scan for:" + pkgName);
            }
        }
    }

    /**
     * Stop listening to package changes
     */
    @Override
    public void stop() {
        // stop removes the listener from PackageBroadcastReceiver and clears enabled2, so a later
        // start adds it again.
        synchronized (this) {
            PackageBroadcastReceiver.removeListener(this);
            enabled2 = false;
            Tracer.d("OasPackageScan", "PackageScan OAS disabled");
        }
    }

    /**
     * Start listening to package changes
     */
    @Override
    public void start() {
        synchronized (this) {
            if (!enabled2) {
                PackageBroadcastReceiver.addListener(this);
                enabled2 = true;
                Tracer.d("OasPackageScan", "PackageScan OAS enabled");
            }
        }
    }

    @Override
    public String getTag() {
        return "OasScanApp";
    }

    @Override
    public void onReceive(Context appContext, Intent intent) {
        // Ignores null intents and intents whose action or package name, taken from the data
        // string, is empty.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        String pkgName = PackageUtils.getPackageName(intent.getDataString());
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(action)) {
            if (Tracer.isLoggable("OasPackageScan", Log.DEBUG)) {
                Tracer.d("OasPackageScan", "onReceive: action: " + action + ", pkgName: " + pkgName);
            }

            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                boolean scanEnabled;

                // enabled2 is copied under the lock, and the post happens outside it.
                synchronized (this) {
                    scanEnabled = enabled2;
                }
                if (scanEnabled) {
                    Runnable runnable = () -> scanNewPackage(pkgName);
                    // With no scan manager, the first attempt is also delayed by retryDelay, the
                    // same spacing the later retries use.
                    if (scanManager == null) {
                        handler.postDelayed(runnable, retryDelay);
                    } else {
                        handler.post(runnable);
                    }
                }
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // Runs even while scanning is disabled. It fetches the threat registry from the
                // manager under the sdk:ThreatMgr key and reports the app's object URI clean,
                // doing nothing when either lookup yields null.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Tracer.isLoggable("OasPackageScan", Log.DEBUG)) {
                            Tracer.d("OasPackageScan", "ACTION_PACKAGE_REMOVED: action, pkgName: " + pkgName);
                        }

                        final VirusScanManager vsm = VirusScanManager.getInstance(appContext);
                        final ThreatRegistry threatRegistry = vsm != null
                                ? (ThreatRegistry) vsm.getManager("sdk:ThreatMgr") : null;
                        if (threatRegistry != null) {
                            String uri = Threat.buildObjUri(ContentType.APP.getTypeString(), pkgName);
                            threatRegistry.reportClean(uri, 0x7FFFFFFF);
                        }
                    }
                });
            }
        }
    }

    /**
     * Application enumerator for one package; it returns the package name as its enumerator name
     * and appends it to toString.
     */
    private static class PackageEnumerator extends ApplicationEnumerator {
        private final String packageName;

        public PackageEnumerator(Context context, String mPackageName) {
            super(context, mPackageName);
            packageName = mPackageName;
        }

        @Override
        public String getEnumeratorName() {
            return packageName;
        }

        @Override
        @NonNull
        public String toString() {
            return super.toString() + ":" + packageName;
        }
    }
}
