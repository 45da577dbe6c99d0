/*
 * Base for realtime scanners: it keeps the application context of the given context and the scan
 * manager, and declares start, stop and getTag. Subclasses maintain enabled.
 */
package app.scan.oas;

import android.content.Context;

import virusscan.RealtimeScanManager;

public abstract class OasScanner {
    protected Context context = null;
    protected boolean enabled = false;
    protected RealtimeScanManager scanManager = null;

    public OasScanner(Context appContext, RealtimeScanManager oasMgr) {
        context = appContext.getApplicationContext();
        scanManager = oasMgr;
    }

    public abstract void stop();

    public abstract void start();

    public abstract String getTag();
}
